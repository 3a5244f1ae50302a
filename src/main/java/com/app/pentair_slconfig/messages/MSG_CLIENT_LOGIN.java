/*
 * Builds the ID-27 login request from values set through its setters; asByteArray writes them in a
 * fixed order before the base class frames them. No decode override exists here, so a received
 * message of this type keeps its payload only in the base list.
 */
package com.app.pentair_slconfig.messages;

public class MSG_CLIENT_LOGIN extends HLMessage {
    private int m_schema;
    private int m_connectionType;
    private String m_version;
    private byte[] m_byteArray;
    private int m_int;
    private int m_procID;

    public static MSG_CLIENT_LOGIN QUERY(short senderID) {
        MSG_CLIENT_LOGIN ret;
        ret = new MSG_CLIENT_LOGIN(senderID, HLMsgDefs.HLM_CLIENTLOGINQ);
        return ret;
    }

    public MSG_CLIENT_LOGIN(short senderID, short msgID) {
        super(senderID, msgID);
    }

    /**
     * The wire order is schema, connection type, version string, length-prefixed byte array, then
     * procID. m_int is not written. Each call appends these fields to dataByteArray again before
     * the base class serializes it.
     */
    @Override
    public byte[] asByteArray() {
        putInteger(m_schema);
        putInteger(m_connectionType);
        putString(m_version);
        putByteArray(m_byteArray);
        putInteger(m_procID);

        return super.asByteArray();
    }

    public void set_schema(int m_schema) {
        this.m_schema = m_schema;
    }

    public int get_schema() {
        return m_schema;
    }

    public void set_connectionType(int m_connectionType) {
        this.m_connectionType = m_connectionType;
    }

    public int get_connectionType() {
        return m_connectionType;
    }

    public void set_version(String m_version) {
        this.m_version = m_version;
    }

    public String get_version() {
        return m_version;
    }

    public void set_int(int m_int) {
        this.m_int = m_int;
    }

    public int get_int() {
        return m_int;
    }

    public void set_byteArray(byte[] m_byteArray) {
        this.m_byteArray = m_byteArray;
    }

    public byte[] get_byteArray() {
        return m_byteArray;
    }

    public void set_procID(int m_procID) {
        this.m_procID = m_procID;
    }

    public int get_procID() {
        return m_procID;
    }
}
