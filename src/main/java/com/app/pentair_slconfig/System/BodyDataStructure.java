/*
 * Plain record with only public fields and no methods; callers set and read each field directly,
 * and nothing here checks or converts the values.
 */
package com.app.pentair_slconfig.System;

public class BodyDataStructure {
    public byte m_nameIndex;
    public String m_name;
    public byte m_function;
    public byte m_interface;
    public byte m_flags;
    public int m_circuitID;
    public short m_dfaultRT;
    public byte m_Pad2;
    public byte m_colorSet;
    public byte m_colorPos;
    public byte m_colorStagger;
    public byte m_deviceID;
    public byte m_Pad1;
    public byte m_colorData;
}
