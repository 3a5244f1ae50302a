/*
 * Holds one schedule entry as public integer fields; the constructor takes only the ID and sets
 * every other field to a fixed default.
 */
package com.app.pentair_slconfig.Pages.Schedule;

public class ScheduledEvent {
    public int schedID;
    public int circuitID;
    public int startTime;
    public int stopTime;
    public int dayMask;
    public int flags;
    public int heatCmd;
    public int heatSP;

    public ScheduledEvent(int schedID) {
        this.schedID = schedID;
        circuitID = 505;
        startTime = 480;
        stopTime  = 1020;
        dayMask = 0x7F;
        flags = 0;
        heatCmd = 4;
        heatSP = 70;
    }

}
