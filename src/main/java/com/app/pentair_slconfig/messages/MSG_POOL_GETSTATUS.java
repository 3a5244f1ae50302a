/*
 * Builds the status request and decodes the controller's status reply into fields that are read
 * back through getters. decode walks the reply in strict order with a single running offset: a
 * readiness word, five one-byte settings plus three padding bytes, the air temperature, up to two
 * per-body blocks, a variable-length circuit list and seven trailing integers. A change to any
 * field's width or order shifts every later read. isDeviceready, isDeviceSync and
 * isDeviceServiceMode interpret the readiness word.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.CircuitUpdateDataStructure;

public class MSG_POOL_GETSTATUS extends HLMessage {
    private int m_BodiesCount, m_AirTemp, m_CircuitCount, m_Ok;
    private byte m_FreezeMode, m_Remotes, m_PoolDelay, m_SpaDelay, m_CleanerDelay, m_Padding;
    /**
     * Each array has two slots indexed by body type; decode always allocates them at length 2, so
     * a body that is absent from the reply leaves zeros in its slot.
     */
    private int[] m_CurrentTemp, m_HeatStatus, m_SetPoint, m_CoolSetPoint, m_HeatMode;
    private int m_PH, m_ORP, m_Saturation, m_SaltPPM, m_PHTank, m_ORPTank, m_Alarms;
    private CircuitUpdateDataStructure[] circuitArray;

    /**
     * Sends message id 12526; asByteArray adds a single zero integer as the request payload.
     */
    public static MSG_POOL_GETSTATUS QUERY(short senderID) {
        return new MSG_POOL_GETSTATUS(senderID, (short) 12526);
    }

    private MSG_POOL_GETSTATUS(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_GETSTATUS(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_POOL_GETSTATUS(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        putInteger(0);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // The fixed header has readiness at offset 0, single bytes at offsets 4 through 11, air
        // temperature at 12 and body count at 16; the first body block starts at 20.
        startIndex = 0;

        m_Ok = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_FreezeMode = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_Remotes = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_PoolDelay = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_SpaDelay = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_CleanerDelay = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        // The three padding reads consume bytes 9 to 11 so that the offset reaches 12, and
        // m_Padding keeps only the last of them.
        m_Padding = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_Padding = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_Padding = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex+=1;
        m_AirTemp = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        m_BodiesCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        if(m_BodiesCount > 2) m_BodiesCount = 2; // at most two bodies are tracked
        m_CurrentTemp = new int[2];
        m_HeatStatus = new int[2];
        m_SetPoint = new int[2];
        m_CoolSetPoint = new int[2];
        m_HeatMode = new int[2];
        // A negative body count is kept as read but runs this loop zero times. Each body block is
        // six integers (24 bytes), and the first of them is the body type.
        for (int i = 0; i < m_BodiesCount; i++) {
            int bodyType = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            // out-of-range body types fall back to the first body
            if(bodyType < 0 || bodyType >= 2) {
                bodyType = 0;
            }
            // Slots are indexed by body type, not by the loop counter, so two blocks with the same
            // type write the same slot and the later one wins.
            m_CurrentTemp[bodyType]  = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            m_HeatStatus[bodyType]  = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            m_SetPoint[bodyType]  = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            m_CoolSetPoint[bodyType]  = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            m_HeatMode[bodyType]  = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
        }

        // With two bodies the circuit count sits at offset 68 and the circuits start at 72.
        m_CircuitCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        // each circuit entry occupies 12 bytes of the remaining data
        int maxCircuits = Math.max(0, (data.length - startIndex) / 12);
        // Negative counts become zero and large ones are capped; with 132 bytes of data and two
        // bodies, (132 - 72) / 12 allows at most 5 circuits.
        if(m_CircuitCount < 0) m_CircuitCount = 0;
        if(m_CircuitCount > maxCircuits) m_CircuitCount = maxCircuits;
        circuitArray = new CircuitUpdateDataStructure[m_CircuitCount];
        for(int i=0;i<m_CircuitCount;i++) {
            // Each circuit is two integers followed by four single bytes, 12 bytes in all.
            circuitArray[i] = new CircuitUpdateDataStructure();
            circuitArray[i].id =  ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            circuitArray[i].state = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            circuitArray[i].colorSet = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex+=1;
            circuitArray[i].colorPos = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex+=1;
            circuitArray[i].colorStagger = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex+=1;
            circuitArray[i].delay = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
            startIndex+=1;
        }

        // These seven integers are read from wherever the circuit list ended, so their position
        // depends on both the body count and the circuit count.
        m_PH = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_ORP = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_Saturation = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_SaltPPM = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_PHTank = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_ORPTank = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        m_Alarms = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
    }

    public int getM_Ok() {
        return m_Ok;
    }

    public byte getM_FreezeMode() {
        return m_FreezeMode;
    }

    public byte getM_Remotes() {
        return m_Remotes;
    }

    public byte getM_PoolDelay() {
        return m_PoolDelay;
    }

    public byte getM_SpaDelay() {
        return m_SpaDelay;
    }

    public byte getM_CleanerDelay() {
        return m_CleanerDelay;
    }

    public byte getM_Padding() {
        return m_Padding;
    }

    public int getM_AirTemp() {
        return m_AirTemp;
    }

    public int getM_BodiesCount() {
        return m_BodiesCount;
    }

    /**
     * Returns the internal array itself, so changes made by a caller show up in later reads from
     * this message.
     */
    public int[] getM_CurrentTemp() {
        return m_CurrentTemp;
    }

    public int[] getM_HeatStatus() {
        return m_HeatStatus;
    }

    public int[] getM_SetPoint() {
        return m_SetPoint;
    }

    public int[] getM_CoolSetPoint() {
        return m_CoolSetPoint;
    }

    public int[] getM_HeatMode() {
        return m_HeatMode;
    }

    public int getM_PH() {
        return m_PH;
    }

    public int getM_ORP() {
        return m_ORP;
    }

    public int getM_Saturation() {
        return m_Saturation;
    }

    public int getM_SaltPPM() {
        return m_SaltPPM;
    }

    public int getM_PHTank() {
        return m_PHTank;
    }

    public int getM_ORPTank() {
        return m_ORPTank;
    }

    public int getM_Alarms() {
        return m_Alarms;
    }

    /**
     * Holds exactly the decoded number of circuits, which may be zero; only decode sets this
     * array.
     */
    public CircuitUpdateDataStructure[] getCircuitArray() {
        return circuitArray;
    }

    /**
     * These three checks test m_Ok for 1, 2 and 3; any other value makes all three false.
     */
    public boolean isDeviceready() {
        return m_Ok == 1;
    }
    public boolean isDeviceSync() {
        return m_Ok == 2;
    }
    public boolean isDeviceServiceMode() {
        return m_Ok == 3;
    }

}
