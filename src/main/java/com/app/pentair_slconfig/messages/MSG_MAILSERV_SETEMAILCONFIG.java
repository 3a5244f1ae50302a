/*
 * Sends a full set of e-mail alert settings as message ID 9862. asByteArray writes the system
 * name, then the same layout that MSG_MAILSERV_GETEMAILCONFIG decodes: enable flag, password, four
 * switches, count and addresses, location strings, and two more switches.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.EmailAlertSettings;

public class MSG_MAILSERV_SETEMAILCONFIG extends HLMessage {
    private EmailAlertSettings settings;

    public static MSG_MAILSERV_SETEMAILCONFIG QUERY(short senderID, EmailAlertSettings emailAlertSettings) {
        MSG_MAILSERV_SETEMAILCONFIG ret = new MSG_MAILSERV_SETEMAILCONFIG(senderID, (short) 9862, emailAlertSettings);

        return ret;
    }

    private MSG_MAILSERV_SETEMAILCONFIG(short senderID, short msgID, EmailAlertSettings emailAlertSettings) {
        super(senderID, msgID);
        settings = emailAlertSettings;
    }

    public MSG_MAILSERV_SETEMAILCONFIG(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        int i;

        putString(settings.getName());
        // The boolean is sent as int 1 or 0, which the get reply reads back as enableAll.
        putInteger(settings.isEnabled() ? 1 : 0);
        putString(settings.getPassword());

        putInteger(settings.getSwScreenLogic());
        putInteger(settings.getSwIntelliFlo());
        putInteger(settings.getSwChlorinator());
        putInteger(settings.getSwFreeze());

        // getListCount is both the written count and the loop bound, so getEmailList must hold at
        // least that many entries or get(i) throws.
        putInteger(settings.getListCount());
        for (i=0; i<settings.getListCount(); i++)
            putString(settings.getEmailList().get(i));

        putString(settings.getAddress());
        putString(settings.getCity());
        putString(settings.getZip());

        putInteger(settings.getSwIntelliChem());
        putInteger(settings.getSwThermaFlo());

        return super.asByteArray();
    }

}
