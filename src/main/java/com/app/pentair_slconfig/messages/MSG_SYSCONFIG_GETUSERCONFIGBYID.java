/*
 * Fetches one user's full record. QUERY fixes the user ID, asByteArray sends it as the only
 * integer, and decode rebuilds a PentUser from the reply. The reply is read in a fixed order:
 * three strings, five integers and a final string, with each string read through a fresh
 * PentReference whose end position becomes the cursor. getUser returns null until decode has run.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;
import com.app.pentair_slconfig.System.PentUser;

public class MSG_SYSCONFIG_GETUSERCONFIGBYID extends HLMessage {

    private int userID;

    private PentUser user;

    public static MSG_SYSCONFIG_GETUSERCONFIGBYID QUERY(short senderID, int id) {
        MSG_SYSCONFIG_GETUSERCONFIGBYID msg = new MSG_SYSCONFIG_GETUSERCONFIGBYID(senderID, (short) 8182, id);

        return msg;
    }

    private MSG_SYSCONFIG_GETUSERCONFIGBYID(short senderID, short msgID, int id) {
        super(senderID, msgID);

        this.userID = id;
    }

    public MSG_SYSCONFIG_GETUSERCONFIGBYID(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray(){
        // userID is 0 when the message was built from an HLMessage rather than through QUERY.
        putInteger(userID);

        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // The reply has no ID field, so the decoded user keeps ID 0 from this placeholder until
        // MSG_SYSCONFIG_GETALLUSERS.updateSingleUser matches it by name.
        user = new PentUser(0, "", null);

        startIndex = 0;

        // Get Name
        PentReference pentreference_name = new PentReference(startIndex);
        user.setName( HLMessageTypeHelper.extractString(data, pentreference_name) );
        startIndex = (int) pentreference_name.getValue();

        // Get Email
        PentReference pentreference_email = new PentReference(startIndex);
        user.setEmail( HLMessageTypeHelper.extractString(data, pentreference_email) );
        startIndex = (int) pentreference_email.getValue();

        // Get Phone number
        PentReference pentreference_phoneNumber = new PentReference(startIndex);
        user.setPhone( HLMessageTypeHelper.extractString(data, pentreference_phoneNumber) );
        startIndex = (int) pentreference_phoneNumber.getValue();

        // Get number of dials
        user.setnDials(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex+=4;

        // Get number of Ack ends
        user.setAckEnds(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex+=4;

        // Get JavaPad configuration option
        user.setJavaPadOk(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex+=4;

        // Get ConfigOK
        user.setConfigOk(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex+=4;

        // Get Tablet ID
        user.setTabletID(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex+=4;

        // Get Password
        PentReference pentreference_password = new PentReference(startIndex);
        // The password is the last field, so its end closes the parse and nothing after it is
        // read.
        user.setPassword( HLMessageTypeHelper.extractString(data, pentreference_password) );
        startIndex = (int) pentreference_password.getValue();
    }

    public PentUser getUser() {
        return user;
    }
}
