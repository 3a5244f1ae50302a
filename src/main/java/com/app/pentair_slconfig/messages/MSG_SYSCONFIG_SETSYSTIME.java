/*
 * Sends a set-system-time request that carries an HLTime and an integer dst. The reply is only
 * acknowledged, since decode reads no fields.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.HLTime;

// RequestType = 8112
public class MSG_SYSCONFIG_SETSYSTIME extends HLMessage {

    private HLTime time;
    private int dst;

    public static MSG_SYSCONFIG_SETSYSTIME QUERY(short senderID, HLTime time, int dst) {
        return new MSG_SYSCONFIG_SETSYSTIME(senderID, (short)8112, time, dst);
    }

    private MSG_SYSCONFIG_SETSYSTIME(short senderID, short msgID, HLTime time, int dst) {
        super(senderID, msgID);
        this.time = time;
        this.dst = dst;
    }

    public MSG_SYSCONFIG_SETSYSTIME(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The payload order is time first, then dst. Both are appended before the base class
        // builds the final bytes.
        putTime(time);
        putInteger(dst);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // Only resets the offset. A message wrapped through the copy constructor leaves time and
        // dst unset.
        startIndex = 0;
    }
}
