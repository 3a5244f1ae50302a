/*
 * Builds the controller-configuration request and parses its reply into controller fields,
 * per-circuit BodyDataStructure entries, a light color list, pump circuit bytes and two trailing
 * flag words. QUERY makes the outgoing message, and asByteArray writes its payload. decode walks
 * the reply with the inherited startIndex cursor. Around each variable-length string or color
 * read, the position is handed to a PentReference and then read back. The getters return what the
 * last decode stored, so they are only meaningful after a reply has been decoded.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.BodyDataStructure;
import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentLightColor;
import com.app.pentair_slconfig.System.PentReference;

public class MSG_POOL_GETCTLRCONFIG extends HLMessage {

    /**
     * Number of pump circuit bytes read right after the color list; the count is fixed and is not
     * taken from the reply.
     */
    private static final int PUM_CIRC_COUNT = 8;

    /**
     * Written as the second request integer. decode sets it to 1 before parsing, which selects the
     * layout with packed color and flag bits and a controller string.
     */
    private int queryType = 0;

    private int m_ControllerID;
    private byte[] m_MinSetPoint;
    private byte[] m_MaxSetPoint;
    private byte m_DegC;
    private byte m_ControllerType;
    private byte m_HWType;
    private byte m_ControllerData;
    private int m_EquipFlags;
    private String m_genCircuitName;
    private int m_CircuitCount;
    private int colorCount;
    private BodyDataStructure[] bodyArray;
    private byte[] m_PumpCircArray;
    private PentLightColor[] m_ColorArray;
    private int m_InterfaceTabFlags;
    private int m_ShowAlarms;
    private String controllerString;

    public MSG_POOL_GETCTLRCONFIG(HLMessage msg) {
        super(msg);
    }

    /**
     * isConfig chooses queryType 1, otherwise 0.
     */
    private MSG_POOL_GETCTLRCONFIG(short senderID, short msgID, boolean isConfig) {
        super(senderID, msgID);
        this.queryType = isConfig ? 0x01 : 0;
    }

    public MSG_POOL_GETCTLRCONFIG(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_POOL_GETCTLRCONFIG QUERY(short senderID, boolean isConfig) {
        // Factory for the outgoing request; the message ID is passed to HLMessage unchanged.
        return new MSG_POOL_GETCTLRCONFIG(senderID, (short) 12532, isConfig);
    }

    @Override
    public byte[] asByteArray() {
        // Payload is two integers, a zero followed by queryType, placed before the base class
        // builds the bytes.
        putInteger(0);
        putInteger(queryType);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // Always decode the reply in the bitfielded format that includes the controller string.
        queryType = 1;

        m_MinSetPoint = new byte[2];
        m_MaxSetPoint = new byte[2];

        // Fixed head of the reply: ID at 0-3, setpoints at 4-7, DegC at 8, controller type at 9,
        // hardware type at 10, controller data at 11, equipment flags at 12-15.
        startIndex = 0;
        m_ControllerID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        // The setpoints are interleaved as min[0], max[0], min[1], max[1], so the two arrays are
        // filled alternately.
        m_MinSetPoint[0] = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;
        m_MaxSetPoint[0] = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_MinSetPoint[1] = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;
        m_MaxSetPoint[1] = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_DegC = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_ControllerType = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_HWType = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_ControllerData = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex += 1;

        m_EquipFlags = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        // The generic circuit name starts at offset 16. Its length varies, so every offset after
        // it depends on where extractString leaves ref.
        PentReference ref = new PentReference(startIndex);
        m_genCircuitName = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (int) ref.getValue();

        m_CircuitCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // The count is checked before bodyArray is allocated, so a negative or oversized count
        // throws instead of allocating.
        checkCount(m_CircuitCount);

        // With queryType 1, each circuit takes 12 bytes: a 4-byte ID, then nameIndex, function,
        // interface, colorData, colorStagger and deviceID, then a 2-byte default runtime.
        bodyArray = new BodyDataStructure[m_CircuitCount];
        for (int i = 0; i < m_CircuitCount; i++) {
            bodyArray[i] = new BodyDataStructure();
            bodyArray[i].m_circuitID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            if (queryType == 0) {
                ref.setValue(startIndex);
                bodyArray[i].m_name = HLMessageTypeHelper.extractString(data, ref);
                startIndex = (int) ref.getValue();
            }
            bodyArray[i].m_nameIndex = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;
            bodyArray[i].m_function = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;
            bodyArray[i].m_interface = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;

            // if this was previously MSG_GETCONFIG then read the old data structure, not the bitfielded one
            if (queryType == 0) {
                bodyArray[i].m_flags = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
                bodyArray[i].m_colorSet = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
                bodyArray[i].m_colorPos = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
            } else {
                bodyArray[i].m_colorData = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
            }
            bodyArray[i].m_colorStagger = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;

            bodyArray[i].m_deviceID = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;
            bodyArray[i].m_dfaultRT = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
            startIndex += 2;

            if (queryType == 0) {
                bodyArray[i].m_Pad1 = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
                bodyArray[i].m_Pad2 = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
                startIndex += 1;
            }

            // Unpack the bitfielded color and flag values into the separate fields
            bodyArray[i].m_colorSet = (byte) ((bodyArray[i].m_colorData & 0xF0) >> 4);
            // The high nibble of colorData is the color set and the low nibble is the position, so
            // 0x35 gives colorSet 3 and colorPos 5.
            bodyArray[i].m_colorPos = (byte) (bodyArray[i].m_colorData & 0x0F);
            // The top two bits of the interface byte become m_flags. The & 0xFF stops sign
            // extension: 0xC5 is -59 as a byte and gives 3 with the mask, but -59 >> 6 gives -1
            // without it.
            bodyArray[i].m_flags = (byte) ((bodyArray[i].m_interface & 0xFF) >> 6);
            // Keeps only the low six bits, so 0xC5 becomes 5. This must run after m_flags is
            // taken, or the flag bits would already be gone.
            bodyArray[i].m_interface = (byte) (bodyArray[i].m_interface & 0x003F);
        }

        // MSG_GETCONFIG2 has the controller string after the circuits
        if (queryType == 1) {
            // ref still holds the position from the circuit-name string, so it is reset to the
            // cursor before the controller string is read.
            ref.setValue(startIndex);
            controllerString = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();
        }

        colorCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // The same bound applies to the light color count before m_ColorArray is allocated.
        checkCount(colorCount);

        m_ColorArray = new PentLightColor[colorCount];
        for (int i = 0; i < colorCount; i++) {
            // Each color entry is a name string followed by a color value. ref is re-synced before
            // each read because the cursor advanced in between.
            ref.setValue(startIndex);
            String name = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();

            ref.setValue(startIndex);
            int color = HLMessageTypeHelper.extractColor(data, ref);
            startIndex = (int) ref.getValue();

            m_ColorArray[i] = new PentLightColor(name, color);
        }

        // Eight single-byte pump circuit entries follow the color list.
        m_PumpCircArray = new byte[PUM_CIRC_COUNT];
        for (int i = 0; i < PUM_CIRC_COUNT; i++) {
            m_PumpCircArray[i] = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex += 1;
        }

        // Two 4-byte little-endian words end the reply: the interface tab flags, then the
        // show-alarms value.
        m_InterfaceTabFlags = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        m_ShowAlarms = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        if (queryType == 1) {
        }
    }

    // Each counted entry occupies at least one byte of the remaining data
    private void checkCount(int count) {
        // Every counted entry uses at least one byte, so the count cannot exceed the bytes left.
        // For example, with 100 bytes, startIndex 96 and count 10, this throws; count 0 passes.
        if (count < 0 || count > data.length - startIndex) {
            throw new IndexOutOfBoundsException("Count " + count + " exceeds message data");
        }
    }

    public int getM_ControllerID() {
        return m_ControllerID;
    }

    public byte getM_DegC() { return this.m_DegC; }

    public void setM_DegC(byte val) { this.m_DegC = val; }

   public byte getM_ControllerType() {
        return m_ControllerType;
    }

    public byte getM_HWType() {
        return m_HWType;
    }

    public byte getM_ControllerData() {
        return m_ControllerData;
    }

    public int getM_EquipFlags() {
        return m_EquipFlags;
    }

    public String getM_genCircuitName() {
        return m_genCircuitName;

    }

    public int getM_CircuitCount() {
        return m_CircuitCount;
    }

    /**
     * Returns the two-element array built in decode, so changes made by a caller show up in this
     * message.
     */
    public byte[] getMinSetPoint() {
        return m_MinSetPoint;
    }

    public byte[] getMaxSetPoint() {
        return m_MaxSetPoint;
    }

    public BodyDataStructure[] getBodyArray() {
        return bodyArray;
    }

    public int getM_interfaceTabFlags() {
        return m_InterfaceTabFlags;
    }

    public int getM_showAlarms() {
        return m_ShowAlarms;
    }

    /**
     * Stores 1 for true and 0 for false in this object only; decode overwrites it with the reply's
     * value.
     */
    public void setM_ShowAlarms(boolean isShow) {
        this.m_ShowAlarms = isShow ? 0x01 : 0x00;
    }

    public PentLightColor[] getColorLightList() {
        return m_ColorArray;
    }

    public int getColorCount() {
        return colorCount;
    }

    public int getPumpCirCount() {
        return PUM_CIRC_COUNT;
    }

    public byte[] getPumpCirList() {
        return m_PumpCircArray;
    }

    public String getControllerString() {
        return controllerString;
    }
}
