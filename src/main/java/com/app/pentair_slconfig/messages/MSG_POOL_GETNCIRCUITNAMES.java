/*
 * Requests the circuit name count: the request carries a single zero integer, and decode keeps
 * only the first reply integer, a little-endian name count.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_POOL_GETNCIRCUITNAMES extends HLMessage {
    private int nameCount;

    public static MSG_POOL_GETNCIRCUITNAMES QUERY(short senderID) {
        return new MSG_POOL_GETNCIRCUITNAMES(senderID, (short) 12558);
    }

    private MSG_POOL_GETNCIRCUITNAMES(short senderID, short messageID) {
        super(senderID, messageID);
    }

    public MSG_POOL_GETNCIRCUITNAMES(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The request payload is a single zero integer.
        putInteger(0);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
        // Only the first 4 bytes are read; the cursor is not advanced and any later bytes are
        // ignored.
        nameCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
    }
    public int getNameCount() { return this.nameCount; }
}
