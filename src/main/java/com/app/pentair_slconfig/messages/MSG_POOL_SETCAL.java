/*
 * Builds a calibration request, message id 12570, whose payload is a zero integer followed by the
 * air, pool and spa values given to QUERY. decode only resets the read offset, so no reply fields
 * are read.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETCAL extends HLMessage {

    private int airTemp;
    private int poolTemp;
    private int spaTemp;

    public static MSG_POOL_SETCAL QUERY(short senderID, int airVal, int poolVal, int spaVal) {
        return new MSG_POOL_SETCAL(senderID, (short) 12570, airVal, poolVal, spaVal);
    }

    private MSG_POOL_SETCAL(short senderID, short msgID, int airVal, int poolVal, int spaVal) {
        super(senderID, msgID);
        this.airTemp = airVal;
        this.poolTemp = poolVal;
        this.spaTemp = spaVal;
    }

    /**
     * Messages built through this constructor keep all three values at 0.
     */
    public MSG_POOL_SETCAL(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        putInteger(0);
        putInteger(airTemp);
        putInteger(poolTemp);
        putInteger(spaTemp);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
    }
}
