/*
 * Requests the equipment configuration and parses the reply into three controller bytes and twelve
 * byte lists. decode reads two fixed integers, then calls fillArray once per list in a fixed
 * order. Each call takes the cursor position and returns the position after its block. Each block
 * is a count, that many bytes, then padding up to a 4-byte boundary from dWordAlign.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

import java.util.ArrayList;

public class MSG_POOL_GETEQUIPCONFIG extends HLMessage {

    /**
     * Taken from the two leading integers of the reply.
     */
    private byte m_bControllerType;
    private byte m_bHWType;
    private byte m_bControllerData;

    private ArrayList<Byte> versionDataArray;
    private ArrayList<Byte> speedDataArray;
    private ArrayList<Byte> valveDataArray;
    private ArrayList<Byte> remoteDataArray;
    private ArrayList<Byte> sensorDataArray;
    private ArrayList<Byte> delayDataArray;
    private ArrayList<Byte> macroDataArray;
    private ArrayList<Byte> miscDataArray;
    private ArrayList<Byte> lightDataArray;
    private ArrayList<Byte> flowDataArray;
    private ArrayList<Byte> sgDataArray;
    private ArrayList<Byte> spaFlowDataArray;

    public static MSG_POOL_GETEQUIPCONFIG QUERY(short senderID) {
        // Factory for the outgoing request; the message ID is passed to HLMessage unchanged.
        return new MSG_POOL_GETEQUIPCONFIG(senderID, (short) 12566);
    }

    private MSG_POOL_GETEQUIPCONFIG(short senderID, short messageID) {
        super(senderID, messageID);
    }

    public MSG_POOL_GETEQUIPCONFIG(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The request payload is a single zero integer.
        putInteger(0);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
        // The first integer packs two values: the low byte is the controller type and the next
        // byte is the hardware type. For example, 0x00000D02 gives type 2 and hardware type 13;
        // the top two bytes are ignored.
        int tempData = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        m_bControllerType = (byte) (tempData & 0xFF);
        m_bHWType = (byte) ((tempData >> 8) & 0xFF);
        startIndex += 4;
        // The cast keeps only the low byte of the second integer.
        m_bControllerData = (byte) ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        // The twelve blocks are read back to back, each starting where the previous one ended, so
        // their order must match the reply exactly.
        versionDataArray = new ArrayList<>();
        startIndex = fillArray(versionDataArray, startIndex);

        speedDataArray = new ArrayList<>();
        startIndex = fillArray(speedDataArray, startIndex);

        valveDataArray = new ArrayList<>();
        startIndex = fillArray(valveDataArray, startIndex);

        remoteDataArray = new ArrayList<>();
        startIndex = fillArray(remoteDataArray, startIndex);

        sensorDataArray = new ArrayList<>();
        startIndex = fillArray(sensorDataArray, startIndex);

        delayDataArray = new ArrayList<>();
        startIndex = fillArray(delayDataArray, startIndex);

        macroDataArray = new ArrayList<>();
        startIndex = fillArray(macroDataArray, startIndex);

        miscDataArray = new ArrayList<>();
        startIndex = fillArray(miscDataArray, startIndex);

        lightDataArray = new ArrayList<>();
        startIndex = fillArray(lightDataArray, startIndex);

        flowDataArray = new ArrayList<>();
        startIndex = fillArray(flowDataArray, startIndex);

        sgDataArray = new ArrayList<>();
        startIndex = fillArray(sgDataArray, startIndex);

        spaFlowDataArray = new ArrayList<>();
        startIndex = fillArray(spaFlowDataArray, startIndex);
    }

    /**
     * Reads a 4-byte count, adds that many bytes to arrayList, skips the padding, and returns the
     * new position. The local startIndex shadows the field, which is only updated when decode
     * stores the return value.
     */
    private int fillArray(ArrayList<Byte> arrayList, int index) {
        int startIndex = index;
        int count = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // A count of 5 aligns to 8, so 3 padding bytes follow and the block spans 4 + 5 + 3 = 12
        // bytes.
        int extraCount = dWordAlign(count) - count;
        for (int i = 0; i < count; i++) {
            Byte val = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            arrayList.add(val);
            startIndex++;
        }
        // Padding bytes are read and dropped so that the next block starts on its 4-byte boundary.
        for (int i = 0; i < extraCount; i++) {
            // Padding byte is ignored
            ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex++;
        }
        return startIndex;
    }

    // round up count to the nearest 4-byte boundary
    private int dWordAlign(int val) {
        // For example, 5 gives r = 1 and returns 8; 8 returns 8; 0 returns 0.
        int r = val % 4;
        return r != 0 ? val + 4 - r : val;
    }

    public byte getM_bControllerType() {
        return this.m_bControllerType;
    }
    public byte getM_bHWType(){
        return this.m_bHWType;
    }
    public byte getM_bControllerData(){
        return this.m_bControllerData;
    }

    public ArrayList<Byte> getVersionDataArray() {
        return versionDataArray;
    }

    public ArrayList<Byte> getSpeedDataArray() {
        return speedDataArray;
    }

    public ArrayList<Byte> getValveDataArray() {
        return valveDataArray;
    }

    public ArrayList<Byte> getRemoteDataArray() {
        return remoteDataArray;
    }

    public ArrayList<Byte> getSensorDataArray() {
        return sensorDataArray;
    }

    public ArrayList<Byte> getDelayDataArray() {
        return delayDataArray;
    }

    public ArrayList<Byte> getMacroDataArray() {
        return macroDataArray;
    }

    public ArrayList<Byte> getMiscDataArray() {
        return miscDataArray;
    }

    public ArrayList<Byte> getLightDataArray() {
        return lightDataArray;
    }

    public ArrayList<Byte> getFlowDataArray() {
        return flowDataArray;
    }

    public ArrayList<Byte> getSgDataArray() {
        return sgDataArray;
    }

    public ArrayList<Byte> getSpaFlowDataArray() {
        return spaFlowDataArray;
    }
}
