/*
 * Builds a remove-client request, message id 12524, whose payload carries a controller index and a
 * second sender id.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_REMOVECLIENT extends HLMessage {
    private int controllerIndex = 0;
    private int senderID2 = 0;

    public MSG_POOL_REMOVECLIENT(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_REMOVECLIENT(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_REMOVECLIENT(byte[] header, byte[] data) {
        super(header, data);
    }

    /**
     * senderID goes to the header through the constructor, while senderID2 is a separate value
     * that is placed in the payload.
     */
    public static MSG_POOL_REMOVECLIENT QUERY(short senderID, int controllerIndex, int senderID2) {
        MSG_POOL_REMOVECLIENT msg = new MSG_POOL_REMOVECLIENT(senderID, (short) 12524);
        msg.setControllerIndex(controllerIndex);
        msg.setSenderID(senderID2);
        return msg;
    }

    /**
     * Writes the controller index and then senderID2 as integers before the base class serializes
     * the message.
     */
    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(senderID2);
        return super.asByteArray();
    }

    public void setControllerIndex(int controllerIndex) {
        this.controllerIndex = controllerIndex;
    }

    /**
     * Sets the payload field senderID2, not the header sender id.
     */
    public void setSenderID(int senderID) {
        this.senderID2 = senderID;
    }
}
