/*
 * Builds the fixed 8-byte payload for a UDP broadcast: the integer 1 split into four bytes by
 * ByteHelper, followed by four zero bytes.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class UDPBroadcast {
    private byte[] data = new byte[8];

    /**
     * Returns the internal array itself, so a caller that modifies it changes this instance's
     * payload.
     */
    public byte[] asByteArray() { return data; }

    public UDPBroadcast() {
        data[0] = ByteHelper.getLowWordLowByte(1);
        data[1] = ByteHelper.getLowWordHighByte(1);
        data[2] = ByteHelper.getHighWordLowByte(1);
        data[3] = ByteHelper.getHighWordHighByte(1);
        data[4] = 0;
        data[5] = 0;
        data[6] = 0;
        data[7] = 0;
    }

}
