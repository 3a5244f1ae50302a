/*
 * Defines named numeric codes, nearly all of them compile-time short constants, grouped by a name
 * prefix such as HLM_SECURITY, HLM_AUDIO or HLM_POOL. Within a group, a name ending in Q is
 * normally paired with a name ending in A whose value is one higher. Several groups also have
 * START and END names whose values bracket the group's codes. There are no methods and no mutable
 * state: every field is public, static and final, so other classes read them as MSG.NAME. A few
 * int fields at the end hold a value above the short range or a separate small numbering from 1 to
 * 7.
 */
package com.app.pentair_slconfig.messages;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields. Every field
 * is a constant expression, so javac copies its value into each class that refers to it. Changing
 * a number here therefore has no effect on already compiled callers until they are rebuilt as
 * well. The same property lets these names serve as case labels in a switch over short or int
 * values.
 */
public final class MSG {
    /**
     * The codes 1001 to 1003 have no Q/A partner; 1003 ends in Q but no A name uses 1004. The
     * answer/query pairs of this group begin at 1005.
     */
    public static final short HLM_SECURITY_COMMANDFAILED = 1001;
    public static final short HLM_SECURITY_STATUSCHANGED = 1002;
    public static final short HLM_SECURITY_SETALARMWAVINFOQ = 1003;
    /**
     * Throughout the security group each A equals its Q plus one, for example 1005 and 1006. Query
     * parity is not fixed: the Q codes are odd from 1005 to 1013, even at 1020 to 1024, and odd
     * again from 1027. Code cannot tell a query from an answer by testing whether the value is
     * even.
     */
    public static final short HLM_SECURITY_GETALLPARTSQ = 1005;
    public static final short HLM_SECURITY_GETALLPARTSA = 1006;
    public static final short HLM_SECURITY_ADDCLIENTBYINDEXQ = 1007;
    public static final short HLM_SECURITY_ADDCLIENTBYINDEXA = 1008;
    public static final short HLM_SECURITY_ADDCLIENTBYPARTIDQ = 1009;
    public static final short HLM_SECURITY_ADDCLIENTBYPARTIDA = 1010;
    public static final short HLM_SECURITY_REMOVECLIENTQ = 1011;
    public static final short HLM_SECURITY_REMOVECLIENTA = 1012;
    /**
     * 1013/1014 closes the first run of consecutive pairs; no constant here uses the values 1015
     * to 1019.
     */
    public static final short HLM_SECURITY_GETALLPARTSTATBYIDQ = 1013;
    public static final short HLM_SECURITY_GETALLPARTSTATBYIDA = 1014;
    /**
     * The run restarts at 1020 with an even query code, so the pairs from here to 1025 have even Q
     * values and odd A values.
     */
    public static final short HLM_SECURITY_GETALLSYSTEMDATAQ = 1020;
    public static final short HLM_SECURITY_GETALLSYSTEMDATAA = 1021;
    public static final short HLM_SECURITY_GETALLBYCOMPIDQ = 1022;
    public static final short HLM_SECURITY_GETALLBYCOMPIDA = 1023;
    /**
     * The pair 1024/1025 ends this short run. Nothing here uses 1026, which shifts the next query,
     * at 1027, back to an odd value.
     */
    public static final short HLM_SECURITY_SETLOGINPINGQ = 1024;
    public static final short HLM_SECURITY_SETLOGINPINGA = 1025;
    /**
     * From 1027 to 1032 the pairs are consecutive again, with an odd Q and an even A: 1027/1028,
     * 1029/1030, 1031/1032.
     */
    public static final short HLM_SECURITY_GETALLPARTNDATABYIDQ = 1027;
    public static final short HLM_SECURITY_GETALLPARTNDATABYIDA = 1028;
    public static final short HLM_SECURITY_ADDNEWPARTITIONQ = 1029;
    public static final short HLM_SECURITY_ADDNEWPARTITIONA = 1030;
    public static final short HLM_SECURITY_SETPARTCONFIGBYIDQ = 1031;
    public static final short HLM_SECURITY_SETPARTCONFIGBYIDA = 1032;
    /**
     * The partition codes jump from 1032 to 1037, leaving 1033 to 1036 unassigned in this class.
     * The Q at 1037 and the Q at 1039 both stay odd.
     */
    public static final short HLM_SECURITY_DELPARTITIONBYIDQ = 1037;
    public static final short HLM_SECURITY_DELPARTITIONBYIDA = 1038;
    public static final short HLM_SECURITY_SETPARTAREASBYIDQ = 1039;
    public static final short HLM_SECURITY_SETPARTAREASBYIDA = 1040;
    /**
     * After 1040 the values 1041 to 1043 are skipped, and the zone codes restart at the even value
     * 1044. From here to the end of the group every Q is even and every A is odd.
     */
    public static final short HLM_SECURITY_ADDNEWZONEBYIDQ = 1044;
    public static final short HLM_SECURITY_ADDNEWZONEBYIDA = 1045;
    public static final short HLM_SECURITY_SETZONENAMEBYIDQ = 1046;
    public static final short HLM_SECURITY_SETZONENAMEBYIDA = 1047;
    public static final short HLM_SECURITY_DELZONEBYIDQ = 1048;
    public static final short HLM_SECURITY_DELZONEBYIDA = 1049;
    public static final short HLM_SECURITY_SETZONEPARTSBYIDQ = 1050;
    public static final short HLM_SECURITY_SETZONEPARTSBYIDA = 1051;
    public static final short HLM_SECURITY_SETZONECONFIGBYIDQ = 1052;
    public static final short HLM_SECURITY_SETZONECONFIGBYIDA = 1053;
    public static final short HLM_SECURITY_MOVEZONEBYIDQ = 1054;
    public static final short HLM_SECURITY_MOVEZONEBYIDA = 1055;
    /**
     * The two keypad pairs are 1060/1061 and 1062/1063, with 1056 to 1059 unassigned before them.
     */
    public static final short HLM_SECURITY_KEYPAD_DISARMQ = 1060;
    public static final short HLM_SECURITY_KEYPAD_DISARMA = 1061;
    public static final short HLM_SECURITY_KEYPAD_ARMQ = 1062;
    public static final short HLM_SECURITY_KEYPAD_ARMA = 1063;
    /**
     * 1064 to 1069 carry no name; the zone options pair sits at 1070/1071.
     */
    public static final short HLM_SECURITY_GETZONEOPTSQ = 1070;
    public static final short HLM_SECURITY_GETZONEOPTSA = 1071;
    /**
     * The fault report pair is 1076/1077, after an unassigned gap from 1072 to 1075.
     */
    public static final short HLM_SECURITY_GETFAULTRPTBYPARTIDQ = 1076;
    public static final short HLM_SECURITY_GETFAULTRPTBYPARTIDA = 1077;
    /**
     * The bypass and unbypass pairs, 1080/1081 and 1082/1083, follow an unassigned gap at 1078 to
     * 1079. From 1080 to 1091 the pairs run without a gap.
     */
    public static final short HLM_SECURITY_BYPASSZONEBYIDQ = 1080;
    public static final short HLM_SECURITY_BYPASSZONEBYIDA = 1081;
    public static final short HLM_SECURITY_UNBYPASSZONEBYIDQ = 1082;
    public static final short HLM_SECURITY_UNBYPASSZONEBYIDA = 1083;
    public static final short HLM_SECURITY_GETARMMODECONFIGQ = 1084;
    public static final short HLM_SECURITY_GETARMMODECONFIGA = 1085;
    public static final short HLM_SECURITY_SETARMMODECONFIGQ = 1086;
    public static final short HLM_SECURITY_SETARMMODECONFIGA = 1087;
    /**
     * The last two pairs differ only in how the partition is addressed: 1088/1089 by index and
     * 1090/1091 by id.
     */
    public static final short HLM_SECURITY_GETALLPARTINFOBYINDEXQ = 1088;
    public static final short HLM_SECURITY_GETALLPARTINFOBYINDEXA = 1089;
    /**
     * 1091 is the highest security code and is also the value of HLM_SECURITY_END.
     */
    public static final short HLM_SECURITY_GETALLPARTINFOBYIDQ = 1090;
    public static final short HLM_SECURITY_GETALLPARTINFOBYIDA = 1091;

    // Range of the security service messages
    public static final short HLM_SECURITY_START = 1000;
    /**
     * Equal to HLM_SECURITY_GETALLPARTINFOBYIDA, so an inclusive upper bound includes that last
     * answer code and nothing above it.
     */
    public static final short HLM_SECURITY_END = 1091;

    /**
     * HLM_MODE_START and HLM_MODE_CHANGED share the value 100, so the start marker is also the
     * group's first real code.
     */
    public static final short HLM_MODE_START = 100;
    public static final short HLM_MODE_CHANGED = 100;
    /**
     * After 100 the mode codes jump to 110, leaving 101 to 109 unassigned. Both pairs here have
     * even Q values: 110/111 and 112/113.
     */
    public static final short HLM_MODE_GETMODEQ = 110;
    public static final short HLM_MODE_GETMODEA = 111;
    public static final short HLM_MODE_SETMODEQ = 112;
    public static final short HLM_MODE_SETMODEA = 113;
    /**
     * The mode range ends at 113. The HLM_SYSTEM codes start just above it at 116, and
     * HLM_AUDIO_TOGGLEBUTTONSTATE uses 119, so those values lie outside 100 to 113.
     */
    public static final short HLM_MODE_END = 113;

    /**
     * The value 26 sits among the general codes declared at the end of the class, between
     * HLM_SERVHOST_AMILOCALA (25) and HLM_CLIENTLOGINQ (27), and falls inside neither the mode
     * range nor the error range.
     */
    public static final short HLM_TABLET_REPORTSTATS = 26;
    /**
     * The value 128 lies between HLM_SYSTEM_NOTIFYCLEARQACACHE (127) and
     * HLM_SYSTEM_TABLETSCREENSAVERSTART (129), among the low codes at the end of the class.
     */
    public static final short HLM_EMAIL_ACCOUNTCHANGE = 128;
    /**
     * The start marker 9100 is also the value of HLM_IMAGESERV_TABICONCHANGED. The group opens
     * with two single codes, 9100 and 9101, before its first Q/A pair.
     */
    public static final short HLM_IMAGESERV_START = 9100;
    public static final short HLM_IMAGESERV_TABICONCHANGED = 9100;
    public static final short HLM_IMAGESERV_TABTEXTCHANGED = 9101;
    /**
     * The first image query pair is 9102/9103. In this group every Q is even and every A is the
     * next odd value.
     */
    public static final short HLM_IMAGESERV_GETIMAGEFILE_CLEARQ = 9102;
    public static final short HLM_IMAGESERV_GETIMAGEFILE_CLEARA = 9103;
    /**
     * The values 9104 and 9105 are unassigned in this class, so this pair starts at 9106.
     */
    public static final short HLM_IMAGESERV_GET3DTEXTQ = 9106;
    public static final short HLM_IMAGESERV_GET3DTEXTA = 9107;
    /**
     * 9108 and 9109 have no name. From 9110 the pairs run consecutively up to 9129 without another
     * gap.
     */
    public static final short HLM_IMAGESERV_INVALIDATEICONSQ = 9110;
    public static final short HLM_IMAGESERV_INVALIDATEICONSA = 9111;
    /**
     * From 9112 to 9129 the codes form nine consecutive pairs with no gap, each Q even and its A
     * one higher.
     */
    public static final short HLM_IMAGESERV_GETALLICONSQ = 9112;
    public static final short HLM_IMAGESERV_GETALLICONSA = 9113;
    public static final short HLM_IMAGESERV_ADDNEWICONQ = 9114;
    public static final short HLM_IMAGESERV_ADDNEWICONA = 9115;
    public static final short HLM_IMAGESERV_GETICONBYNAMEQ = 9116;
    public static final short HLM_IMAGESERV_GETICONBYNAMEA = 9117;
    public static final short HLM_IMAGESERV_SETICONBYNAMEQ = 9118;
    public static final short HLM_IMAGESERV_SETICONBYNAMEA = 9119;
    public static final short HLM_IMAGESERV_GETALLSOURCEICONSQ = 9120;
    public static final short HLM_IMAGESERV_GETALLSOURCEICONSA = 9121;
    public static final short HLM_IMAGESERV_GETALLTEXTURESQ = 9122;
    public static final short HLM_IMAGESERV_GETALLTEXTURESA = 9123;
    public static final short HLM_IMAGESERV_GETTEXTUREQ = 9124;
    public static final short HLM_IMAGESERV_GETTEXTUREA = 9125;
    public static final short HLM_IMAGESERV_GETPICTUREQ = 9126;
    public static final short HLM_IMAGESERV_GETPICTUREA = 9127;
    public static final short HLM_IMAGESERV_GETPICTUREFROMARTWORKQ = 9128;
    public static final short HLM_IMAGESERV_GETPICTUREFROMARTWORKA = 9129;
    /**
     * Equal to HLM_IMAGESERV_GETPICTUREFROMARTWORKA (9129), the highest image code in this group.
     */
    public static final short HLM_IMAGESERV_END = 9129;

    /**
     * The four mail codes have no START or END names. They sit at 9860 to 9863, above
     * HLM_WEATHER_END (9823), so they fall outside the weather range.
     */
    public static final short HLM_MAILSERV_GETEMAILCONFIGQ = 9860;
    public static final short HLM_MAILSERV_GETEMAILCONFIGA = 9861;
    public static final short HLM_MAILSERV_SETEMAILCONFIGQ = 9862;
    public static final short HLM_MAILSERV_SETEMAILCONFIGA = 9863;

    /**
     * The weather start marker shares 9800 with HLM_WEATHER_GETFORECASTBYZIPQ. The first three
     * pairs, 9800 to 9805, have even Q values.
     */
    public static final short HLM_WEATHER_START = 9800;
    public static final short HLM_WEATHER_GETFORECASTBYZIPQ = 9800;
    public static final short HLM_WEATHER_GETFORECASTBYZIPA = 9801;
    public static final short HLM_WEATHER_GETFORECASTBYZIPIDQ = 9802;
    public static final short HLM_WEATHER_GETFORECASTBYZIPIDA = 9803;
    public static final short HLM_WEATHER_GETFORECASTIMAGEZIPINDEXQ = 9804;
    public static final short HLM_WEATHER_GETFORECASTIMAGEZIPINDEXA = 9805;
    /**
     * 9806 is a single code with no partner. Because it occupies one slot, the following pairs
     * from 9807 to 9814 have odd Q values and even A values.
     */
    public static final short HLM_WEATHER_FORECASTCHANGED = 9806;
    public static final short HLM_WEATHER_GETFORECASTQ = 9807;
    public static final short HLM_WEATHER_GETFORECASTA = 9808;
    public static final short HLM_WEATHER_GETIMAGEBYDAYINDEXQ = 9809;
    public static final short HLM_WEATHER_GETIMAGEBYDAYINDEXA = 9810;
    public static final short HLM_WEATHER_GETFORECASTDATESTRINGQ = 9811;
    public static final short HLM_WEATHER_GETFORECASTDATESTRINGA = 9812;
    /**
     * The pair 9813/9814 ends the middle run; 9815 to 9819 are unassigned before the pair at 9820.
     */
    public static final short HLM_WEATHER_GETCCIMAGEQ = 9813;
    public static final short HLM_WEATHER_GETCCIMAGEA = 9814;
    /**
     * Queries return to even values here: 9820/9821 and 9822/9823.
     */
    public static final short HLM_WEATHER_GETFORECASTIMAGEDXDYSIZEQ = 9820;
    public static final short HLM_WEATHER_GETFORECASTIMAGEDXDYSIZEA = 9821;
    public static final short HLM_WEATHER_GETFORECASTCCIMAGEZIPQ = 9822;
    public static final short HLM_WEATHER_GETFORECASTCCIMAGEZIPA = 9823;
    /**
     * Equal to HLM_WEATHER_GETFORECASTCCIMAGEZIPA. An inclusive range from 9800 to 9823 holds 24
     * values, four of which (9815 to 9819 less one) carry no name... see the gap noted above.
     */
    public static final short HLM_WEATHER_END = 9823;

    /**
     * 9600 is shared by the start marker and HLM_SETSERVER_SETTINGSCHANGED, a single code without
     * a partner.
     */
    public static final short HLM_SETSERVER_START = 9600;
    public static final short HLM_SETSERVER_SETTINGSCHANGED = 9600;
    /**
     * Because 9600 is a single code, every query in this group is odd and every answer is the next
     * even value, for example 9601 and 9602.
     */
    public static final short HLM_SETSERVER_GETALLSCHEMESQ = 9601;
    public static final short HLM_SETSERVER_GETALLSCHEMESA = 9602;
    public static final short HLM_SETSERVER_ADDSCHEMEQ = 9603;
    public static final short HLM_SETSERVER_ADDSCHEMEA = 9604;
    public static final short HLM_SETSERVER_REMOVESCHEMEBYIDQ = 9605;
    public static final short HLM_SETSERVER_REMOVESCHEMEBYIDA = 9606;
    public static final short HLM_SETSERVER_GETSCHEMEBYIDQ = 9607;
    public static final short HLM_SETSERVER_GETSCHEMEBYIDA = 9608;
    public static final short HLM_SETSERVER_SETSCHEMEBYIDQ = 9609;
    public static final short HLM_SETSERVER_SETSCHEMEBYIDA = 9610;
    public static final short HLM_SETSERVER_GETDEFAULTSCHEMEQ = 9611;
    public static final short HLM_SETSERVER_GETDEFAULTSCHEMEA = 9612;
    /**
     * 9613 and 9614 are unassigned; the home page defaults pair resumes at 9615/9616.
     */
    public static final short HLM_SETSERVER_LOADHOMEPAGEDEFAULTSQ = 9615;
    public static final short HLM_SETSERVER_LOADHOMEPAGEDEFAULTSA = 9616;
    public static final short HLM_SETSERVER_GETSECTIONLAYOUTQ = 9617;
    public static final short HLM_SETSERVER_GETSECTIONLAYOUTA = 9618;
    public static final short HLM_SETSERVER_SETSECTIONLAYOUTBYIDQ = 9619;
    public static final short HLM_SETSERVER_SETSECTIONLAYOUTBYIDA = 9620;
    public static final short HLM_SETSERVER_GETHOMEPAGEWINDOWSQ = 9621;
    public static final short HLM_SETSERVER_GETHOMEPAGEWINDOWSA = 9622;
    public static final short HLM_SETSERVER_SETHOMEPAGEWINDOWSBYIDQ = 9623;
    public static final short HLM_SETSERVER_SETHOMEPAGEWINDOWSBYIDA = 9624;
    public static final short HLM_SETSERVER_GETALLCONTROLTYPESQ = 9625;
    public static final short HLM_SETSERVER_GETALLCONTROLTYPESA = 9626;
    public static final short HLM_SETSERVER_GETHOMEPAGEINFOQ = 9627;
    public static final short HLM_SETSERVER_GETHOMEPAGEINFOA = 9628;
    public static final short HLM_SETSERVER_SETHOMEPAGEINFOQ = 9629;
    public static final short HLM_SETSERVER_SETHOMEPAGEINFOA = 9630;
    public static final short HLM_SETSERVER_GETCONTROLOPTSBYTYPEQ = 9631;
    public static final short HLM_SETSERVER_GETCONTROLOPTSBYTYPEA = 9632;
    public static final short HLM_SETSERVER_GETTOGGLEBUTTONQ = 9633;
    public static final short HLM_SETSERVER_GETTOGGLEBUTTONA = 9634;
    public static final short HLM_SETSERVER_GETCONTROLSTYLESBYTYPEQ = 9635;
    public static final short HLM_SETSERVER_GETCONTROLSTYLESBYTYPEA = 9636;
    public static final short HLM_SETSERVER_GETALLIFACESBYFAMILYQ = 9637;
    public static final short HLM_SETSERVER_GETALLIFACESBYFAMILYA = 9638;
    public static final short HLM_SETSERVER_ADDNEWINTERFACEQ = 9639;
    public static final short HLM_SETSERVER_ADDNEWINTERFACEA = 9640;
    public static final short HLM_SETSERVER_DELINTERFACEQ = 9641;
    public static final short HLM_SETSERVER_DELINTERFACEA = 9642;
    public static final short HLM_SETSERVER_GETINTERFACELAYOUTBYIDQ = 9643;
    public static final short HLM_SETSERVER_GETINTERFACELAYOUTBYIDA = 9644;
    public static final short HLM_SETSERVER_SETINTERFACELAYOUTBYIDQ = 9645;
    public static final short HLM_SETSERVER_SETINTERFACELAYOUTBYIDA = 9646;
    public static final short HLM_SETSERVER_SETINTERFACELAYOUTCFGBYIDQ = 9647;
    public static final short HLM_SETSERVER_SETINTERFACELAYOUTCFGBYIDA = 9648;
    public static final short HLM_SETSERVER_GETCONTROLFUNCTIONSBYTYPEQ = 9649;
    public static final short HLM_SETSERVER_GETCONTROLFUNCTIONSBYTYPEA = 9650;
    /**
     * 9651 to 9666 continue the consecutive run that began at 9615, with no gaps.
     */
    public static final short HLM_SETSERVER_GETALLHOMEPAGESQ = 9651;
    public static final short HLM_SETSERVER_GETALLHOMEPAGESA = 9652;
    public static final short HLM_SETSERVER_GETHOMEPAGEWINDOWSBYIDQ = 9653;
    public static final short HLM_SETSERVER_GETHOMEPAGEWINDOWSBYIDA = 9654;
    public static final short HLM_SETSERVER_GETSECTIONLAYOUTBYIDQ = 9655;
    public static final short HLM_SETSERVER_GETSECTIONLAYOUTBYIDA = 9656;
    public static final short HLM_SETSERVER_ADDNEWHOMEPAGEQ = 9657;
    public static final short HLM_SETSERVER_ADDNEWHOMEPAGEA = 9658;
    public static final short HLM_SETSERVER_DELHOMEPAGEQ = 9659;
    public static final short HLM_SETSERVER_DELHOMEPAGEA = 9660;
    public static final short HLM_SETSERVER_GETASPECTLOCKQ = 9661;
    public static final short HLM_SETSERVER_GETASPECTLOCKA = 9662;
    public static final short HLM_SETSERVER_RENAMESCHEMEBYIDQ = 9663;
    public static final short HLM_SETSERVER_RENAMESCHEMEBYIDA = 9664;
    public static final short HLM_SETSERVER_RENAMEHOMEPAGEBYIDQ = 9665;
    public static final short HLM_SETSERVER_RENAMEHOMEPAGEBYIDA = 9666;

    /**
     * No constant uses 9667 to 9670. The tab group pairs restart at 9671 and keep odd queries.
     */
    public static final short HLM_SETSERVER_GETTABGROUPSBYFAMQ = 9671;
    public static final short HLM_SETSERVER_GETTABGROUPSBYFAMA = 9672;
    public static final short HLM_SETSERVER_CREATETABGROUPBYFAMQ = 9673;
    public static final short HLM_SETSERVER_CREATETABGROUPBYFAMA = 9674;
    public static final short HLM_SETSERVER_DELETETABGROUPBYFAMQ = 9675;
    public static final short HLM_SETSERVER_DELETETABGROUPBYFAMA = 9676;
    public static final short HLM_SETSERVER_CONFIGTABGROUPBYFAMQ = 9677;
    public static final short HLM_SETSERVER_CONFIGTABGROUPBYFAMA = 9678;


    /**
     * The font pairs, 9679/9680 and 9681/9682, directly follow the tab group pairs and close the
     * group.
     */
    public static final short HLM_SETSERVER_GETALLFONTSQ = 9679;
    public static final short HLM_SETSERVER_GETALLFONTSA = 9680;
    public static final short HLM_SETSERVER_GETFONTBYNAMEQ = 9681;
    public static final short HLM_SETSERVER_GETFONTBYNAMEA = 9682;

    /**
     * Equal to HLM_SETSERVER_GETFONTBYNAMEA (9682), the highest value in the group that starts at
     * 9600.
     */
    public static final short HLM_SETSERVER_END = 9682;


    /**
     * The codes 5125 to 5129 all end in Q but have no A names, so nothing in this class pairs them
     * with an answer code.
     */
    public static final short HLM_INTERCOM_BEGINBROADCASTQ = 5125;
    public static final short HLM_INTERCOM_PUTPACKETQ = 5126;
    public static final short HLM_INTERCOM_ENDBROADCASTQ = 5127;
    public static final short HLM_INTERCOM_BEGINPLAYQ = 5128;
    public static final short HLM_INTERCOM_ENDPLAYQ = 5129;
    /**
     * The intercom pairs from 5140 to 5147 have even Q values. 5138 and 5139 are unassigned, and
     * 5130 to 5137 belong to the HLM_INET and HLM_MODEM names.
     */
    public static final short HLM_INTERCOM_ISTABLETAVAILQ = 5140;
    public static final short HLM_INTERCOM_ISTABLETAVAILA = 5141;
    public static final short HLM_INTERCOM_REQUESTTABLETSTREAMSTARTQ = 5142;
    public static final short HLM_INTERCOM_REQUESTTABLETSTREAMSTARTA = 5143;
    public static final short HLM_INTERCOM_REQUESTTABLETSTREAMSTOPQ = 5144;
    public static final short HLM_INTERCOM_REQUESTTABLETSTREAMSTOPA = 5145;
    public static final short HLM_INTERCOM_GETALLCLIENTSQ = 5146;
    public static final short HLM_INTERCOM_GETALLCLIENTSA = 5147;

    /**
     * The modem codes 5132 to 5137 fill the gap inside the intercom numbering, just after
     * HLM_INET_DIALQ/A at 5130/5131.
     */
    public static final short HLM_MODEM_GETCONFIGJARQ = 5132;
    public static final short HLM_MODEM_GETCONFIGJARA = 5133;
    public static final short HLM_MODEM_GETJAVAPADJARQ = 5134;
    public static final short HLM_MODEM_GETJAVAPADJARA = 5135;
    public static final short HLM_MODEM_LOGOUTCLIENTQ = 5136;
    public static final short HLM_MODEM_LOGOUTCLIENTA = 5137;

    /**
     * 5130/5131 sits directly after the intercom query 5129 and before the modem codes. The two
     * single inet codes that follow use the unrelated values 5020 and 5021.
     */
    public static final short HLM_INET_DIALQ = 5130;
    public static final short HLM_INET_DIALA = 5131;
    /**
     * 5020 and 5021 continue a contiguous run of single codes from 5010 to 5021 shared by the
     * HLM_PHONE, HLM_VOICEMSG, HLM_GREETING and HLM_INET prefixes.
     */
    public static final short HLM_INET_DIAL_STATUS = 5020;
    public static final short HLM_INET_DIAL_CONNECTED = 5021;

    /**
     * The voice message pairs start at 5050 with even Q values and continue at 5060. The values
     * 5054 to 5059 are unassigned.
     */
    public static final short HLM_VOICEMSG_NMSGSQ = 5050;
    public static final short HLM_VOICEMSG_NMSGSA = 5051;
    public static final short HLM_VOICEMSG_NNEWMSGSQ = 5052;
    public static final short HLM_VOICEMSG_NNEWMSGSA = 5053;
    /**
     * 5013 is a single code in the same low run as HLM_VOICEMSG_RECSTART (5012) and
     * HLM_VOICEMSG_END (5014).
     */
    public static final short HLM_VOICEMSG_PACKET = 5013;
    /**
     * From 5060 to 5085 the voice message codes form 13 consecutive pairs, each Q even and its A
     * one higher.
     */
    public static final short HLM_VOICEMSG_GETDATABYINDEXQ = 5060;
    public static final short HLM_VOICEMSG_GETDATABYINDEXA = 5061;
    public static final short HLM_VOICEMSG_GETNEXTDATAQ = 5062;
    public static final short HLM_VOICEMSG_GETNEXTDATAA = 5063;
    public static final short HLM_VOICEMSG_GETALLDATAQ = 5064;
    public static final short HLM_VOICEMSG_GETALLDATAA = 5065;
    public static final short HLM_VOICEMSG_GETWAVFILEQ = 5066;
    public static final short HLM_VOICEMSG_GETWAVFILEA = 5067;
    public static final short HLM_VOICEMSG_GETAUFILEQ = 5068;
    public static final short HLM_VOICEMSG_GETAUFILEA = 5069;
    public static final short HLM_VOICEMSG_STOPQ = 5070;
    public static final short HLM_VOICEMSG_STOPA = 5071;
    public static final short HLM_VOICEMSG_DELETEQ = 5072;
    public static final short HLM_VOICEMSG_DELETEA = 5073;
    public static final short HLM_VOICEMSG_GETRECSTREAMQ = 5074;
    public static final short HLM_VOICEMSG_GETRECSTREAMA = 5075;
    public static final short HLM_VOICEMSG_STOPRECSTREAMQ = 5076;
    public static final short HLM_VOICEMSG_STOPRECSTREAMA = 5077;
    public static final short HLM_VOICEMSG_MARKNEWQ = 5078;
    public static final short HLM_VOICEMSG_MARKNEWA = 5079;
    /**
     * The name HLM_VOICEMSG_PUTWXFA on the next line is spelled differently from this query's
     * name, but its value 5081 is still this query plus one.
     */
    public static final short HLM_VOICEMSG_PUTWFXQ = 5080;
    public static final short HLM_VOICEMSG_PUTWXFA = 5081;
    public static final short HLM_VOICEMSG_PUTPACKETQ = 5082;
    public static final short HLM_VOICEMSG_PUTPACKETA = 5083;
    public static final short HLM_VOICEMSG_PUTENDQ = 5084;
    public static final short HLM_VOICEMSG_PUTENDA = 5085;
    /**
     * 5012 precedes HLM_VOICEMSG_PACKET (5013) and HLM_VOICEMSG_END (5014), making three
     * consecutive single codes.
     */
    public static final short HLM_VOICEMSG_RECSTART = 5012;
    /**
     * This marker has the value 5014, one above HLM_VOICEMSG_PACKET. Its value lies inside the
     * phone range of 5000 to 5159.
     */
    public static final short HLM_VOICEMSG_END = 5014;

    /**
     * The debug start and end codes, 6002 and 6003, are single codes, and so are the four data
     * codes after them.
     */
    public static final short HLM_VIDEO_STARTDEBUG = 6002;
    public static final short HLM_VIDEO_ENDDEBUG = 6003;
    /**
     * 6004 to 6007 are single codes without Q/A partners, each one above the last.
     */
    public static final short HLM_VIDEO_AUDIODATA = 6004;
    public static final short HLM_VIDEO_MP3AUDIODATA = 6005;
    public static final short HLM_VIDEO_ULAWAUDIODATA = 6006;
    public static final short HLM_VIDEO_MPEG1DATA = 6007;
    /**
     * The video start marker shares 6000 with HLM_VIDEO_IMAGE, declared next; 6001 is
     * HLM_VIDEO_IMAGE_DONE.
     */
    public static final short HLM_VIDEO_START = 6000;
    public static final short HLM_VIDEO_IMAGE = 6000;
    public static final short HLM_VIDEO_IMAGE_DONE = 6001;
    /**
     * The camera pairs from 6008 to 6019 have even Q values. With 6020 and 6021 unassigned, they
     * resume at 6022 and run to 6027.
     */
    public static final short HLM_VIDEO_GETALLCAMERASQ = 6008;
    public static final short HLM_VIDEO_GETALLCAMERASA = 6009;
    public static final short HLM_VIDEO_NCAMERASQ = 6010;
    public static final short HLM_VIDEO_NCAMERASA = 6011;
    public static final short HLM_VIDEO_CAMERANAMEBYIDQ = 6012;
    public static final short HLM_VIDEO_CAMERANAMEBYIDA = 6013;
    public static final short HLM_VIDEO_GETCAMUSERINFOBYIDQ = 6014;
    public static final short HLM_VIDEO_GETCAMUSERINFOBYIDA = 6015;
    public static final short HLM_VIDEO_SETCAMUSERINFOBYIDQ = 6016;
    public static final short HLM_VIDEO_SETCAMUSERINFOBYIDA = 6017;
    public static final short HLM_VIDEO_CAMERASTARTBYIDQ = 6018;
    public static final short HLM_VIDEO_CAMERASTARTBYIDA = 6019;
    /**
     * The stop pair starts at 6022 because 6020 and 6021 have no name in this class.
     */
    public static final short HLM_VIDEO_CAMERASTOPBYIDQ = 6022;
    public static final short HLM_VIDEO_CAMERASTOPBYIDA = 6023;
    public static final short HLM_VIDEO_CAMERATRACKBYIDQ = 6024;
    public static final short HLM_VIDEO_CAMERATRACKBYIDA = 6025;
    public static final short HLM_VIDEO_CAMERASTOPTRACKBYIDQ = 6026;
    public static final short HLM_VIDEO_CAMERASTOPTRACKBYIDA = 6027;
    /**
     * Nothing uses 6028 to 6030. From 6031 on, each video query is odd and each answer even, for
     * example 6031 and 6032.
     */
    public static final short HLM_VIDEO_SETRESMODEBYIDQ = 6031;
    public static final short HLM_VIDEO_SETRESMODEBYIDA = 6032;
    public static final short HLM_VIDEO_GETRESMODEBYIDQ = 6033;
    public static final short HLM_VIDEO_GETRESMODEBYIDA = 6034;
    public static final short HLM_VIDEO_SETTEMPLOWRESQ = 6035;
    public static final short HLM_VIDEO_SETTEMPLOWRESA = 6036;
    public static final short HLM_VIDEO_ENDTEMPLOWRESQ = 6037;
    public static final short HLM_VIDEO_ENDTEMPLOWRESA = 6038;
    public static final short HLM_VIDEO_GETAUDIOCAPSBYIDQ = 6039;
    public static final short HLM_VIDEO_GETAUDIOCAPSBYIDA = 6040;
    public static final short HLM_VIDEO_ADDAUDIOCLIENTBYIDQ = 6041;
    public static final short HLM_VIDEO_ADDAUDIOCLIENTBYIDA = 6042;
    public static final short HLM_VIDEO_ADDMP3AUDIOCLIENTBYIDQ = 6043;
    public static final short HLM_VIDEO_ADDMP3AUDIOCLIENTBYIDA = 6044;
    public static final short HLM_VIDEO_ADDULAWAUDIOCLIENTBYIDQ = 6045;
    public static final short HLM_VIDEO_ADDULAWAUDIOCLIENTBYIDA = 6046;
    public static final short HLM_VIDEO_REMOVEAUDIOCLIENTBYIDQ = 6047;
    public static final short HLM_VIDEO_REMOVEAUDIOCLIENTBYIDA = 6048;
    public static final short HLM_VIDEO_MOVELEFTBYIDQ = 6049;
    public static final short HLM_VIDEO_MOVELEFTBYIDA = 6050;
    public static final short HLM_VIDEO_MOVERIGHTBYIDQ = 6051;
    public static final short HLM_VIDEO_MOVERIGHTBYIDA = 6052;
    public static final short HLM_VIDEO_MOVEUPBYIDQ = 6053;
    public static final short HLM_VIDEO_MOVEUPBYIDA = 6054;
    public static final short HLM_VIDEO_MOVEDOWNBYIDQ = 6055;
    public static final short HLM_VIDEO_MOVEDOWNBYIDA = 6056;
    public static final short HLM_VIDEO_GETSTATSBYIDQ = 6057;
    public static final short HLM_VIDEO_GETSTATSBYIDA = 6058;
    /**
     * 6059 and 6060 are unassigned, so this pair sits at 6061/6062 and keeps the odd query.
     */
    public static final short HLM_VIDEO_MOVEDXDYBYIDQ = 6061;
    public static final short HLM_VIDEO_MOVEDXDYBYIDA = 6062;
    /**
     * 6063 and 6064 are unassigned; the zoom, preset, absolute move, absolute zoom and position
     * pairs run without a gap from 6065 to 6074.
     */
    public static final short HLM_VIDEO_ZOOMCONTROLQ = 6065;
    public static final short HLM_VIDEO_ZOOMCONTROLA = 6066;
    public static final short HLM_VIDEO_PRESETCONTROLQ = 6067;
    public static final short HLM_VIDEO_PRESETCONTROLA = 6068;
    public static final short HLM_VIDEO_MOVEABSQ = 6069;
    public static final short HLM_VIDEO_MOVEABSA = 6070;
    public static final short HLM_VIDEO_ZOOMABSQ = 6071;
    public static final short HLM_VIDEO_ZOOMABSA = 6072;
    public static final short HLM_VIDEO_GETCAMPOSQ = 6073;
    public static final short HLM_VIDEO_GETCAMPOSA = 6074;
    /**
     * 6075 to 6078 are single codes with no partner.
     */
    public static final short HLM_VIDEO_MPEG_BUFFERSIZE = 6075;
    public static final short HLM_VIDEO_OFFLINE = 6076;
    public static final short HLM_VIDEO_FULLFRAMEJPGDATA180 = 6077;
    public static final short HLM_VIDEO_MPEG1DATA180 = 6078;
    /**
     * 6079 is unassigned. The two full frame codes at 6080 and 6081 are the highest video values
     * in the class.
     */
    public static final short HLM_VIDEO_FULLFRAMEJPGDATA = 6080;
    public static final short HLM_VIDEO_FULLFRAMEYUY2DATA = 6081;

    /**
     * 11000 is both the start marker and HLM_PICSERVER_IMAGEDATA; 11001 to 11003 are further
     * single codes.
     */
    public static final short HLM_PICSERVER_START = 11000;
    public static final short HLM_PICSERVER_IMAGEDATA = 11000;
    public static final short HLM_PICSERVER_BADIMAGE = 11001;
    public static final short HLM_PICSERVER_WEBPICUPDATE = 11002;
    public static final short HLM_PICSERVER_CONTENTSCHANGED = 11003;
    /**
     * After a gap from 11004 to 11009, the picture server has 50 consecutive values from 11010 to
     * 11059: 25 pairs, each Q even and its A one higher.
     */
    public static final short HLM_PICSERVER_GETALLSHARESQ = 11010;
    public static final short HLM_PICSERVER_GETALLSHARESA = 11011;
    public static final short HLM_PICSERVER_ADDSHAREQ = 11012;
    public static final short HLM_PICSERVER_ADDSHAREA = 11013;
    public static final short HLM_PICSERVER_DELSHAREBYINDEXQ = 11014;
    public static final short HLM_PICSERVER_DELSHAREBYINDEXA = 11015;
    public static final short HLM_PICSERVER_GETALLALBUMSQ = 11016;
    public static final short HLM_PICSERVER_GETALLALBUMSA = 11017;
    public static final short HLM_PICSERVER_GETPICBYALBUMQ =  11018;
    public static final short HLM_PICSERVER_GETPICBYALBUMA =  11019;
    public static final short HLM_PICSERVER_GETUSEROPTSQ =  11020;
    public static final short HLM_PICSERVER_GETUSEROPTSA =  11021;
    public static final short HLM_PICSERVER_SETUSEROPTSQ =  11022;
    public static final short HLM_PICSERVER_SETUSEROPTSA =  11023;
    public static final short HLM_PICSERVER_GETVIDEOFILEQ = 11024;
    public static final short HLM_PICSERVER_GETVIDEOFILEA = 11025;
    public static final short HLM_PICSERVER_GETARTWORKFILEQ = 11026;
    public static final short HLM_PICSERVER_GETARTWORKFILEA = 11027;
    public static final short HLM_PICSERVER_GETPATHNAMEBYALBUMQ = 11028;
    public static final short HLM_PICSERVER_GETPATHNAMEBYALBUMA = 11029;
    public static final short HLM_PICSERVER_GETARTWORKFILEDXDYQ = 11030;
    public static final short HLM_PICSERVER_GETARTWORKFILEDXDYA = 11031;

    /**
     * The web picture pairs continue straight on from 11031 with no unassigned value.
     */
    public static final short HLM_PICSERVER_GETALLWEBPICSQ = 11032;
    public static final short HLM_PICSERVER_GETALLWEBPICSA = 11033;
    public static final short HLM_PICSERVER_ADDNEWWEBPICQ = 11034;
    public static final short HLM_PICSERVER_ADDNEWWEBPICA = 11035;
    public static final short HLM_PICSERVER_DELWEBPICBYIDQ = 11036;
    public static final short HLM_PICSERVER_DELWEBPICBYIDA = 11037;
    public static final short HLM_PICSERVER_SETWEBPICINFOBYIDQ = 11038;
    public static final short HLM_PICSERVER_SETWEBPICINFOBYIDA = 11039;
    public static final short HLM_PICSERVER_GETWEBPICBYINDEXQ = 11040;
    public static final short HLM_PICSERVER_GETWEBPICBYINDEXA = 11041;
    public static final short HLM_PICSERVER_GETWEBPICDXDYBYINDEXQ = 11042;
    public static final short HLM_PICSERVER_GETWEBPICDXDYBYINDEXA = 11043;
    public static final short HLM_PICSERVER_GETALLIMAGESQ = 11044;
    public static final short HLM_PICSERVER_GETALLIMAGESA = 11045;
    public static final short HLM_PICSERVER_REFRESHNOWQ = 11046;
    public static final short HLM_PICSERVER_REFRESHNOWA = 11047;
    public static final short HLM_PICSERVER_GETSLIDEDXDYQ = 11048;
    public static final short HLM_PICSERVER_GETSLIDEDXDYA = 11049;
    public static final short HLM_PICSERVER_GETWEBPICBYIDQ = 11050;
    public static final short HLM_PICSERVER_GETWEBPICBYIDA = 11051;
    public static final short HLM_PICSERVER_GETWEBPICDXDYBYIDQ = 11052;
    public static final short HLM_PICSERVER_GETWEBPICDXDYBYIDA = 11053;
    public static final short HLM_PICSERVER_GETSLIDEDXDYINDEXQ = 11054;
    public static final short HLM_PICSERVER_GETSLIDEDXDYINDEXA = 11055;
    public static final short HLM_PICSERVER_GETLINKPICBYIDQ = 11056;
    public static final short HLM_PICSERVER_GETLINKPICBYIDA = 11057;
    public static final short HLM_PICSERVER_CANCELIMAGEQ = 11058;
    public static final short HLM_PICSERVER_CANCELIMAGEA = 11059;

    /**
     * Equal to HLM_PICSERVER_CANCELIMAGEA (11059), the last of the 25 pairs.
     */
    public static final short HLM_PICSERVER_END = 11059;

    /**
     * The video end marker is 6100, while the highest video code in the class is 6081, so an
     * inclusive test from 6000 to 6100 also accepts the 19 unassigned values 6082 to 6100.
     */
    public static final short HLM_VIDEO_END = 6100;

    /**
     * The tuner start marker shares 16000 with HLM_TUNERSERVER_GETALLTVSTATIONSQ; the group has no
     * single codes.
     */
    public static final short HLM_TUNERSERVER_START = 16000;
    public static final short HLM_TUNERSERVER_GETALLTVSTATIONSQ = 16000;
    public static final short HLM_TUNERSERVER_GETALLTVSTATIONSA = 16001;
    public static final short HLM_TUNERSERVER_GETALLTVSTATIONGROUPSQ = 16002;
    public static final short HLM_TUNERSERVER_GETALLTVSTATIONGROUPSA = 16003;
    public static final short HLM_TUNERSERVER_ADDNEWTVSTATIONQ = 16004;
    public static final short HLM_TUNERSERVER_ADDNEWTVSTATIONA = 16005;
    public static final short HLM_TUNERSERVER_ADDNEWTVSTATIONGROUPQ = 16006;
    public static final short HLM_TUNERSERVER_ADDNEWTVSTATIONGROUPA = 16007;
    public static final short HLM_TUNERSERVER_DELTVSTATIONQ = 16008;
    public static final short HLM_TUNERSERVER_DELTVSTATIONA = 16009;
    public static final short HLM_TUNERSERVER_DELTVSTATIONGROUPQ = 16010;
    public static final short HLM_TUNERSERVER_DELTVSTATIONGROUPA = 16011;
    public static final short HLM_TUNERSERVER_SETTVSTATIONCONFIGQ = 16012;
    public static final short HLM_TUNERSERVER_SETTVSTATIONCONFIGA = 16013;
    public static final short HLM_TUNERSERVER_GETTVSTATIONGROUPCONFIGQ = 16014;
    public static final short HLM_TUNERSERVER_GETTVSTATIONGROUPCONFIGA = 16015;
    public static final short HLM_TUNERSERVER_SETTVSTATIONGROUPCONFIGQ = 16016;
    public static final short HLM_TUNERSERVER_SETTVSTATIONGROUPCONFIGA = 16017;
    public static final short HLM_TUNERSERVER_TUNEDEVICETOSTATIONQ = 16018;
    public static final short HLM_TUNERSERVER_TUNEDEVICETOSTATIONA = 16019;
    public static final short HLM_TUNERSERVER_GETTVGROUPINFOQ = 16020;
    public static final short HLM_TUNERSERVER_GETTVGROUPINFOA = 16021;
    public static final short HLM_TUNERSERVER_MOVECHANGROUPQ = 16022;
    public static final short HLM_TUNERSERVER_MOVECHANGROUPA = 16023;
    /**
     * The tuner group is 24 constants, 12 pairs from 16000 to 16023, each Q even, so this end
     * marker equals the last answer.
     */
    public static final short HLM_TUNERSERVER_END = 16023;


    /**
     * The start marker shares 8000 with HLM_SYSCONFIG_UICHANGED. Declarations in this group are
     * not in value order, so a lookup must go by value and not by where a name appears.
     */
    public static final short HLM_SYSCONFIG_START = 8000;
    public static final short HLM_SYSCONFIG_UICHANGED = 8000;
    public static final short HLM_SYSCONFIG_CONFIGCHANGED = 8001;
    public static final short HLM_SYSCONFIG_REMOTESCHANGED = 8002;
    public static final short HLM_SYSCONFIG_CONFIGSTATUS  = 8003;
    public static final short HLM_SYSCONFIG_NOTIFYRESTART = 8004;
    public static final short HLM_SYSCONFIG_CLIENTSCHANGED = 8005;
    /**
     * The drop list pair uses 8007/8008.
     */
    public static final short HLM_SYSCONFIG_GETCONFIGDROPLISTQ = 8007;
    public static final short HLM_SYSCONFIG_GETCONFIGDROPLISTA = 8008;
    public static final short HLM_SYSCONFIG_GETALLCOMPORTSA = 8006;
    public static final short HLM_SYSCONFIG_SETCONFIGDROPLISTQ = 8003;
    public static final short HLM_SYSCONFIG_SETCONFIGDROPLISTA = 8004;
    public static final short HLM_SYSCONFIG_GETALLCOMPORTSQ = 8005;
    /**
     * From 8010 to 8083 the codes form 37 consecutive pairs, each Q even and its A one higher.
     */
    public static final short HLM_SYSCONFIG_GETCOMMSTATSQ = 8010;
    public static final short HLM_SYSCONFIG_GETCOMMSTATSA = 8011;
    public static final short HLM_SYSCONFIG_GETALLNETWORKDEVSQ = 8012;
    public static final short HLM_SYSCONFIG_GETALLNETWORKDEVSA = 8013;
    public static final short HLM_SYSCONFIG_GETBRIDGESTATSBYIDQ = 8014;
    public static final short HLM_SYSCONFIG_GETBRIDGESTATSBYIDA = 8015;
    public static final short HLM_SYSCONFIG_RESETBRIDGESTATSBYIDQ = 8016;
    public static final short HLM_SYSCONFIG_RESETBRIDGESTATSBYIDA = 8017;
    public static final short HLM_SYSCONFIG_GETCOMPSTATSBYFAMIDQ = 8018;
    public static final short HLM_SYSCONFIG_GETCOMPSTATSBYFAMIDA = 8019;
    public static final short HLM_SYSCONFIG_RESETCOMPSTATSBYFAMIDQ = 8020;
    public static final short HLM_SYSCONFIG_RESETCOMPSTATSBYFAMIDA = 8021;
    public static final short HLM_SYSCONFIG_GETCLIENTSTATSQ = 8022;
    public static final short HLM_SYSCONFIG_GETCLIENTSTATSA = 8023;
    public static final short HLM_SYSCONFIG_GETALLFAMTYPESQ = 8024;
    public static final short HLM_SYSCONFIG_GETALLFAMTYPESA = 8025;
    public static final short HLM_SYSCONFIG_GETALLDEVTYPESBYFAMQ = 8026;
    public static final short HLM_SYSCONFIG_GETALLDEVTYPESBYFAMA = 8027;
    public static final short HLM_SYSCONFIG_GETCOMPCOUNTSBYFAMQ = 8028;
    public static final short HLM_SYSCONFIG_GETCOMPCOUNTSBYFAMA = 8029;
    public static final short HLM_SYSCONFIG_GETALLCOMPSALLFAMQ = 8030;
    public static final short HLM_SYSCONFIG_GETALLCOMPSALLFAMA = 8031;
    public static final short HLM_SYSCONFIG_GETALLCOMPBYFAMILYQ = 8032;
    public static final short HLM_SYSCONFIG_GETALLCOMPBYFAMILYA = 8033;
    public static final short HLM_SYSCONFIG_ADDCOMPBYFAMILYQ = 8034;
    public static final short HLM_SYSCONFIG_ADDCOMPBYFAMILYA = 8035;
    public static final short HLM_SYSCONFIG_REMOVECOMPBYIDQ = 8036;
    public static final short HLM_SYSCONFIG_REMOVECOMPBYIDA = 8037;
    public static final short HLM_SYSCONFIG_GETCOMPCONFIGBYIDQ = 8038;
    public static final short HLM_SYSCONFIG_GETCOMPCONFIGBYIDA = 8039;
    public static final short HLM_SYSCONFIG_SETCOMPCONFIGBYIDQ = 8040;
    public static final short HLM_SYSCONFIG_SETCOMPCONFIGBYIDA = 8041;
    public static final short HLM_SYSCONFIG_COMPSTATUSBYIDQ = 8042;
    public static final short HLM_SYSCONFIG_COMPSTATUSBYIDA = 8043;
    public static final short HLM_SYSCONFIG_COMPSTRINGSBYIDQ = 8044;
    public static final short HLM_SYSCONFIG_COMPSTRINGSBYIDA = 8045;
    public static final short HLM_SYSCONFIG_GETALLBRIDGESQ = 8046;
    public static final short HLM_SYSCONFIG_GETALLBRIDGESA = 8047;
    public static final short HLM_SYSCONFIG_GETALLIFACETYPESQ = 8048;
    public static final short HLM_SYSCONFIG_GETALLIFACETYPESA = 8049;
    public static final short HLM_SYSCONFIG_ADDBRIDGEQ = 8050;
    public static final short HLM_SYSCONFIG_ADDBRIDGEA = 8051;
    public static final short HLM_SYSCONFIG_REMBRIDGEQ = 8052;
    public static final short HLM_SYSCONFIG_REMBRIDGEA = 8053;
    public static final short HLM_SYSCONFIG_GETBRIDGECONFIGQ = 8054;
    public static final short HLM_SYSCONFIG_GETBRIDGECONFIGA = 8055;
    public static final short HLM_SYSCONFIG_SETBRIDGECONFIGQ = 8056;
    public static final short HLM_SYSCONFIG_SETBRIDGECONFIGA = 8057;
    public static final short HLM_SYSCONFIG_GETUSERINFOQ = 8058;
    public static final short HLM_SYSCONFIG_GETUSERINFOA = 8059;
    public static final short HLM_SYSCONFIG_SETUSERINFOQ = 8060;
    public static final short HLM_SYSCONFIG_SETUSERINFOA = 8061;
    public static final short HLM_SYSCONFIG_GETSTRINGSSYSTEMQ = 8062;
    public static final short HLM_SYSCONFIG_GETSTRINGSSYSTEMA = 8063;
    public static final short HLM_SYSCONFIG_GETREMOTEUSERSQ = 8064;
    public static final short HLM_SYSCONFIG_GETREMOTEUSERSA = 8065;
    public static final short HLM_SYSCONFIG_BOOTUSERBYINDEXQ = 8066;
    public static final short HLM_SYSCONFIG_BOOTUSERBYINDEXA = 8067;
    public static final short HLM_SYSCONFIG_GETFAILURLSQ = 8068;
    public static final short HLM_SYSCONFIG_GETFAILURLSA = 8069;
    public static final short HLM_SYSCONFIG_SETFAILURLSQ = 8070;
    public static final short HLM_SYSCONFIG_SETFAILURLSA = 8071;
    public static final short HLM_SYSCONFIG_RESETSYSCOMPBYIDQ = 8072;
    public static final short HLM_SYSCONFIG_RESETSYSCOMPBYIDA = 8073;
    public static final short HLM_SYSCONFIG_GETALLORPHANBRICKSQ = 8074;
    public static final short HLM_SYSCONFIG_GETALLORPHANBRICKSA = 8075;
    public static final short HLM_SYSCONFIG_GETRESETWARNINGMSGQ = 8076;
    public static final short HLM_SYSCONFIG_GETRESETWARNINGMSGA = 8077;
    public static final short HLM_SYSCONFIG_FORCEUSERUPBYINDEXQ = 8078;
    public static final short HLM_SYSCONFIG_FORCEUSERUPBYINDEXA = 8079;
    public static final short HLM_SYSCONFIG_GETSCHEDLAYOUTBYIDQ = 8080;
    public static final short HLM_SYSCONFIG_GETSCHEDLAYOUTBYIDA = 8081;
    public static final short HLM_SYSCONFIG_SETSCHEDLAYOUTBYIDQ = 8082;
    public static final short HLM_SYSCONFIG_SETSCHEDLAYOUTBYIDA = 8083;
    /**
     * The time pairs are 8110/8111 and 8112/8113. The values 8102 to 8109 and 8114 to 8115 carry
     * no name.
     */
    public static final short HLM_SYSCONFIG_GETSYSTIMEQ = 8110;
    public static final short HLM_SYSCONFIG_GETSYSTIMEA = 8111;
    public static final short HLM_SYSCONFIG_SETSYSTIMEQ = 8112;
    public static final short HLM_SYSCONFIG_SETSYSTIMEA = 8113;
    /**
     * 8100/8101 is declared after 8110 to 8113 even though its value is lower. The names that
     * follow walk down in value to 8085.
     */
    public static final short HLM_SYSCONFIG_FINDNEWCOMPSBYFAMQ = 8100;
    public static final short HLM_SYSCONFIG_FINDNEWCOMPSBYFAMA = 8101;
    /**
     * Here the A name, 8095, is declared before its Q, 8094. The value rule still holds, with the
     * answer one above the query.
     */
    public static final short HLM_SYSCONFIG_ADDCOMPBYFAMILYEXA = 8095;
    public static final short HLM_SYSCONFIG_ADDCOMPBYFAMILYEXQ = 8094;
    public static final short HLM_SYSCONFIG_SETBRIDGENAMEBYIDQ = 8092;
    public static final short HLM_SYSCONFIG_SETBRIDGENAMEBYIDA = 8093;
    public static final short HLM_SYSCONFIG_SETCOMPNAMEBYIDQ = 8090;
    public static final short HLM_SYSCONFIG_SETCOMPNAMEBYIDA = 8091;
    /**
     * The two pairs at 8085/8086 and 8087/8088 have odd query values, unlike most of this group.
     * 8084 and 8089 are unassigned.
     */
    public static final short HLM_SYSCONFIG_SETUSINGEXTERNCONFIGQ = 8087;
    public static final short HLM_SYSCONFIG_SETUSINGEXTERNCONFIGA = 8088;
    public static final short HLM_SYSCONFIG_GETALLGCPORTSQ = 8085;
    public static final short HLM_SYSCONFIG_GETALLGCPORTSA = 8086;
    /**
     * The timer and machine pairs are declared from 8198 down to 8182, but each pair still has its
     * A one above its Q.
     */
    public static final short HLM_SYSCONFIG_SETSYSTEMTIMERINFOQ = 8198;
    public static final short HLM_SYSCONFIG_SETSYSTEMTIMERINFOA = 8199;
    public static final short HLM_SYSCONFIG_GETSYSTEMTIMERINFOQ = 8196;
    public static final short HLM_SYSCONFIG_GETSYSTEMTIMERINFOA = 8197;
    public static final short HLM_SYSCONFIG_DELETESYSTEMTIMERQ = 8194;
    public static final short HLM_SYSCONFIG_DELETESYSTEMTIMERA = 8195;
    public static final short HLM_SYSCONFIG_ADDNEWSYSTEMTIMERQ = 8192;
    public static final short HLM_SYSCONFIG_ADDNEWSYSTEMTIMERA = 8193;
    public static final short HLM_SYSCONFIG_GETALLSYSTEMTIMERSQ = 8190;
    public static final short HLM_SYSCONFIG_GETALLSYSTEMTIMERSA = 8191;
    public static final short HLM_SYSCONFIG_GETSAFEMODESTATUSQ = 8188;
    public static final short HLM_SYSCONFIG_GETSAFEMODESTATUSA = 8189;
    public static final short HLM_SYSCONFIG_SHUTDOWNMONITORQ = 8186;
    public static final short HLM_SYSCONFIG_SHUTDOWNMONITORA = 8187;
    public static final short HLM_SYSCONFIG_REBOOTMACHINEQ = 8184;
    public static final short HLM_SYSCONFIG_REBOOTMACHINEA = 8185;
    public static final short HLM_SYSCONFIG_GETUSERCONFIGBYIDQ = 8182;
    public static final short HLM_SYSCONFIG_GETUSERCONFIGBYIDA = 8183;
    /**
     * The user pairs cover 8160 to 8169. HLM_SYSCONFIG_GETALLUSERSQ/A (8160/8161) is declared
     * after 8162 to 8169.
     */
    public static final short HLM_SYSCONFIG_SETUSERPASSWORDBYIDQ = 8162;
    public static final short HLM_SYSCONFIG_SETUSERPASSWORDBYIDA = 8163;
    public static final short HLM_SYSCONFIG_SETUSERCONFIGBYIDQ = 8164;
    public static final short HLM_SYSCONFIG_SETUSERCONFIGBYIDA = 8165;
    public static final short HLM_SYSCONFIG_ADDNEWUSERQ = 8166;
    public static final short HLM_SYSCONFIG_ADDNEWUSERA = 8167;
    public static final short HLM_SYSCONFIG_DELUSERBYIDQ = 8168;
    public static final short HLM_SYSCONFIG_DELUSERBYIDA = 8169;
    public static final short HLM_SYSCONFIG_GETALLUSERSQ = 8160;
    public static final short HLM_SYSCONFIG_GETALLUSERSA = 8161;
    /**
     * 8170 to 8181 run as six consecutive pairs with even queries. Together with the user and
     * timer pairs, 8160 to 8205 has no unassigned value.
     */
    public static final short HLM_SYSCONFIG_RESTARTGATEWAYQ = 8170;
    public static final short HLM_SYSCONFIG_RESTARTGATEWAYA = 8171;
    public static final short HLM_SYSCONFIG_SETSYSTEMIDQ = 8172;
    public static final short HLM_SYSCONFIG_SETSYSTEMIDA = 8173;
    public static final short HLM_SYSCONFIG_GETIPCONFIGQ = 8174;
    public static final short HLM_SYSCONFIG_GETIPCONFIGA = 8175;
    public static final short HLM_SYSCONFIG_SETIPCONFIGQ = 8176;
    public static final short HLM_SYSCONFIG_SETIPCONFIGA = 8177;
    public static final short HLM_SYSCONFIG_GETCPUUSAGEQ = 8178;
    public static final short HLM_SYSCONFIG_GETCPUUSAGEA = 8179;
    public static final short HLM_SYSCONFIG_WRITEFLASHNOWQ = 8180;
    public static final short HLM_SYSCONFIG_WRITEFLASHNOWA = 8181;
    /**
     * 8116 to 8157 form 21 consecutive pairs with even queries. 8158 and 8159 are unassigned, just
     * below the user pairs.
     */
    public static final short HLM_SYSCONFIG_GET_OSUPDATERQ = 8116;
    public static final short HLM_SYSCONFIG_GET_OSUPDATERA = 8117;
    public static final short HLM_SYSCONFIG_GET_NKBINQ = 8118;
    public static final short HLM_SYSCONFIG_GET_NKBINA = 8119;
    public static final short HLM_SYSCONFIG_GETVERSIONQ = 8120;
    public static final short HLM_SYSCONFIG_GETVERSIONA = 8121;
    public static final short HLM_SYSCONFIG_RESETWEBVERSIONSQ = 8122;
    public static final short HLM_SYSCONFIG_RESETWEBVERSIONSA = 8123;
    public static final short HLM_SYSCONFIG_GETWEBVERSIONSQ = 8124;
    public static final short HLM_SYSCONFIG_GETWEBVERSIONSA = 8125;
    public static final short HLM_SYSCONFIG_DOUPDATENOWQ = 8126;
    public static final short HLM_SYSCONFIG_DOUPDATENOWA = 8127;
    public static final short HLM_SYSCONFIG_GETCRYSTALPADVERSIONQ = 8128;
    public static final short HLM_SYSCONFIG_GETCRYSTALPADVERSIONA = 8129;
    public static final short HLM_SYSCONFIG_GETCRYSTALPADQ = 8130;
    public static final short HLM_SYSCONFIG_GETCRYSTALPADA = 8131;
    public static final short HLM_SYSCONFIG_GETMINIPADQ = 8132;
    public static final short HLM_SYSCONFIG_GETMINIPADA = 8133;
    public static final short HLM_SYSCONFIG_DOBACKUPQ = 8134;
    public static final short HLM_SYSCONFIG_DOBACKUPA = 8135;
    public static final short HLM_SYSCONFIG_DORESTOREQ = 8136;
    public static final short HLM_SYSCONFIG_DORESTOREA = 8137;
    public static final short HLM_SYSCONFIG_GETBACKUPINFOQ = 8138;
    public static final short HLM_SYSCONFIG_GETBACKUPINFOA = 8139;
    public static final short HLM_SYSCONFIG_GETHLIEQ = 8140;
    public static final short HLM_SYSCONFIG_GETHLIEA = 8141;
    public static final short HLM_SYSCONFIG_GETHLFAVSDIRQ = 8142;
    public static final short HLM_SYSCONFIG_GETHLFAVSDIRA = 8143;
    public static final short HLM_SYSCONFIG_GETHLFAVSFILEQ = 8144;
    public static final short HLM_SYSCONFIG_GETHLFAVSFILEA = 8145;
    public static final short HLM_SYSCONFIG_GETTABCONFIGQ = 8146;
    public static final short HLM_SYSCONFIG_GETTABCONFIGA = 8147;
    public static final short HLM_SYSCONFIG_GETHLCONFIGQ = 8148;
    public static final short HLM_SYSCONFIG_GETHLCONFIGA = 8149;
    public static final short HLM_SYSCONFIG_GETPOOLCONFIGQ = 8150;
    public static final short HLM_SYSCONFIG_GETPOOLCONFIGA = 8151;
    public static final short HLM_SYSCONFIG_GETHLOSDQ = 8152;
    public static final short HLM_SYSCONFIG_GETHLOSDA = 8153;
    public static final short HLM_SYSCONFIG_GETHLOSDVERSIONQ = 8154;
    public static final short HLM_SYSCONFIG_GETHLOSDVERSIONA = 8155;
    public static final short HLM_SYSCONFIG_GETHR2CODEQ = 8156;
    public static final short HLM_SYSCONFIG_GETHR2CODEA = 8157;
    /**
     * 8222 to 8231 are all assigned, but they are declared in three out-of-order groups: 8228 to
     * 8231 first, then 8224 to 8227, then 8222/8223.
     */
    public static final short HLM_SYSCONFIG_GETSYSTEMMODESQ = 8228;
    public static final short HLM_SYSCONFIG_GETSYSTEMMODESA = 8229;
    public static final short HLM_SYSCONFIG_SETSYSTEMMODESQ = 8230;
    public static final short HLM_SYSCONFIG_SETSYSTEMMODESA = 8231;
    public static final short HLM_SYSCONFIG_GETTABCONFIGBYFAMILYQ = 8224;
    public static final short HLM_SYSCONFIG_GETTABCONFIGBYFAMILYA = 8225;
    public static final short HLM_SYSCONFIG_SETTABCONFIGBYFAMILYIDQ = 8226;
    public static final short HLM_SYSCONFIG_SETTABCONFIGBYFAMILYIDA = 8227;
    public static final short HLM_SYSCONFIG_GETTABOPTIONSBYFAMILYQ = 8222;
    public static final short HLM_SYSCONFIG_GETTABOPTIONSBYFAMILYA = 8223;
    /**
     * The main tab pairs use 8240 to 8243, declared with the set pair first. 8232 to 8239 carry no
     * name.
     */
    public static final short HLM_SYSCONFIG_SETMAINTABCONFIGQ = 8242;
    public static final short HLM_SYSCONFIG_SETMAINTABCONFIGA = 8243;
    public static final short HLM_SYSCONFIG_GETMAINTABCONFIGQ = 8240;
    public static final short HLM_SYSCONFIG_GETMAINTABCONFIGA = 8241;
    /**
     * 8248 to 8253 are assigned in the order 8250, 8248, 8252. 8246 and 8247 are unassigned.
     */
    public static final short HLM_SYSCONFIG_RESETINTERFACEQ = 8250;
    public static final short HLM_SYSCONFIG_RESETINTERFACEA = 8251;
    public static final short HLM_SYSCONFIG_GETHELPERDLLQ = 8248;
    public static final short HLM_SYSCONFIG_GETHELPERDLLA = 8249;
    public static final short HLM_SYSCONFIG_EXECONFIGPROCQ = 8252;
    public static final short HLM_SYSCONFIG_EXECONFIGPROCA = 8253;
    /**
     * The exit, startup and clean pairs use 8200 to 8205, directly after the timer pair that ends
     * at 8199. 8206 to 8209 are unassigned.
     */
    public static final short HLM_SYSCONFIG_ONSYSTEMEXITQ = 8200;
    public static final short HLM_SYSCONFIG_ONSYSTEMEXITA = 8201;
    public static final short HLM_SYSCONFIG_ONSYSTEMSTARTUPQ = 8202;
    public static final short HLM_SYSCONFIG_ONSYSTEMSTARTUPA = 8203;
    public static final short HLM_SYSCONFIG_CLEANFILESYSTEMQ = 8204;
    public static final short HLM_SYSCONFIG_CLEANFILESYSTEMA = 8205;
    /**
     * Timed event pairs run from 8210 to 8219, followed by the brick stats pair at 8220/8221,
     * which adjoins the tab options pair at 8222.
     */
    public static final short HLM_SYSCONFIG_GETALLTIMEDEVENTSQ = 8210;
    public static final short HLM_SYSCONFIG_GETALLTIMEDEVENTSA = 8211;
    public static final short HLM_SYSCONFIG_ADDNEWTIMEDEVENTQ = 8212;
    public static final short HLM_SYSCONFIG_ADDNEWTIMEDEVENTA = 8213;
    public static final short HLM_SYSCONFIG_DELETETIMEDEVENTQ = 8214;
    public static final short HLM_SYSCONFIG_DELETETIMEDEVENTA = 8215;
    public static final short HLM_SYSCONFIG_GETTIMEDEVENTINFOQ = 8216;
    public static final short HLM_SYSCONFIG_GETTIMEDEVENTINFOA = 8217;
    public static final short HLM_SYSCONFIG_SETTIMEDEVENTINFOQ = 8218;
    public static final short HLM_SYSCONFIG_SETTIMEDEVENTINFOA = 8219;
    public static final short HLM_SYSCONFIG_GETBRICKSTATSQ = 8220;
    public static final short HLM_SYSCONFIG_GETBRICKSTATSA = 8221;
    /**
     * 8244/8245 is declared after 8220 but fills the slot between the main tab pairs (8240 to
     * 8243) and the unassigned 8246.
     */
    public static final short HLM_SYSCONFIG_GETTABCONFIGBYFAMILYIDQ = 8244;
    public static final short HLM_SYSCONFIG_GETTABCONFIGBYFAMILYIDA = 8245;
    /**
     * 8254 to 8257 are four single codes without Q or A suffixes, directly above
     * HLM_SYSCONFIG_EXECONFIGPROCA (8253).
     */
    public static final short HLM_SYSCONFIG_SET_DEVICES = 8254;
    public static final short HLM_SYSCONFIG_GET_DEVICES = 8255;
    public static final short HLM_SYSCONFIG_GET_GATEWAYS = 8256;
    public static final short HLM_SYSCONFIG_SET_GATEWAY = 8257;
    /**
     * The config id pair is 8267/8268. Nothing in this class uses 8258 to 8266.
     */
    public static final short HLM_SYSCONFIG_GETCONFIGIDQ = 8267;
    public static final short HLM_SYSCONFIG_GETCONFIGIDA = 8268;
    public static final short HLM_SYSCONFIG_SET_DEFAULT_PORT_SETTINGS = 8268;
    /**
     * 8269 is unassigned, so the media tree pair starts at 8270.
     */
    public static final short HLM_SYSCONFIG_REFRESH_MEDIATREEQ = 8270;
    public static final short HLM_SYSCONFIG_REFRESH_MEDIATREEA = 8271;
    /**
     * 8300 and 8301 are single codes and the highest sysconfig values in the class.
     */
    public static final short HLM_SYSCONFIG_NOTIFYNEEDWRITEFLASH = 8300;
    public static final short HLM_SYSCONFIG_FILEDATA = 8301;
    /**
     * The end marker is 8400, well above the highest sysconfig code (8301). An inclusive test from
     * 8000 to 8400 also accepts every unassigned value in between.
     */
    public static final short HLM_SYSCONFIG_END = 8400;

    /**
     * The HVAC start marker shares 2000 with HLM_HVAC_STATECHANGED; 2001 to 2003 are further
     * single codes.
     */
    public static final short HLM_HVAC_START = 2000;
    public static final short HLM_HVAC_STATECHANGED = 2000;
    public static final short HLM_HVAC_PROGRAMCHANGED = 2001;
    public static final short HLM_HVAC_HISTORYDATA = 2002;
    public static final short HLM_HVAC_USAGEDATA = 2003;
    /**
     * Every HVAC pair has an even Q and an A one higher, starting with 2004/2005.
     */
    public static final short HLM_HVAC_GETLOCALINFOQ = 2004;
    public static final short HLM_HVAC_GETLOCALINFOA = 2005;
    public static final short HLM_HVAC_GETSCALEQ = 2006;
    public static final short HLM_HVAC_GETSCALEA = 2007;
    public static final short HLM_HVAC_SETSCALEQ = 2008;
    public static final short HLM_HVAC_SETSCALEA = 2009;
    public static final short HLM_HVAC_GETALLTSTATSBYTYPEQ = 2010;
    public static final short HLM_HVAC_GETALLTSTATSBYTYPEA = 2011;
    public static final short HLM_HVAC_GETALLTSTATSINFOQ = 2012;
    public static final short HLM_HVAC_GETALLTSTATSINFOA = 2013;
    public static final short HLM_HVAC_GETTSTATINFOBYIDQ = 2014;
    public static final short HLM_HVAC_GETTSTATINFOBYIDA = 2015;
    /**
     * 2016 and 2017 have no name, so the thermostat set pair sits at 2018/2019.
     */
    public static final short HLM_HVAC_SETTSTATINFOBYIDQ = 2018;
    public static final short HLM_HVAC_SETTSTATINFOBYIDA = 2019;
    public static final short HLM_HVAC_GETALLUNITSQ = 2020;
    public static final short HLM_HVAC_GETALLUNITSA = 2021;
    public static final short HLM_HVAC_GETALLUNITSINFOQ = 2022;
    public static final short HLM_HVAC_GETALLUNITSINFOA = 2023;
    public static final short HLM_HVAC_GETUNITINFOBYIDQ = 2024;
    public static final short HLM_HVAC_GETUNITINFOBYIDA = 2025;
    public static final short HLM_HVAC_SETUNITINFOBYIDQ = 2026;
    public static final short HLM_HVAC_SETUNITINFOBYIDA = 2027;
    public static final short HLM_HVAC_ADDCLIENTQ = 2028;
    public static final short HLM_HVAC_ADDCLIENTA = 2029;
    public static final short HLM_HVAC_REMOVECLIENTQ = 2030;
    public static final short HLM_HVAC_REMOVECLIENTA = 2031;
    public static final short HLM_HVAC_GETALLGLOBALSCHEDULESQ = 2032;
    public static final short HLM_HVAC_GETALLGLOBALSCHEDULESA = 2033;
    public static final short HLM_HVAC_ADDNEWGLOBALSCHEDULEQ = 2034;
    public static final short HLM_HVAC_ADDNEWGLOBALSCHEDULEA = 2035;
    public static final short HLM_HVAC_DELETEGLOBALSCHEDULEQ = 2036;
    public static final short HLM_HVAC_DELETEGLOBALSCHEDULEA = 2037;
    public static final short HLM_HVAC_GETGLOBALSCHEDULELAYOUTQ = 2038;
    public static final short HLM_HVAC_GETGLOBALSCHEDULELAYOUTA = 2039;
    public static final short HLM_HVAC_SETGLOBALSCHEDULELAYOUTQ = 2040;
    public static final short HLM_HVAC_SETGLOBALSCHEDULELAYOUTA = 2041;
    public static final short HLM_HVAC_GETGLOBALSCHEDULEPROGRAMQ = 2042;
    public static final short HLM_HVAC_GETGLOBALSCHEDULEPROGRAMA = 2043;
    public static final short HLM_HVAC_SETGLOBALSCHEDULEPROGRAMQ = 2044;
    public static final short HLM_HVAC_SETGLOBALSCHEDULEPROGRAMA = 2045;
    public static final short HLM_HVAC_GETALLHOLIDAYSQ = 2046;
    public static final short HLM_HVAC_GETALLHOLIDAYSA = 2047;
    public static final short HLM_HVAC_ADDNEWHOLIDAYQ = 2048;
    public static final short HLM_HVAC_ADDNEWHOLIDAYA = 2049;
    public static final short HLM_HVAC_DELHOLIDAYBYINDEXQ = 2050;
    public static final short HLM_HVAC_DELHOLIDAYBYINDEXA = 2051;
    public static final short HLM_HVAC_DELETEALLHOLIDAYSQ = 2052;
    public static final short HLM_HVAC_DELETEALLHOLIDAYSA = 2053;
    /**
     * After 2053 the values 2054 to 2059 are unassigned, and the next run of pairs starts at 2060.
     */
    public static final short HLM_HVAC_NHVACQ = 2060;
    public static final short HLM_HVAC_NHVACA = 2061;
    public static final short HLM_HVAC_GETSTATEQ = 2062;
    public static final short HLM_HVAC_GETSTATEA = 2063;
    public static final short HLM_HVAC_SETCOOLQ = 2064;
    public static final short HLM_HVAC_SETCOOLA = 2065;
    public static final short HLM_HVAC_SETHEATQ = 2066;
    public static final short HLM_HVAC_SETHEATA = 2067;
    public static final short HLM_HVAC_SETTHOLDTIMEQ = 2068;
    public static final short HLM_HVAC_SETTHOLDTIMEA = 2069;
    public static final short HLM_HVAC_COMMANDQ = 2070;
    public static final short HLM_HVAC_COMMANDA = 2071;
    public static final short HLM_HVAC_UNITCOMMANDQ = 2072;
    public static final short HLM_HVAC_UNITCOMMANDA = 2073;
    public static final short HLM_HVAC_GETSCHEDLAYOUTBYIDQ = 2074;
    public static final short HLM_HVAC_GETSCHEDLAYOUTBYIDA = 2075;
    public static final short HLM_HVAC_SETSCHEDLAYOUTBYIDQ = 2076;
    public static final short HLM_HVAC_SETSCHEDLAYOUTBYIDA = 2077;
    public static final short HLM_HVAC_GETALLSCHEDULESFORTSTATQ = 2078;
    public static final short HLM_HVAC_GETALLSCHEDULESFORTSTATA = 2079;
    public static final short HLM_HVAC_SETALLSCHEDULESFORTSTATQ = 2080;
    public static final short HLM_HVAC_SETALLSCHEDULESFORTSTATA = 2081;
    public static final short HLM_HVAC_SETTSTATSCHEDIDQ = 2082;
    public static final short HLM_HVAC_SETTSTATSCHEDIDA = 2083;
    public static final short HLM_HVAC_GETHISTORYBYTSTATQ = 2084;
    public static final short HLM_HVAC_GETHISTORYBYTSTATA = 2085;
    /**
     * 2086 and 2087 are unassigned before the status pair at 2088.
     */
    public static final short HLM_HVAC_GETALLTSTATSTATUSQ = 2088;
    public static final short HLM_HVAC_GETALLTSTATSTATUSA = 2089;
    public static final short HLM_HVAC_COPYGLOBALTOTSTATLOCALQ= 2090;
    public static final short HLM_HVAC_COPYGLOBALTOTSTATLOCALA= 2091;
    public static final short HLM_HVAC_GETHVACIVARSQ = 2092;
    public static final short HLM_HVAC_GETHVACIVARSA = 2093;
    public static final short HLM_HVAC_SETHVACIVARSQ = 2094;
    public static final short HLM_HVAC_SETHVACIVARSA = 2095;
    public static final short HLM_HVAC_GETALLHSTATSTATUSQ = 2096;
    public static final short HLM_HVAC_GETALLHSTATSTATUSA = 2097;
    public static final short HLM_HVAC_GETTSTATSENSORINFOQ = 2098;
    public static final short HLM_HVAC_GETTSTATSENSORINFOA = 2099;
    public static final short HLM_HVAC_SETTSTATSENSORINFOQ = 2100;
    public static final short HLM_HVAC_SETTSTATSENSORINFOA = 2101;
    public static final short HLM_HVAC_GETALLSENSORSTATSQ = 2102;
    public static final short HLM_HVAC_GETALLSENSORSTATSA = 2103;
    public static final short HLM_HVAC_GETUSAGESTATSBYTSTATIDQ = 2104;
    public static final short HLM_HVAC_GETUSAGESTATSBYTSTATIDA = 2105;
    public static final short HLM_HVAC_SETHUMIDQ = 2106;
    public static final short HLM_HVAC_SETHUMIDA = 2107;
    public static final short HLM_HVAC_SETDEHUMIDQ = 2108;
    public static final short HLM_HVAC_SETDEHUMIDA = 2109;
    /**
     * 2110/2111 ends a consecutive run from 2088. Nothing uses 2112 to 2149.
     */
    public static final short HLM_HVAC_GETALLSYSCOMPUNITSQ = 2110;
    public static final short HLM_HVAC_GETALLSYSCOMPUNITSA = 2111;

    /**
     * The last HVAC run is five pairs from 2150 to 2159.
     */
    public static final short HLM_HVAC_GETUSEROPTSQ = 2150;
    public static final short HLM_HVAC_GETUSEROPTSA = 2151;
    public static final short HLM_HVAC_SETUSEROPTSQ = 2152;
    public static final short HLM_HVAC_SETUSEROPTSA = 2153;
    public static final short HLM_HVAC_GETTEMPSENSORSQ = 2154;
    public static final short HLM_HVAC_GETTEMPSENSORSA = 2155;
    public static final short HLM_HVAC_GETHUMSENSORSQ = 2156;
    public static final short HLM_HVAC_GETHUMSENSORSA = 2157;
    public static final short HLM_HVAC_GETSTATICONSQ = 2158;
    public static final short HLM_HVAC_GETSTATICONSA = 2159;
    /**
     * Equal to HLM_HVAC_GETSTATICONSA (2159), the last answer of the group.
     */
    public static final short HLM_HVAC_END = 2159;

    /**
     * 3000 is the start marker, HLM_LIGHTING_KEYPADSCENECHANGE and HLM_LIGHTING_GENERAL_START.
     * 3001 to 3004 are further single codes.
     */
    public static final short HLM_LIGHTING_START = 3000;
    public static final short HLM_LIGHTING_KEYPADSCENECHANGE = 3000;
    public static final short HLM_LIGHTING_SNIFFERDATA = 3001;
    public static final short HLM_LIGHTING_LOADSTATUSCHANGE = 3002;
    public static final short HLM_LIGHTING_USERSCENESTATECHANGED = 3003;
    public static final short HLM_LIGHTING_LOADCHANGE = 3004;
    /**
     * 3005 to 3009 are unassigned. Each lighting pair has an even Q and its A one higher.
     */
    public static final short HLM_LIGHTING_GETALLUIKEYPADSBYIDQ = 3010;
    public static final short HLM_LIGHTING_GETALLUIKEYPADSBYIDA = 3011;
    public static final short HLM_LIGHTING_GETALLKEYPADSQ = 3012;
    public static final short HLM_LIGHTING_GETALLKEYPADSA = 3013;
    public static final short HLM_LIGHTING_ADDNEWKEYPADQ = 3014;
    public static final short HLM_LIGHTING_ADDNEWKEYPADA = 3015;
    /**
     * 3016 and 3017 are unassigned; the keypad layout pair is at 3018.
     */
    public static final short HLM_LIGHTING_GETKEYPADLAYOUTBYIDQ = 3018;
    public static final short HLM_LIGHTING_GETKEYPADLAYOUTBYIDA = 3019;
    public static final short HLM_LIGHTING_SETKEYPADLAYOUTBYIDQ = 3020;
    public static final short HLM_LIGHTING_SETKEYPADLAYOUTBYIDA = 3021;
    public static final short HLM_LIGHTING_DELETEKEYPADBYIDQ = 3022;
    public static final short HLM_LIGHTING_DELETEKEYPADBYIDA = 3023;
    public static final short HLM_LIGHTING_SETKEYPADINFOBYIDQ = 3024;
    public static final short HLM_LIGHTING_SETKEYPADINFOBYIDA = 3025;
    public static final short HLM_LIGHTING_SETKEYPADNAMEBYIDQ = 3026;
    public static final short HLM_LIGHTING_SETKEYPADNAMEBYIDA = 3027;
    /**
     * 3028 and 3029 carry no name before the scene pairs start at 3030.
     */
    public static final short HLM_LIGHTING_GETALLSCENEINFOBYKEYPADIDQ = 3030;
    public static final short HLM_LIGHTING_GETALLSCENEINFOBYKEYPADIDA = 3031;
    public static final short HLM_LIGHTING_ADDSCENETOKEYPADBYIDQ = 3032;
    public static final short HLM_LIGHTING_ADDSCENETOKEYPADBYIDA = 3033;
    public static final short HLM_LIGHTING_DELETESCENEFROMKEYPADBYIDQ = 3034;
    public static final short HLM_LIGHTING_DELETESCENEFROMKEYPADBYIDA = 3035;
    public static final short HLM_LIGHTING_DELETEALLSCENESKEYPADBYIDQ = 3036;
    public static final short HLM_LIGHTING_DELETEALLSCENESKEYPADBYIDA = 3037;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDQ = 3038;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDA = 3039;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDMDQ = 3040;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDMDA = 3041;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDMUQ = 3042;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDMUA = 3043;
    public static final short HLM_LIGHTING_SETALLSCENECOMPSBYIDQ = 3044;
    public static final short HLM_LIGHTING_SETALLSCENECOMPSBYIDA = 3045;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDTAPQ = 3046;
    public static final short HLM_LIGHTING_EXECUTESCENEBYIDTAPA = 3047;
    /**
     * 3048 and 3049 are unassigned; the link and load level pairs occupy 3050 to 3055.
     */
    public static final short HLM_LIGHTING_GETALLLINKCOMPSBYIDQ = 3050;
    public static final short HLM_LIGHTING_GETALLLINKCOMPSBYIDA = 3051;
    public static final short HLM_LIGHTING_SETALLLINKCOMPSBYIDQ = 3052;
    public static final short HLM_LIGHTING_SETALLLINKCOMPSBYIDA = 3053;
    public static final short HLM_LIGHTING_GETOBJECTLOADLEVELQ = 3054;
    public static final short HLM_LIGHTING_GETOBJECTLOADLEVELA = 3055;
    /**
     * The template and schedule pairs jump to 3200. The values between 3055 and 3200 are used only
     * by the keypad client and sniffer codes declared further down.
     */
    public static final short HLM_LIGHTING_GETTEMPLATESQ = 3200;
    public static final short HLM_LIGHTING_GETTEMPLATESA = 3201;
    public static final short HLM_LIGHTING_GETTEMPLATEINFOBYIDQ = 3202;
    public static final short HLM_LIGHTING_GETTEMPLATEINFOBYIDA = 3203;
    public static final short HLM_LIGHTING_SETTEMPLATEINFOBYIDQ = 3204;
    public static final short HLM_LIGHTING_SETTEMPLATEINFOBYIDA = 3205;
    public static final short HLM_LIGHTING_ADDNEWTEMPLATEQ = 3206;
    public static final short HLM_LIGHTING_ADDNEWTEMPLATEA = 3207;
    public static final short HLM_LIGHTING_DELTEMPLATEBYIDQ = 3208;
    public static final short HLM_LIGHTING_DELTEMPLATEBYIDA = 3209;
    public static final short HLM_LIGHTING_GETSCHEDLAYOUTQ = 3210;
    public static final short HLM_LIGHTING_GETSCHEDLAYOUTA = 3211;
    public static final short HLM_LIGHTING_SETSCHEDLAYOUTQ = 3212;
    public static final short HLM_LIGHTING_SETSCHEDLAYOUTA = 3213;
    public static final short HLM_LIGHTING_GETALLPERIODSBYSCHEDIDXQ = 3214;
    public static final short HLM_LIGHTING_GETALLPERIODSBYSCHEDIDXA = 3215;
    public static final short HLM_LIGHTING_ADDNEWPERIODBYSCHEDIDXQ = 3216;
    public static final short HLM_LIGHTING_ADDNEWPERIODBYSCHEDIDXA = 3217;
    public static final short HLM_LIGHTING_DELPERIODBYSCHEDIDXQ = 3218;
    public static final short HLM_LIGHTING_DELPERIODBYSCHEDIDXA = 3219;
    public static final short HLM_LIGHTING_SETSCHEDTIMEBYIDXQ = 3220;
    public static final short HLM_LIGHTING_SETSCHEDTIMEBYIDXA = 3221;
    public static final short HLM_LIGHTING_GETALLSCHEDCOMPSBYINDEXQ = 3222;
    public static final short HLM_LIGHTING_GETALLSCHEDCOMPSBYINDEXA = 3223;
    public static final short HLM_LIGHTING_DELSCHEDCOMPBYINDEXQ = 3224;
    public static final short HLM_LIGHTING_DELSCHEDCOMPBYINDEXA = 3225;
    public static final short HLM_LIGHTING_DELALLSCHEDCOMPSBYINDEXQ = 3226;
    public static final short HLM_LIGHTING_DELALLSCHEDCOMPSBYINDEXA = 3227;
    public static final short HLM_LIGHTING_GETALLKEYPADSBYIDQ = 3228;
    public static final short HLM_LIGHTING_GETALLKEYPADSBYIDA = 3229;
    public static final short HLM_LIGHTING_GETALLNTSCENESBYKEYPADIDQ = 3230;
    public static final short HLM_LIGHTING_GETALLNTSCENESBYKEYPADIDA = 3231;
    public static final short HLM_LIGHTING_GETALLLIGHTDEVSBYIDQ = 3232;
    public static final short HLM_LIGHTING_GETALLLIGHTDEVSBYIDA = 3233;
    public static final short HLM_LIGHTING_GETALLDEVACTIONSBYIDQ = 3234;
    public static final short HLM_LIGHTING_GETALLDEVACTIONSBYIDA = 3235;
    public static final short HLM_LIGHTING_ADDSCHEDSCENECMDBYINDEXQ = 3236;
    public static final short HLM_LIGHTING_ADDSCHEDSCENECMDBYINDEXA = 3237;
    public static final short HLM_LIGHTING_ADDDEVICECMDBYINDEXQ = 3238;
    public static final short HLM_LIGHTING_ADDDEVICECMDBYINDEXA = 3239;
    public static final short HLM_LIGHTING_EXECUTESCHEDPERIODBYINDEXQ = 3240;
    public static final short HLM_LIGHTING_EXECUTESCHEDPERIODBYINDEXA = 3241;
    /**
     * 3242 to 3245 are unassigned before this pair at 3246.
     */
    public static final short HLM_LIGHTING_SETNEWKPTEMPLATEBYIDQ = 3246;
    public static final short HLM_LIGHTING_SETNEWKPTEMPLATEBYIDA = 3247;
    public static final short HLM_LIGHTING_MOVEPERIODINDEXSCHEDQ = 3248;
    public static final short HLM_LIGHTING_MOVEPERIODINDEXSCHEDA = 3249;
    public static final short HLM_LIGHTING_GETACTIVESCHEDULEDATAQ = 3250;
    public static final short HLM_LIGHTING_GETACTIVESCHEDULEDATAA = 3251;
    /**
     * The general range 3000 to 3251 includes the sniffer and keypad client codes from 3072 to
     * 3097 declared later in the group, but not the user scene or device controller codes.
     */
    public static final short HLM_LIGHTING_GENERAL_START = 3000;
    /**
     * Equal to HLM_LIGHTING_GETACTIVESCHEDULEDATAA (3251), the highest value among the pairs
     * declared above.
     */
    public static final short HLM_LIGHTING_GENERAL_END = 3251;
    /**
     * The load status, command, reset, sub device, control set and address range pairs run from
     * 3348 to 3359, above the general end. They lie inside the device controller range that begins
     * at 3320.
     */
    public static final short HLM_LIGHTING_GETLOADSTATUSQ = 3348;
    public static final short HLM_LIGHTING_GETLOADSTATUSA = 3349;
    public static final short HLM_LIGHTING_EXECUTELOADCOMMANDQ = 3350;
    public static final short HLM_LIGHTING_EXECUTELOADCOMMANDA = 3351;
    public static final short HLM_LIGHTING_RESETCONFIGQ = 3352;
    public static final short HLM_LIGHTING_RESETCONFIGA = 3353;
    public static final short HLM_LIGHTING_AUTOADDSUBDEVICEQ = 3354;
    public static final short HLM_LIGHTING_AUTOADDSUBDEVICEA = 3355;
    public static final short HLM_LIGHTING_GETGLOBALCONTROLSETQ = 3356;
    public static final short HLM_LIGHTING_GETGLOBALCONTROLSETA = 3357;
    public static final short HLM_LIGHTING_GETNEWADDRESSRANGEQ = 3358;
    public static final short HLM_LIGHTING_GETNEWADDRESSRANGEA = 3359;
    /**
     * The user scene start marker shares 3400 with HLM_LIGHTING_GETALLUSERSCENESQ, the first of
     * ten consecutive pairs up to 3419.
     */
    public static final short HLM_LIGHTING_USERSCENESTART = 3400;
    public static final short HLM_LIGHTING_GETALLUSERSCENESQ = 3400;
    public static final short HLM_LIGHTING_GETALLUSERSCENESA = 3401;
    public static final short HLM_LIGHTING_ADDNEWUSERSCENEQ = 3402;
    public static final short HLM_LIGHTING_ADDNEWUSERSCENEA = 3403;
    public static final short HLM_LIGHTING_DELUSERSCENEQ = 3404;
    public static final short HLM_LIGHTING_DELUSERSCENEA = 3405;
    public static final short HLM_LIGHTING_CONFIGUSERSCENEQ = 3406;
    public static final short HLM_LIGHTING_CONFIGUSERSCENEA = 3407;
    public static final short HLM_LIGHTING_GETUSERSCENESTATEQ = 3408;
    public static final short HLM_LIGHTING_GETUSERSCENESTATEA = 3409;
    public static final short HLM_LIGHTING_EXECUTEUSERSCENEQ = 3410;
    public static final short HLM_LIGHTING_EXECUTEUSERSCENEA = 3411;
    public static final short HLM_LIGHTING_GETUSERSCENECOMPSQ = 3412;
    public static final short HLM_LIGHTING_GETUSERSCENECOMPSA = 3413;
    public static final short HLM_LIGHTING_ADDUSERSCENECOMPQ = 3414;
    public static final short HLM_LIGHTING_ADDUSERSCENECOMPA = 3415;
    public static final short HLM_LIGHTING_DELUSERSCENECOMPQ = 3416;
    public static final short HLM_LIGHTING_DELUSERSCENECOMPA = 3417;
    public static final short HLM_LIGHTING_SETUSERSCENECOMPQ = 3418;
    public static final short HLM_LIGHTING_SETUSERSCENECOMPA = 3419;
    /**
     * The user scene end and the overall lighting end both equal 3419. An inclusive test from
     * HLM_LIGHTING_START to HLM_LIGHTING_END covers every lighting code declared in the group.
     */
    public static final short HLM_LIGHTING_USERSCENEEND = 3419;
    public static final short HLM_LIGHTING_END = 3419;

    /**
     * The device controller start marker shares 3320 with HLM_LIGHTING_GETALLDEVCTLRSQ.
     */
    public static final short HLM_LIGHTING_DEVICECTLR_START = 3320;
    public static final short HLM_LIGHTING_GETALLDEVCTLRSQ = 3320;
    public static final short HLM_LIGHTING_GETALLDEVCTLRSA = 3321;
    public static final short HLM_LIGHTING_GETALLSUBDEVICETYPESBYIDQ= 3322;
    public static final short HLM_LIGHTING_GETALLSUBDEVICETYPESBYIDA= 3323;
    public static final short HLM_LIGHTING_GETALLSUBDEVICESBYIDQ = 3324;
    public static final short HLM_LIGHTING_GETALLSUBDEVICESBYIDA = 3325;
    public static final short HLM_LIGHTING_ADDSUBDEVICEBYIDQ = 3326;
    public static final short HLM_LIGHTING_ADDSUBDEVICEBYIDA = 3327;
    public static final short HLM_LIGHTING_REMOVESUBDEVICEBYIDQ = 3328;
    public static final short HLM_LIGHTING_REMOVESUBDEVICEBYIDA = 3329;
    /**
     * 3330 and 3331 are unassigned, so the sub device config pair starts at 3332.
     */
    public static final short HLM_LIGHTING_SETSUBDEVCONFIGBYIDQ = 3332;
    public static final short HLM_LIGHTING_SETSUBDEVCONFIGBYIDA = 3333;
    public static final short HLM_LIGHTING_SETSUBDEVOPTSBYIDQ = 3334;
    public static final short HLM_LIGHTING_SETSUBDEVOPTSBYIDA = 3335;
    /**
     * 3340 to 3347 follow the test and group pairs at 3336 to 3339, which are declared after the
     * end marker.
     */
    public static final short HLM_LIGHTING_GETNSUBDEVICESBYIDQ = 3340;
    public static final short HLM_LIGHTING_GETNSUBDEVICESBYIDA = 3341;
    public static final short HLM_LIGHTING_GETSUBDEVICESBYIDQ = 3342;
    public static final short HLM_LIGHTING_GETSUBDEVICESBYIDA = 3343;
    public static final short HLM_LIGHTING_ADDLOADCLIENTQ = 3344;
    public static final short HLM_LIGHTING_ADDLOADCLIENTA = 3345;
    public static final short HLM_LIGHTING_REMOVELOADCLIENTQ = 3346;
    public static final short HLM_LIGHTING_REMOVELOADCLIENTA = 3347;
    /**
     * The device controller end is 3360, which also covers the pairs from 3348 to 3359 declared
     * above the user scene codes.
     */
    public static final short HLM_LIGHTING_DEVICECTLR_END = 3360;
    /**
     * Shares 3360 with HLM_LIGHTING_DEVICECTLR_END and has no Q or A suffix.
     */
    public static final short HLM_LIGHTING_SETDEVICE_KNX = 3360;
    /**
     * 3336 to 3339 are declared after the end marker but fall inside 3320 to 3360 and fill the
     * slot between 3335 and 3340.
     */
    public static final short HLM_LIGHTING_TESTDEVICEBYIDQ = 3336;
    public static final short HLM_LIGHTING_TESTDEVICEBYIDA = 3337;
    public static final short HLM_LIGHTING_GETDEVGROUPBYIDQ = 3338;
    public static final short HLM_LIGHTING_GETDEVGROUPBYIDA = 3339;

    /**
     * The keypad client pairs run from 3090 to 3097 with even queries, inside the general range
     * 3000 to 3251.
     */
    public static final short HLM_LIGHTING_KEYPAD_ADDCLIENTBYIDQ = 3090;
    public static final short HLM_LIGHTING_KEYPAD_ADDCLIENTBYIDA = 3091;
    public static final short HLM_LIGHTING_KEYPAD_REMOVECLIENTBYIDQ = 3092;
    public static final short HLM_LIGHTING_KEYPAD_REMOVECLIENTBYIDA = 3093;
    public static final short HLM_LIGHTING_KEYPAD_GETSTATESBYIDQ = 3094;
    public static final short HLM_LIGHTING_KEYPAD_GETSTATESBYIDA = 3095;
    public static final short HLM_LIGHTING_KEYPAD_ADDCLIENTBYSCENEIDQ = 3096;
    public static final short HLM_LIGHTING_KEYPAD_ADDCLIENTBYSCENEIDA = 3097;

    /**
     * The sniffer pairs are 3080 to 3083; 3078 and 3079 have no name.
     */
    public static final short HLM_LIGHTING_ADDSNIFFERQ = 3080;
    public static final short HLM_LIGHTING_ADDSNIFFERA = 3081;
    public static final short HLM_LIGHTING_REMOVESNIFFERQ = 3082;
    public static final short HLM_LIGHTING_REMOVESNIFFERA = 3083;
    /**
     * The clear scene pair at 3076/3077 is declared before the pairs at 3072 to 3075, which fill
     * the slots just below it.
     */
    public static final short HLM_LIGHTING_CLEARSCENEBYKEYPADIDQ = 3076;
    public static final short HLM_LIGHTING_CLEARSCENEBYKEYPADIDA = 3077;
    /**
     * 3072 to 3077 are consecutive pairs: add at 3072, delete at 3074 and clear at 3076.
     */
    public static final short HLM_LIGHTING_ADDCOMPSCENEBYKEYPADIDQ = 3072;
    public static final short HLM_LIGHTING_ADDCOMPSCENEBYKEYPADIDA = 3073;
    public static final short HLM_LIGHTING_DELCOMPSCENEBYKEYPADIDQ = 3074;
    public static final short HLM_LIGHTING_DELCOMPSCENEBYKEYPADIDA = 3075;

    /**
     * The irrigation start marker shares 12000 with HLM_IRRIGATION_STATUSCHANGED, the only single
     * code in this group.
     */
    public static final short HLM_IRRIGATION_START = 12000;
    public static final short HLM_IRRIGATION_STATUSCHANGED = 12000;
    /**
     * Because 12000 is a single code, each irrigation query is odd and each answer the next even
     * value, for example 12001 and 12002.
     */
    public static final short HLM_IRRIGATION_GETALLZONESQ = 12001;
    public static final short HLM_IRRIGATION_GETALLZONESA = 12002;
    public static final short HLM_IRRIGATION_GETALLZONESBYDEVICEIDQ = 12003;
    public static final short HLM_IRRIGATION_GETALLZONESBYDEVICEIDA = 12004;
    public static final short HLM_IRRIGATION_GETGROUPSQ = 12005;
    public static final short HLM_IRRIGATION_GETGROUPSA = 12006;
    public static final short HLM_IRRIGATION_ADDZONETOCTLRQ = 12007;
    public static final short HLM_IRRIGATION_ADDZONETOCTLRA = 12008;
    public static final short HLM_IRRIGATION_SETZONEGROUPQ = 12009;
    public static final short HLM_IRRIGATION_SETZONEGROUPA = 12010;
    public static final short HLM_IRRIGATION_DELZONEBYIDQ = 12011;
    public static final short HLM_IRRIGATION_DELZONEBYIDA = 12012;
    public static final short HLM_IRRIGATION_ADDNEWGROUPQ = 12013;
    public static final short HLM_IRRIGATION_ADDNEWGROUPA = 12014;
    public static final short HLM_IRRIGATION_DELGROUPBYIDQ = 12015;
    public static final short HLM_IRRIGATION_DELGROUPBYIDA = 12016;
    public static final short HLM_IRRIGATION_SETZONENAMEQ = 12017;
    public static final short HLM_IRRIGATION_SETZONENAMEA = 12018;
    public static final short HLM_IRRIGATION_SETGROUPNAMEQ = 12019;
    public static final short HLM_IRRIGATION_SETGROUPNAMEA = 12020;
    /**
     * The add period pair, 12023/12024, is declared before the get periods pair, 12021/12022, but
     * both keep the answer-equals-query-plus-one rule.
     */
    public static final short HLM_IRRIGATION_ADDPERIODQ = 12023;
    public static final short HLM_IRRIGATION_ADDPERIODA = 12024;
    public static final short HLM_IRRIGATION_GETPERIODSQ = 12021;
    public static final short HLM_IRRIGATION_GETPERIODSA = 12022;
    public static final short HLM_IRRIGATION_DELPERIODBYIDQ = 12025;
    public static final short HLM_IRRIGATION_DELPERIODBYIDA = 12026;
    public static final short HLM_IRRIGATION_SETPERIODINFOBYIDQ = 12027;
    public static final short HLM_IRRIGATION_SETPERIODINFOBYIDA = 12028;
    public static final short HLM_IRRIGATION_GETZONESBYGROUPIDQ = 12029;
    public static final short HLM_IRRIGATION_GETZONESBYGROUPIDA = 12030;
    public static final short HLM_IRRIGATION_SETZONETIMESBYIDQ = 12031;
    public static final short HLM_IRRIGATION_SETZONETIMESBYIDA = 12032;
    public static final short HLM_IRRIGATION_SETGROUPDAYSBYIDQ = 12033;
    public static final short HLM_IRRIGATION_SETGROUPDAYSBYIDA = 12034;
    public static final short HLM_IRRIGATION_SETPERIODTIMEBYIDQ = 12035;
    public static final short HLM_IRRIGATION_SETPERIODTIMEBYIDA = 12036;
    public static final short HLM_IRRIGATION_SETRUNMODEQ = 12037;
    public static final short HLM_IRRIGATION_SETRUNMODEA = 12038;
    public static final short HLM_IRRIGATION_SETOFFMODEQ = 12039;
    public static final short HLM_IRRIGATION_SETOFFMODEA = 12040;
    public static final short HLM_IRRIGATION_SETMANUALMODEBYZONEIDQ = 12041;
    public static final short HLM_IRRIGATION_SETMANUALMODEBYZONEIDA = 12042;
    public static final short HLM_IRRIGATION_GETALLZONESTATEQ = 12043;
    public static final short HLM_IRRIGATION_GETALLZONESTATEA = 12044;
    public static final short HLM_IRRIGATION_SETMANUALTIMEBYZONEIDQ = 12045;
    public static final short HLM_IRRIGATION_SETMANUALTIMEBYZONEIDA = 12046;
    /**
     * 12047 and 12048 are unassigned before the report pairs at 12049 to 12052, declared last in
     * the group. 12053 and 12054 are also unassigned.
     */
    public static final short HLM_IRRIGATION_GETMINSUNTILRUNBYGRPIDQ = 12055;
    public static final short HLM_IRRIGATION_GETMINSUNTILRUNBYGRPIDA = 12056;
    public static final short HLM_IRRIGATION_GETSYSTEMMODEQ = 12057;
    public static final short HLM_IRRIGATION_GETSYSTEMMODEA = 12058;
    public static final short HLM_IRRIGATION_GETSEASONALADJUSTMENTSQ = 12059;
    public static final short HLM_IRRIGATION_GETSEASONALADJUSTMENTSA = 12060;
    public static final short HLM_IRRIGATION_SETSEASONALADJUSTMENTQ = 12061;
    public static final short HLM_IRRIGATION_SETSEASONALADJUSTMENTA = 12062;
    public static final short HLM_IRRIGATION_GETMAXNCTRLSQ = 12063;
    public static final short HLM_IRRIGATION_GETMAXNCTRLSA = 12064;
    public static final short HLM_IRRIGATION_GETALLGROUPSQ = 12065;
    public static final short HLM_IRRIGATION_GETALLGROUPSA = 12066;
    public static final short HLM_IRRIGATION_MOVEZONEBYIDQ = 12067;
    public static final short HLM_IRRIGATION_MOVEZONEBYIDA = 12068;
    /**
     * The report pairs are declared after the highest irrigation code, but their values, 12049 to
     * 12052, lie inside the range.
     */
    public static final short HLM_IRRIGATION_GETGROUPREPORTBYIDQ = 12049;
    public static final short HLM_IRRIGATION_GETGROUPREPORTBYIDA = 12050;
    public static final short HLM_IRRIGATION_GETGLOBALREPORTQ = 12051;
    public static final short HLM_IRRIGATION_GETGLOBALREPORTA = 12052;
    /**
     * Equal to HLM_IRRIGATION_MOVEZONEBYIDA (12068).
     */
    public static final short HLM_IRRIGATION_END = 12068;


    /**
     * The log start marker shares 9500 with HLM_SYSLOG_LOGDATA; 9501 to 9504 are further single
     * codes.
     */
    public static final short HLM_SYSLOG_START = 9500;
    public static final short HLM_SYSLOG_LOGDATA = 9500;
    public static final short HLM_SYSLOG_ASSERT = 9501;
    public static final short HLM_SYSLOG_TRACE = 9502;
    public static final short HLM_SYSLOG_LOGTRACE = 9503;
    public static final short HLM_SYSLOG_CANCELQUERY = 9504;
    /**
     * After an unassigned gap from 9505 to 9509, the event pairs run from 9510 to 9517 with even
     * queries.
     */
    public static final short HLM_SYSLOG_GETEVENT_SYSTEMQ = 9510;
    public static final short HLM_SYSLOG_GETEVENT_SYSTEMA = 9511;
    public static final short HLM_SYSLOG_GETEVENT_SYSCOMPQ = 9512;
    public static final short HLM_SYSLOG_GETEVENT_SYSCOMPA = 9513;
    public static final short HLM_SYSLOG_GETEVENT_SYSCOMPBYIDQ = 9514;
    public static final short HLM_SYSLOG_GETEVENT_SYSCOMPBYIDA = 9515;
    public static final short HLM_SYSLOG_GETEVENT_ERRORLOGQ = 9516;
    public static final short HLM_SYSLOG_GETEVENT_ERRORLOGA = 9517;
    /**
     * Equal to HLM_SYSLOG_GETEVENT_ERRORLOGA. The log range 9500 to 9517 lies between the image
     * group (9100 to 9129) and the settings group (9600 to 9682).
     */
    public static final short HLM_SYSLOG_END = 9517;

    /**
     * The audio group has an end marker but no start marker in this class. Its lowest value is
     * HLM_AUDIO_ACTIVESTATECHANGED (4000), and the declarations here are not in value order.
     */
    public static final short HLM_AUDIO_EXECUTEAUDIOBUTTONQ = 4626;
    public static final short HLM_AUDIO_EXECUTEAUDIOBUTTONA = 4627;
    /**
     * The player service pairs use 4040 to 4047 with even queries.
     */
    public static final short HLM_AUDIO_GETPLAYERSERVICESQ = 4040;
    public static final short HLM_AUDIO_GETPLAYERSERVICESA = 4041;
    public static final short HLM_AUDIO_SETPLAYERSERVICECONFIGQ = 4042;
    public static final short HLM_AUDIO_SETPLAYERSERVICECONFIGA = 4043;
    public static final short HLM_AUDIO_ADDSERVICEQ = 4044;
    public static final short HLM_AUDIO_ADDSERVICEA = 4045;
    public static final short HLM_AUDIO_DELSERVICEQ = 4046;
    public static final short HLM_AUDIO_DELSERVICEA = 4047;
    /**
     * 4054/4055 follows the service client pairs, which end at 4053.
     */
    public static final short HLM_AUDIO_GETALLSERVICESQ = 4054;
    public static final short HLM_AUDIO_GETALLSERVICESA = 4055;
    public static final short HLM_AUDIO_GETTVTUNERINFOQ = 4628;
    public static final short HLM_AUDIO_GETTVTUNERINFOA = 4629;
    public static final short HLM_AUDIO_DVDGETGENRESQ = 4700;
    public static final short HLM_AUDIO_DVDGETGENRESA = 4701;
    public static final short HLM_AUDIO_DVDGETCOMMANDSETQ = 4702;
    public static final short HLM_AUDIO_DVDGETCOMMANDSETA = 4703;
    public static final short HLM_AUDIO_SETTVTUNERINFOQ = 4630;
    public static final short HLM_AUDIO_SETTVTUNERINFOA = 4631;
    /**
     * The A name (4315) is declared before its Q (4314); the values still follow the
     * query-plus-one rule.
     */
    public static final short HLM_AUDIO_GETALLITEMSA = 4315;
    public static final short HLM_AUDIO_GETALLITEMSQ = 4314;
    public static final short HLM_AUDIO_GETSHAREOPTSQ = 4210;
    public static final short HLM_AUDIO_GETSHAREOPTSA = 4211;
    public static final short HLM_AUDIO_SETSHAREOPTSQ = 4212;
    public static final short HLM_AUDIO_SETSHAREOPTSA = 4213;
    /**
     * 4145 to 4156 form six consecutive pairs with odd queries, unlike most audio pairs. Parity
     * therefore cannot separate audio queries from answers.
     */
    public static final short HLM_AUDIO_ALLZONESOFFQ = 4145;
    public static final short HLM_AUDIO_ALLZONESOFFA = 4146;
    public static final short HLM_AUDIO_SETLOCALSOURCE_IRQ = 4147;
    public static final short HLM_AUDIO_SETLOCALSOURCE_IRA = 4148;
    public static final short HLM_AUDIO_GET_CUR_LOCAL_AUDIO_IN_VALUESQ = 4149;
    public static final short HLM_AUDIO_GET_CUR_LOCAL_AUDIO_IN_VALUESA = 4150;
    public static final short HLM_AUDIO_SET_LOCAL_AUDIO_INPUTQ = 4151;
    public static final short HLM_AUDIO_SET_LOCAL_AUDIO_INPUTA = 4152;
    public static final short HLM_AUDIO_TRANSFERQ = 4153;
    public static final short HLM_AUDIO_TRANSFERA = 4154;
    public static final short HLM_AUDIO_SETLEDQ = 4155;
    public static final short HLM_AUDIO_SETLEDA = 4156;
    /**
     * 4447/4448 also has an odd query. It follows HLM_AUDIO_ZONECOMMANDA (4446).
     */
    public static final short HLM_AUDIO_GETZONEKEYPADQ = 4447;
    public static final short HLM_AUDIO_GETZONEKEYPADA = 4448;
    /**
     * 4000 to 4017 are mostly single codes without a Q/A partner. The library client pair also
     * starts at 4010, and 4014 is unassigned.
     */
    public static final short HLM_AUDIO_ACTIVESTATECHANGED = 4000;
    public static final short HLM_AUDIO_DATABASECHANGED = 4001;
    public static final short HLM_AUDIO_STATECHANGED = 4002;
    public static final short HLM_AUDIO_ITEMSCHANGED = 4003;
    public static final short HLM_AUDIO_ZONESOURCECHANGED = 4004;
    public static final short HLM_AUDIO_ZONEVOLCHANGED = 4005;
    public static final short HLM_AUDIO_ZONEARTCHANGED = 4006;
    public static final short HLM_AUDIO_ZONETEXTCHANGED = 4007;
    public static final short HLM_AUDIO_ZONEICONSCHANGED = 4008;
    public static final short HLM_AUDIO_NEWTUNERFAVS = 4009;
    public static final short HLM_AUDIO_SEARCHUPDATE = 4010;
    public static final short HLM_AUDIO_ADDLIBRARYCLIENTQ = 4010;
    public static final short HLM_AUDIO_ADDLIBRARYCLIENTA = 4011;
    public static final short HLM_AUDIO_REMOVELIBRARYCLIENTQ = 4012;
    public static final short HLM_AUDIO_REMOVELIBRARYCLIENTA = 4013;
    public static final short HLM_AUDIO_DVDLISTINVALIDATE = 4015;
    public static final short HLM_AUDIO_ZONESOUNDATTRIBS = 4016;
    public static final short HLM_AUDIO_PLAYLISTITEMSCHANGED = 4017;
    /**
     * The fixed volume and device config pairs use 4020 to 4027 with even queries.
     */
    public static final short HLM_AUDIO_GETPLAYERFIXEDVOLQ = 4020;
    public static final short HLM_AUDIO_GETPLAYERFIXEDVOLA = 4021;
    public static final short HLM_AUDIO_SETPLAYERFIXEDVOLQ = 4022;
    public static final short HLM_AUDIO_SETPLAYERFIXEDVOLA = 4023;
    public static final short HLM_AUDIO_GETPLAYERDEVICECONFIGQ = 4024;
    public static final short HLM_AUDIO_GETPLAYERDEVICECONFIGA = 4025;
    public static final short HLM_AUDIO_SETPLAYERDEVICECONFIGQ = 4026;
    public static final short HLM_AUDIO_SETPLAYERDEVICECONFIGA = 4027;
    public static final short HLM_AUDIO_ARTISTQ = 4030;
    public static final short HLM_AUDIO_ARTISTA = 4031;
    public static final short HLM_AUDIO_ALBUMBYARTISTALBUMQ = 4032;
    public static final short HLM_AUDIO_ALBUMBYARTISTALBUMA = 4033;
    public static final short HLM_AUDIO_SERVICE_ADDCLIENTQ = 4048;
    public static final short HLM_AUDIO_SERVICE_ADDCLIENTA = 4049;
    public static final short HLM_AUDIO_SERVICE_REMOVECLIENTQ = 4050;
    public static final short HLM_AUDIO_SERVICE_REMOVECLIENTA = 4051;
    public static final short HLM_AUDIO_SERVICE_DOSERVICEOBJECTQ = 4052;
    public static final short HLM_AUDIO_SERVICE_DOSERVICEOBJECTA = 4053;
    public static final short HLM_AUDIO_GETPLAYLISTITEMQ = 4062;
    public static final short HLM_AUDIO_GETPLAYLISTITEMA = 4063;
    public static final short HLM_AUDIO_NSORTITEMSQ = 4064;
    public static final short HLM_AUDIO_NSORTITEMSA = 4065;
    public static final short HLM_AUDIO_GETSORTITEMQ = 4066;
    public static final short HLM_AUDIO_GETSORTITEMA = 4067;
    /**
     * 4068 has an A name with no matching Q in this class. It follows the sort item pair
     * 4066/4067.
     */
    public static final short HLM_AUDIO_GETQUICKSORTITEMA = 4068;
    /**
     * 4069 is another A-suffixed code with no Q partner. Together with 4068 it fills the two slots
     * between 4067 and the zone pair at 4070.
     */
    public static final short HLM_AUDIO_NSORTITEMSA_CHUNK = 4069;
    /**
     * 4070 to 4089 form ten consecutive pairs with even queries.
     */
    public static final short HLM_AUDIO_GETALLZONESQ = 4070;
    public static final short HLM_AUDIO_GETALLZONESA = 4071;
    public static final short HLM_AUDIO_GETALLZCQ = 4072;
    public static final short HLM_AUDIO_GETALLZCA = 4073;
    public static final short HLM_AUDIO_SETZONECONFIGBYIDQ = 4074;
    public static final short HLM_AUDIO_SETZONECONFIGBYIDA = 4075;
    public static final short HLM_AUDIO_SETSOURCECONFIGBYIDQ = 4076;
    public static final short HLM_AUDIO_SETSOURCECONFIGBYIDA = 4077;
    public static final short HLM_AUDIO_GETZONESOURCEIDQ = 4078;
    public static final short HLM_AUDIO_GETZONESOURCEIDA = 4079;
    public static final short HLM_AUDIO_SETZONESOURCEIDQ = 4080;
    public static final short HLM_AUDIO_SETZONESOURCEIDA = 4081;
    public static final short HLM_AUDIO_GETZONEVOLUMEQ = 4082;
    public static final short HLM_AUDIO_GETZONEVOLUMEA = 4083;
    public static final short HLM_AUDIO_SETZONEVOLUMEQ = 4084;
    public static final short HLM_AUDIO_SETZONEVOLUMEA = 4085;
    public static final short HLM_AUDIO_ADDZONECLIENTQ = 4086;
    public static final short HLM_AUDIO_ADDZONECLIENTA = 4087;
    public static final short HLM_AUDIO_REMOVEZONECLIENTQ = 4088;
    public static final short HLM_AUDIO_REMOVEZONECLIENTA = 4089;
    /**
     * 4090 to 4098 are unassigned. This pair has an odd query, 4099, and its answer is 4100.
     */
    public static final short HLM_AUDIO_GETZONEARTQ = 4099;
    public static final short HLM_AUDIO_GETZONEARTA = 4100;
    /**
     * 4101 to 4104 are unassigned. From 4105 to 4144 the pairs run consecutively with odd queries;
     * 4145 to 4156, declared earlier, continue that pattern.
     */
    public static final short HLM_AUDIO_SOURCECOMPSCHANGEDQ = 4105;
    public static final short HLM_AUDIO_SOURCECOMPSCHANGEDA = 4106;
    public static final short HLM_AUDIO_GETZONEICONSQ = 4107;
    public static final short HLM_AUDIO_GETZONEICONSA = 4108;
    public static final short HLM_AUDIO_GETZONECONFIGBYIDQ = 4109;
    public static final short HLM_AUDIO_GETZONECONFIGBYIDA = 4110;
    public static final short HLM_AUDIO_ADDSOURCEQ = 4111;
    public static final short HLM_AUDIO_ADDSOURCEA = 4112;
    public static final short HLM_AUDIO_DELSOURCEBYIDQ = 4113;
    public static final short HLM_AUDIO_DELSOURCEBYIDA = 4114;
    public static final short HLM_AUDIO_SETZCOPTSQ = 4115;
    public static final short HLM_AUDIO_SETZCOPTSA = 4116;
    public static final short HLM_AUDIO_GETDVDARTQ = 4117;
    public static final short HLM_AUDIO_GETDVDARTA = 4118;
    public static final short HLM_AUDIO_GETZONESOUNDATTRIBSQ = 4119;
    public static final short HLM_AUDIO_GETZONESOUNDATTRIBSA = 4120;
    public static final short HLM_AUDIO_SETZONESOUNDATTRIBSQ = 4121;
    public static final short HLM_AUDIO_SETZONESOUNDATTRIBSA = 4122;
    public static final short HLM_AUDIO_GETZONEMODESQ = 4123;
    public static final short HLM_AUDIO_GETZONEMODESA = 4124;
    public static final short HLM_AUDIO_GETZONESOURCECONFIGQ = 4125;
    public static final short HLM_AUDIO_GETZONESOURCECONFIGA = 4126;
    public static final short HLM_AUDIO_SETZONESOURCECONFIGQ = 4127;
    public static final short HLM_AUDIO_SETZONESOURCECONFIGA = 4128;
    public static final short HLM_AUDIO_GETZONESOURCEINDEXQ = 4129;
    public static final short HLM_AUDIO_GETZONESOURCEINDEXA = 4130;
    public static final short HLM_AUDIO_SETZONESOURCEINDEXQ = 4131;
    public static final short HLM_AUDIO_SETZONESOURCEINDEXA = 4132;
    public static final short HLM_AUDIO_GETMODECONFIGQ = 4133;
    public static final short HLM_AUDIO_GETMODECONFIGA = 4134;
    public static final short HLM_AUDIO_SETSOURCEAUDIOIRBYIDQ = 4135;
    public static final short HLM_AUDIO_SETSOURCEAUDIOIRBYIDA = 4136;
    public static final short HLM_AUDIO_GET_CUR_SRC_SETTINGSQ = 4137;
    public static final short HLM_AUDIO_GET_CUR_SRC_SETTINGSA = 4138;
    public static final short HLM_AUDIO_GET_CUR_ZN_SETTINGSQ = 4139;
    public static final short HLM_AUDIO_GET_CUR_ZN_SETTINGSA = 4140;
    public static final short HLM_AUDIO_GET_CUR_LED_SETTINGSQ = 4141;
    public static final short HLM_AUDIO_GET_CUR_LED_SETTINGSA = 4142;
    public static final short HLM_AUDIO_SETZONEBYIDQ = 4143;
    public static final short HLM_AUDIO_SETZONEBYIDA = 4144;
    /**
     * The display source index pairs at 4184 to 4187 have even queries. Nothing in this class uses
     * 4157 to 4183.
     */
    public static final short HLM_AUDIO_GETDISPLAYSOURCEINDEXQ = 4184;
    public static final short HLM_AUDIO_GETDISPLAYSOURCEINDEXA = 4185;
    public static final short HLM_AUDIO_SETDISPLAYSOURCEINDEXQ = 4186;
    public static final short HLM_AUDIO_SETDISPLAYSOURCEINDEXA = 4187;
    /**
     * The share and scan pairs run from 4200 to 4209, followed by the share option pairs at 4210
     * to 4213 declared earlier in the group.
     */
    public static final short HLM_AUDIO_GETALLSHARESQ = 4200;
    public static final short HLM_AUDIO_GETALLSHARESA = 4201;
    public static final short HLM_AUDIO_REFRESHAUDIONOWQ = 4202;
    public static final short HLM_AUDIO_REFRESHAUDIONOWA = 4203;
    public static final short HLM_AUDIO_ADDSHAREQ = 4204;
    public static final short HLM_AUDIO_ADDSHAREA = 4205;
    public static final short HLM_AUDIO_REMOVESHAREBYINDEXQ = 4206;
    public static final short HLM_AUDIO_REMOVESHAREBYINDEXA = 4207;
    public static final short HLM_AUDIO_GETSCANSTATUSQ = 4208;
    public static final short HLM_AUDIO_GETSCANSTATUSA = 4209;
    /**
     * 4316 to 4327 follow directly on the all-items pair 4314/4315. 4328 and 4329 are unassigned
     * before the play pair at 4330.
     */
    public static final short HLM_AUDIO_ADDITEMQ = 4316;
    public static final short HLM_AUDIO_ADDITEMA = 4317;
    public static final short HLM_AUDIO_ADDSORTITEMQ = 4318;
    public static final short HLM_AUDIO_ADDSORTITEMA = 4319;
    public static final short HLM_AUDIO_ADDALLSORTITEMSQ = 4320;
    public static final short HLM_AUDIO_ADDALLSORTITEMSA = 4321;
    public static final short HLM_AUDIO_REMOVEITEMQ = 4322;
    public static final short HLM_AUDIO_REMOVEITEMA = 4323;
    public static final short HLM_AUDIO_REMOVEALLQ = 4324;
    public static final short HLM_AUDIO_REMOVEALLA = 4325;
    public static final short HLM_AUDIO_GETSTATEQ = 4326;
    public static final short HLM_AUDIO_GETSTATEA = 4327;
    public static final short HLM_AUDIO_PLAYTRACKQ = 4330;
    public static final short HLM_AUDIO_PLAYTRACKA = 4331;
    public static final short HLM_AUDIO_CREATENEWPLAYLISTQ = 4334;
    public static final short HLM_AUDIO_CREATENEWPLAYLISTA = 4335;
    public static final short HLM_AUDIO_OVERWRITEPLAYLISTQ = 4336;
    public static final short HLM_AUDIO_OVERWRITEPLAYLISTA = 4337;
    public static final short HLM_AUDIO_DELETEPLAYLISTQ = 4338;
    public static final short HLM_AUDIO_DELETEPLAYLISTA = 4339;
    public static final short HLM_AUDIO_RENAMEPLAYLISTQ = 4340;
    public static final short HLM_AUDIO_RENAMEPLAYLISTA = 4341;
    public static final short HLM_AUDIO_XFERPLAYLISTQ = 4342;
    public static final short HLM_AUDIO_XFERPLAYLISTA = 4343;
    public static final short HLM_AUDIO_SETNEXTARTQ = 4344;
    public static final short HLM_AUDIO_SETNEXTARTA = 4345;
    public static final short HLM_AUDIO_SETPREVARTQ = 4346;
    public static final short HLM_AUDIO_SETPREVARTA = 4347;
    public static final short HLM_AUDIO_DELCURARTQ = 4348;
    public static final short HLM_AUDIO_DELCURARTA = 4349;
    public static final short HLM_AUDIO_GETALLGENRESQ = 4350;
    public static final short HLM_AUDIO_GETALLGENRESA = 4351;
    public static final short HLM_AUDIO_SETGENRESQ = 4352;
    public static final short HLM_AUDIO_SETGENRESA = 4353;
    public static final short HLM_AUDIO_SETGENREAUTOPILOTQ = 4354;
    public static final short HLM_AUDIO_SETGENREAUTOPILOTA = 4355;
    public static final short HLM_AUDIO_ADDSORTITEMTOPLAYLISTQ = 4356;
    public static final short HLM_AUDIO_ADDSORTITEMTOPLAYLISTA = 4357;
    public static final short HLM_AUDIO_PLAYLISTITEMOPERATIONQ = 4358;
    public static final short HLM_AUDIO_PLAYLISTITEMOPERATIONA = 4359;
    /**
     * 4445/4446 has an odd query, and 4447/4448 follows it. 4360 to 4444 carry no name in this
     * class.
     */
    public static final short HLM_AUDIO_ZONECOMMANDQ = 4445;
    public static final short HLM_AUDIO_ZONECOMMANDA = 4446;
    public static final short HLM_AUDIO_GETUSEROPTSQ = 4460;
    public static final short HLM_AUDIO_GETUSEROPTSA = 4461;
    public static final short HLM_AUDIO_SETUSEROPTSQ = 4462;
    public static final short HLM_AUDIO_SETUSEROPTSA = 4463;
    /**
     * The station pairs run from 4580 to 4591. The player area pairs, 4565 to 4568, sit below them
     * but use the HLM_PLAYER prefix.
     */
    public static final short HLM_AUDIO_GETALLTSTATIONSQ = 4580;
    public static final short HLM_AUDIO_GETALLTSTATIONSA = 4581;
    public static final short HLM_AUDIO_ADDNEWTSTATIONBYZONEIDQ = 4582;
    public static final short HLM_AUDIO_ADDNEWTSTATIONBYZONEIDA = 4583;
    public static final short HLM_AUDIO_RENAMEFAVSTATIONBYIDQ = 4584;
    public static final short HLM_AUDIO_RENAMEFAVSTATIONBYIDA = 4585;
    public static final short HLM_AUDIO_DELTSTATIONBYIDQ = 4586;
    public static final short HLM_AUDIO_DELTSTATIONBYIDA = 4587;
    public static final short HLM_AUDIO_TUNEZONETOFAVBYIDQ = 4588;
    public static final short HLM_AUDIO_TUNEZONETOFAVBYIDA = 4589;
    public static final short HLM_AUDIO_SAVEZONEPRESETQ = 4590;
    public static final short HLM_AUDIO_SAVEZONEPRESETA = 4591;
    /**
     * 4600 to 4607 have even queries. 4608 and 4609 are unassigned.
     */
    public static final short HLM_AUDIO_GETALLXMCATSQ = 4600;
    public static final short HLM_AUDIO_GETALLXMCATSA = 4601;
    public static final short HLM_AUDIO_GETXMSTATIONSBYCATIDQ = 4602;
    public static final short HLM_AUDIO_GETXMSTATIONSBYCATIDA = 4603;
    public static final short HLM_AUDIO_TUNEZONETOXMBYIDQ = 4604;
    public static final short HLM_AUDIO_TUNEZONETOXMBYIDA = 4605;
    public static final short HLM_AUDIO_TUNEZONETOXMFAVBYIDQ = 4606;
    public static final short HLM_AUDIO_TUNEZONETOXMFAVBYIDA = 4607;
    /**
     * 4610 to 4625 form eight consecutive pairs. 4626 to 4631, declared near the top of the group,
     * continue the run up to 4631.
     */
    public static final short HLM_AUDIO_GETCK12KEYPADTEXTQ = 4610;
    public static final short HLM_AUDIO_GETCK12KEYPADTEXTA = 4611;
    public static final short HLM_AUDIO_GETALLINTERACESQ = 4612;
    public static final short HLM_AUDIO_GETALLINTERACESA = 4613;
    public static final short HLM_AUDIO_ADDNEWINTERFACEQ = 4614;
    public static final short HLM_AUDIO_ADDNEWINTERFACEA = 4615;
    public static final short HLM_AUDIO_DELINTERFACEQ = 4616;
    public static final short HLM_AUDIO_DELINTERFACEA = 4617;
    public static final short HLM_AUDIO_GETINTERFACELAYOUTBYIDQ = 4618;
    public static final short HLM_AUDIO_GETINTERFACELAYOUTBYIDA = 4619;
    public static final short HLM_AUDIO_SETINTERFACELAYOUTBYIDQ = 4620;
    public static final short HLM_AUDIO_SETINTERFACELAYOUTBYIDA = 4621;
    public static final short HLM_AUDIO_SETINTERFACELAYOUTCFGBYIDQ = 4622;
    public static final short HLM_AUDIO_SETINTERFACELAYOUTCFGBYIDA = 4623;
    public static final short HLM_AUDIO_GETAUDIOTOGGLEBUTTONQ = 4624;
    public static final short HLM_AUDIO_GETAUDIOTOGGLEBUTTONA = 4625;
    /**
     * 4632 to 4643 continue without a gap from the TV tuner pair that ends at 4631.
     */
    public static final short HLM_AUDIO_EXECDEVICEKEYQ = 4632;
    public static final short HLM_AUDIO_EXECDEVICEKEYA = 4633;
    public static final short HLM_AUDIO_GETKEYPADLISTBOXINFOQ = 4634;
    public static final short HLM_AUDIO_GETKEYPADLISTBOXINFOA = 4635;
    public static final short HLM_AUDIO_SCROLLKEYPADLISTBOXQ = 4636;
    public static final short HLM_AUDIO_SCROLLKEYPADLISTBOXA = 4637;
    public static final short HLM_AUDIO_GOTOKEYPADLISTITEMQ = 4638;
    public static final short HLM_AUDIO_GOTOKEYPADLISTITEMA = 4639;
    public static final short HLM_AUDIO_EXECUNIVERSALQ = 4640;
    public static final short HLM_AUDIO_EXECUNIVERSALA = 4641;
    public static final short HLM_AUDIO_EXECHATQ = 4642;
    public static final short HLM_AUDIO_EXECHATA = 4643;
    /**
     * 4644 and 4645 are unassigned. The interface page, map and template pairs then run from 4646
     * to 4665.
     */
    public static final short HLM_AUDIO_MODIFYIFACEPAGEQ = 4646;
    public static final short HLM_AUDIO_MODIFYIFACEPAGEA = 4647;
    public static final short HLM_AUDIO_MAPINTERFACEBYIDQ = 4648;
    public static final short HLM_AUDIO_MAPINTERFACEBYIDA = 4649;
    public static final short HLM_AUDIO_GETALLTEMPLATESQ = 4650;
    public static final short HLM_AUDIO_GETALLTEMPLATESA = 4651;
    public static final short HLM_AUDIO_ADDNEWTEMPLATEQ = 4652;
    public static final short HLM_AUDIO_ADDNEWTEMPLATEA = 4653;
    public static final short HLM_AUDIO_DELTEMPLATEQ = 4654;
    public static final short HLM_AUDIO_DELTEMPLATEA = 4655;
    public static final short HLM_AUDIO_GETTEMPLATELAYOUTBYIDQ = 4656;
    public static final short HLM_AUDIO_GETTEMPLATELAYOUTBYIDA = 4657;
    public static final short HLM_AUDIO_SETTEMPLATELAYOUTBYIDQ = 4658;
    public static final short HLM_AUDIO_SETTEMPLATELAYOUTBYIDA = 4659;
    public static final short HLM_AUDIO_SETTEMPLATELAYOUTCFGBYIDQ = 4660;
    public static final short HLM_AUDIO_SETTEMPLATELAYOUTCFGBYIDA = 4661;
    public static final short HLM_AUDIO_SAVEIFACEASTEMPLATEQ = 4662;
    public static final short HLM_AUDIO_SAVEIFACEASTEMPLATEA = 4663;
    public static final short HLM_AUDIO_ADDCHANPAGESQ = 4664;
    public static final short HLM_AUDIO_ADDCHANPAGESA = 4665;
    /**
     * 4666 to 4669 are unassigned before the interface device pair at 4670.
     */
    public static final short HLM_AUDIO_GETALLIFACEDEVICESQ = 4670;
    public static final short HLM_AUDIO_GETALLIFACEDEVICESA = 4671;
    public static final short HLM_AUDIO_GETALLDISPLAYSQ = 4672;
    public static final short HLM_AUDIO_GETALLDISPLAYSA = 4673;
    public static final short HLM_AUDIO_SETDISPLAYCONFIGQ = 4674;
    public static final short HLM_AUDIO_SETDISPLAYCONFIGA = 4675;
    public static final short HLM_AUDIO_ADDDISPLAYSOURCEQ = 4676;
    public static final short HLM_AUDIO_ADDDISPLAYSOURCEA = 4677;
    public static final short HLM_AUDIO_DELDISPLAYSOURCEQ = 4678;
    public static final short HLM_AUDIO_DELDISPLAYSOURCEA = 4679;
    public static final short HLM_AUDIO_GETPREVIEWCONFIGQ = 4680;
    public static final short HLM_AUDIO_GETPREVIEWCONFIGA = 4681;
    public static final short HLM_AUDIO_SETPREVIEWCONFIGQ = 4682;
    public static final short HLM_AUDIO_SETPREVIEWCONFIGA = 4683;
    /**
     * The DVD pairs run from 4690 to 4699. The genre and command set pairs at 4700 to 4703,
     * declared near the top of the group, continue them.
     */
    public static final short HLM_AUDIO_DVDGETLISTQ = 4690;
    public static final short HLM_AUDIO_DVDGETLISTA = 4691;
    public static final short HLM_AUDIO_DVDGETSTATUSQ = 4692;
    public static final short HLM_AUDIO_DVDGETSTATUSA = 4693;
    public static final short HLM_AUDIO_DVDCOMMANDQ = 4694;
    public static final short HLM_AUDIO_DVDCOMMANDA = 4695;
    public static final short HLM_AUDIO_DVDADDCLIENTQ = 4696;
    public static final short HLM_AUDIO_DVDADDCLIENTA = 4697;
    public static final short HLM_AUDIO_DVDREMOVECLIENTQ = 4698;
    public static final short HLM_AUDIO_DVDREMOVECLIENTA = 4699;
    /**
     * The MP3 mode pairs use 4710 to 4715 with even queries.
     */
    public static final short HLM_AUDIO_GETMP3MODESQ = 4710;
    public static final short HLM_AUDIO_GETMP3MODESA = 4711;
    public static final short HLM_AUDIO_GETMP3MODEQ = 4712;
    public static final short HLM_AUDIO_GETMP3MODEA = 4713;
    public static final short HLM_AUDIO_SETMP3MODEQ = 4714;
    public static final short HLM_AUDIO_SETMP3MODEA = 4715;
    /**
     * 4720 to 4731 form six consecutive keypad and custom command pairs.
     */
    public static final short HLM_AUDIO_ADDKEYPADSINKQ = 4720;
    public static final short HLM_AUDIO_ADDKEYPADSINKA = 4721;
    public static final short HLM_AUDIO_REMOVEKEYPADSINKQ = 4722;
    public static final short HLM_AUDIO_REMOVEKEYPADSINKA = 4723;
    public static final short HLM_AUDIO_GETKEYPADSTATUSQ = 4724;
    public static final short HLM_AUDIO_GETKEYPADSTATUSA = 4725;
    public static final short HLM_AUDIO_CUSTOMZONECOMMANDQ = 4726;
    public static final short HLM_AUDIO_CUSTOMZONECOMMANDA = 4727;
    public static final short HLM_AUDIO_CUSTOMKEYPADCOMMANDQ = 4728;
    public static final short HLM_AUDIO_CUSTOMKEYPADCOMMANDA = 4729;
    public static final short HLM_AUDIO_GETCUSTOMLISTCONTENTSQ = 4730;
    public static final short HLM_AUDIO_GETCUSTOMLISTCONTENTSA = 4731;
    /**
     * 4750/4751 stands alone between the custom list pair (ends 4731) and the zone header pairs
     * (start 4760).
     */
    public static final short HLM_AUDIO_MAPDISPLAYBYIDQ = 4750;
    public static final short HLM_AUDIO_MAPDISPLAYBYIDA = 4751;
    /**
     * The zone header and binding pairs run from 4760 to 4777 without a gap.
     */
    public static final short HLM_AUDIO_GETALLZONEHEADERSQ = 4760;
    public static final short HLM_AUDIO_GETALLZONEHEADERSA = 4761;
    public static final short HLM_AUDIO_ADDNEWZONEHEADERQ = 4762;
    public static final short HLM_AUDIO_ADDNEWZONEHEADERA = 4763;
    public static final short HLM_AUDIO_DELZONEHEADERQ = 4764;
    public static final short HLM_AUDIO_DELZONEHEADERA = 4765;
    public static final short HLM_AUDIO_GETZONEHEADERLAYOUTBYIDQ = 4766;
    public static final short HLM_AUDIO_GETZONEHEADERLAYOUTBYIDA = 4767;
    public static final short HLM_AUDIO_SETZONEHEADERLAYOUTBYIDQ = 4768;
    public static final short HLM_AUDIO_SETZONEHEADERLAYOUTBYIDA = 4769;
    public static final short HLM_AUDIO_SETZONEHEADERLAYOUTCFGBYIDQ = 4770;
    public static final short HLM_AUDIO_SETZONEHEADERLAYOUTCFGBYIDA = 4771;
    public static final short HLM_AUDIO_GETIRBINDINGSQ = 4772;
    public static final short HLM_AUDIO_GETIRBINDINGSA = 4773;
    public static final short HLM_AUDIO_SETIRBINDINGSQ = 4774;
    public static final short HLM_AUDIO_SETIRBINDINGSA = 4775;
    public static final short HLM_AUDIO_GETDEFAULTBINDINGFORDEVICEQ = 4776;
    public static final short HLM_AUDIO_GETDEFAULTBINDINGFORDEVICEA = 4777;
    /**
     * Equal to HLM_AUDIO_GETDEFAULTBINDINGFORDEVICEA (4777). With no start marker, the lower bound
     * of the audio group is known only from the lowest value, 4000.
     */
    public static final short HLM_AUDIO_END = 4777;
    /**
     * This audio-named code is 119, far outside 4000 to 4777, and sits between
     * HLM_SYSTEM_TOGGLEBUTTONSTATE (118) and HLM_SYSTEM_NOTIFYTABLETEXITSLEEP (120).
     */
    public static final short HLM_AUDIO_TOGGLEBUTTONSTATE = 119;

    /**
     * The player area pairs, 4565 to 4568, use their own prefix but fall inside the numeric span
     * of the audio group.
     */
    public static final short HLM_PLAYER_GETAREAIDQ = 4565;
    public static final short HLM_PLAYER_GETAREAIDA = 4566;
    public static final short HLM_PLAYER_SETAREAIDQ = 4567;
    public static final short HLM_PLAYER_SETAREAIDA = 4568;

    /**
     * The phone start marker shares 5000 with HLM_PHONE_DATACHANGED; 5001 is the other phone
     * status code.
     */
    public static final short HLM_PHONE_START = 5000;
    public static final short HLM_PHONE_DATACHANGED = 5000;
    public static final short HLM_PHONE_STATUSCHANGED = 5001;
    /**
     * 5010 and 5011 start a contiguous run of single codes up to 5021. The voice message,
     * greeting, phone outgoing and inet codes fill the values between.
     */
    public static final short HLM_PHONE_RING_CID = 5010;
    public static final short HLM_PHONE_CALLEND = 5011;
    public static final short HLM_PHONE_OUTGOING_CONNECT = 5018;
    public static final short HLM_PHONE_OUTGOING_FAILCONNECT = 5019;
    /**
     * The caller id pairs use 5032 to 5035, and the mailbox pairs use 5040 to 5043, all with even
     * queries.
     */
    public static final short HLM_PHONE_CIDNUMBERQ = 5032;
    public static final short HLM_PHONE_CIDNUMBERA = 5033;
    public static final short HLM_PHONE_CIDNAMEQ = 5034;
    public static final short HLM_PHONE_CIDNAMEA = 5035;
    public static final short HLM_PHONE_GETMAILBOXESQ = 5040;
    public static final short HLM_PHONE_GETMAILBOXESA = 5041;
    public static final short HLM_PHONE_GETALLMAILBOXESQ = 5042;
    public static final short HLM_PHONE_GETALLMAILBOXESA = 5043;
    /**
     * The dial and disconnect pairs at 5090 to 5093 are followed directly by the incoming pairs at
     * 5094 to 5097.
     */
    public static final short HLM_PHONE_DIALQ = 5090;
    public static final short HLM_PHONE_DIALA = 5091;
    public static final short HLM_PHONE_OUTGOING_DICONNECTQ = 5092;
    public static final short HLM_PHONE_OUTGOING_DICONNECTA = 5093;
    /**
     * 5150 to 5159 form five consecutive pairs with even queries and end the phone numbering.
     */
    public static final short HLM_PHONE_GETTTSOPTSQ = 5150;
    public static final short HLM_PHONE_GETTTSOPTSA = 5151;
    public static final short HLM_PHONE_SETTTSOPTSQ = 5152;
    public static final short HLM_PHONE_SETTTSOPTSA = 5153;
    public static final short HLM_PHONE_ADDNEWMAILBOXQ = 5154;
    public static final short HLM_PHONE_ADDNEWMAILBOXA = 5155;
    public static final short HLM_PHONE_DELMAILBOXBYIDQ = 5156;
    public static final short HLM_PHONE_DELMAILBOXBYIDA = 5157;
    public static final short HLM_PHONE_SETMAILBOXNAMEBYIDQ = 5158;
    public static final short HLM_PHONE_SETMAILBOXNAMEBYIDA = 5159;
    /**
     * The phone range 5000 to 5159 also contains every HLM_INTERCOM, HLM_MODEM, HLM_INET,
     * HLM_VOICEMSG, HLM_INCOMING and HLM_GREETING code, so a range test on these markers does not
     * tell those prefixes apart.
     */
    public static final short HLM_PHONE_END = 5159;

    /**
     * The incoming pairs, 5094 to 5097, fill the slots between HLM_PHONE_OUTGOING_DICONNECTA
     * (5093) and HLM_GREETING_GETINFOQ (5100).
     */
    public static final short HLM_INCOMING_GETALLINFOQ = 5094;
    public static final short HLM_INCOMING_GETALLINFOA = 5095;
    public static final short HLM_INCOMING_GETALLINFOSTATSQ = 5096;
    public static final short HLM_INCOMING_GETALLINFOSTATSA = 5097;

    /**
     * 5015 to 5017 are single codes in the run from 5010 to 5021, between HLM_VOICEMSG_END (5014)
     * and HLM_PHONE_OUTGOING_CONNECT (5018).
     */
    public static final short HLM_GREETING_MSGCHANGED = 5015;
    public static final short HLM_GREETING_RINGCHANGED = 5016;
    public static final short HLM_GREETING_SCREENCALLCHANGED = 5017;
    /**
     * The greeting pairs run from 5100 to 5123 as 12 consecutive pairs, each Q even.
     */
    public static final short HLM_GREETING_GETINFOQ = 5100;
    public static final short HLM_GREETING_GETINFOA = 5101;
    public static final short HLM_GREETING_GETAUDIOFILEQ = 5102;
    public static final short HLM_GREETING_GETAUDIOFILEA = 5103;
    public static final short HLM_GREETING_GETAUAUDIOFILEQ = 5104;
    public static final short HLM_GREETING_GETAUAUDIOFILEA = 5105;
    public static final short HLM_GREETING_GETBEEPQ = 5106;
    public static final short HLM_GREETING_GETBEEPA = 5107;
    /**
     * As with the voice message codes, the answer name here is spelled PUTWXFA, and its value,
     * 5109, is this query plus one.
     */
    public static final short HLM_GREETING_PUTWFXQ = 5108;
    public static final short HLM_GREETING_PUTWXFA = 5109;
    public static final short HLM_GREETING_PUTPACKETQ = 5110;
    public static final short HLM_GREETING_PUTPACKETA = 5111;
    public static final short HLM_GREETING_PUTENDQ = 5112;
    public static final short HLM_GREETING_PUTENDA = 5113;
    public static final short HLM_GREETING_DELETEQ = 5114;
    public static final short HLM_GREETING_DELETEA = 5115;
    public static final short HLM_GREETING_GETRINGQ = 5116;
    public static final short HLM_GREETING_GETRINGA = 5117;
    public static final short HLM_GREETING_SETRINGQ = 5118;
    public static final short HLM_GREETING_SETRINGA = 5119;
    public static final short HLM_GREETING_GETSCREENCALLQ = 5120;
    public static final short HLM_GREETING_GETSCREENCALLA = 5121;
    public static final short HLM_GREETING_SETSCREENCALLQ = 5122;
    public static final short HLM_GREETING_SETSCREENCALLA = 5123;

    /**
     * The event server start marker shares 10000 with HLM_EVENTSERVER_DEBUGSTRING, a single code.
     */
    public static final short HLM_EVENTSERVER_START = 10000;
    public static final short HLM_EVENTSERVER_DEBUGSTRING = 10000;
    /**
     * From 10001 to 10024 the queries are odd and each answer is the next even value.
     */
    public static final short HLM_EVENTSERVER_GETALLEVENTSBYFAMILYQ = 10001;
    public static final short HLM_EVENTSERVER_GETALLEVENTSBYFAMILYA = 10002;
    public static final short HLM_EVENTSERVER_GETALLCOMMANDSBYFAMILYQ = 10003;
    public static final short HLM_EVENTSERVER_GETALLCOMMANDSBYFAMILYA = 10004;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTOMAPBYIDQ = 10005;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTOMAPBYIDA = 10006;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMMAPBYIDQ = 10007;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMMAPBYIDA = 10008;
    public static final short HLM_EVENTSERVER_ADDEVENTTOMAPBYIDQ = 10009;
    public static final short HLM_EVENTSERVER_ADDEVENTTOMAPBYIDA = 10010;
    public static final short HLM_EVENTSERVER_DELEVENTFROMMAPBYIDQ = 10011;
    public static final short HLM_EVENTSERVER_DELEVENTFROMMAPBYIDA = 10012;
    public static final short HLM_EVENTSERVER_RENAMEMAPBYIDQ = 10013;
    public static final short HLM_EVENTSERVER_RENAMEMAPBYIDA = 10014;
    public static final short HLM_EVENTSERVER_GETALLMAPSQ = 10015;
    public static final short HLM_EVENTSERVER_GETALLMAPSA = 10016;
    public static final short HLM_EVENTSERVER_ADDNEWMAPQ = 10017;
    public static final short HLM_EVENTSERVER_ADDNEWMAPA = 10018;
    public static final short HLM_EVENTSERVER_DELMAPBYIDQ = 10019;
    public static final short HLM_EVENTSERVER_DELMAPBYIDA = 10020;
    public static final short HLM_EVENTSERVER_GETMAPDATABYIDQ = 10021;
    public static final short HLM_EVENTSERVER_GETMAPDATABYIDA = 10022;
    public static final short HLM_EVENTSERVER_EXECUTEHPBUTTONQ = 10023;
    public static final short HLM_EVENTSERVER_EXECUTEHPBUTTONA = 10024;
    /**
     * 10025 to 10032 are unassigned. The enable and debug pairs then continue from 10033 with odd
     * queries.
     */
    public static final short HLM_EVENTSERVER_ISENABLEDQ = 10033;
    public static final short HLM_EVENTSERVER_ISENABLEDA = 10034;
    public static final short HLM_EVENTSERVER_SETENABLEDQ = 10035;
    public static final short HLM_EVENTSERVER_SETENABLEDA = 10036;
    public static final short HLM_EVENTSERVER_ADDDEBUGCLIENTQ = 10037;
    public static final short HLM_EVENTSERVER_ADDDEBUGCLIENTA = 10038;
    public static final short HLM_EVENTSERVER_REMDEBUGCLIENTQ = 10039;
    public static final short HLM_EVENTSERVER_REMDEBUGCLIENTA = 10040;
    public static final short HLM_EVENTSERVER_MOVECMDUPINMAPQ = 10041;
    public static final short HLM_EVENTSERVER_MOVECMDUPINMAPA = 10042;
    public static final short HLM_EVENTSERVER_MOVECMDDNINMAPQ = 10043;
    public static final short HLM_EVENTSERVER_MOVECMDDNINMAPA = 10044;
    public static final short HLM_EVENTSERVER_GETALLCONDSBYFAMILYQ = 10045;
    public static final short HLM_EVENTSERVER_GETALLCONDSBYFAMILYA = 10046;
    public static final short HLM_EVENTSERVER_ADDCONDTOMAPBYIDQ = 10047;
    public static final short HLM_EVENTSERVER_ADDCONDTOMAPBYIDA = 10048;
    public static final short HLM_EVENTSERVER_DELCONDFROMMAPBYIDQ = 10049;
    public static final short HLM_EVENTSERVER_DELCONDFROMMAPBYIDA = 10050;
    public static final short HLM_EVENTSERVER_EXECMAPBYIDQ = 10051;
    public static final short HLM_EVENTSERVER_EXECMAPBYIDA = 10052;
    public static final short HLM_EVENTSERVER_EXECTRIGGERNOWQ = 10053;
    public static final short HLM_EVENTSERVER_EXECTRIGGERNOWA = 10054;
    public static final short HLM_EVENTSERVER_GETAMAPDATAQ = 10055;
    public static final short HLM_EVENTSERVER_GETAMAPDATAA = 10056;
    public static final short HLM_EVENTSERVER_MOVECMDUPINAMAPQ = 10057;
    public static final short HLM_EVENTSERVER_MOVECMDUPINAMAPA = 10058;
    public static final short HLM_EVENTSERVER_MOVECMDDNINAMAPQ = 10059;
    public static final short HLM_EVENTSERVER_MOVECMDDNINAMAPA = 10060;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTOAMAPBYIDQ = 10061;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTOAMAPBYIDA = 10062;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMAMAPBYIDQ = 10063;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMAMAPBYIDA = 10064;
    /**
     * 10065 to 10069 are unassigned. From 10070 on, each event server query is even and each
     * answer odd, reversing the parity of the earlier pairs.
     */
    public static final short HLM_EVENTSERVER_GETCMDOPTSBYIDQ = 10070;
    public static final short HLM_EVENTSERVER_GETCMDOPTSBYIDA = 10071;
    public static final short HLM_EVENTSERVER_GETCONDOPTSBYIDQ = 10072;
    public static final short HLM_EVENTSERVER_GETCONDOPTSBYIDA = 10073;
    public static final short HLM_EVENTSERVER_GETEVENTOPTSBYIDQ = 10074;
    public static final short HLM_EVENTSERVER_GETEVENTOPTSBYIDA = 10075;
    /**
     * 10076 to 10079 are unassigned; the dmap pairs run from 10080 to 10091.
     */
    public static final short HLM_EVENTSERVER_GETDMAPDATAQ = 10080;
    public static final short HLM_EVENTSERVER_GETDMAPDATAA = 10081;
    public static final short HLM_EVENTSERVER_MOVECMDUPINDMAPQ = 10082;
    public static final short HLM_EVENTSERVER_MOVECMDUPINDMAPA = 10083;
    public static final short HLM_EVENTSERVER_MOVECMDDNINDMAPQ = 10084;
    public static final short HLM_EVENTSERVER_MOVECMDDNINDMAPA = 10085;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTODMAPBYIDQ = 10086;
    public static final short HLM_EVENTSERVER_ADDCOMMANDTODMAPBYIDA = 10087;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMDMAPBYIDQ = 10088;
    public static final short HLM_EVENTSERVER_DELCOMMANDFROMDMAPBYIDA = 10089;
    public static final short HLM_EVENTSERVER_EXECUTEHPMOMENTARYQ = 10090;
    public static final short HLM_EVENTSERVER_EXECUTEHPMOMENTARYA = 10091;
    /**
     * 10092 to 10099 carry no name; the event and trigger pairs cover 10100 to 10111.
     */
    public static final short HLM_EVENTSERVER_GETALLEVENTSBYIDQ = 10100;
    public static final short HLM_EVENTSERVER_GETALLEVENTSBYIDA = 10101;
    public static final short HLM_EVENTSERVER_GETALLMAPSBYEVENTIDQ = 10102;
    public static final short HLM_EVENTSERVER_GETALLMAPSBYEVENTIDA = 10103;
    public static final short HLM_EVENTSERVER_GETALLFTPTRIGGERSQ = 10104;
    public static final short HLM_EVENTSERVER_GETALLFTPTRIGGERSA = 10105;
    public static final short HLM_EVENTSERVER_ADDFTPTRIGGERQ = 10106;
    public static final short HLM_EVENTSERVER_ADDFTPTRIGGERA = 10107;
    public static final short HLM_EVENTSERVER_DELFTPTRIGGERQ = 10108;
    public static final short HLM_EVENTSERVER_DELFTPTRIGGERA = 10109;
    public static final short HLM_EVENTSERVER_SETFTPTRIGGERCONFIGQ = 10110;
    public static final short HLM_EVENTSERVER_SETFTPTRIGGERCONFIGA = 10111;
    /**
     * The modify pairs jump to 10200 to 10205, leaving 10112 to 10199 unassigned.
     */
    public static final short HLM_EVENTSERVER_MODIFYMAPCOMMANDQ = 10200;
    public static final short HLM_EVENTSERVER_MODIFYMAPCOMMANDA = 10201;
    public static final short HLM_EVENTSERVER_MODIFYMAPEVENTQ = 10202;
    public static final short HLM_EVENTSERVER_MODIFYMAPEVENTA = 10203;
    public static final short HLM_EVENTSERVER_MODIFYMAPCONDQ = 10204;
    public static final short HLM_EVENTSERVER_MODIFYMAPCONDA = 10205;
    /**
     * Equal to HLM_EVENTSERVER_MODIFYMAPCONDA (10205).
     */
    public static final short HLM_EVENTSERVER_END = 10205;

    /**
     * The pool start marker shares 12500 with HLM_POOL_STATUSCHANGED. 12500 to 12506 are seven
     * single codes.
     */
    public static final short HLM_POOL_START = 12500;
    public static final short HLM_POOL_STATUSCHANGED = 12500;
    public static final short HLM_POOL_SCHEDULECHANGED = 12501;
    public static final short HLM_POOL_HISTORYDATA = 12502;
    public static final short HLM_POOL_RUNTIMECHANGED = 12503;
    public static final short HLM_POOL_COLORUPDATE = 12504;
    public static final short HLM_POOL_CHEMDATACHANGED = 12505;
    public static final short HLM_POOL_CHEMHISTORYDATA = 12506;
    /**
     * The circuit definitions pair is 12510/12511, after an unassigned gap from 12507 to 12509.
     * Pool queries in this pair and the runs that follow are even.
     */
    public static final short HLM_POOL_GETCIRCUITDEFSQ = 12510;
    public static final short HLM_POOL_GETCIRCUITDEFSA = 12511;
    /**
     * 12512 to 12517 are unassigned; the circuit info pairs start at 12518.
     */
    public static final short HLM_POOL_GETCIRCUITINFOBYIDQ = 12518;
    public static final short HLM_POOL_GETCIRCUITINFOBYIDA = 12519;
    public static final short HLM_POOL_SETCIRCUITINFOBYIDQ = 12520;
    public static final short HLM_POOL_SETCIRCUITINFOBYIDA = 12521;
    public static final short HLM_POOL_ADDCLIENTQ = 12522;
    public static final short HLM_POOL_ADDCLIENTA = 12523;
    public static final short HLM_POOL_REMOVECLIENTQ = 12524;
    public static final short HLM_POOL_REMOVECLIENTA = 12525;
    public static final short HLM_POOL_GETSTATUSQ = 12526;
    public static final short HLM_POOL_GETSTATUSA = 12527;
    public static final short HLM_POOL_SETHEATSPQ = 12528;
    public static final short HLM_POOL_SETHEATSPA = 12529;
    public static final short HLM_POOL_BUTTONPRESSQ = 12530;
    public static final short HLM_POOL_BUTTONPRESSA = 12531;
    public static final short HLM_POOL_GETCTLRCONFIGQ = 12532;
    public static final short HLM_POOL_GETCTLRCONFIGA = 12533;
    public static final short HLM_POOL_GETHISTORYDATAQ = 12534;
    public static final short HLM_POOL_GETHISTORYDATAA = 12535;
    /**
     * 12536 and 12537 are unassigned before the heat mode pair at 12538.
     */
    public static final short HLM_POOL_SETHEATMODEQ = 12538;
    public static final short HLM_POOL_SETHEATMODEA = 12539;
    /**
     * 12540 and 12541 are unassigned; the schedule and runtime pairs run from 12542 to 12551.
     */
    public static final short HLM_POOL_GETSCHEDULEDATAQ = 12542;
    public static final short HLM_POOL_GETSCHEDULEDATAA = 12543;
    public static final short HLM_POOL_ADDNEWSCHEDEVENTQ = 12544;
    public static final short HLM_POOL_ADDNEWSCHEDEVENTA = 12545;
    public static final short HLM_POOL_DELSCHEDEVENTBYIDQ = 12546;
    public static final short HLM_POOL_DELSCHEDEVENTBYIDA = 12547;
    public static final short HLM_POOL_SETSCHEDEVENTBYIDQ = 12548;
    public static final short HLM_POOL_SETSCHEDEVENTBYIDA = 12549;
    public static final short HLM_POOL_SETCIRCUITRUNTIMEBYIDQ = 12550;
    public static final short HLM_POOL_SETCIRCUITRUNTIMEBYIDA = 12551;
    /**
     * 12552 and 12553 are unassigned before the light configuration pair at 12554.
     */
    public static final short HLM_POOL_CONFIGLIGHTQ = 12554;
    public static final short HLM_POOL_CONFIGLIGHTA = 12555;
    public static final short HLM_POOL_COLORLIGHTSCMDQ = 12556;
    public static final short HLM_POOL_COLORLIGHTSCMDA = 12557;
    public static final short HLM_POOL_GETNCIRCUITNAMESQ = 12558;
    public static final short HLM_POOL_GETNCIRCUITNAMESA = 12559;
    public static final short HLM_POOL_GETCIRCUITNAMESA = 12560;
    public static final short HLM_POOL_GETCIRCUITNAMESQ = 12561;
    /**
     * From 12562 to 12597 the pool pairs run consecutively, with even queries.
     */
    public static final short HLM_POOL_GETALLCUSTOMNAMESQ = 12562;
    public static final short HLM_POOL_GETALLCUSTOMNAMESA = 12563;
    public static final short HLM_POOL_SETCUSTOMNAMEQ = 12564;
    public static final short HLM_POOL_SETCUSTOMNAMEA = 12565;
    public static final short HLM_POOL_GETEQUIPCONFIGQ = 12566;
    public static final short HLM_POOL_GETEQUIPCONFIGA = 12567;
    public static final short HLM_POOL_SETEQUIPCONFIGQ = 12568;
    public static final short HLM_POOL_SETEQUIPCONFIGA = 12569;
    public static final short HLM_POOL_SETCALQ = 12570;
    public static final short HLM_POOL_SETCALA = 12571;
    public static final short HLM_POOL_GETSCGCONFIGQ = 12572;
    public static final short HLM_POOL_GETSCGCONFIGA = 12573;
    public static final short HLM_POOL_SETSCGENABLEQ = 12574;
    public static final short HLM_POOL_SETSCGENABLEA = 12575;
    public static final short HLM_POOL_SETSCGCONFIGQ = 12576;
    public static final short HLM_POOL_SETSCGCONFIGA = 12577;
    public static final short HLM_POOL_ENABLEREMOTESQ = 12578;
    public static final short HLM_POOL_ENABLEREMOTESA = 12579;
    public static final short HLM_POOL_CANCELDELAYSQ = 12580;
    public static final short HLM_POOL_CANCELDELAYSA = 12581;
    public static final short HLM_POOL_GETALLERRORSQ = 12582;
    public static final short HLM_POOL_GETALLERRORSA = 12583;
    public static final short HLM_POOL_GETPUMPSTATUSQ = 12584;
    public static final short HLM_POOL_GETPUMPSTATUSA = 12585;
    public static final short HLM_POOL_SETPUMPFLOWQ = 12586;
    public static final short HLM_POOL_SETPUMPFLOWA = 12587;
    public static final short HLM_POOL_RESETHOUSECODEQ = 12588;
    public static final short HLM_POOL_RESETHOUSECODEA = 12589;
    public static final short HLM_POOL_SETCOOLSPQ = 12590;
    public static final short HLM_POOL_SETCOOLSPA = 12591;
    public static final short HLM_POOL_GETCHEMDATAQ = 12592;
    public static final short HLM_POOL_GETCHEMDATAA = 12593;
    public static final short HLM_POOL_SETCHEMDATAQ = 12594;
    public static final short HLM_POOL_SETCHEMDATAA = 12595;
    public static final short HLM_POOL_GETCHEMHISTORYDATAQ = 12596;
    public static final short HLM_POOL_GETCHEMISTORYDATAA = 12597;
    /**
     * Equal to the value of HLM_POOL_GETCHEMISTORYDATAA (12597), the last pool code.
     */
    public static final short HLM_POOL_END = 12597;

    /**
     * The discovery start marker shares 18001 with the first query. These names use _Q and _A with
     * an underscore.
     */
    public static final short HLM_SERVICE_GDISCOVERY_START = 18001;
    /**
     * Each discovery query is odd and its answer is one higher, for 14 pairs from 18001 to 18028.
     */
    public static final short HLM_SERVICE_GDISCOVERY_POSTGATEWAYDATA_Q = 18001;
    public static final short HLM_SERVICE_GDISCOVERY_POSTGATEWAYDATA_A = 18002;
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_Q = 18003;
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_A = 18004;
    public static final short HLM_SERVICE_GDISCOVERY_POSTWSERVERDATA_Q = 18005;
    public static final short HLM_SERVICE_GDISCOVERY_POSTWSERVERDATA_A = 18006;
    public static final short HLM_SERVICE_GDISCOVERY_POSTRADSERVERDATA_Q = 18007;
    public static final short HLM_SERVICE_GDISCOVERY_POSTRADSERVERDATA_A = 18008;
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYRECORDSET_Q = 18009;
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYRECORDSET_A = 18010;
    public static final short HLM_SERVICE_GDISCOVERY_GATEWAYRELAYON_Q = 18011;
    public static final short HLM_SERVICE_GDISCOVERY_GATEWAYRELAYON_A = 18012;
    public static final short HLM_SERVICE_GDISCOVERY_GATEWAYRELAYOFF_Q = 18013;
    public static final short HLM_SERVICE_GDISCOVERY_GATEWAYRELAYOFF_A = 18014;
    public static final short HLM_SERVICE_GDISCOVERY_UPDATEEXPIRATION_Q = 18015;
    public static final short HLM_SERVICE_GDISCOVERY_UPDATEEXPIRATION_A = 18016;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYREGISTER_Q = 18017;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYREGISTER_A = 18018;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYUNREGISTER_Q = 18019;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYUNREGISTER_A = 18020;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYCONNECTIONOPEN_Q = 18021;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYCONNECTIONOPEN_A = 18022;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYCONNECTIONCLOSED_Q = 18023;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYCONNECTIONCLOSED_A = 18024;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYLIST_Q = 18025;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYLIST_A = 18026;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYUPDATEOPENALL_Q = 18027;
    public static final short HLM_SERVICE_GDISCOVERY_RELAYUPDATEOPENALL_A = 18028;
    /**
     * The end marker is 18050, above the last answer (18028), so an inclusive test also accepts
     * the 22 unassigned values 18029 to 18050. 18050 is still below the short maximum of 32767.
     */
    public static final short HLM_SERVICE_GDISCOVERY_END = 18050;

    /**
     * Declared int because 524287 is larger than the short maximum of 32767. Casting it to short
     * would keep only its low 16 bits and give a different number.
     */
    public static final int HLID_NONE = 524287;

    /**
     * The error start marker is 30, the same value as HLM_UNKNOWN, declared further down.
     */
    public static final short HLM_ERRORS_START = 30;
    /**
     * The add client pair is 1/2, the lowest positive codes in the class.
     */
    public static final short HLM_ADD_CLIENTQ = 1;
    public static final short HLM_ADD_CLIENTA = 2;
    public static final short HLM_KEEPALIVE = 3;
    /**
     * The answer name (5) is declared before its query (4); the answer is still the query plus
     * one.
     */
    public static final short HLM_PINGBRICKA = 5;
    public static final short HLM_PINGBRICKQ = 4;
    /**
     * HLM_MESSAGES_FIRST and HLM_GENERAL_START both equal 1, the value of HLM_ADD_CLIENTQ.
     */
    public static final short HLM_MESSAGES_FIRST = 1;
    public static final short HLM_GENERAL_START = 1;
    /**
     * -1 is the only negative code in the class. A short holding -1 stays -1 when widened to int,
     * but masking it with 0xFFFF would give 65535, which no longer compares equal to this
     * constant.
     */
    public static final short HLM_MESSAGE_NONE = -1;
    /**
     * 32767 is the largest short value. Adding 1 to it and casting back to short wraps to -32768.
     */
    public static final short HLM_ALL_SENDERS_ID = 32767;
    /**
     * The brick config codes are 6 and 7. Both end in Q, and 8 and 9 have no name in this class.
     */
    public static final short HLM_SETBRICKCONFIGQ = 6;
    public static final short HLM_SETBRICKCONFIGBCQ = 7;
    /**
     * HLM_NONE is 10, a different value from HLM_MESSAGE_NONE (-1), so the two never compare
     * equal.
     */
    public static final short HLM_NONE = 10;
    /**
     * The legacy login pair is 11/12, followed by the single code 13.
     */
    public static final short HLM_LEGACY_CLIENTLOGINQ = 11;
    public static final short HLM_LEGACY_CLIENTLOGINA = 12;
    public static final short HLM_CLIENTLOGINREJECTED = 13;
    /**
     * The challenge pair 14/15 and the server ping pair 16/17 are consecutive; 18 is a single
     * query.
     */
    public static final short HLM_CHALLENGESTRINGQ = 14;
    public static final short HLM_CHALLENGESTRINGA = 15;
    public static final short HLM_PING_SERVERQ = 16;
    public static final short HLM_PING_SERVERA = 17;
    public static final short HLM_REMOVE_CLIENTQ = 18;
    /**
     * These security-named codes are 19 to 21, outside the security range of 1000 to 1091 declared
     * at the top of the class.
     */
    public static final short HLM_SECURITY_PARTITION_ENTRYBRCST = 19;
    public static final short HLM_SECURITY_PARTITION_EXITBRCST = 20;
    public static final short HLM_SECURITY_ZONENAME_QUERY_DATA = 21;
    /**
     * 22 is a single code; 23 is unassigned before the pair at 24/25.
     */
    public static final short HLM_DEBUG_TRACE = 22;
    public static final short HLM_SERVHOST_AMILOCALQ = 24;
    public static final short HLM_SERVHOST_AMILOCALA = 25;
    /**
     * 27/28 is a login pair separate from the legacy pair at 11/12. 29 is a single code just below
     * the error range.
     */
    public static final short HLM_CLIENTLOGINQ = 27;
    public static final short HLM_CLIENTLOGINA = 28;
    public static final short HLM_CONNECT_SERVERSOFT = 29;
    /**
     * 30 to 33 form the error span bounded by HLM_ERRORS_START and HLM_ERRORS_END.
     */
    public static final short HLM_UNKNOWN = 30;
    public static final short HLM_BAD_PARAMETERS = 31;
    public static final short HLM_BAD_LOCK = 32;
    public static final short HLM_FORWARDFAILED = 33;
    /**
     * Equal to HLM_FORWARDFAILED (33), so an inclusive test from 30 to 33 matches exactly four
     * codes.
     */
    public static final short HLM_ERRORS_END = 33;
    /**
     * 34 is one above HLM_ERRORS_END, so an inclusive test from 30 to 33 does not match it.
     */
    public static final short HLM_CONNECTION_TIMEOUT = 34;
    /**
     * The lockout pair 50/51 has no neighbours: 35 to 49 and 52 to 99 carry no name in this class.
     */
    public static final short HLM_TABLETLOCKOUTQ = 50;
    public static final short HLM_TABLETLOCKOUTA = 51;
    /**
     * The HLM_SYSTEM codes run from 116 to 130. 125 has no name, and 119 and 128 belong to audio
     * and email names.
     */
    public static final short HLM_SYSTEM_NOTIFYTABLETUSEQ = 116;
    public static final short HLM_SYSTEM_NOTIFYTABLETUSEA = 117;
    /**
     * 118 is followed by HLM_AUDIO_TOGGLEBUTTONSTATE (119), declared in the audio group, and then
     * by 120 here.
     */
    public static final short HLM_SYSTEM_TOGGLEBUTTONSTATE = 118;
    public static final short HLM_SYSTEM_NOTIFYTABLETEXITSLEEP = 120;
    public static final short HLM_SYSTEM_TABLETSETDISPLAYPOWERSTATE = 121;
    public static final short HLM_SYSTEM_IDTABLET = 122;
    public static final short HLM_SYSTEM_TABLETREMOTEKEY = 123;
    public static final short HLM_SYSTEM_NOTIFYTABLETBUTTON = 124;
    public static final short HLM_SYSTEM_SETTABLETLED = 126;
    public static final short HLM_SYSTEM_NOTIFYCLEARQACACHE = 127;
    public static final short HLM_SYSTEM_TABLETSCREENSAVERSTART = 129;
    public static final short HLM_SYSTEM_NOTIFYACTIVEPAGE = 130;

    /**
     * These int constants take the values 1 to 7 with no gaps. The same numbers also appear among
     * the short codes above, where HLM_ADD_CLIENTQ is 1, so a bare value does not show which set
     * it comes from.
     */
    public static final int HLM_GATEWAY_FULL = 1;
    public static final int HLM_GATEWAY_BRICK_MASTER = 2;
    public static final int HLM_GATEWAY_BRICK_SLAVE = 3;
    public static final int HLM_GATEWAY_BRICK_APRILAIRE = 4;
    public static final int HLM_GATEWAY_BRICK_PASSTHROUGH = 5;
    /**
     * 6 and 7 close the sequence begun at HLM_GATEWAY_FULL (1).
     */
    public static final int HLM_GATEWAY_FULL_X86C = 6;
    public static final int HLM_GATEWAY_FULL_ARMV4IA = 7;
}
