/*
 * Holds no state: the constructor ignores its arguments, putString discards its input, and
 * getMessageID always returns 0.
 */
package com.app.pentair_slconfig.messages;

public class PentMessage {

    public PentMessage(short senderID, short msgID) {

    }

    public void putString(String controllerName) {

    }

    public short getMessageID() {
        return 0;
    }

}
