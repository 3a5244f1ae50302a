/*
 * Divides a time range into equal TimeUnit buckets, each paired with a HistoryTag holding one
 * integer per channel. setAnalog fills the buckets from sampled values, and setBinary fills them
 * from start/stop interval lists using 1 for a start, 2 for a stop and 3 for both in one unit.
 * setTimeMarks picks a scale from the covered span, aligns to an hour or day boundary where
 * applicable, and marks units at two spacings. Reads go through getValueAt, using the same channel
 * tags as the writes.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeLine {
	public static final int POOL_TEMP = 0;
	public static final int POOL_SP   = 1;
	public static final int SPA_TEMP  = 2;
	public static final int SPA_SP    = 3;
	public static final int AIR_TEMP  = 4;
	
	public static final int START_TIME  = 1;
	public static final int STOP_TIME   = 2;
	public static final int BOTH_TIME   = 3;
	
	public static final int POOL_RUN    = 5;
	public static final int SPA_RUN     = 6;
	public static final int SOLAR_RUN   = 7;
	public static final int LIGHT_RUN   = 8;
	public static final int HEATER_RUN  = 9;
	
	public static final int SCALE_MINUTE 	  = 1;
	public static final int SCALE_TEN_MINUTES = 2;
	public static final int SCALE_HALF_HOUR 	= 3;
	public static final int SCALE_ONE_HOUR 	  = 4;
	public static final int SCALE_HALF_DAY    = 5;
	public static final int SCALE_ONE_DAY 	  = 6;
	public static final int SCALE_ONE_WEEK 	  = 7;
	public static final int SCALE_ONE_MONTH   = 8;
	public static final int SCALE_HALF_YEAR   = 9;


    public static final long DAY_SPAN = 86400000L;

	
	private Context context;
    private int minY;
    private int maxY;
    private int leftMarginTemperature = 0;

	/**
	 * Holds per-unit values for every channel, all zero until written. Run channels hold the
	 * 0/1/2/3 codes written by setValue.
	 */
	private class HistoryTag {
		public int poolT;
		public int poolSP;
		public int spaT;
		public int spaSP;
		public int airT;
		public int poolRun;
		public int spaRun;
		public int solarRun;
		public int lightRun;
		public int heaterRun;
	}
	private ArrayList<PentPair<TimeUnit, HistoryTag>> unitList = new ArrayList<PentPair<TimeUnit, HistoryTag>>();
	/**
	 * Uses integer division, so any remainder of span is left uncovered. For example, a span of
	 * 86400000 over 96 units gives 900000 ms units starting at start, start + 900000, and so on.
	 * An intervalCount of zero throws ArithmeticException.
	 */
	public TimeLine(Context context, long start, long span, int intervalCount){
		long midSpan = span / intervalCount;
		for(int i = 0; i < intervalCount; i++){
			TimeUnit d = new TimeUnit(context, start + (i * midSpan), midSpan);
			unitList.add(new PentPair<TimeUnit, HistoryTag>(d, new HistoryTag()));
		}
	}
	public int count(){
		return unitList.size();
	}
	public TimeUnit getAt(int index){
		return unitList.get(index).getKey();
	}
    /**
     * Measures from the first unit's start to the last unit's start, which is one unit shorter
     * than getGlobalSpan. For example, 96 units of 900000 ms give 85500000 here against 86400000
     * there. getScale bases its choice on this value.
     */
    public long getTimeSpan(){
        long start = getAt(0).getStart();
        long end = getAt(count() - 1).getStart();
        return (end - start);
    }
	/**
	 * Returns 0 for a tag that matches no channel. The index must lie within 0 to count() - 1.
	 */
	public int getValueAt(int index, int tag){
		int r = 0;
		switch(tag){
			case POOL_TEMP:{
				r = unitList.get(index).getValue().poolT;
				break;
			}
			case POOL_SP:{
				r = unitList.get(index).getValue().poolSP;
				break;
			}
			case SPA_TEMP:{
				r = unitList.get(index).getValue().spaT;
				break;
			}
			case SPA_SP:{
				r = unitList.get(index).getValue().spaSP;
				break;
			}
			case AIR_TEMP:{
				r= unitList.get(index).getValue().airT;
				break;
			}
			case POOL_RUN:{
				r = unitList.get(index).getValue().poolRun;
				break;
			}
			case SPA_RUN:{
				r = unitList.get(index).getValue().spaRun;
				break;
			}
			case SOLAR_RUN:{
				r = unitList.get(index).getValue().solarRun;
				break;
			}
			case LIGHT_RUN:{
				r = unitList.get(index).getValue().lightRun;
				break;
			}
			case HEATER_RUN:{
				r = unitList.get(index).getValue().heaterRun;
				break;
			}
		}
 		return r;
	}
	
	/**
	 * Each sample goes to the first unit from startSearch onward whose belongsTo accepts its time,
	 * and the search then resumes one unit later. The list should therefore be in ascending time
	 * order, and at most one sample lands in each unit. A sample whose unit lies before
	 * startSearch is dropped.
	 */
	public void setAnalog(ArrayList<PentPair<HLTime, Integer>> list, int tag){

		int startSearch = 0;
		for(int i = 0; i < list.size(); i++){
			long testVal = list.get(i).getKey().toMilliseconds();
			for(int j = startSearch; j < this.count(); j++){
				TimeUnit unit = this.getAt(j);
				if(unit.belongsTo(testVal)){
					int val  = list.get(i).getValue();
					setValue(tag, val, j);
					startSearch = j + 1;
					break;
				}
			}
		}
		
	}
    public int getUsagePercentByGroup (int group){
        int result = 0;
        switch (group){
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }
        return result;
    }
	private void setValue(int tag, int val, int j){
		HistoryTag tagValue = this.unitList.get(j).getValue();
		switch(tag){
			case POOL_TEMP:{
				tagValue.poolT = val;
				break;
			}
			case POOL_SP:{
				tagValue.poolSP = val;
				break;
			}
			case SPA_TEMP:{
				tagValue.spaT = val;
				break;
			}
			case SPA_SP:{
				tagValue.spaSP = val;
				break;
			}
			case AIR_TEMP:{
				tagValue.airT = val;
				break;
			}
			case POOL_RUN:{
				// A run unit that already holds 1 becomes 3 on any further write, so a unit with
				// both a start and a stop ends up as BOTH_TIME. This relies on setBinary writing
				// all starts before any stops.
				tagValue.poolRun = (tagValue.poolRun == 1)? 3 : val;
				break;
			}
			case SPA_RUN:{
				tagValue.spaRun = (tagValue.spaRun == 1)? 3 : val;
				break;
			}
			case SOLAR_RUN:{
				tagValue.solarRun = (tagValue.solarRun == 1)? 3 : val;
				break;
			}
			case LIGHT_RUN:{
				tagValue.lightRun = (tagValue.lightRun == 1)? 3 : val;
				break;
			}
			case HEATER_RUN:{
				tagValue.heaterRun = (tagValue.heaterRun == 1)? 3 : val;
				break;
			}
			
		}
	}
	/**
	 * A null list leaves the timeline untouched. Pairs whose start is not strictly before their
	 * end are skipped by both passes.
	 */
	public void setBinary(ArrayList<PentPair<HLTime, HLTime>> list, int tag){
		if(list != null){

			for(int i = 0; i < list.size(); i++){
				if(this.isPairValid(list.get(i))){
					long testVal = list.get(i).getKey().toMilliseconds();
					for(int j = 0; j < this.count(); j++){
						TimeUnit unit = this.getAt(j);
						if(unit.belongsTo(testVal)){
							int val  = 1;
							setValue(tag, val, j);
							break;
						}
					}
				}
			}
			
			// In the second pass, each valid end time writes 2 into its unit, which setValue turns
			// into 3 if that unit already holds a start.
			for(int i = 0; i < list.size(); i++){
				if(this.isPairValid(list.get(i))){
					long testVal = list.get(i).getValue().toMilliseconds();
					for(int j = 0; j < this.count(); j++){
						TimeUnit unit = this.getAt(j);
						if(unit.belongsTo(testVal)){
							int val  = 2;
							setValue(tag, val, j);
							break;
						}
					}
				}
			}
			// a start still open at the end of the line gets closed on the last unit
			for(int j = this.count() - 1; j >= 0; j--){
				// Scanning back from the last unit, a 1 found before any 2 writes 2 to the last
				// unit, or 3 if the last unit is itself that start. Units holding 0 or 3 are
				// passed over.
				if(this.getValueAt(j, tag) == 1){
					int val = 2;
					setValue(tag, val, this.count() - 1);
					break;
				}
				else if(this.getValueAt(j, tag) == 2)
					break;
				
				
			}

		}
	}
	
	/**
	 * For 96 units of 900000 ms, getTimeSpan is 85500000 and getScale returns SCALE_ONE_DAY. The
	 * first level is then (SCALE_ONE_HOUR, 3600000), so marking starts at getIndexOfHourStart.
	 * START_TIME marks then get an hourly spacing and STOP_TIME marks a daily one.
	 */
	public void setTimeMarks(){
		
		int scale = getScale();
		PentPair<Integer, Long> measureUnits = getFirstLevelUnitTimeSpan(scale);

        long firstLevelUnitTimeSpan = measureUnits.getValue();
        int timeInterval = measureUnits.getKey();
        int startIndex = 0;
        // Only the hour, day and month first-level intervals align to a boundary, and the minute
        // interval marks from index 0. The month interval uses the day-start index.
        switch (timeInterval){
            case SCALE_ONE_HOUR:
                startIndex = getIndexOfHourStart();
                break;
            case SCALE_ONE_DAY:
                startIndex = getIndexOfDayStart();
                break;
            case SCALE_ONE_MONTH:
                startIndex = getIndexOfDayStart();
                break;
        }


        setMarks(startIndex, START_TIME, firstLevelUnitTimeSpan);
		
		long secondLevelTimeSpan = this.getSecondLevelTimeSpan(firstLevelUnitTimeSpan);
		
		setMarks(startIndex, STOP_TIME, secondLevelTimeSpan);

	}


    public int getScale() {
        int scale = SCALE_ONE_HOUR;
        long timeSpan = this.getTimeSpan();
        if(timeSpan <= (10 * TimeIntervalManager.ONE_MINUTE)){
            scale = SCALE_TEN_MINUTES;
        }
        else if(timeSpan <= (30 * TimeIntervalManager.ONE_MINUTE)){
            scale = SCALE_HALF_HOUR;
        }
        else if((timeSpan <= TimeIntervalManager.ONE_HOUR || timeSpan <= (2 * TimeIntervalManager.ONE_HOUR))){
            scale = SCALE_ONE_HOUR;
        }
        else if(timeSpan <= TimeIntervalManager.HALF_DAY){
            scale = SCALE_HALF_DAY;
        }
        else if(timeSpan <= TimeIntervalManager.ONE_DAY){
            scale = SCALE_ONE_DAY;
        }
        else if(timeSpan <= TimeIntervalManager.ONE_WEEK){
            scale = SCALE_ONE_WEEK;

        }
        else if(timeSpan <= TimeIntervalManager.ONE_MONTH_LONG){
            scale = SCALE_ONE_MONTH;
        }
        else if(timeSpan <= (6 * TimeIntervalManager.ONE_MONTH_LONG)){
            scale = SCALE_HALF_YEAR;

        }
        else {
            // Spans beyond six 31-day months get scale 0, which getFirstLevelUnitTimeSpan treats
            // like any unlisted scale.
            scale = 0;
        }
        return scale;
    }

    /**
     * Maps a scale to the first-level mark interval and its spacing in milliseconds.
     * SCALE_TEN_MINUTES, SCALE_HALF_HOUR and scale 0 fall to the default of SCALE_MINUTE with one
     * minute. The one-hour scale uses a spacing of four ONE_MINUTE steps.
     */
    private PentPair<Integer, Long> getFirstLevelUnitTimeSpan(int scale) {
        PentPair<Integer, Long> measureUnits;
        switch (scale) {
            case SCALE_ONE_HOUR:
                measureUnits = new PentPair<Integer, Long>(SCALE_MINUTE, 240000L);
                break;
            case SCALE_HALF_DAY:
            case SCALE_ONE_DAY:
                measureUnits = new PentPair<Integer, Long>(SCALE_ONE_HOUR, 3600000L);
                break;
            case SCALE_ONE_WEEK:
                measureUnits = new PentPair<Integer, Long>(SCALE_ONE_DAY, 86400000L);
                break;
            case SCALE_HALF_YEAR:
                measureUnits = new PentPair<Integer, Long>(SCALE_ONE_MONTH, 2678400000L);
                break;
            case SCALE_ONE_MONTH:
                measureUnits = new PentPair<Integer, Long>(SCALE_ONE_DAY, 86400000L);
                break;
            default:
                measureUnits = new PentPair<Integer, Long>(SCALE_MINUTE, 60000L);
                break;
        }
        return measureUnits;
    }

    /**
     * Picks the coarser spacing for STOP_TIME marks. One minute or less gives ten minutes, up to
     * an hour gives a day, up to a day gives a week, up to a week gives a 31-day month, and up to
     * a 31-day month gives 372 days.
     */
    private long getSecondLevelTimeSpan(long firstLevelTimeSpan){
	    long result = 3600000L;

        if(firstLevelTimeSpan <= 60000L){
            result = 600000L;
        }
        else if(firstLevelTimeSpan <= 3600000L){
            result = 86400000L;
        }
        else if(firstLevelTimeSpan <= 86400000L){
            result = 604800000L;
        }
        else if(firstLevelTimeSpan <= 604800000L){
            result = 2678400000L;
        }
        else if(firstLevelTimeSpan <= 2678400000L){
            result = 32140800000L;
        }

	    return result;
    }
	/**
	 * Units before start get no mark. The unit at start gets the plain mark, and each later unit
	 * gets the mark with the spacing and the start unit's time as the anchor.
	 */
	private void setMarks(int start, int markType, long timeSpan) {
		for(int i = start; i < this.count(); i++){
			TimeUnit unit = this.getAt(i);
			if(i == start){
				unit.setMark(markType);
			}
			else{
                long unitTimeSpan = timeSpan;
                if(timeSpan == 2678400000L){
                    unitTimeSpan = adjustMonthTimeSpan(unit.toDate(), timeSpan);
                }
				unit.setMark(markType, unitTimeSpan, this.getAt(start).getStart());
			}
		}
	}
    /**
     * February gives 28 days; April, June, September and November give 30; every other month keeps
     * the 31 days passed in. The month is read from the unit's date through the default Calendar.
     * Only the 31-day spacing reaches here, so the 372-day level is never adjusted.
     */
    private long adjustMonthTimeSpan(Date d, long timeSpan) {
        long result = timeSpan;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int month = calendar.get(Calendar.MONTH);
        switch(month){
            case Calendar.FEBRUARY: result = 2419200000L;
                break;

            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                result = 2592000000L;
                break;
        }
        return result;
    }
    private boolean isPairValid(PentPair<HLTime, HLTime> pair){
		boolean result = pair.getKey().toMilliseconds() < pair.getValue().toMilliseconds();
		return result;
	}

    public int getMinY() {
        return minY;
    }
    public void setMinY(int minY) {
        this.minY = minY;
    }
    public int getMaxY() {
        return maxY;
    }
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }
    public int getLeftMarginTemperature() {
        return leftMarginTemperature;
    }

    public void setLeftMarginTemperature(int leftMarginTemperature) {
        this.leftMarginTemperature = leftMarginTemperature;
    }

    protected long getGlobalStart(){
        TimeUnit first = unitList.get(0).getKey();
        long result = first.getStart();
        return result;
    }
    /**
     * Unlike getTimeSpan, this includes the last unit's own length. Both global getters throw on
     * an empty timeline.
     */
    protected long getGlobalEnd(){
        TimeUnit last = unitList.get(unitList.size() - 1).getKey();
        long result = last.getStart() + last.getSpan();
        return result;
    }
    protected long getGlobalSpan(){
        long result = getGlobalEnd() - getGlobalStart();
        return result;
    }

    /**
     * Returns the first index whose minute within the hour is lower than the one before it, where
     * the clock passes an hour boundary: minutes 50, 55, 0, 5 give index 2. The last unit is never
     * tested, and with no drop the result is 0.
     */
    private int getIndexOfHourStart() {
        int result = 0;
        int minValue = unitList.get(0).getKey().toMinuteWithinHourNumber();
        for(int i = 0; i < this.unitList.size() - 1; i++){
            int zeroValue = unitList.get(i).getKey().toMinuteWithinHourNumber();
            if(zeroValue < minValue){
                result = i;
                break;
            }
            else{
                minValue = zeroValue;
            }
        }
        return result;
    }
    /**
     * Runs the same search on the hour of the day, finding where the day rolls over: hours 22, 23,
     * 0, 1 give index 2.
     */
    private int getIndexOfDayStart() {
        int result = 0;
        int minValue = unitList.get(0).getKey().toHourOfTheDayNumber();
        for(int i = 0; i < this.unitList.size() - 1; i++){
            int zeroValue = unitList.get(i).getKey().toHourOfTheDayNumber();
            if(zeroValue < minValue){
                result = i;
                break;
            }
            else{
                minValue = zeroValue;
            }
        }
        return result;
    }
}
