/*
 * Holds the message IDs carried in header bytes 2-3, plus the dispatcher host and port. Each ID is
 * a short written low byte first, so every value must stay at or below 32767; the largest here is
 * 21000.
 */
package com.app.pentair_slconfig.messages;

public class HLMsgDefs {
    /**
     * Port used together with SERVER_DISPATCHER_URL to reach the dispatcher server.
     */
    public static final int SERVER_DISPATCHER_DEFAULT_PORT = 500;
    /**
     * Host name of the dispatcher server.
     */
    public static final String SERVER_DISPATCHER_URL = "dispatcher.example";

    /**
     * HLM_NONE is 10, which lies between the numbered IDs below but is not used by any of them.
     */
    public static final short HLM_NONE = 10;

    /**
     * Query and answer pairs differ by one (1/2, 4/5, 14/15, 16/17, 27/28), so each answer ID is
     * its query ID plus one.
     */
    public static final short HLM_ADD_CLIENTQ = 1;
    public static final short HLM_ADD_CLIENTA = 2;
    public static final short HLM_KEEPALIVE = 3;
    public static final short HLM_PINGBRICKQ = 4;
    public static final short HLM_PINGBRICKA = 5;
    public static final short HLM_SETBRICKCONFIGQ = 6;
    public static final short HLM_SETBRICKCONFIGBCQ = 7;
    /**
     * MSG_CHALLENGESTRING sends ID 14; its reply payload is a single string.
     */
    public static final short HLM_CHALLENGESTRINGQ = 14;
    public static final short HLM_CHALLENGESTRINGA = 15;
    public static final short HLM_PING_SERVERQ = 16;
    public static final short HLM_PING_SERVERA = 17;
    /**
     * ID 13 is declared after the 14-17 range, so the constants are not in numeric order.
     */
    public static final short HLM_CLIENTLOGINREJECTED = 13;
    /**
     * MSG_CLIENT_LOGIN sends ID 27 as its query.
     */
    public static final short HLM_CLIENTLOGINQ = 27;
    public static final short HLM_CLIENTLOGINA = 28;

    /**
     * Gateway data query and answer, following the same plus-one pairing.
     */
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_Q = 18003;
    public static final short HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_A = 18004;

    public static final short HLM_CONNECT_SERVERSOFT = 29;
    /**
     * At 3000, this value sits apart from the small handshake IDs.
     */
    public static final short HLM_CONNECTION_LOST = 3000;

    /**
     * HLM_TSCLIENT_START and HLM_TSCLIENT_END bound the 20000-21000 range of TSCLIENT IDs; START
     * shares 20000 with HLM_TSCLIENT_CREATE_SESSIONQ, so a range check that includes START also
     * matches that query.
     */
    public static final short HLM_TSCLIENT_START = 20000;

    public static final short HLM_TSCLIENT_CREATE_SESSIONQ = 20000;
    public static final short HLM_TSCLIENT_CREATE_SESSIONA = 20001;
    public static final short HLM_TSCLIENT_ROTATION_NOTIFY = 20200;
    public static final short HLM_TSCLIENT_BUTTON_TOUCH_NOTIFY = 20201;
    public static final short HLM_TSCLIENT_SCROLL_NOTIFY = 20202;
    public static final short HLM_TSCLIENT_IMAGEDATA_NOTIFY = 20203;
    public static final short HLM_TSCLIENT_TOUCH_NOTIFY = 20204;
    public static final short HLM_TSCLIENT_PAUSE_NOTIFY = 20205;
    public static final short HLM_TSCLIENT_RESUME_NOTIFY = 20206;
    public static final short HLM_TSCLIENT_POSITION_NOTIFY = 20207;
    public static final short HLM_TSCLIENT_USERTEXT_RESULT = 20208;

    /**
     * Graphic store and surface IDs run from 20110 to 20127, except SETSURFACEATTRIB_EXT, which is
     * 20136.
     */
    public static final short HLM_TSCLIENT_ADDGRAPHIC_STORE = 20110;
    public static final short HLM_TSCLIENT_DELGRAPHIC_STORE = 20111;
    public static final short HLM_TSCLIENT_CLEAR_GRAPHIC_STORE = 20112;
    public static final short HLM_TSCLIENT_ADD_SUBSURF_HEAD = 20113;
    public static final short HLM_TSCLIENT_ADD_SUBSURF_TAIL = 20114;
    public static final short HLM_TSCLIENT_DEL_SUBSURF = 20115;
    public static final short HLM_TSCLIENT_CLEAR_ALL_SUBSURF = 20116;
    public static final short HLM_TSCLIENT_SETSURFACEPROPSQ = 20117;
    public static final short HLM_TSCLIENT_SETSURFACEPOS_0 = 20118;
    public static final short HLM_TSCLIENT_SETSURFACEPOS_1 = 20119;
    public static final short HLM_TSCLIENT_SETSURFACEATTRIB = 20120;
    public static final short HLM_TSCLIENT_SETSURFACEATTRIB_EXT = 20136;
    public static final short HLM_TSCLIENT_ANIMATION_SYNC = 20121;
    public static final short HLM_TSCLIENT_ANIMATION_ASYNC = 20122;
    public static final short HLM_TSCLIENT_FONTFILE_CHUNK = 20123;
    public static final short HLM_TSCLIENT_INVALIDATE_SURF = 20124;
    public static final short HLM_TSCLIENT_SURF_IMAGEDATA = 20125;
    public static final short HLM_TSCLIENT_SURF_IMAGEDATA_MCAST = 20126;
    public static final short HLM_TSCLIENT_BATCH_MSG = 20127;

    /**
     * Audio, text-entry and recording IDs continue from 20128 up to 20142.
     */
    public static final short HLM_TSCLIENT_ADD_AUDIO = 20128;
    public static final short HLM_TSCLIENT_BEGINASTREAM = 20129;
    public static final short HLM_TSCLIENT_ENDASTREAM = 20130;
    public static final short HLM_TSCLIENT_QUERYTEXMETRICS = 20131;
    public static final short HLM_TSCLIENT_USERTEXT_ENTRY_START = 20132;
    public static final short HLM_TSCLIENT_USERTEXT_ENTRY_CANCEL = 20133;
    public static final short HLM_TSCLIENT_RECORD_AUDIO = 20141;
    public static final short HLM_TSCLIENT_STOP_RECORDING_AUDIO = 20142;

    public static final short HLM_TSCLIENT_END = 21000;

    /**
     * Voice message IDs occupy the 5000 block.
     */
    public static final short HLM_VOICEMSG_PACKET = 5013;
    public static final short HLM_VOICEMSG_END = 5014;

    public static final short HLM_VOICEMSG_GETWAVFILEA = 5067;
    public static final short HLM_VOICEMSG_STOPA = 5071;

    /**
     * Text-to-speech IDs sit at 5500 and 5510/5511.
     */
    public static final short HLM_TTS_NEWTTSMESSAGE = 5500;
    public static final short HLM_TTS_GETTTSMESSAGEQ = 5510;
    public static final short HLM_TTS_GETTTSMESSAGEA = 5511;

    /**
     * Video audio-data IDs, one for each audio encoding named.
     */
    public static final short HLM_VIDEO_AUDIODATA = 6004;
    public static final short HLM_VIDEO_MP3AUDIODATA = 6005;
    public static final short HLM_VIDEO_ULAWAUDIODATA = 6006;

    /**
     * HLM_ERRORS_START and HLM_ERRORS_END bound the inclusive error range 30-33; they share values
     * with HLM_UNKNOWN and HLM_FORWARDFAILED.
     */
    public static final short HLM_ERRORS_START = 30;
    public static final short HLM_UNKNOWN = 30;
    public static final short HLM_BAD_PARAMETERS = 31;
    public static final short HLM_BAD_LOCK = 32;
    public static final short HLM_FORWARDFAILED = 33;
    public static final short HLM_ERRORS_END = 33;

}
