/*
 * Builds an equipment-configuration request, message id 12568, from a PoolConfig2. asByteArray
 * writes a zero integer, then ten byte lists from the equipment config, each as a count followed
 * by padded bytes, and ends with one alarm byte. The order of the list calls is the wire order.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.PoolConfig2;

import java.util.ArrayList;

public class MSG_POOL_SETEQUIPCONFIG extends HLMessage {
    private PoolConfig2 poolConfig;

    public static MSG_POOL_SETEQUIPCONFIG QUERY(short senderID, PoolConfig2 poolConfig) {
        return new MSG_POOL_SETEQUIPCONFIG(senderID, (short) 12568, poolConfig);
    }

    private MSG_POOL_SETEQUIPCONFIG(short senderID, short msgID, PoolConfig2 poolConfig) {
        super(senderID, msgID);
        this.poolConfig = poolConfig;
    }

    public MSG_POOL_SETEQUIPCONFIG(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        putInteger(0);
        encodeArrayList(poolConfig.getEquipconfig().getSpeedDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getValveDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getRemoteDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getSensorDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getDelayDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getMacroDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getMiscDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getLightDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getFlowDataArray());
        encodeArrayList(poolConfig.getEquipconfig().getSpaFlowDataArray());
        // The cast keeps only the low 8 bits of getM_ShowAlarms, and this final byte is not
        // padded.
        byte alarm = (byte)poolConfig.getM_ShowAlarms();
        putByte(alarm);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
    }

    /**
     * The count is always written, but the bytes follow only for sizes up to 1000, so a larger
     * list sends its count with no elements.
     */
    private void encodeArrayList(ArrayList<Byte> arrayList) {
        // Encode array size
        int size = arrayList.size();
        putInteger(size);
        // Valid size?
        if ((size >= 0) && (size <= 1000)) {
            // pad the elements up to a 4-byte boundary
            int extra = dWordAlign(size) - size;
            int i=0;
            for(i=0;i<size;i++) {
                putByte(arrayList.get(i));
            }
            for(i=0;i<extra;i++) putByte((byte)0);
        }
    }

    /**
     * Rounds up to the next multiple of 4: 5 has remainder 1 and becomes 8, while 8 stays 8 and 0
     * stays 0.
     */
    private int dWordAlign(int val) {
        int r = val % 4;
        return val + (r != 0 ? 4 - r : 0);
    }

}
