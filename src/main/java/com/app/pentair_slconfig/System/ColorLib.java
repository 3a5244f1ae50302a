/*
 * Gathers the app's color definitions as statics: integer indices naming color roles, two accent
 * colors, RGBDEF_ methods that return default opaque colors, and a helper that resolves a color
 * resource for a Context. The RGBDEF_ methods follow the same names and order as the indices, but
 * no code here maps one to the other. Each RGBDEF_ method builds its color with Color.rgb on every
 * call. Only getColorFromResource reads outside state, through the Context it is given and the
 * device's API level.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class ColorLib {

    //first RGB color action
    public static final int RGB_START = 0;

    //color actions are the RGB color definitions for the colors in screens
    public static final int RGB_BUTTON = 0; /* 0 - standard pushbutton base color */
    /**
     * Role indices are consecutive integers from RGB_START (0) to RGB_END (75) with no gaps,
     * giving 76 roles. A role number can be range-checked against those two bounds.
     */
    public static final int RGB_BUTTON_TEXT = 1; /* 1 - standard pushbutton text */
    public static final int RGB_APP_BACKGROUND = 2; /* 2 */
    public static final int RGB_APP_TEXT = 3; /* standard text */
    public static final int RGB_EDGE = 4; /* standard edge */
    public static final int RGB_LEGEND_HEAT = 5;
    public static final int RGB_LEGEND_COOL = 6; /* 6 */

    public static final int RGB_LEGEND_ROOM = 7;
    public static final int RGB_LEGEND_OUTSIDE = 8;
    public static final int RGB_LEGEND_ARMED = 9; /* 9 */

    public static final int RGB_LEGEND_NOTREADY = 10;
    public static final int RGB_LEGEND_ALARM = 11;
    public static final int RGB_LEGEND_FIRE = 12;

    public static final int RGB_LEGEND_ZONE1 = 13;
    public static final int RGB_LEGEND_ZONE2 = 14; /* 14 */

    public static final int RGB_SELECT = 15; /* generic selected background, highlight color */
    public static final int RGB_SELECT_TEXT = 16; /* generic selected text */
    public static final int RGB_SELECT_SUBTLE = 17;

    /**
     * Main-tab roles are split: plain top, bottom and edge take 18 to 20, while the selected pair
     * sits at 28 and 29. Related roles are therefore not always adjacent.
     */
    public static final int RGB_MAINTAB_TOP = 18;
    public static final int RGB_MAINTAB_BTM = 19;
    public static final int RGB_MAINTAB_EDGE = 20;

    public static final int RGB_PAGETAB_TOP = 21;
    public static final int RGB_PAGETAB_BTM = 22; /* 22 */

    public static final int RGB_LIST_AREA = 23; /* for some listbox backgrounds */

    /**
     * Page-tab roles are spread the same way, over 21-22, 24-25 and 42-43.
     */
    public static final int RGB_PAGETAB_SELECT_TOP = 24;
    public static final int RGB_PAGETAB_SELECT_BTM = 25; /* 25 */
    public static final int RGB_VPANEL_1 = 26;

    public static final int RGB_VPANEL_2 = 27;
    public static final int RGB_MAINTAB_SELECT_TOP = 28;
    public static final int RGB_MAINTAB_SELECT_BTM = 29; /* 29 */
    public static final int RGB_TOPBAR_TOP = 30;
    public static final int RGB_TOPBAR_BTM = 31; /* 31 */
    public static final int RGB_SCROLL = 32;
    public static final int RGB_BTMBAR_TOP = 33;
    public static final int RGB_BTMBAR_BTM = 34; /* 34 */
    public static final int RGB_LCD_TOP = 35; /* LCD backgrounds */
    public static final int RGB_LCD_BTM = 36; /* LCD backgrounds */
    public static final int RGB_LCD_TEXT = 37; /* LCD text */
    public static final int RGB_UNUSED3 = 38;
    public static final int RGB_ZONEPAGE_LOWER = 39; /*  zone page colors, for page 3 */
    public static final int RGB_ICONOVERRIDE = 40;
    public static final int RGB_BAR_EDGE = 41; /* 41 generic bars edge color */

    public static final int RGB_PAGETAB_UNSELECT_TOP = 42;
    public static final int RGB_PAGETAB_UNSELECT_BTM = 43;

    /**
     * Heat and cool each get a standard role and a main-tab role, interleaved as 44 to 47.
     */
    public static final int RGB_HEAT_STD = 44; /* temperature colors */
    public static final int RGB_HEAT_MAINTAB = 45;
    public static final int RGB_COOL_STD = 46;
    public static final int RGB_COOL_MAINTAB = 47;

    public static final int RGB_LIST_SELECTITEMT = 48; /* for schedule listboxes  */
    public static final int RGB_LEGEND_MORNING = 49; /* legend colors for schedule times*/
    public static final int RGB_LEGEND_DAY = 50;

    public static final int RGB_LEGEND_EVENING = 51;
    public static final int RGB_LEGEND_NIGHT = 52;
    public static final int RGB_LEGEND_POOL = 53;
    public static final int RGB_LEGEND_SPA = 54;
    public static final int RGB_LEGEND_SOLAR = 55;
    public static final int RGB_LEGEND_LIGHTS = 56;
    public static final int RGB_LEGEND_OFF = 57;

    public static final int RGB_LEGEND_RUNPROG = 58; /* colors for text on state icons */
    public static final int RGB_LEGEND_MANUAL = 59;
    public static final int RGB_LEGEND_FAN = 60;

    public static final int RGB_ZONEICON_OVERRIDE = 61; /* icon color if overridden  */

    public static final int RGB_LIST_SELECTITEMB = 62;

    public static final int RGB_LIST_PLAYABLE = 63; /* listbox item colors for different modes */
    public static final int RGB_LIST_SELECTABLE = 64;
    public static final int RGB_LIST_AUTO = 65; /* 65 */
    public static final int RGB_LIST_PLAY1 = 66;
    public static final int RGB_LIST_PLAY2 = 67;

    public static final int RGB_LIST_IDLE = 68;
    public static final int RGB_LIST_PAUSED = 69;
    public static final int RGB_LIST_WORKING = 70;
    public static final int RGB_LIST_NEWMSG = 71; /* for GP messages */
    public static final int RGB_LIST_OLDMSG = 72;

    public static final int RGB_LEGEND_RAIN = 73;

    /**
     * RGB_ERROR_2 follows RGB_ERROR directly, giving two error roles at 74 and 75.
     */
    public static final int RGB_ERROR = 74; /* number of first error color */
    public static final int RGB_ERROR_2 = 75;

    /**
     * This is the last index itself, equal to RGB_ERROR_2, not one past it. A loop over all roles
     * must use <= RGB_END to include the second error color.
     */
    public static final int RGB_END = 75;
    /*-----------------------------------------------------------------------------*/

    public static int PENT_COLOR_ACCENT_BLUE = Color.argb(255, 64, 196, 255);
    /**
     * Both accents are public and not final, so any code can reassign them for everyone.
     * Color.argb packs alpha, red, green and blue into one int. The first accent packs to
     * 0xFF40C4FF and this one to 0xFFFFAB40, both computed once at class load.
     */
    public static int PENT_COLOR_ACCENT_ORANGE = Color.argb(255, 255, 171, 64);


    /*-----------------------------------------------------------------------*/ 

    //the standard default colors
    public static int RGBDEF_OSD_BG_UL() { return Color.rgb(0, 0, 32); } 
    /**
     * Color.rgb sets alpha to 255 and packs the rest as 0xFF000000 | r << 16 | g << 8 | b. For
     * example, 20, 20, 200 gives 0xFF1414C8. A new int is computed on each call, even though the
     * result never changes.
     */
    public static int RGBDEF_OSD_BG_UR() { return Color.rgb(20, 20, 200); }
    /**
     * The two lower background corners return the same color, 0xFF000037.
     */
    public static int RGBDEF_OSD_BG_LL() { return Color.rgb(0, 0, 55); } 
    public static int RGBDEF_OSD_BG_LR() { return Color.rgb(0, 0, 55); }

    /**
     * Header colors alternate left and right between light grey 0xFFC8C8C8 and mid grey
     * 0xFF808080, the same on the upper and lower rows.
     */
    public static int RGBDEF_OSD_HDR_UL() { return Color.rgb(200, 200, 200); }
    public static int RGBDEF_OSD_HDR_UR() { return Color.rgb(128, 128, 128); }
    public static int RGBDEF_OSD_HDR_LL() { return Color.rgb(200, 200, 200); }
    public static int RGBDEF_OSD_HDR_LR() { return Color.rgb(128, 128, 128); }

    public static int RGBDEF_OSD_TEXT() { return Color.rgb(190, 190, 190); }
    /**
     * Both group colors are opaque white, 0xFFFFFFFF.
     */
    public static int RGBDEF_OSD_GROUP1() { return Color.rgb(255, 255, 255); }
    public static int RGBDEF_OSD_GROUP2() { return Color.rgb(255, 255, 255); }

    /**
     * Defaults for the indexed roles start here, in the same order as the RGB_ constants,
     * beginning with black buttons under white text.
     */
    public static int RGBDEF_BUTTON() { return Color.rgb(0, 0, 0); }
    public static int RGBDEF_BUTTON_TEXT() { return Color.rgb(255, 255, 255); }
    public static int RGBDEF_APP_BACKGROUND() { return Color.rgb(0, 0, 0); }
    public static int RGBDEF_APP_TEXT() { return Color.rgb(255, 255, 255); }
    public static int RGBDEF_EDGE() { return Color.rgb(100, 100, 100); }
    /**
     * The heat legend is dark red 0xFFC80000, while cool is 0xFF969600, with equal red and green
     * and no blue.
     */
    public static int RGBDEF_LEGEND_HEAT() { return Color.rgb(200, 0, 0); }
    public static int RGBDEF_LEGEND_COOL() { return Color.rgb(150, 150, 0); }
    public static int RGBDEF_LEGEND_ROOM() { return Color.rgb(0, 0, 200); }
    public static int RGBDEF_LEGEND_OUTSIDE() { return Color.rgb(0, 200, 0); }
    public static int RGBDEF_LEGEND_ARMED() { return Color.rgb(0, 0, 150); }
    public static int RGBDEF_LEGEND_NOTREADY() { return Color.rgb(175, 0, 175); }
    public static int RGBDEF_LEGEND_ALARM() { return Color.rgb(128, 128, 128); }
    public static int RGBDEF_LEGEND_FIRE() { return Color.rgb(150, 150, 75); }
    public static int RGBDEF_LEGEND_ZONE1() { return Color.rgb(0, 150, 150); }
    public static int RGBDEF_LEGEND_ZONE2() { return Color.rgb(0, 0, 200); }
    /**
     * The selected background is a pale blue-white 0xFFC8C8FF, while its subtle variant is full
     * blue 0xFF0000FF.
     */
    public static int RGBDEF_SELECT() { return Color.rgb(200, 200, 255); }
    public static int RGBDEF_SELECT_TEXT() { return Color.rgb(255, 255, 255); }
    public static int RGBDEF_SELECT_SUBTLE() { return Color.rgb(0, 0, 255); }

    public static int RGBDEF_MAINTAB_TOP() { return Color.rgb(0, 0, 0); }
    public static int RGBDEF_MAINTAB_BTM() { return Color.rgb(50, 50, 50); }
    public static int RGBDEF_MAINTAB_EDGE() { return Color.rgb(75, 75, 75); }
    public static int RGBDEF_PAGETAB_TOP() { return Color.rgb(35, 35, 35); }
    public static int RGBDEF_PAGETAB_BTM() { return Color.rgb(50, 50, 50); }

    public static int RGBDEF_LIST_AREA() { return Color.rgb(50, 50, 50); }
    /**
     * A selected page tab uses blue 0xFF0000C8 on top and black below.
     */
    public static int RGBDEF_PAGETAB_SELECT_TOP() { return Color.rgb(0, 0, 200); }
    public static int RGBDEF_PAGETAB_SELECT_BTM() { return Color.rgb(0, 0, 0); }

    public static int RGBDEF_VPANEL_1() { return Color.rgb(80, 80, 80); }
    public static int RGBDEF_VPANEL_2() { return Color.rgb(30, 30, 30); }
    public static int RGBDEF_MAINTAB_SELECT_TOP() { return Color.rgb(100, 100, 100); }
    public static int RGBDEF_MAINTAB_SELECT_BTM() { return Color.rgb(100, 100, 150); }

    public static int RGBDEF_TOPBAR_TOP() { return Color.rgb(20, 20, 20); }
    public static int RGBDEF_TOPBAR_BTM() { return Color.rgb(30, 30, 30); }
    public static int RGBDEF_SCROLL() { return Color.rgb(200, 200, 200); }
    public static int RGBDEF_BTMBAR_TOP() { return Color.rgb(20, 20, 20); }
    public static int RGBDEF_BTMBAR_BTM() { return Color.rgb(30, 30, 30); }

    /**
     * LCD defaults are a black top, a dark blue 0xFF000064 bottom and light blue 0xFF9696FF text.
     */
    public static int RGBDEF_LCD_TOP() { return Color.rgb(0, 0, 0); }
    public static int RGBDEF_LCD_BTM() { return Color.rgb(0, 0, 100); }
    public static int RGBDEF_LCD_TEXT() { return Color.rgb(150, 150, 255); }
    public static int RGBDEF_UNUSED3() { return Color.rgb(0, 0, 0); }
    public static int RGBDEF_ZONEPAGE_LOWER() { return Color.rgb(0, 0, 200); }

    public static int RGBDEF_ICONOVERRIDE() { return Color.rgb(128, 128, 255); }
    public static int RGBDEF_BAR_EDGE() { return Color.rgb(50, 50, 50); }
    public static int RGBDEF_PAGETAB_UNSELECT_TOP() { return Color.rgb(50, 50, 50); }
    public static int RGBDEF_PAGETAB_UNSELECT_BTM() { return Color.rgb(0, 0, 0); }
    /**
     * The standard and main-tab variants return equal colors: both heat defaults are 0xFFFF0000
     * and both cool defaults are 0xFF0000FF. Each is still a separate method, so editing one
     * leaves the other as it is.
     */
    public static int RGBDEF_HEAT_STD() { return Color.rgb(255, 0, 0); }
    public static int RGBDEF_HEAT_MAINTAB() { return Color.rgb(255, 0, 0); }
    public static int RGBDEF_COOL_STD() { return Color.rgb(0, 0, 255); }
    public static int RGBDEF_COOL_MAINTAB() { return Color.rgb(0, 0, 255); }

    public static int RGBDEF_LIST_SELECTITEMT() { return Color.rgb(90, 90, 90); }
    /**
     * All four time-of-day legends return the same 0xFF646496.
     */
    public static int RGBDEF_LEGEND_MORNING() { return Color.rgb(100, 100, 150); }
    public static int RGBDEF_LEGEND_DAY() { return Color.rgb(100, 100, 150); }

    public static int RGBDEF_LEGEND_EVENING() { return Color.rgb(100, 100, 150); }
    public static int RGBDEF_LEGEND_NIGHT() { return Color.rgb(100, 100, 150); }
    public static int RGBDEF_LEGEND_POOL() { return Color.rgb(100, 100, 255); }
    public static int RGBDEF_LEGEND_SPA() { return Color.rgb(0, 0, 255); }
    public static int RGBDEF_LEGEND_SOLAR() { return Color.rgb(200, 200, 0); }
    public static int RGBDEF_LEGEND_LIGHTS() { return Color.rgb(200, 200, 200); }
    public static int RGBDEF_LEGEND_OFF() { return Color.rgb(50, 50, 50); }

    /**
     * The run-program and fan legends share pure green 0xFF00FF00, while manual is a darker
     * 0xFF00AF00.
     */
    public static int RGBDEF_LEGEND_RUNPROG() { return Color.rgb(0, 255, 0); }
    public static int RGBDEF_LEGEND_MANUAL() { return Color.rgb(0, 175, 0); }
    public static int RGBDEF_LEGEND_FAN() { return Color.rgb(0, 255, 0); }
    public static int RGBDEF_ZONEICON_OVERRIDE() { return Color.rgb(200, 200, 200); }

    public static int RGBDEF_LIST_SELECTITEMB() { return Color.rgb(120, 120, 120); }

    /**
     * Playable and selectable list items use very dark green and very dark blue (component 50),
     * while the two play states raise green to 100 and 150.
     */
    public static int RGBDEF_LIST_PLAYABLE() { return Color.rgb(0, 50, 0); }
    public static int RGBDEF_LIST_SELECTABLE() { return Color.rgb(0, 0, 50); }
    public static int RGBDEF_LIST_AUTO() { return Color.rgb(200, 0, 200); }
    public static int RGBDEF_LIST_PLAY1() { return Color.rgb(0, 100, 0); }
    public static int RGBDEF_LIST_PLAY2() { return Color.rgb(0, 150, 0); }

    public static int RGBDEF_LIST_IDLE() { return Color.rgb(50, 50, 50); }
    public static int RGBDEF_LIST_PAUSED() { return Color.rgb(200, 200, 0); }
    public static int RGBDEF_LIST_WORKING() { return Color.rgb(200, 0, 0); }
    public static int RGBDEF_LIST_NEWMSG() { return Color.rgb(100, 100, 255); }
    public static int RGBDEF_LIST_OLDMSG() { return Color.rgb(200, 200, 200); }

    public static int RGBDEF_LEGEND_RAIN() { return Color.rgb(100, 100, 255); }

    /**
     * The first error default is pure red and the second is pure yellow, 0xFFFFFF00.
     */
    public static int RGBDEF_ERROR() { return Color.rgb(255, 0, 0); }
    public static int RGBDEF_ERROR_2() { return Color.rgb(255, 255, 0); }

    //used to get the corresponding color programatically, based on context
    @SuppressWarnings("deprecation")
    public static int getColorFromResource(Context context, int colorResourceId) {
        // Both branches below overwrite this 0 before it is returned.
        int returnValue = 0;
        // From API 23 the lookup goes through ContextCompat.getColor, which applies the context's
        // theme. Older devices use the single-argument Resources.getColor, the form the
        // @SuppressWarnings covers. Either path throws Resources.NotFoundException for an ID that
        // names no color resource.
        if (Build.VERSION.SDK_INT >= 23)
            returnValue = ContextCompat.getColor(context, colorResourceId);
        else
            returnValue = context.getResources().getColor(colorResourceId);
        // The result is a packed ARGB int, like the values the RGBDEF_ methods return, not a
        // resource ID.
        return returnValue;
    }
}
