/*
 * Requests a weather forecast and decodes the reply into current conditions, a list of daily
 * forecasts, and sunrise and sunset values. decode reads data strictly in order from offset 0:
 * version, zip, two 16-byte HLTime values, date text and description text, temperature and
 * humidity, wind text, four more ints, a day count, the day records, and finally sunrise and
 * sunset. A day record is read only while its 24 fixed bytes fit, and sunrise and sunset only when
 * 8 bytes remain, so a short reply yields fewer days or unset times. getDays and getDay depend on
 * decode having run, because the list is created there.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.HLTime;
import com.app.pentair_slconfig.System.HLWeatherDay;
import com.app.pentair_slconfig.System.PentReference;

import java.util.ArrayList;

// RequestType = 9807
public class MSG_WEATHER_GETFORECAST extends HLMessage {

    private int version;
    private String zip;
    private HLTime last_update;
    private HLTime last_request;
    private String dateText;
    private String text;
    private int currentTemperature;
    private int humidity;
    private String wind;
    private int pressure;
    private int dewPoint;
    private int windChill;
    private int visibility;

    /**
     * The count announced by the reply. It can be larger than daysList.size() when the data runs
     * out, which is why getDays reports the list size instead.
     */
    private int days;
    private ArrayList<HLWeatherDay> daysList;
    private int sunrise;
    private int sunset;

    public static MSG_WEATHER_GETFORECAST QUERY(short senderID) {
        return new MSG_WEATHER_GETFORECAST(senderID, (short)9807);
    }

    public MSG_WEATHER_GETFORECAST(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_WEATHER_GETFORECAST(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_WEATHER_GETFORECAST(HLMessage msg) {
        super(msg);
    }

    @Override
    protected void decode() {

        // A fresh list on each decode keeps records from an earlier decode from carrying over.
        daysList = null;
        daysList = new ArrayList<>();

        startIndex = 0;
        version = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        PentReference ref = new PentReference(startIndex);
        zip = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();

        // Each HLTime takes 16 bytes, which matches the advance on the next line.
        last_update = new HLTime(data, startIndex);
        startIndex += 16;

        last_request = new HLTime(data, startIndex);
        startIndex += 16;

        // One reference carries the offset through both dateText and text, which lie back to back.
        ref.setValue(startIndex);

        dateText = HLMessageTypeHelper.extractString(data, ref);

        text = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();

        currentTemperature = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        humidity = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        ref.setValue(startIndex);

        wind = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();

        pressure = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        dewPoint = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        windChill = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        visibility = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        days = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // 24 is the fixed part of a day record: a 16-byte HLTime plus two 4-byte temperatures. The
        // trailing text is not covered by this check.
        for(int i=0; i<days && startIndex + 24 <= data.length; i++) {
            HLWeatherDay rec = new HLWeatherDay();
            rec.dayTime = new HLTime(data, startIndex);
            startIndex += 16;

            rec.highTemp = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            // Values above 99 or below -99 are divided once by 100, truncating toward zero. For
            // example, 7250 becomes 72, 7299 becomes 72, -1550 becomes -15, and 85 stays 85.
            // Because the division happens once, 12000 becomes 120 and stays above 99. At most one
            // of the two checks can change a value.
            rec.highTemp = rec.highTemp > 99 ? rec.highTemp/100 : rec.highTemp;
            rec.highTemp = rec.highTemp < -99 ? rec.highTemp/100 : rec.highTemp;
            startIndex += 4;
            rec.lowTemp = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            rec.lowTemp = rec.lowTemp > 99 ? rec.lowTemp/100 : rec.lowTemp;
            rec.lowTemp = rec.lowTemp < -99 ? rec.lowTemp/100 : rec.lowTemp;
            startIndex += 4;

            ref.setValue(startIndex);
            rec.text = HLMessageTypeHelper.extractString(data, ref);

            daysList.add(rec);

            // The offset after the text becomes the start of the next record.
            startIndex = (Integer) ref.getValue();
        }

        // When fewer than 8 bytes remain, sunrise and sunset keep their previous values: 0 on a
        // new object, or the values from an earlier decode.
        if (startIndex + 8 <= data.length) {
            sunrise = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            sunset = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
        }
    }

    public int getVersion() { return version; }
    public String getZip() { return zip; }
    public HLTime getLast_update() { return last_update; }
    public HLTime getLast_request() { return last_request; }
    public String getDateText() { return dateText; }
    public String getText() { return text; }
    public int getCurrentTemperature() { return currentTemperature; }
    public int getHumidity() { return humidity; }
    public String getWind() { return wind; }
    public int getPressure() { return pressure; }
    public int getDewPoint() { return dewPoint; }
    public int getWindChill() { return windChill; }
    public int getVisibility() { return visibility; }
    /**
     * Reports the records actually decoded, not the announced days field. Throws
     * NullPointerException before decode.
     */
    public int getDays() { return daysList.size(); }
    public HLWeatherDay getDay(int index) {
        HLWeatherDay day = null;

        // An index at or past the end gives null. A negative index still reaches ArrayList.get,
        // which throws IndexOutOfBoundsException.
        if(index < daysList.size())
            day = daysList.get(index);
        return day;
    }
    public int getSunrise() { return sunrise; }
    public int getSunset() { return sunset; }
}
