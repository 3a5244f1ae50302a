/*
 * Builds a request that sets the password of a user chosen by integer ID. It sends the ID followed
 * by exactly 16 password bytes, and its reply carries no fields.
 */
package com.app.pentair_slconfig.messages;

// Request Type = 8162
public class MSG_SYSCONFIG_SETUSERPASSWORDBYID extends HLMessage {

    private int userID;
    /**
     * Always 16 bytes long. The constructor copies into this array, so later changes to the
     * caller's array do not affect the message.
     */
    private byte[] password = new byte[16];

    public MSG_SYSCONFIG_SETUSERPASSWORDBYID(HLMessage msg) {
        super(msg);
    }

    private MSG_SYSCONFIG_SETUSERPASSWORDBYID(short senderID, short msgID, int userID, byte[] password) {
        super(senderID, msgID);
        this.userID = userID;
        // Copies exactly 16 bytes. A shorter array throws ArrayIndexOutOfBoundsException, a null
        // array throws NullPointerException, and bytes past index 15 are dropped.
        for(int i=0;i<16;i++) {
            this.password[i] = password[i];
        }
    }

    public static MSG_SYSCONFIG_SETUSERPASSWORDBYID QUERY(short senderID, int userID, byte[] password) {
        return new MSG_SYSCONFIG_SETUSERPASSWORDBYID(senderID, (short)8162, userID, password);
    }

    @Override
    public byte[] asByteArray() {
        putInteger(userID);
        // The whole 16-byte buffer is written after userID, including any unused trailing bytes.
        putByteArray(password);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
    }

}
