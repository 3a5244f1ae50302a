/*
 * Requests the controller's system time with message ID 8110 and sends no payload. decode splits
 * the reply into date, time and DST fields, which the getters expose. Seven two-byte values are
 * read in sequence from offset 0, followed by a four-byte DST integer.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_SYSCONFIG_GETSYSTIME extends HLMessage {
    private int year;
    private int month;
    private int week;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private boolean isDST;

    public static MSG_SYSCONFIG_GETSYSTIME QUERY(short senderID) {
        MSG_SYSCONFIG_GETSYSTIME msg = new MSG_SYSCONFIG_GETSYSTIME(senderID, (short) 8110);

        return msg;
    }

    private MSG_SYSCONFIG_GETSYSTIME(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SYSCONFIG_GETSYSTIME(HLMessage msg) {
        super(msg);
    }

    public byte[] asByteArray() {
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        // The offsets are year 0, month 2, week 4, day 6, hour 8, minute 10 and second 12. After
        // the second, the cursor moves by 4 to 16, so the DST integer comes from bytes 16 to 19
        // and the reply must be at least 20 bytes long.
        startIndex = 0;

        // Get Year
        year = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Month
        month = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Week
        week = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Day
        day = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Hour
        hour = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Minute
        minute = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=2;

        // Get Second
        second = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
        startIndex+=4;

        // Get DST (0 = false, 1 = true)
        int dst = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        // Only exactly 1 counts as DST; 0, 2 or any other value gives false.
        if(dst == 1)
            isDST = true;
        else
            isDST = false;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public boolean isDST() {
        return isDST;
    }
}
