/*
 * Holds a calendar timestamp as eight shorts in a fixed order: year, month, day of week, day,
 * hour, minute, second and millisecond. It can be built from explicit values or decoded from a
 * 16-byte little-endian record. It can be rendered as month/day/year text or turned into a local
 * java.util.Date and epoch milliseconds.
 */
package com.app.pentair_slconfig.System;

import java.util.Date;

public class HLTime 
{
    /**
     * Byte length of one encoded timestamp: eight fields × 2 bytes.
     */
    public static final int size = 16;
    
    public short year = 2000;        // Year      
    public short month = 1;       // Month     
    public short dayOfWeek = 1;   // DayOfWeek 
    public short day = 1;         // Day       
    public short hour = 1;        // Hour      
    public short minute = 1;      // Minute    
    public short second = 1;      // Second    
    public short millisecond = 1; // Millisecond

    public HLTime( short Year, short Month, short DayOfWeek, short Day, short Hour, short Minute, short Second, short Millisecond )
    {
        year = Year;
        month = Month;
        dayOfWeek = DayOfWeek;
        day = Day;
        hour = Hour;
        minute = Minute;
        second = Second;
        millisecond = Millisecond;
    }
    
    /**
     * Each field is read as a little-endian short at its own 2-byte step from offset. If fewer
     * than 16 bytes remain after offset, nothing is read and every field keeps its default.
     */
    public HLTime( byte[] data, int offset )
    {
        if ( ( data.length - offset ) >= size )
        {
            year        = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 0 );
            month       = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 2 );
            dayOfWeek   = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 4 );
            day         = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 6 );
            hour        = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 8 );
            minute      = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 10 );
            second      = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 12 );
            millisecond = ByteHelper.getShortFromByteArrayAsLittleEndian( data, offset + 14 );
        }
    }
    
    @Override
    public String toString()
    {
        String value = "";
    
        // Plain numbers, with no zero padding and no time part.
        value += String.valueOf( month ) + "/" + String.valueOf( day ) + "/" + String.valueOf( year );
        
        return value;
    }   
    
    public Date toDate()
    {
        Date         dateTime = new Date();
        // The day is forced to 1 before the month changes. Otherwise a current day such as 31
        // would roll a shorter target month into the next one.
        dateTime.setDate( 1 );
        
        // Date.setYear takes years since 1900, so (year − 2000) + 100 equals year − 1900.
        dateTime.setYear( (year - 2000) + 100 );
        dateTime.setMonth( month - 1 );
        dateTime.setDate( day );
        dateTime.setHours( hour );
        dateTime.setMinutes( minute );
        dateTime.setSeconds( second );
        
        // The millisecond field is not applied, so the sub-second part comes from the moment new
        // Date() was created. The result is in the device's local time zone.
        return dateTime;
    }
    
    public long toMilliseconds()
    {
        return toDate().getTime();
    }
    
}
