/*
 * Handles a gateway-lookup exchange with message ID 18003. The caller sets a gateway name and a
 * login name, and asByteArray sends them as two strings. decode parses the reply into a found
 * flag, a license flag, an address, a port, and port-open and relay flags, which the getters
 * return. decode walks data with the shared startIndex cursor and lends it to a PentReference for
 * the variable-length address.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

public class MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA extends HLMessage {
    // Sent Vars
    private String gatewayName;
    private String loginName;

    // Recieved Vars
    private byte m_GatewayFound;
    private byte m_LicenseOk;
    private String m_Address;
    private short m_Port;
    private byte m_PortOpen;
    private byte m_RelayOn;

    public static MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA QUERY(short senderID) {
        MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA msg = new MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA(senderID, (short) 18003);
        return msg;
    }

    private MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The gateway name comes before the login name; if a setter was never called, its field
        // reaches putString as null.
        putString(gatewayName);
        putString(loginName);
        return super.asByteArray();
    }

    /*
        Received data layout:
        UINT8  m_GatewayFound
        UINT8  m_LicenseOk
        STRING m_Address
        UINT16 m_Port
        UINT8  m_PortOpen
        UINT8  m_RelayOn
    */
    @Override
    protected void decode() {
        // Resetting the cursor makes each decode start at the payload's first byte.
        startIndex = 0;

        // Get Gateway Found
        m_GatewayFound = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex++;

        // Get License Status
        m_LicenseOk = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex++;

        // Get Address (String)
        PentReference pentreference_Address= new PentReference(startIndex);
        m_Address = HLMessageTypeHelper.extractString(data, pentreference_Address);
        startIndex = (int) pentreference_Address.getValue();

        // Get Port (UINT16)
        m_Port = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Port open status
        m_PortOpen = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex++;

        // Get Relay status
        m_RelayOn = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
        startIndex++;
    }


    public String getGatewayName() { return gatewayName; }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public byte getM_GatewayFound() {
        return m_GatewayFound;
    }

    public byte getM_LicenseOk() {
        return m_LicenseOk;
    }

    public String getM_Address() {
        return m_Address;
    }

    public short getM_Port() {
        return m_Port;
    }

    public byte getM_PortOpen() {
        return m_PortOpen;
    }

    public byte getM_RelayOn() {
        return m_RelayOn;
    }
}
