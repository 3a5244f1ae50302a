/*
 * Requests the salt chlorine generator configuration for one controller index and parses the
 * reply. The request carries only controllerIndex, which defaults to 0. The reply is seven
 * consecutive little-endian integers at offsets 0, 4, 8, 12, 16, 20 and 24. decode stores them
 * through private setters, so callers can only read these values, except for the controller index.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_POOL_GETSCGCONFIG extends HLMessage {
    /**
     * Sent as the only request integer and unchanged by decode.
     */
    private int controllerIndex = 0;
    private int installed;
    private int status;
    private int level1;
    private int level2;
    private int salt;
    private int flags;
    private int superChlorTimer;

    public MSG_POOL_GETSCGCONFIG(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_GETSCGCONFIG(short senderID, short messageID) {
        super(senderID, messageID);
    }

    public MSG_POOL_GETSCGCONFIG(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_POOL_GETSCGCONFIG QUERY(short senderID) {
        MSG_POOL_GETSCGCONFIG msg = new MSG_POOL_GETSCGCONFIG(senderID, (short) 12572);
        return msg;
    }

    @Override
    public byte[] asByteArray() {
        // Must be set before this call, since the index is written into the payload here.
        putInteger(controllerIndex);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // Reads 28 bytes in total; the final increment leaves the cursor at 28.
        startIndex = 0;
        setInstalled(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setStatus(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setLevel1(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setLevel2(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setSalt(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setFlags(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
        setSuperChlorTimer(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
        startIndex += 4;
    }

    public int getInstalled() {
        return installed;
    }

    /**
     * Private, so only decode can change the reply fields.
     */
    private void setInstalled(int installed) {
        this.installed = installed;
    }

    public int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public int getLevel1() {
        return level1;
    }

    private void setLevel1(int level1) {
        this.level1 = level1;
    }

    public int getLevel2() {
        return level2;
    }

    private void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getSalt() {
        return salt;
    }

    private void setSalt(int salt) {
        this.salt = salt;
    }

    public int getFlags() {
        return flags;
    }

    private void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSuperChlorTimer() {
        return superChlorTimer;
    }

    private void setSuperChlorTimer(int superChlorTimer) {
        this.superChlorTimer = superChlorTimer;
    }

    /**
     * Returns the index used in the request, not a value taken from the reply.
     */
    public int getControllerIndex() {
        return controllerIndex;
    }

    // Sets the controller index written into the request
    public void setControllerIndex(int controllerIndex) {
        this.controllerIndex = controllerIndex;
    }
}
