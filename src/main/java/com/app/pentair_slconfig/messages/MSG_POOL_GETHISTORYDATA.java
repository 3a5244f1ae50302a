/*
 * Requests a history report and parses the reply into temperature series and on/off run lists.
 * Before asByteArray is called, setControllerIndex, setDate1 and setDate2 fill in the request.
 * decode then reads five time/temperature series followed by five run series, all through the
 * shared startIndex cursor. Each series starts with a point count. Each HLTime takes 16 bytes, so
 * a temperature point spans 20 bytes and a run spans 32.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.HLTime;
import com.app.pentair_slconfig.System.PentPair;

import java.util.ArrayList;

public class MSG_POOL_GETHISTORYDATA extends HLMessage {

    /**
     * Each pair holds a timestamp and an integer temperature, in the order the reply lists them.
     */
    private ArrayList<PentPair<HLTime, Integer>> airPoints;
    private ArrayList<PentPair<HLTime, Integer>> poolPoints;
    private ArrayList<PentPair<HLTime, Integer>> poolSPPoints;
    private ArrayList<PentPair<HLTime, Integer>> spaPoints;
    private ArrayList<PentPair<HLTime, Integer>> spaSPPoints;

    /**
     * Each pair holds an on time and an off time.
     */
    private ArrayList<PentPair<HLTime, HLTime>> poolRuns;
    private ArrayList<PentPair<HLTime, HLTime>> spaRuns;
    private ArrayList<PentPair<HLTime, HLTime>> solarRuns;
    private ArrayList<PentPair<HLTime, HLTime>> heaterRuns;
    private ArrayList<PentPair<HLTime, HLTime>> lightRuns;

    /**
     * Request parameters, written by asByteArray in the order index, date1, date2.
     */
    private HLTime date1;
    private HLTime date2;
    private int controllerIndex;

    public static MSG_POOL_GETHISTORYDATA QUERY(short senderID) {
        MSG_POOL_GETHISTORYDATA msg = new MSG_POOL_GETHISTORYDATA(senderID, (short) 12534);
        return msg;
    }

    private MSG_POOL_GETHISTORYDATA(short senderID, short messageID) {
        super(senderID, messageID);
    }

    public MSG_POOL_GETHISTORYDATA(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_POOL_GETHISTORYDATA(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        // The payload is the controller index, the two dates as set, and then this message's own
        // sender value as an integer.
        putInteger(controllerIndex);
        putTime(date1);
        putTime(date2);
        putInteger(getMessageSender());
        return super.asByteArray();
    }

    public void setControllerIndex(int index) {
        this.controllerIndex = index;
    }

    public void setDate1(HLTime date1) {
        this.date1 = date1;
    }

    public void setDate2(HLTime date2) {
        this.date2 = date2;
    }

    @Override
    protected void decode() {
        // The ten lists are read in this fixed order, each right after the previous one, so
        // swapping any two calls would misread everything after them.
        startIndex = 0;
        airPoints = new ArrayList<PentPair<HLTime, Integer>>();
        readTimeTempPoints(airPoints);
        poolPoints = new ArrayList<PentPair<HLTime, Integer>>();
        readTimeTempPoints(poolPoints);
        poolSPPoints = new ArrayList<PentPair<HLTime, Integer>>();
        readTimeTempPoints(poolSPPoints);
        spaPoints = new ArrayList<PentPair<HLTime, Integer>>();
        readTimeTempPoints(spaPoints);
        spaSPPoints = new ArrayList<PentPair<HLTime, Integer>>();
        readTimeTempPoints(spaSPPoints);

        poolRuns = new ArrayList<PentPair<HLTime, HLTime>>();
        readTimeTimePoints(poolRuns);
        spaRuns = new ArrayList<PentPair<HLTime, HLTime>>();
        readTimeTimePoints(spaRuns);
        solarRuns = new ArrayList<PentPair<HLTime, HLTime>>();
        readTimeTimePoints(solarRuns);
        heaterRuns = new ArrayList<PentPair<HLTime, HLTime>>();
        readTimeTimePoints(heaterRuns);
        lightRuns = new ArrayList<PentPair<HLTime, HLTime>>();
        readTimeTimePoints(lightRuns);
    }

    /**
     * Reads a 4-byte count, then for each point a 16-byte HLTime and a 4-byte temperature. For
     * example, 3 points advance the cursor by 4 + 3 × 20 = 64 bytes.
     */
    private void readTimeTempPoints(ArrayList<PentPair<HLTime, Integer>> list) {
        int points = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        for (int i = 0; i < points; i++) {
            HLTime point = new HLTime(data, startIndex);
            startIndex += 16;
            int temp = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;

            list.add(new PentPair<HLTime, Integer>(point, temp));
        }
    }

    /**
     * Reads a 4-byte count, then for each run two 16-byte HLTime values, on then off. For example,
     * 2 runs advance the cursor by 4 + 2 × 32 = 68 bytes.
     */
    private void readTimeTimePoints(ArrayList<PentPair<HLTime, HLTime>> list) {
        int points = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        for (int i = 0; i < points; i++) {
            HLTime pointOn = new HLTime(data, startIndex);
            startIndex += 16;
            HLTime pointOff = new HLTime(data, startIndex);
            startIndex += 16;

            list.add(new PentPair<HLTime, HLTime>(pointOn, pointOff));
        }
    }

    public ArrayList<PentPair<HLTime, Integer>> getAirPoints() { return airPoints; }

    public ArrayList<PentPair<HLTime, Integer>> getPoolPoints() { return poolPoints; }

    public ArrayList<PentPair<HLTime, Integer>> getPoolSPPoints() { return poolSPPoints; }

    public ArrayList<PentPair<HLTime, Integer>> getSpaPoints() { return spaPoints; }

    public ArrayList<PentPair<HLTime, Integer>> getSpaSPPoints() { return spaSPPoints; }

    public ArrayList<PentPair<HLTime, HLTime>> getPoolRuns() { return poolRuns; }

    public ArrayList<PentPair<HLTime, HLTime>> getSpaRuns() { return spaRuns; }

    public ArrayList<PentPair<HLTime, HLTime>> getSolarRuns() { return solarRuns; }

    public ArrayList<PentPair<HLTime, HLTime>> getHeaterRuns() { return heaterRuns; }

    public ArrayList<PentPair<HLTime, HLTime>> getLightRuns() { return lightRuns; }

}
