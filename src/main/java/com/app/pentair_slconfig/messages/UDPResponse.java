/*
 * Parses a reply datagram into an IPv4 address, port, gateway type and subtype, and gateway name.
 * All parsing happens in the constructor, and only when the first little-endian int is 2.
 * Otherwise every field keeps its default and isValid stays false, so callers should check isValid
 * before using the other getters.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class UDPResponse {
    private InetAddress ipAddress;
    private short port;
    private byte gatewayType;
    private byte gatewaySubType;
    private String gatewayName;

    private boolean isValid = false;

    public UDPResponse(byte[] data) {
        // Read fields from byte array

        int header = ByteHelper.getIntFromByteArrayLittleEndian(data, 0);
        // The layout is: bytes 4 to 7 address, 8 to 9 little-endian port, 10 type, 11 subtype,
        // then from 12 a name of up to 28 bytes.
        if( header == 0x00000002) {
            // IP
            byte[] temp = new byte[4];
            // Copies the address bytes in wire order, which getByAddress reads as network order,
            // so bytes 192, 168, 1, 5 give 192.168.1.5.
            for(int i=4; i<8;i++) {
                temp[i-4] = data[i];
            }
            try {
                ipAddress = InetAddress.getByAddress(temp);
                // Port
                port = (short)(ByteHelper.getShortFromByteArrayAsLittleEndian(data, 8) & 0xffff);

                // Gateway Type
                gatewayType = data[10];
                // Gateway SubType
                gatewaySubType = data[11];

                // Gateway Name
                int nameDataSize = 28;
                // Stops at the first zero byte, because setting nameDataSize to i ends the loop.
                // For example, "ABC" followed by a zero gives a size of 3; with no zero byte, all
                // 28 bytes are used.
                for(int i=0;i<nameDataSize;i++) {
                    if (data[i+12] == 0 ) {
                        // Trim array into actual string
                        nameDataSize = i;
                    }
                }
                char[] nameData = new char[nameDataSize];
                for(int i=0;i<nameDataSize;i++) {
                    nameData[i] = (char)(data[i+12]);
                }
                gatewayName = String.valueOf(nameData);

                // Reached only after every field above was read without an exception.
                isValid = true;

            } catch (UnknownHostException e) {
                // Only UnknownHostException is caught here. A datagram too short for the fixed
                // layout makes the constructor throw ArrayIndexOutOfBoundsException instead.
                e.printStackTrace();
            }
        }
    }

    public InetAddress getIpAddress() { return ipAddress;}
    /**
     * Masking and then casting back to short leaves the stored value unchanged, so ports above
     * 32767 come back negative and the caller needs to apply & 0xffff.
     */
    public short getPort() { return (short)(port & 0xffff); }
    public byte getGatewayType() { return gatewayType; }
    public byte getGatewaySubType() { return gatewaySubType; }
    public String getGatewayName() { return gatewayName; }
    public boolean isValid() { return isValid; }
}
