/*
 * Drives the connection screen (LoginActivity) under Robolectric. It checks the first layout, the
 * settings dialog reached from the drawer header, and the About dialog. The settings tests go
 * through openSettings, which taps the header button, drains the main looper and takes the newest
 * dialog. setDarkTheme builds on openSettings to flip the first list item and confirm with the
 * positive button. Stored choices are read back from the "slconfig_settings" preferences, and the
 * applied theme through the activity's shadow.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ViewSwitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectionScreenTest {

    @Test
    public void opensWithToolbarDrawerAndRemotePage() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer must be open on the start edge as soon as setup() has run, with no tap.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The first drawer item must be the remote-connection entry, compared by its localized
        // title.
        assertEquals(activity.getString(R.string.Connect_Remote), menu.getItem(0).getTitle().toString());
        ViewSwitcher switcher = activity.findViewById(R.id.viewSwitcher);
        assertEquals(0, switcher.getDisplayedChild());
    }

    @Test
    public void settingsDialogStoresDarkThemeAndClearsItAgain() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // After each toggle the controller is asked for its activity again, so the checks run
        // against whatever activity it holds once the theme change has been handled.
        setDarkTheme(controller.get(), true);
        LoginActivity recreated = controller.get();
        // With a default of false, only a stored true passes.
        assertTrue(recreated.getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE).getBoolean("is_dark_theme", false));
        assertEquals(R.style.AppTheme_AppPentairDark, (int) shadowOf(recreated).callGetThemeResId());
        setDarkTheme(recreated, false);
        // The default here is true, so the check passes only if the key was written as false, not
        // if it is absent.
        assertEquals(false, controller.get().getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE).getBoolean("is_dark_theme", true));
        assertEquals(R.style.AppTheme_AppPentairLight, (int) shadowOf(controller.get()).callGetThemeResId());
    }

    @Test
    public void settingsDialogCancelKeepsTheStoredSettings() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = openSettings(activity);
        // Items 0 and 1 back the is_dark_theme and enable_time_sync keys checked below. Both are
        // toggled, then the negative button discards the changes.
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Drains posted main-thread work so the dialog's button handling has finished before the
        // preferences are read.
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = activity.getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
        assertEquals(false, prefs.getBoolean("is_dark_theme", false));
        assertEquals(false, prefs.getBoolean("enable_time_sync", false));
    }

    private static AlertDialog openSettings(LoginActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ((ImageButton) nav.getHeaderView(0).findViewById(R.id.imageButtonSettings)).performClick();
        // Runs the work posted by the click so the settings dialog is showing before the newest
        // dialog is taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void setDarkTheme(LoginActivity activity, boolean dark) {
        AlertDialog dialog = openSettings(activity);
        // Precondition: item 0 must show the opposite of the wanted state. So setDarkTheme(true)
        // fails unless the light theme is current, and the single tap then lands on the wanted
        // value.
        assertEquals(!dark, dialog.getListView().isItemChecked(0));
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutShowsTheVersionName() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the ending is checked, so the label before the colon may vary while the version
        // name must be 1.0.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith(": 1.0"));
    }
}
