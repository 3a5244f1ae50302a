/*
 * A plain holder of system settings in public fields; the copy constructor makes a field-by-field
 * copy.
 */
package com.app.pentair_slconfig.System;

public class UserInfo {
    public int basePort;
    public int externalPorts;
    public String sysName;
    public String zip;
    public int latitude;
    public int longitude;
    public int timeZone;
    public String version;
    public int relay;
    public int extIP;
    public String extIPName;
    public String serialNumber;
    public int weatherType;
    public String weatherInfo;
public UserInfo()
{

}
/**
 * All fourteen fields are copied; strings are copied by reference, and a null argument throws
 * NullPointerException.
 */
public UserInfo(UserInfo user)
{
    basePort=user.basePort;
    externalPorts=user.externalPorts;
    sysName=user.sysName;
    zip=user.zip;
    latitude=user.latitude;
    longitude=user.longitude;
    timeZone=user.timeZone;
    version=user.version;
    relay=user.relay;
    extIP=user.extIP;
    extIPName=user.extIPName;
    serialNumber=user.serialNumber;
    weatherType=user.weatherType;
    weatherInfo=user.weatherInfo;
}

}
