/*
 * Builds a cool-setpoint request, message id 12590. The caller sets the controller index, body
 * type and temperature through the setters, and each defaults to 0.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETCOOLSP extends HLMessage {
    private int controllerIndex = 0;
    private int bodyType = 0;
    private int temp = 0;

    public MSG_POOL_SETCOOLSP(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_SETCOOLSP(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_SETCOOLSP(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_POOL_SETCOOLSP QUERY(short senderID) {
        MSG_POOL_SETCOOLSP msg = new MSG_POOL_SETCOOLSP(senderID, (short) 12590);
        return msg;
    }
    /**
     * Writes the three values as integers in this order before the base class serializes the
     * message.
     */
    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(bodyType);
        putInteger(temp);
        return super.asByteArray();
    }

    public void setControllerIndex(int index) {
        controllerIndex = index;
    }
    public void setBodyType(int type) {
        bodyType = type;
    }
    public void setNewTemp(int md) {
        temp = md;
    }
}
