/*
 * Decodes a runtime-changed notification that carries a circuit id and its run time.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_POOL_RUNTIMECHANGED extends HLMessage {
    private int circuitID, runTime;

    private MSG_POOL_RUNTIMECHANGED(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_RUNTIMECHANGED(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_POOL_RUNTIMECHANGED(HLMessage msg) {
        super(msg);
    }

    @Override
    protected void decode() {
        // Reads two little-endian integers: the circuit id at offset 0 and the run time at offset
        // 4. The offset is not advanced past the run time because nothing follows it.
        startIndex = 0;

        circuitID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        runTime = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
    }

    public int getCircuitID() {
        return circuitID;
    }

    public int getRunTime() {
        return runTime;
    }
}
