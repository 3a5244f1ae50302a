/*
 * Builds a heat-mode request with message id 12538. The caller sets the controller index, body
 * type and mode through the setters, and all three are 0 by default. asByteArray writes them as
 * integers in that order before the base class serializes the message.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETHEATMODE extends HLMessage {
    private int controllerIndex = 0;
    private int bodyType = 0;
    private int mode = 0;

    public MSG_POOL_SETHEATMODE(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_SETHEATMODE(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_SETHEATMODE(byte[] header, byte[] data) {
        super(header, data);
    }

    /**
     * Returns a message whose payload fields stay at 0 until the setters are called.
     */
    public static MSG_POOL_SETHEATMODE QUERY(short senderID) {
        MSG_POOL_SETHEATMODE msg = new MSG_POOL_SETHEATMODE(senderID, (short) 12538);
        return msg;
    }

    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(bodyType);
        putInteger(mode);
        return super.asByteArray();
    }

    public void setControllerIndex(int index) {
        controllerIndex = index;
    }
    public void setBodyType(int type) {
        bodyType = type;
    }
    public void setMode(int md) {
        mode = md;
    }
}
