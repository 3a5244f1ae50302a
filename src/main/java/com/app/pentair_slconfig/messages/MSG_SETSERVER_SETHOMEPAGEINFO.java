/*
 * Sends a home-page selection with message ID 9629. QUERY fixes the index, and asByteArray writes
 * it as the only integer. A message built from an HLMessage leaves the index at 0.
 */
package com.app.pentair_slconfig.messages;

public class MSG_SETSERVER_SETHOMEPAGEINFO extends HLMessage {

    private int selectedIndex;

    public static MSG_SETSERVER_SETHOMEPAGEINFO QUERY(short senderID, int selectedIndex) {
        MSG_SETSERVER_SETHOMEPAGEINFO msg = new MSG_SETSERVER_SETHOMEPAGEINFO(senderID, (short) 9629, selectedIndex);

        return msg;
    }

    private MSG_SETSERVER_SETHOMEPAGEINFO(short senderID, short msgID, int selIndex) {
        super(senderID, msgID);
        this.selectedIndex = selIndex;
    }

    public MSG_SETSERVER_SETHOMEPAGEINFO(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        putInteger(selectedIndex);

        return super.asByteArray();
    }
}
