/*
 * Requests the controller's version string and decodes a reply whose data holds that one string at
 * offset 0.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.PentReference;

// RequestType = 8120
public class MSG_SYSCONFIG_GETVERSION extends HLMessage {

    private String version;

    public static MSG_SYSCONFIG_GETVERSION QUERY(short senderID) {
        return new MSG_SYSCONFIG_GETVERSION(senderID, (short)8120);
    }

    private MSG_SYSCONFIG_GETVERSION(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SYSCONFIG_GETVERSION(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_SYSCONFIG_GETVERSION(HLMessage msg) {
        super(msg);
    }

    @Override
    protected void decode() {
        // The offset is kept in a local variable, so this decode does not update the inherited
        // startIndex.
        int startIndex = 0;
        PentReference ref = new PentReference(startIndex);
        version = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
    }

    /**
     * Null until decode has run.
     */
    public String getVersion() { return version; }
}
