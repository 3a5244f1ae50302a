/*
 * Builds a request, message id 12564, that assigns a name to an index on a given controller
 * connection.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETCUSTOMNAME extends HLMessage {
    private int controllerIndex;
    private int index;
    private String name;

    public static MSG_POOL_SETCUSTOMNAME QUERY(short senderID, int controllerConnectionID, int index, String name) {
        return new MSG_POOL_SETCUSTOMNAME(senderID, (short) 12564, controllerConnectionID, index, name);
    }

    /**
     * The connection id passed in is stored as controllerIndex and is sent first.
     */
    private MSG_POOL_SETCUSTOMNAME(short senderID, short msgID, int controllerConnectionID, int index, String name) {
        super(senderID, msgID);
        this.controllerIndex = controllerConnectionID;
        this.index = index;
        this.name = name;
    }

    public MSG_POOL_SETCUSTOMNAME(HLMessage msg) {
        super(msg);
    }

    /**
     * The two integers come first and the name follows, encoded by putString; decode reads nothing
     * from the reply.
     */
    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(index);
        putString(name);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
    }
}
