/*
 * Builds an on/off request with message ID 12574. The flag is fixed when QUERY is called, and
 * asByteArray writes a leading integer 0 followed by the flag as an integer.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETSCGENABLE extends HLMessage {

    private boolean isChlorinator;

    public static MSG_POOL_SETSCGENABLE QUERY(short senderID, boolean isChlorinator) {
        MSG_POOL_SETSCGENABLE msg = new MSG_POOL_SETSCGENABLE(senderID, (short) 12574, isChlorinator);

        return msg;
    }

    private MSG_POOL_SETSCGENABLE(short senderID, short msgID, boolean isChlorinator) {
        super(senderID, msgID);

        this.isChlorinator = isChlorinator;
    }

    public MSG_POOL_SETSCGENABLE(byte[] current_header, byte[] data) {
        super(current_header, data);
    }

    public MSG_POOL_SETSCGENABLE(HLMessage hlMessage) {
        super(hlMessage);
    }

    /**
     * The boolean becomes a second integer after a fixed 0, so QUERY(id, true) produces the
     * integer pair 0, 1 and QUERY(id, false) produces 0, 0.
     */
    public byte[] asByteArray() {
        int enabled;

        putInteger(0);
        if (isChlorinator)
            enabled = 1; // 1 = on; 0 = off
        else
            enabled = 0;

        putInteger(enabled);

        return super.asByteArray();
    }
}
