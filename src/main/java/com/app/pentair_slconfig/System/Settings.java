/*
 * Holds default appearance values in two integer-keyed maps, one of color values and one of plain
 * integer settings, both filled once by the constructor. Colors come from calls to ColorLib and
 * the integers from constants static-imported from DefinitionsHelper. Callers read a value with
 * getColor or getInteger, using the same small integer key the default was stored under. The maps
 * are private and only setDefaultSettings writes them, so every read returns what was stored at
 * construction.
 */
package com.app.pentair_slconfig.System;

import static com.app.pentair_slconfig.System.DefinitionsHelper.*;

import java.util.HashMap;
import java.util.Map;

public class Settings {

    /**
     * Integer settings by key; after construction it holds keys 0 through 46, each once.
     */
    private Map<Integer, Integer> intSettings = new HashMap<Integer, Integer>();
    /**
     * Color values by key; after construction it holds keys 0 through 75, each once.
     */
    private Map<Integer, Integer> rgbSettings = new HashMap<Integer, Integer>();


    /**
     * Each instance builds its own maps and fills its own defaults; no state is shared between
     * instances.
     */
    public Settings() {
        setDefaultSettings();
    }

    /**
     * The map holds Integer objects, so the result is unboxed: a key outside 0 to 75 has no entry,
     * get returns null and the unboxing throws NullPointerException. Example: getColor(4) returns
     * the value RGBDEF_EDGE gave when this object was built.
     */
    public int getColor(int componentKey){
        return rgbSettings.get(componentKey);
    }

    /**
     * Same lookup and unboxing as getColor but over the integer map, so only keys 0 to 46 return
     * without throwing.
     */
    public int getInteger(int componentKey){
        return intSettings.get(componentKey);
    }

    /**
     * Runs only from the constructor. Each ColorLib method is called once here, and the int it
     * returns is stored, so later changes behind ColorLib do not reach this map.
     */
    private void setDefaultSettings(){

        //rgb settings
        rgbSettings.put(0,ColorLib.RGBDEF_BUTTON());
        rgbSettings.put(1,ColorLib.RGBDEF_BUTTON_TEXT());
        rgbSettings.put(2,ColorLib.RGBDEF_APP_BACKGROUND());
        rgbSettings.put(3,ColorLib.RGBDEF_APP_TEXT());
        rgbSettings.put(4,ColorLib.RGBDEF_EDGE());
        rgbSettings.put(5,ColorLib.RGBDEF_LEGEND_HEAT());
        rgbSettings.put(6,ColorLib.RGBDEF_LEGEND_COOL());
        rgbSettings.put(7,ColorLib.RGBDEF_LEGEND_ROOM());
        rgbSettings.put(8,ColorLib.RGBDEF_LEGEND_OUTSIDE());
        rgbSettings.put(9,ColorLib.RGBDEF_LEGEND_ARMED());
        rgbSettings.put(10,ColorLib.RGBDEF_LEGEND_NOTREADY());
        rgbSettings.put(11,ColorLib.RGBDEF_LEGEND_ALARM());
        rgbSettings.put(12,ColorLib.RGBDEF_LEGEND_FIRE());
        rgbSettings.put(13,ColorLib.RGBDEF_LEGEND_ZONE1());
        rgbSettings.put(14,ColorLib.RGBDEF_LEGEND_ZONE2());
        rgbSettings.put(15,ColorLib.RGBDEF_SELECT());
        rgbSettings.put(16,ColorLib.RGBDEF_SELECT_TEXT());
        rgbSettings.put(17,ColorLib.RGBDEF_SELECT_SUBTLE());
        rgbSettings.put(18,ColorLib.RGBDEF_MAINTAB_TOP());
        rgbSettings.put(19,ColorLib.RGBDEF_MAINTAB_BTM());
        rgbSettings.put(20,ColorLib.RGBDEF_MAINTAB_EDGE());
        rgbSettings.put(21,ColorLib.RGBDEF_PAGETAB_TOP());
        rgbSettings.put(22,ColorLib.RGBDEF_PAGETAB_BTM());
        rgbSettings.put(23,ColorLib.RGBDEF_LIST_AREA());
        rgbSettings.put(24,ColorLib.RGBDEF_PAGETAB_SELECT_TOP());
        rgbSettings.put(25,ColorLib.RGBDEF_PAGETAB_SELECT_BTM());
        rgbSettings.put(26,ColorLib.RGBDEF_VPANEL_1());
        rgbSettings.put(27,ColorLib.RGBDEF_VPANEL_2());
        rgbSettings.put(28,ColorLib.RGBDEF_MAINTAB_SELECT_TOP());
        rgbSettings.put(29,ColorLib.RGBDEF_MAINTAB_SELECT_BTM());
        rgbSettings.put(30,ColorLib.RGBDEF_TOPBAR_TOP());
        rgbSettings.put(31,ColorLib.RGBDEF_TOPBAR_BTM());
        rgbSettings.put(32,ColorLib.RGBDEF_SCROLL());
        rgbSettings.put(33,ColorLib.RGBDEF_BTMBAR_TOP());
        rgbSettings.put(34,ColorLib.RGBDEF_BTMBAR_BTM());
        rgbSettings.put(35,ColorLib.RGBDEF_LCD_TOP());
        rgbSettings.put(36,ColorLib.RGBDEF_LCD_BTM());
        rgbSettings.put(37,ColorLib.RGBDEF_LCD_TEXT());
        rgbSettings.put(38,ColorLib.RGBDEF_UNUSED3());
        rgbSettings.put(39,ColorLib.RGBDEF_ZONEPAGE_LOWER());
        rgbSettings.put(40,ColorLib.RGBDEF_ICONOVERRIDE());
        rgbSettings.put(41,ColorLib.RGBDEF_BAR_EDGE());
        rgbSettings.put(42,ColorLib.RGBDEF_PAGETAB_UNSELECT_TOP());
        rgbSettings.put(43,ColorLib.RGBDEF_PAGETAB_UNSELECT_BTM());
        rgbSettings.put(44,ColorLib.RGBDEF_HEAT_STD());
        rgbSettings.put(45,ColorLib.RGBDEF_HEAT_MAINTAB());
        rgbSettings.put(46,ColorLib.RGBDEF_COOL_STD());
        rgbSettings.put(47,ColorLib.RGBDEF_COOL_MAINTAB());
        rgbSettings.put(48,ColorLib.RGBDEF_LIST_SELECTITEMT());
        rgbSettings.put(49,ColorLib.RGBDEF_LEGEND_MORNING());
        rgbSettings.put(50,ColorLib.RGBDEF_LEGEND_DAY());
        rgbSettings.put(51,ColorLib.RGBDEF_LEGEND_EVENING());
        rgbSettings.put(52,ColorLib.RGBDEF_LEGEND_NIGHT());
        rgbSettings.put(53,ColorLib.RGBDEF_LEGEND_POOL());
        rgbSettings.put(54,ColorLib.RGBDEF_LEGEND_SPA());
        rgbSettings.put(55,ColorLib.RGBDEF_LEGEND_SOLAR());
        rgbSettings.put(56,ColorLib.RGBDEF_LEGEND_LIGHTS());
        rgbSettings.put(57,ColorLib.RGBDEF_LEGEND_OFF());
        rgbSettings.put(58,ColorLib.RGBDEF_LEGEND_RUNPROG());
        rgbSettings.put(59,ColorLib.RGBDEF_LEGEND_MANUAL());
        rgbSettings.put(60,ColorLib.RGBDEF_LEGEND_FAN());
        rgbSettings.put(61,ColorLib.RGBDEF_ZONEICON_OVERRIDE());
        rgbSettings.put(62,ColorLib.RGBDEF_LIST_SELECTITEMB());
        rgbSettings.put(63,ColorLib.RGBDEF_LIST_PLAYABLE());
        rgbSettings.put(64,ColorLib.RGBDEF_LIST_SELECTABLE());
        rgbSettings.put(65,ColorLib.RGBDEF_LIST_AUTO());
        rgbSettings.put(66,ColorLib.RGBDEF_LIST_PLAY1());
        rgbSettings.put(67,ColorLib.RGBDEF_LIST_PLAY2());
        rgbSettings.put(68,ColorLib.RGBDEF_LIST_IDLE());
        rgbSettings.put(69,ColorLib.RGBDEF_LIST_PAUSED());
        rgbSettings.put(70,ColorLib.RGBDEF_LIST_WORKING());
        rgbSettings.put(71,ColorLib.RGBDEF_LIST_NEWMSG());
        rgbSettings.put(72,ColorLib.RGBDEF_LIST_OLDMSG());
        rgbSettings.put(73,ColorLib.RGBDEF_LEGEND_RAIN());
        rgbSettings.put(74,ColorLib.RGBDEF_ERROR());
        // Key 75 is the last color key; a new color needs the next free key, since put on an
        // existing key silently replaces the earlier value.
        rgbSettings.put(75,ColorLib.RGBDEF_ERROR_2());


        //int settings
        intSettings.put(0,INTDEF_BUTTON_SHADEIN);
        // Integer keys are separate from color keys, so one number, such as 5, names a different
        // entry in each map.
        intSettings.put(1,INTDEF_BUTTON_SHADEOUT);
        intSettings.put(2,INTDEF_BUTTON_TEXTHEIGHT);
        intSettings.put(3,INTDEF_BUTTON_ROUT);
        intSettings.put(4,INTDEF_APP_TEXTHEIGHT);
        intSettings.put(5,INTDEF_APP_HEADERSIZE);
        intSettings.put(6,INTDEF_APP_HEADERINSET);
        intSettings.put(7,INTDEF_LIST_TEXTHEIGHT);
        intSettings.put(8,INTDEF_LABEL_TEXTHEIGHT);
        intSettings.put(9,INTDEF_TAB_ROUT);
        intSettings.put(10,INTDEF_SCROLL_WIDTH);
        intSettings.put(11,INTDEF_FONT_WEIGHT);
        intSettings.put(12,INTDEF_ALPHA_RMINOR);
        intSettings.put(13,INTDEF_ALPHAMAX);
        intSettings.put(14,INTDEF_ALPHA_UPPER_RATIO);
        intSettings.put(15,INTDEF_ALPHA_BOTTOM_EDGE);
        intSettings.put(16,INTDEF_MAINTAB_ROUT);
        intSettings.put(17,INTDEF_MAINTAB_ALPHAMAX);
        intSettings.put(18,INTDEF_MAINTAB_ALPHA_UPPER_RATIO);
        intSettings.put(19,INTDEF_MAINTAB_INSET);
        intSettings.put(20,INTDEF_MAINTAB_FLAGS);
        intSettings.put(21,INTDEF_ALPHA_SUBTLE_SELECT_TOP);
        intSettings.put(22,INTDEF_ALPHA_SUBTLE_SELECT_BTM);
        intSettings.put(23,INTDEF_NAVBAR_INSET);
        intSettings.put(24,INTDEF_PAGETAB_INSET);
        intSettings.put(25,INTDEF_MAINTAB_RMINOR);
        intSettings.put(26,INTDEF_EDGESIZE);
        intSettings.put(27,INTDEF_TOPBARFLAGS);
        intSettings.put(28,INTDEF_BUTTONGROUP_SHADEOUT);
        intSettings.put(29,INTDEF_SCROLL_ALPHAMIN);
        intSettings.put(30,INTDEF_SCROLL_ALPHAMAX);
        intSettings.put(31,INTDEF_TOPBAR_SIZEPCT);
        intSettings.put(32,INTDEF_BTMBAR_SIZEPCT);
        intSettings.put(33,INTDEF_PAGETAB_HALO);
        intSettings.put(34,INTDEF_DISABLE_MAIN_ALPHA);
        intSettings.put(35,INTDEF_MAINTAB_ALPHA);
        intSettings.put(36,INTDEF_MAINTAB_SELECT_ALPHA);
        intSettings.put(37,INTDEF_HORIZON_DY);
        intSettings.put(38,INTDEF_LIST_EDGEFADE);
        intSettings.put(39,INTDEF_STD_INSET);
        intSettings.put(40,INTDEF_PAGE_INSET);
        intSettings.put(41,INTDEF_TABBUTTON_TEXTHEIGHT);
        intSettings.put(43,INTDEF_ZONEICON_ALPHAOVERRIDE);
        intSettings.put(44,INTDEF_DEFAULT_ICONSIZE);
        // Key 42 is stored after 43 and 44; HashMap keeps no order, so only the key matters and 0
        // to 46 still has no gap.
        intSettings.put(42,INTDEF_LIST_SELRAD);
        intSettings.put(45,INTDEF_GLOWMODE_SIZE1);
        // Key 46 is the highest integer key, so getInteger(47) finds no entry.
        intSettings.put(46,INTDEF_GLOWMODE_SIZE2);



    }

}
