/*
 * Builds a request with message ID 12576 that carries a controller index and two output values.
 * The fields are written only when asByteArray is called, so the setters must run after QUERY and
 * before serialization.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETSCGCONFIG extends HLMessage {

    private int poolOutput;
    private int spaOutput;
    private int controllerIndex;


    private MSG_POOL_SETSCGCONFIG(short senderID, short msgID) {
        super(senderID, msgID);

        controllerIndex = 0;
        poolOutput = 0;
        spaOutput = 0;
    }

    public MSG_POOL_SETSCGCONFIG(HLMessage hlMessage) {
        super(hlMessage);
    }

    public MSG_POOL_SETSCGCONFIG(byte[] current_header, byte[] data) {
        super(current_header, data);
    }

    public static MSG_POOL_SETSCGCONFIG QUERY(short senderID) {
        MSG_POOL_SETSCGCONFIG msg = new MSG_POOL_SETSCGCONFIG(senderID, (short) 12576);

        return msg;
    }

    /**
     * The payload is five integers: controller index, pool output, spa output, then two fixed
     * zeros. For example, pool output 50 and spa output 20 on controller 0 give the sequence 0,
     * 50, 20, 0, 0, so the field order here is significant.
     */
    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(poolOutput);
        putInteger(spaOutput);
        putInteger(0);
        putInteger(0);

        return super.asByteArray();
    }

    public int getPoolOutput() {
        return poolOutput;
    }

    public void setPoolOutput(int poolOutput) {
        this.poolOutput = poolOutput;
    }

    public int getSpaOutput() {
        return spaOutput;
    }

    public void setSpaOutput(int spaOutput) {
        this.spaOutput = spaOutput;
    }

    public int getControllerIndex() {
        return controllerIndex;
    }

    public void setControllerIndex(int controllerIndex) {
        this.controllerIndex = controllerIndex;
    }
}
