/*
 * Holds one time window as a TimeSpan, starting as the 24 hours that end at construction, and
 * shifts or resizes it in place. moveLeft and moveRight step the window by its own length, and
 * moveRight stops at the current time. Zoom trims span / zoomFactor off the window and ZoomOut
 * adds span * zoomFactor, each split evenly between the two ends. Callers read the window back
 * through getTimeSpan and the millisecond getters, which derive from the TimeSpan.
 */
package com.app.pentair_slconfig.System;

import java.util.Date;

public class TimeIntervalManager {

	public static final double ONE_MINUTE 		= 60000;
	
	public static final double ONE_HOUR 		= 3600000;
	public static final double HALF_DAY 		= 43200000;
	public static final double ONE_DAY 			= 86400000;
	public static final double ONE_WEEK 		= ONE_DAY * 7;
	public static final double ONE_MONTH_SHORT 	= ONE_DAY * 28;
	public static final double ONE_MONTH_MID 	= ONE_DAY * 30;
	public static final double ONE_MONTH_LONG 	= ONE_DAY * 31;

	private float zoomFactor = 2;
	private TimeSpan timeSpan;
	private long startMS;
	private long endMS;
	private boolean alignToCurrentDate = true;
	
	private final double ZOOM_LIMIT_MS 		= 600000;
	private final double ZOOM_OUT_LIMIT_MS 	= 5184000000L;

	/**
	 * Date.setHours accepts a negative hour and rolls the date back, so subtracting 24 yields the
	 * same clock time one day earlier.
	 */
	public TimeIntervalManager(){
        Date now = new Date();
        Date day = new Date();
        day.setHours(now.getHours() - 24);
        
        
		this.timeSpan = new TimeSpan(day, now);
		this.startMS = day.getTime();
		this.endMS = now.getTime();

	}
	public TimeSpan getTimeSpan(){ return this.timeSpan;}
	public long  getStartMS(){ return timeSpan.getStartAsHLTime().toMilliseconds();}
	public long  getEndMS(){ return timeSpan.getEndAsHLTime().toMilliseconds();}
	public long  getSpanMS(){ return this.getEndMS() - this.getStartMS();}
	
	public void moveLeft(){
		double diff = timeSpan.toMilliseconds();
		
		double endM = timeSpan.getEnd().getTime() - diff;
		Date end = new Date((long)endM);
		double startM = timeSpan.getStart().getTime() - diff;
		Date start = new Date((long)startM);
		timeSpan.set(start, end);
	}
	public void moveRight(){
        
		double current = (new Date()).getTime();
		
		double diff = this.timeSpan.toMilliseconds();
		double projected = this.timeSpan.getEnd().getTime() + diff;
		// If a full step would carry the end past now, the step shrinks to current minus end. The
		// window then ends exactly at the current time and keeps its length.
		if(projected - current > 0){
			diff = current - this.timeSpan.getEnd().getTime();
		}
		
		double endM = timeSpan.getEnd().getTime() + diff;
		Date end = new Date((long)endM);
		double startM = timeSpan.getStart().getTime() + diff;
		Date start = new Date((long)startM);
		timeSpan.set(start, end);
	}
	/**
	 * With the default zoomFactor of 2, a 24-hour window gains 48 hours, 24 on each side, and
	 * becomes 72 hours. The growth is skipped once the added amount reaches 86400 minutes, which
	 * is 60 days.
	 */
	public void ZoomOut(){
		double diff = this.timeSpan.toMilliseconds() * zoomFactor;
		if(diff / (double)ONE_MINUTE < 86400.0){

            double end = this.timeSpan.getEnd().getTime() + diff / 2.0;
            double start = this.timeSpan.getStart().getTime() - diff / 2.0;

            if(this.alignToCurrentDate){
                alignToCurrentDate(end, start);
            }
            else {
                Date endD = new Date((long)end);
                Date startD = new Date((long)start);
                timeSpan.set(startD, endD);
            }
		}
	}
	/**
	 * With zoomFactor 2, a 24-hour window loses 6 hours at each end and becomes 12 hours. Nothing
	 * changes unless the amount removed exceeds ten minutes.
	 */
	public void Zoom(){
		double diff = this.timeSpan.toMilliseconds() / zoomFactor;
		if(diff / (double)ONE_MINUTE > 10){

			double end   = this.timeSpan.getEnd().getTime()   - diff / 2;
			double start = this.timeSpan.getStart().getTime() + diff / 2;

			Date endD    = new Date((long)end);
			Date startD  = new Date((long)start);
            this.timeSpan.set(startD, endD);
		}
	}
	
	public float getZoomFactor(){return this.zoomFactor;}
	public void  setZoomFactor(float zoomPercent){this.zoomFactor = zoomPercent;}

    public boolean isAlignToCurrentDate() {
        return alignToCurrentDate;
    }

    public void setAlignToCurrentDate(boolean alignToCurrentDate) {
        this.alignToCurrentDate = alignToCurrentDate;
    }

    /**
     * Keeps the window length while preventing a future end. For example, an end 2 hours past now
     * is pulled back to now and the start moves 2 hours earlier.
     */
    private void alignToCurrentDate(double end, double start) {
        double current = (new Date()).getTime();

        double diff = end - current;
        if(diff > 0){
            end = current;
            start -= diff;
        }

        Date endD    = new Date((long)end);
        Date startD  = new Date((long)start);

        this.timeSpan.set(startD, endD);
    }
}
