/*
 * Requests home-page info with message ID 9627 and an empty payload. decode reads a single
 * little-endian integer from the start of the reply into selectedIndex.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_SETSERVER_GETHOMEPAGEINFO extends HLMessage {

    private int selectedIndex;

    public static MSG_SETSERVER_GETHOMEPAGEINFO QUERY(short senderID) {
        MSG_SETSERVER_GETHOMEPAGEINFO msg = new MSG_SETSERVER_GETHOMEPAGEINFO(senderID, (short) 9627);

        return msg;
    }

    private MSG_SETSERVER_GETHOMEPAGEINFO(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SETSERVER_GETHOMEPAGEINFO(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // The cursor is reset so the index is always taken from bytes 0 to 3, whatever an earlier
        // decode left behind.
        startIndex = 0;

        // Get Selected Items
        selectedIndex = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
