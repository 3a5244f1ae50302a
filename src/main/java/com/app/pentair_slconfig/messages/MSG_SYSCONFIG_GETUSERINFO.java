/*
 * Builds the request for user and system settings and decodes the reply into a UserInfo. QUERY
 * makes an outgoing request with no payload, because asByteArray only passes through to HLMessage.
 * The HLMessage-copy constructor wraps a reply, and decode reads data from offset 0 as a fixed
 * sequence of little-endian ints and strings taken by HLMessageTypeHelper.extractString. The
 * getters read that UserInfo, so they depend on decode having run first.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;
import com.app.pentair_slconfig.System.UserInfo;

// RequestType = 8058
public class MSG_SYSCONFIG_GETUSERINFO extends HLMessage {

    /**
     * Created only in decode and null until then, so every getter except getUserInfo throws
     * NullPointerException if called before decoding.
     */
    private UserInfo userInfo;

    public static MSG_SYSCONFIG_GETUSERINFO QUERY(short senderID) {
        return new MSG_SYSCONFIG_GETUSERINFO(senderID, (short)8058);
    }

    private MSG_SYSCONFIG_GETUSERINFO(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SYSCONFIG_GETUSERINFO(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // Field order matters because each read starts where the previous one ended, so adding or
        // moving a field shifts every later offset. Each int takes 4 bytes. For each string, a
        // fresh PentReference carries the current offset into extractString, and the offset left
        // in it becomes the new startIndex.
        userInfo = new UserInfo();
        startIndex = 0;
        userInfo.basePort = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        userInfo.externalPorts = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        PentReference ref;
        ref = new PentReference(startIndex);
        userInfo.sysName = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
        ref = new PentReference(startIndex);
        userInfo.zip = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
        // Any zip that is not exactly five characters long, including an empty one, is replaced
        // with a fixed five-digit default.
        if( userInfo.zip.length() != 5 ) {
            userInfo.zip = "93021";
        }
        userInfo.latitude = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        userInfo.longitude = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        userInfo.timeZone = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        ref = new PentReference(startIndex);
        userInfo.version = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
        userInfo.relay = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        userInfo.extIP = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        ref = new PentReference(startIndex);
        userInfo.extIPName = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
        ref = new PentReference(startIndex);
        userInfo.serialNumber = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
        userInfo.weatherType = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        ref = new PentReference(startIndex);
        userInfo.weatherInfo = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();
    }

    /**
     * These getters are plain reads of the decoded UserInfo. extIP has no getter of its own and
     * can be reached only through getUserInfo.
     */
    public int getBasePort() { return userInfo.basePort; }
    public int getExternalPorts() { return userInfo.externalPorts; }
    public String getSysName() { return userInfo.sysName; }
    public String getZip() { return userInfo.zip; }
    public int getLatitude() { return userInfo.latitude; }
    public int getLongitude() { return userInfo.longitude; }
    public int getTimeZone() { return userInfo.timeZone; }
    public String getVersion() { return userInfo.version; }
    public int getRelay() { return userInfo.relay; }
    public String getExtIPName() { return userInfo.extIPName; }
    public String getSerialNumber() { return userInfo.serialNumber; }
    public int getWeatherType() { return userInfo.weatherType; }
    public String getWeatherInfo() { return userInfo.weatherInfo; }
    /**
     * Returns the decoded object itself, so changes a caller makes to it show up through the other
     * getters.
     */
    public UserInfo getUserInfo() { return userInfo; }
}
