/*
 * Holds shared constants: drawing-parameter indices with their defaults, preference key strings,
 * controller model codes, circuit, command, heat and schedule codes, bit masks, and button enums.
 * Related groups are joined only by name and by value, not by code. INT_* indices pair with
 * INTDEF_* defaults, and CMD_*, id_* and POOL_* codes mirror other groups at fixed offsets. One
 * instance method hands out a ButtonParams holder.
 */
package com.app.pentair_slconfig.System;

public class DefinitionsHelper {
    /**
     * Indices run from 0 to 46 with no gaps. INT_END equals the last index (46), not a count, so
     * an array holding every parameter needs INT_END + 1 = 47 slots.
     */
    public final static int INT_BUTTON_SHADEIN = 0,
            INT_BUTTON_SHADEOUT = 1,
            INT_BUTTON_TEXTHEIGHT = 2,
            INT_BUTTON_ROUT = 3,
            INT_APP_TEXTHEIGHT = 4,
            INT_APP_HEADERSIZE = 5,
            INT_APP_HEADERINSET = 6,
            INT_LIST_TEXTHEIGHT = 7,
            INT_LABEL_TEXTHEIGHT = 8,
            INT_TAB_ROUT = 9,
            INT_SCROLL_WIDTH = 10,
            INT_FONT_WEIGHT = 11,
            INT_ALPHA_RMINOR = 12,
            INT_ALPHAMAX = 13,
            INT_ALPHA_UPPER_RATIO = 14,
            INT_ALPHA_BOTTOM_EDGE = 15,
            INT_MAINTAB_ROUT = 16,
            INT_MAINTAB_ALPHAMAX = 17,
            INT_MAINTAB_ALPHA_UPPER_RATIO = 18,
            INT_MAINTAB_INSET = 19,
            INT_MAINTAB_FLAGS = 20,
            INT_ALPHA_SUBTLE_SELECT_TOP = 21,
            INT_ALPHA_SUBTLE_SELECT_BTM = 22,
            INT_NAVBAR_INSET = 23,
            INT_PAGETAB_INSET = 24,
            INT_MAINTAB_RMINOR = 25,
            INT_EDGESIZE = 26,
            INT_TOPBARFLAGS = 27,
            INT_BUTTONGROUP_SHADEOUT = 28,
            INT_SCROLL_ALPHAMIN = 29,
            INT_SCROLL_ALPHAMAX = 30,
            INT_TOPBAR_SIZEPCT = 31,
            INT_BTMBAR_SIZEPCT = 32,
            INT_PAGETAB_HALO = 33,
            INT_DISABLE_MAIN_ALPHA = 34,
            INT_MAINTAB_ALPHA = 35,
            INT_MAINTAB_SELECT_ALPHA = 36,
            INT_HORIZON_DY = 37,
            INT_LIST_EDGEFADE = 38,
            INT_STD_INSET = 39,
            INT_PAGE_INSET = 40,
            INT_TABBUTTON_TEXTHEIGHT = 41,
            INT_LIST_SELRAD = 42,
            INT_ZONEICON_ALPHAOVERRIDE = 43,
            INT_DEFAULT_ICONSIZE = 44,
            INT_GLOWMODE_SIZE1 = 45,
            INT_GLOWMODE_SIZE2 = 46,
            INT_END = 46;
    /**
     * Each default pairs with the INT_ index of the same suffix. The declaration order differs
     * from the index order (FONT_WEIGHT comes before SCROLL_WIDTH, and NAVBAR_INSET after
     * PAGETAB_INSET), so pair them by name, not by position. These fields are not final and can be
     * reassigned at run time.
     */
    public  static int INTDEF_BUTTON_SHADEIN = 6,
            INTDEF_BUTTON_SHADEOUT = 0,
            INTDEF_BUTTON_TEXTHEIGHT = 20,
            INTDEF_BUTTON_ROUT = 6,
            INTDEF_APP_TEXTHEIGHT = 28,
            INTDEF_APP_HEADERSIZE = 60,
            INTDEF_APP_HEADERINSET = 4,
            INTDEF_LIST_TEXTHEIGHT = 20,
            INTDEF_LABEL_TEXTHEIGHT = 24,
            INTDEF_TAB_ROUT = 20,
            INTDEF_FONT_WEIGHT = 700,
            INTDEF_SCROLL_WIDTH = 32,
            INTDEF_ALPHA_RMINOR = 6,
            INTDEF_ALPHAMAX = 200,
            INTDEF_ALPHA_UPPER_RATIO = 0,
            INTDEF_ALPHA_BOTTOM_EDGE = 70,
            INTDEF_MAINTAB_ROUT = 20,
            INTDEF_MAINTAB_ALPHAMAX = 150,
            INTDEF_MAINTAB_ALPHA_UPPER_RATIO = 90,
            INTDEF_MAINTAB_INSET = 3,
            INTDEF_MAINTAB_FLAGS = 0,
            INTDEF_ALPHA_SUBTLE_SELECT_TOP = 50,
            INTDEF_ALPHA_SUBTLE_SELECT_BTM = 40,
            INTDEF_PAGETAB_INSET = 3,
            INTDEF_NAVBAR_INSET = 4,
            INTDEF_MAINTAB_RMINOR = 8,
            INTDEF_EDGESIZE = 2,
            INTDEF_TOPBARFLAGS = 0,
            INTDEF_BUTTONGROUP_SHADEOUT = 4,
            INTDEF_SCROLL_ALPHAMIN = 25,
            INTDEF_SCROLL_ALPHAMAX = 100,
            INTDEF_TOPBAR_SIZEPCT = 50,
            INTDEF_BTMBAR_SIZEPCT = 50,
            INTDEF_PAGETAB_HALO = 4,
            INTDEF_DISABLE_MAIN_ALPHA = 32,
            INTDEF_MAINTAB_ALPHA = 95,
            INTDEF_MAINTAB_SELECT_ALPHA = 100,
            INTDEF_HORIZON_DY = 175,
            INTDEF_LIST_EDGEFADE = 1,
            INTDEF_STD_INSET = 8,
            INTDEF_PAGE_INSET = 10,
            INTDEF_TABBUTTON_TEXTHEIGHT = 18,
            INTDEF_LIST_SELRAD = 5,
            INTDEF_ZONEICON_ALPHAOVERRIDE = 75,
            INTDEF_DEFAULT_ICONSIZE = 32,
            INTDEF_GLOWMODE_SIZE1 = 32,
            INTDEF_GLOWMODE_SIZE2 = 16;
    /**
     * One store name followed by the key strings used inside it.
     */
    public static final String PREFS_NAME = "slconfig_settings",
                        PREFS_ISDARK_THEME = "is_dark_theme",
                        PREFS_CONNECTION_TYPE = "connection_type",
                        PREFS_ENABLE_TIME_SYNC = "enable_time_sync";

    /**
     * Model codes are bytes. Values 7 to 9, 11 and 12 are not assigned.
     */
    public static final byte CTLR_I5 = 0,
                             CTLR_I7_3 = 1,
                             CTLR_I9_3 = 2,
                             CTLR_I5S = 3,
                             CTLR_I9_3S = 4,
                             CTLR_I10_3D = 5,
                             CTLR_I10X = 6,
                             CTLR_SUNTOUCH = 10,
                             CTLR_EASYTOUCH2 = 13,
                             CTLR_EASYTOUCH = 14;

    /**
     * These fields are not final. POOLINT_AIRTEMP, POOLINT_POOLTEMP and POOLINT_SPATEMP reuse the
     * prefix with the values 0 to 2, so a POOLINT_ number has to be read within its own group.
     */
    public static int POOLINT_POOL =0,
            POOLINT_SPA =1,
            POOLINT_GENERAL =2,
            POOLINT_SYNCSWIM =3,
            POOLINT_LIGHT =4,
            POOLINT_DONTSHOW =5,
            POOLINT_INVALID =6;
    /**
     * CMD_OFF through CMD_HOLD are these values plus 1110, matched by name. For example,
     * POOLCMD_ROMANCE 6 pairs with CMD_ROM 1116, and POOLCMD_MS_HOLD 21 pairs with CMD_HOLD 1131.
     */
    public static int POOLCMD_ALLOFF = 0,
            POOLCMD_ALLON = 1,
            POOLCMD_SET = 2,
            POOLCMD_SYNC = 3,
            POOLCMD_SWIM = 4,
            POOLCMD_PARTY = 5,
            POOLCMD_ROMANCE = 6,
            POOLCMD_CARIBBEAN = 7,
            POOLCMD_AMERICAN = 8,
            POOLCMD_SUNSET = 9,
            POOLCMD_ROYALTY = 10,
            POOLCMD_SAVE = 11,
            POOLCMD_RECALL = 12,
            POOLCMD_BLUE = 13,
            POOLCMD_GREEN = 14,
            POOLCMD_RED = 15,
            POOLCMD_WHITE = 16,
            POOLCMD_MAGENTA = 17,
            POOLCMD_MS_THUMPER = 18,
            POOLCMD_MS_NEXT_MODE = 19,
            POOLCMD_MS_RESET = 20,
            POOLCMD_MS_HOLD = 21;

    /**
     * Distinct bits that can be combined, so freeze and dark together give 0x03.
     */
    public static int POOLCIRCUITFLAG_FREEZE = 0x01,
            POOLCIRCUITFLAG_DARK  = 0x02;

    /**
     * Circuit IDs run from 0 to 19. POOLCIRCUIT_LAST_ID shares the value of POOLCIRCUIT_UNUSED, so
     * a loop over every ID must include 19.
     */
    public final static int
            POOLCIRCUIT_GENERIC = 0,
            POOLCIRCUIT_SPA = 1,
            POOLCIRCUIT_POOL = 2,
            POOLCIRCUIT_SPA_SECOND = 3,
            POOLCIRCUIT_POOL_SECOND = 4,
            POOLCIRCUIT_CLEANER = 5,
            POOLCIRCUIT_CLEANER_SECOND = 6,
            POOLCIRCUIT_LIGHT = 7,
            POOLCIRCUIT_DIMMER = 8,
            POOLCIRCUIT_SAM = 9,
            POOLCIRCUIT_SAL = 10,
            POOLCIRCUIT_PHOTON = 11,
            POOLCIRCUIT_COLOR_WHEEL = 12,
            POOLCIRCUIT_VALVE = 13,
            POOLCIRCUIT_SPILLWAY = 14,
            POOLCIRCUIT_FLOORCLEANER = 15,
            POOLCIRCUIT_INTELLIBRITE = 16,
            POOLCIRCUIT_MAGICSTREAM = 17,
            POOLCIRCUIT_DIMMER_25 = 18,
            POOLCIRCUIT_UNUSED = 19,
            POOLCIRCUIT_LAST_ID = 19;
    /**
     * As numbers, HEAT_BOTH_ACTIVE (3) equals HEAT_SOLAR_ACTIVE | HEAT_HEATER_ACTIVE (1 | 2).
     */
    public static final int HEAT_NONE_ACTIVE = 0;
    public static final int HEAT_SOLAR_ACTIVE = 1;
    public static final int HEAT_HEATER_ACTIVE = 2;
    public static final int HEAT_BOTH_ACTIVE = 3;

    public static int
            BODYTYPE_POOL = 0,
            BODYTYPE_SPA = 1;
    /**
     * Values run from 0 to 4 and are not final.
     */
    public static int
        POOLHEAT_OFF = 0,
        POOLHEAT_SOLAR =1,
        POOLHEAT_SOLARPREF =2,
        POOLHEAT_HEAT =3,
        POOLHEAT_DONTCHANGE =4;

    /**
     * Each value is a separate bit, so a run-once smart-start schedule is 1 | 4 = 5.
     */
    public static int
            POOLSCHED_RUNONCE = 1,
            POOLSCHED_HEATSP = 2,
            POOLSCHED_SMARTSTART = 4;

    public static final int POOLINT_AIRTEMP = 0,
                            POOLINT_POOLTEMP = 1,
                            POOLINT_SPATEMP = 2;


    /**
     * The values 128 to 132 are the same as POOL_2SPDTRIG_SOLAR through POOL_2SPDTRIG_FREEZE, in
     * the same name order.
     */
    public static final int id_SOLAR_ET = 128,
            id_EITHER_HEATER_ET = 129,
            id_POOL_HEATER_ET = 130,
            id_SPA_HEATER_ET = 131,
            id_FREEZE_ET = 132;

    public final static int
            TYPE_NONE = 0,
    TYPE_VF = 1,
    TYPE_VS = 2,
    TYPE_VSF = 3;

    /**
     * RPM is 0, so it is the value of an unset int field.
     */
    public final static int
        GPM = 1,
        FLOW = 2,
        RPM = 0;

    /**
     * Each colour has a RELEASED, PUSHED and SELECTED constant, in that order.
     */
    public enum ButtonType
    {
        REGULAR_RELEASED,
        REGULAR_PUSHED,
        REGULAR_SELECTED,
        MAINTAB,
        SELECTIONSLIDER,
        BARBUTTON_PUSHED,
        BARBUTTON_SELECTED,
        BARBUTTON_RELEASED,
        BARBUTTON_LIGHTBLUE_PUSHED,
        BARBUTTON_LIGHTBLUE_SELECTED,
        BARBUTTON_LIGHTBLUE_RELEASED,
        LABEL,
        POOL_RELEASED,
        POOL_PUSHED,
        POOL_SELECTED,
        POOL_HEAT_RELEASED,
        POOL_HEAT_PUSHED,
        POOL_HEAT_SELECTED,
        GREEN_RELEASED,
        GREEN_PUSHED,
        GREEN_SELECTED,
        BLUE_RELEASED,
        BLUE_PUSHED,
        BLUE_SELECTED,
        RED_RELEASED,
        RED_PUSHED,
        RED_SELECTED,
        WHITE_RELEASED,
        WHITE_PUSHED,
        WHITE_SELECTED,
        MAGENTA_RELEASED,
        MAGENTA_PUSHED,
        MAGENTA_SELECTED

    }

    public enum ButtonGroupType
    {
        LEFT,
        MIDDLE,
        RIGHT,
        NONE
    }

    /**
     * A non-static inner class, so each ButtonParams is tied to a DefinitionsHelper instance. All
     * fields are public and mutable.
     */
    public class ButtonParams
    {
        public int height, width, topColorAlpha, bottomColorAlpha, color, padding, topAlphaRatio;
        public float mainRadius, topRadius, radiusLeftTop, radiusLeftBottom,radiusRightTop, radiusRightBottom, barMiddleAdjuster;
    }
    
    private ButtonParams buttonParams = new ButtonParams();
    
    /**
     * Returns the one mutable ButtonParams held by this helper, so every caller sees the same
     * object and any changes one makes.
     */
    public ButtonParams getButtonParams()
    {
        return buttonParams;
    }
    

    public static final int BTN_HEATER = 30001,
            BTN_OFF = 3000,
            BTN_SOLAR_ONLY = 3002,
            BTN_SOLAR_PREF = 3003,
            BTN_HPUMP_ONLY = 3004,
            BTN_HPUMP_PREF = 3005;

    /**
     * These decimal IDs equal the hex POOL_ values further down: 155 = 0x009b pool heater, 156 =
     * 0x009c spa heater, 157 = 0x009d either heater, 158 = 0x009e solar, 159 = 0x009f freeze.
     */
    public static final int id_SOLAR = 158,
            id_SPA_HEATER = 156,
            id_POOL_HEATER = 155,
            id_EITHER_HEATER = 157,
            id_FREEZE = 159;

    /**
     * From CMD_OFF to CMD_MAGENTA the values run 1110 to 1127 in steps of one, and CMD_THUMPER
     * continues at 1128.
     */
    public final static int CMD_OFF = 1110,
            CMD_ON = 1111,
            CMD_SET = 1112,
            CMD_SYNC = 1113,
            CMD_SWIM = 1114,
            CMD_PARTY = 1115,
            CMD_ROM = 1116,
            CMD_CARIB = 1117,
            CMD_AMER = 1118,
            CMD_SUN = 1119,
            CMD_ROYAL = 1120,
            CMD_SAVE = 1121,
            CMD_RECALL = 1122,
            CMD_BLUE = 1123,
            CMD_GREEN = 1124,
            CMD_RED = 1125,
            CMD_WHITE = 1126,
            CMD_MAGENTA = 1127;
    public static int CMD_THUMPER = 1128,
            CMD_NEXT_MODE = 1129,
            CMD_RESET = 1130,
            CMD_HOLD = 1131,

            CMD_COLOR_MODES = 2000,
            CMD_IBRIGHT = 2001,
            CMD_MSTREAM = 2002;

    public static final int IFLOWINFO_SIZE = 45;

    public static final int POOL_EITHER_HEATER = 0x009d,
            POOL_FREEZE = 0x009f,
            POOL_POOL_HEATER = 0x009b,
            POOL_SOLAR = 0x009e,
            POOL_SPA_HEATER = 0x009c;

    /**
     * The codes 133 to 136 below continue this sequence.
     */
    public static final int POOL_2SPDTRIG_SOLAR = 128,
            POOL_2SPDTRIG_HEATER = 129,
            POOL_2SPDTRIG_POOLHEATER = 130,
            POOL_2SPDTRIG_SPAHEATER = 131,
            POOL_2SPDTRIG_FREEZE = 132;

    public static final int POOL_REMOTE_HEATBOOST = 133,
            POOL_REMOTE_HEATENABLE = 134,
            POOL_REMOTE_INC_PUMPSPD = 135,
            POOL_REMOTE_DEC_PUMPSPD = 136;

    /**
     * Each constant is a single bit of a 16-bit mask. Test for one with (flags &
     * POOL_CHLORPRESENT) != 0. IFLOWPRESENT0 to 7 take consecutive bits, so index n is 0x0010 << n
     * (index 3 gives 0x0080). These fields are not final.
     */
    public static int POOL_SOLARPRESENT = 0x0001 ,
            POOL_SOLARHEATPUMP = 0x0002 ,
            POOL_CHLORPRESENT = 0x0004 ,
            POOL_IBRITEPRESENT = 0x0008 ,
            POOL_IFLOWPRESENT0 = 0x0010 ,
           POOL_IFLOWPRESENT1 = 0x0020 ,
           POOL_IFLOWPRESENT2 = 0x0040 ,
           POOL_IFLOWPRESENT3 = 0x0080 ,
           POOL_IFLOWPRESENT4 = 0x0100 ,
           POOL_IFLOWPRESENT5 = 0x0200 ,
           POOL_IFLOWPRESENT6 = 0x0400 ,
           POOL_IFLOWPRESENT7 = 0x0800 ,
           POOL_NO_SPECIAL_LIGHTS = 0x1000 ,
           POOL_HEATPUMPHASCOOL = 0x2000 ,
            POOL_MAGICSTREAMPRESENT = 0x4000 ,
           POOL_ICHEMPRESENT = 0x8000 ;

    /**
     * Seven single-bit tab flags, 0x01 to 0x40.
     */
    public static int POOL_TAB_LIGHTS = 0x01;
    public static int POOL_TAB_CONFIGCOLORS = 0x02;
    public static int POOL_TAB_SCHEDULE = 0x04;
    public static int POOL_TAB_RUNONCE = 0x08;
    public static int POOL_TAB_EGGTIMER = 0x10;
    public static int POOL_TAB_HISTORY = 0x20;
    public static int POOL_TAB_EQUIPMENT = 0x40;
    /**
     * The OR of all seven tab bits: 0x01 | 0x02 | … | 0x40 = 0x7f.
     */
    public static int POOL_TAB_ALL = 0x7f;

    /**
     * Has the same value as POOL_IFLOWPRESENT3 (0x0080), so the two cannot be told apart if they
     * share one mask.
     */
    public static int POOL_4SPEEDIFLOW = 0x0080;
}
