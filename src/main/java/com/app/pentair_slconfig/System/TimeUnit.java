/*
 * Represents a stretch of time that starts at a millisecond timestamp and lasts a given number of
 * milliseconds. It tests whether a timestamp falls inside that stretch, reads calendar fields from
 * the start through a default Calendar, and formats the start as text using the locale taken from
 * the context at construction. Two boolean marks can be set, either directly or only when the unit
 * lines up with the start of a repeating period counted from an absolute origin.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
A span on the calendar.
 */

public class TimeUnit {
    /**
     * Milliseconds since the epoch, as the Date(long) calls read it; span is added to it directly,
     * so span is in milliseconds too.
     */
    private long start;
    private long span;
    private boolean mark1 = false;
    private boolean mark2 = false;
    /**
     * Captured once in the constructor and used only by the SimpleDateFormat methods; the Calendar
     * methods use the default locale and time zone.
     */
    private Locale locale;

    public TimeUnit(Context context, long start, long span) {
        this.setStart(start);
        this.setSpan(span);

        // From API 24 the configuration holds a LocaleList, and index 0 is the primary locale;
        // older versions expose a single locale field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = context.getResources().getConfiguration().locale;
        }
    }

    public boolean belongsTo(long testVal) {
        boolean result = false;

        // Both ends are inclusive: with start 1000 and span 500, both 1000 and 1500 belong, but
        // 1501 does not.
        if (this.start <= testVal && testVal <= (this.start + this.span)) {
            result = true;
        }

        return result;
    }

    public Date toDate() {
        Date result = new Date(start);

        return result;
    }

    @Override
    public String toString() {
        // Date.toLocaleString uses the default locale and time zone, not the stored locale.
        return this.toDate().toLocaleString();
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getSpan() {
        return span;
    }

    public void setSpan(long span) {
        this.span = span;
    }

    public String toDayOfMonthNumberAsString() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    public int toDayOfMonthNumber() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public String toYearNumberAsString() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return String.valueOf(cal.get(Calendar.YEAR));
    }

    public int toYearNumber() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return cal.get(Calendar.YEAR);
    }

    public String toDayOfWeekNumberAsString() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        // Calendar numbers the days of the week from 1 for Sunday to 7 for Saturday.
        return String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
    }

    public int toDayOfWeekNumber() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public String toHourOfTheDayNumberAsString() {
        // KKa means 12 hour format from 0-11, a is AM/PM indicator
        SimpleDateFormat sdf = new SimpleDateFormat("KKa", locale);
        Date d = new Date(this.start);
        String result = sdf.format(d);
        // We don't want hour to be 0 padded in our 12 hour return value.
        if(result.substring(0, 1).equals("0") && result.length() > 1) {
            result = result.substring(1, result.length());
        }

        return result;
    }

    public int toHourOfTheDayNumber() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        // returns 0 - 23
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public String toMinuteWithinHourNumberAsString() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        // The value of Calendar. MINUTE is an int indicating the minute within the hour.
        return String.valueOf(cal.get(Calendar.MINUTE));
    }

    public String toHourAndMinuteAsString() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));
        Date date = cal.getTime();
        //hh gives 12 hour fmt
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a", locale);

        return sdfs.format(date);
    }

    public int toMinuteWithinHourNumber() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));

        return cal.get(Calendar.MINUTE);
    }

    public String toFullMonthName() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));
        // Four pattern letters give the full month name in the stored locale, such as "January";
        // three give the short form, such as "Jan".
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", locale);

        return month_date.format(cal.getTime());
    }

    public String toShortMonthName() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(this.start));
        SimpleDateFormat month_date = new SimpleDateFormat("MMM", locale);

        return month_date.format(cal.getTime());
    }

    public String toWeekDayName() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", locale);
        Date d = new Date(this.start);

        return sdf.format(d);
    }

    public String toWeekDayNameShort() {
        // In SimpleDateFormat, text fields with fewer than four pattern letters use the short
        // form, so "EE" and "EEE" both give names like "Mon".
        SimpleDateFormat sdf = new SimpleDateFormat("EE", locale);
        Date d = new Date(this.start);

        return sdf.format(d);
    }

    /**
     * Level 1 sets mark1 and any other level sets mark2; nothing in this class clears a mark once
     * set.
     */
    public void setMark(int level) {
        if (level == 1) {
            this.mark1 = true;
        } else {
            this.mark2 = true;
        }
    }

    public void setMark(int level, long unitTimeSpan, long absStart) {
        this.toHourOfTheDayNumberAsString();
        this.toMinuteWithinHourNumberAsString();

        long relStart = this.start - absStart;

        /*
        The remainder of relStart over unitTimeSpan is less than this.span only when this unit is at the beginning of a unitTimeSpan period.
         */
        long match = relStart % unitTimeSpan;

        if (match < this.span) {
            // Unlike the one-argument overload, levels other than 1 and 2 set nothing here.
            switch (level) {
                case 1:
                    this.mark1 = true;
                    break;

                case 2:
                    this.mark2 = true;
                    break;
            }
        }
        return;
    }

    public boolean isMark1() {
        return this.mark1;
    }

    public boolean isMark2() {
        return this.mark2;
    }
}
