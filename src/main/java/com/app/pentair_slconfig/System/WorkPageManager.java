/*
 * Keeps one lazily created instance and a static list of page objects, holding at most one page
 * per class ID. addPage builds a page from one of seven IDs, passes it the sub-page index if it
 * supports sub-pages, calls onActivate and appends it. getPage and replacePage find a page by
 * comparing getClassID, and getFirstPage returns the page added earliest. The static cleanUp calls
 * cleanUp on each page and empties the list, but the instance stays, so later calls to get() reuse
 * the same empty list.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.view.ViewGroup;

import com.app.pentair_slconfig.Pages.CircuitSetup.PageCircuits;
import com.app.pentair_slconfig.Pages.GeneralSettings.PageGeneralSettings;
import com.app.pentair_slconfig.Pages.IPageWithSubPages;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.Pages.IntelliFlo.PageIntelliFlo;
import com.app.pentair_slconfig.Pages.OtherEquipment.PageOtherEquipment;
import com.app.pentair_slconfig.Pages.Schedule.PageSchedule;
import com.app.pentair_slconfig.Pages.SpaSideRemotes.PageSpaSideRemotes;
import com.app.pentair_slconfig.Pages.Summary.PageSummary;

import java.util.ArrayList;

public class WorkPageManager {
    private static WorkPageManager instance;
    /**
     * Static, yet set only by the private constructor, so it stays null until get() is first
     * called.
     */
    private static ArrayList<IPentSurface> pageList;

    /**
     * Top-level page IDs 0 to 6, which the switch in addPage turns into page classes; the sub-page
     * constants below are a separate range.
     */
    public static final int SUMMARY_PAGE = 0;
    public static final int GENERAL_SETTINGS_PAGE = 1;
    public static final int CIRCUIT_SETUP_PAGE = 2;
    public static final int SCHEDULES_PAGE = 3;
    public static final int OTHER_EQUIPMENT_PAGE = 4;
    public static final int INTELLIFLO_PAGE = 5;
    public static final int SPASIDE_REMOTES_PAGE = 6;

    // Summary page sub-pages
    public static final int SUMMARY_SUB_PAGE_MAIN = 24;
    public static final int SUMMARY_SUB_PAGE_CIRCUITS = 25;

    // Lights page sub-pages
    public static final int LIGHTS_SUB_PAGE_LIGHTS = 20;
    public static final int LIGHTS_SUB_PAGE_COLORS = 21;
    public static final int LIGHTS_SUB_PAGE_INTELLIBRITE = 22;
    public static final int LIGHTS_SUB_PAGE_MAGICSTREAM = 23;

    // General page sub-pages
    public static final int GENERAL_SUB_PAGE_SYSTEM_INFO = 26;
    public static final int GENERAL_SUB_PAGE_SYSTEM_CLOCK = 27;
    public static final int GENERAL_SUB_PAGE_SYSTEM_LOCATION = 28;
    public static final int GENERAL_SUB_PAGE_SYSTEM_HOME = 29;
    public static final int GENERAL_SUB_PAGE_SYSTEM_SENSOR_CALIBRATION = 30;
    public static final int GENERAL_SUB_PAGE_SYSTEM_EMAIL = 31;

    // IntelliFlo page sub-pages
    public static final int INTELLIFLO_SUB_PAGE_FILTERING = 32;
    public static final int INTELLIFLO_SUB_PAGE_PRIMING = 33;

    public static WorkPageManager get() {
        if (instance == null) {
            instance = new WorkPageManager();
        }

        return instance;
    }

    private WorkPageManager(){
        pageList = new ArrayList<>();
    }

    public void addPage(Context context, int classID, ViewGroup currentScreen, int subPageIndex) {
        IPentSurface newPage = null;

        // If a page with this ID is already stored, the call does nothing: the existing page is
        // not activated again and subPageIndex is ignored.
        if (this.getPage(classID) == null) {
            switch (classID) {
                case SUMMARY_PAGE:
                    newPage = new PageSummary(context, currentScreen);
                    break;

                case GENERAL_SETTINGS_PAGE:
                    newPage = new PageGeneralSettings(context, currentScreen);
                    break;

                case CIRCUIT_SETUP_PAGE:
                    newPage = new PageCircuits(context, currentScreen);
                    break;

                case SCHEDULES_PAGE:
                    newPage = new PageSchedule(context, currentScreen);
                    break;

                case OTHER_EQUIPMENT_PAGE:
                    newPage = new PageOtherEquipment(context, currentScreen);
                    break;

                case INTELLIFLO_PAGE:
                    newPage = new PageIntelliFlo(context, currentScreen);
                    break;

                case SPASIDE_REMOTES_PAGE:
                    newPage = new PageSpaSideRemotes(context, currentScreen);
                    break;
            }

            // The sub-page index is set before onActivate so that the page has it when it
            // activates; instanceof is false for null.
            if (newPage instanceof IPageWithSubPages) {
                ((IPageWithSubPages) newPage).setInitialSelectionIndex(subPageIndex);
            }

            // The page is activated before it is added, so during onActivate getPage cannot yet
            // find it.
            newPage.onActivate();
            pageList.add(newPage);
        }
    }

    public IPentSurface getPage(int pageID) {
        IPentSurface currentPage = null;

        // A linear scan that returns the first page with a matching ID, or null if none matches.
        for(IPentSurface page: pageList) {
            if (page.getClassID() == pageID) {
                currentPage = page;
                break;
            }
        }

        return currentPage;
    }

    /**
     * If no stored page has the same ID, the list is unchanged and newPage is not added; the
     * removed page's cleanUp is not called here.
     */
    public void replacePage(IPentSurface newPage) {
        for (int i = 0; i < pageList.size(); i++) {
            if (pageList.get(i).getClassID() == newPage.getClassID()) {
                // Removing and then inserting at the same index keeps the page's position, so the
                // order of the list, and getFirstPage, stay the same.
                pageList.remove(i);
                pageList.add(i, newPage);
                break;
            }
        }
    }

    public IPentSurface getFirstPage() {
        // Throws IndexOutOfBoundsException when the list is empty, for example after cleanUp.
        return pageList.get(0);
    }

    public static void cleanUp(){
        // pageList is null if get() has never run, since only the constructor creates it.
        if (pageList != null){
            for(IPentSurface page: pageList) {
                page.cleanUp();
            }

            // The list is cleared after the loop, because removing items during a for-each would
            // throw ConcurrentModificationException.
            pageList.clear();
        }
    }
}
