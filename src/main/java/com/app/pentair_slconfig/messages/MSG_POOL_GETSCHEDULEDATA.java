/*
 * Builds the schedule-data request and decodes its reply into ScheduledEvent objects. QUERY
 * creates the outgoing message with id 12542, and asByteArray appends two zero integers before the
 * base class serializes it. On the reply side, decode reads a little-endian event count, then one
 * block of eight integers per event, bounding the count by the bytes actually present.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.Pages.Schedule.ScheduledEvent;
import com.app.pentair_slconfig.System.ByteHelper;

import java.util.ArrayList;

public class MSG_POOL_GETSCHEDULEDATA extends HLMessage {
    /**
     * Holds the event count read from the reply after decode has clamped it; nothing outside
     * decode reads it.
     */
    private int eventCount = 0;
    /**
     * Replaced with a new list on each decode, so a reference taken before a later decode keeps
     * the old events.
     */
    public ArrayList<ScheduledEvent> eventArrayList;

    public MSG_POOL_GETSCHEDULEDATA(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_GETSCHEDULEDATA(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_GETSCHEDULEDATA(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_POOL_GETSCHEDULEDATA QUERY(short senderID) {
        MSG_POOL_GETSCHEDULEDATA msg = new MSG_POOL_GETSCHEDULEDATA(senderID, (short) 12542);
        return msg;
    }

    public byte[] asByteArray() {
        putInteger(0);
        putInteger(0);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        eventArrayList = new ArrayList<ScheduledEvent>();
        startIndex = 0;
        eventCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        // each event entry occupies 32 bytes of the remaining data
        int maxEvents = Math.max(0, (data.length - startIndex) / 32);
        // A negative count yields no events, and a count larger than the data can hold is cut
        // down; for example, 70 bytes of data leave 66 after the count, so at most 2 events are
        // read.
        if(eventCount < 0) eventCount = 0;
        if(eventCount > maxEvents) eventCount = maxEvents;
        for(int i=0;i<eventCount;i++){
            // The first of the eight integers goes to the ScheduledEvent constructor, and the
            // other seven fill its fields in the order below, each read moving the offset by 4.
            ScheduledEvent event = new ScheduledEvent(ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex));
            startIndex+=4;
            event.circuitID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.startTime = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.stopTime = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.dayMask = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.flags = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.heatCmd= ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            event.heatSP= ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
            eventArrayList.add(event);
        }
    }

}
