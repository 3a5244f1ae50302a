/*
 * Sends the user and system settings held in a UserInfo as one request. The payload is a fixed
 * order of ints and strings, followed by constant trailing values, and the reply carries no fields
 * to read.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.UserInfo;

// RequestType = 8060
public class MSG_SYSCONFIG_SETUSERINFO extends HLMessage {

    /**
     * Set only by QUERY. Messages built from an HLMessage leave it null, and asByteArray then
     * throws NullPointerException.
     */
    private UserInfo userInfo;

    public static MSG_SYSCONFIG_SETUSERINFO QUERY(short senderID, UserInfo userInfo) {
        return new MSG_SYSCONFIG_SETUSERINFO(senderID, (short)8060, userInfo);
    }

    private MSG_SYSCONFIG_SETUSERINFO(short senderID, short msgID, UserInfo userInfo) {
        super(senderID, msgID);
        this.userInfo = userInfo;
    }

    public MSG_SYSCONFIG_SETUSERINFO(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The payload order is externalPorts, sysName, zip, latitude, longitude, timeZone, relay,
        // extIP, extIPName, weatherType, then weatherInfo. basePort, version and serialNumber are
        // not written.
        putInteger(userInfo.externalPorts);
        putString(userInfo.sysName);
        putString(userInfo.zip);
        putInteger(userInfo.latitude);
        putInteger(userInfo.longitude);
        putInteger(userInfo.timeZone);
        putInteger(userInfo.relay);
        putInteger(userInfo.extIP);
        putString(userInfo.extIPName);
        putInteger(userInfo.weatherType);
        putString(userInfo.weatherInfo);
        // Fixed trailing values
        putInteger(0);
        putString(" ");

        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // Only resets the offset, because the reply carries nothing to read.
        startIndex = 0;
    }
}
