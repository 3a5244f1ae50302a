/*
 * Holds two dates and gives their gap in milliseconds, or either end as an HLTime read through the
 * device's calendar.
 */
package com.app.pentair_slconfig.System;

import java.util.Calendar;
import java.util.Date;

/**
 * A span of time between two dates.
 */
public class TimeSpan {
    private Date start;
    private Date end;

    public TimeSpan(Date start, Date end) {
        set(start, end);
    }

    public void set(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    /**
     * End minus start, so the result is negative when end is earlier, and a null date throws.
     */
    public long toMilliseconds() {
        return end.getTime() - start.getTime();
    }

    public HLTime getStartAsHLTime() {
        return toHLTime(start);
    }

    public HLTime getEndAsHLTime() {
        return toHLTime(end);
    }

    private static HLTime toHLTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months run from 0, so 1 is added; DAY_OF_WEEK runs from Sunday as 1, so Sunday
        // becomes 0 and Saturday 6.
        return new HLTime((short) c.get(Calendar.YEAR), (short) (c.get(Calendar.MONTH) + 1),
                (short) (c.get(Calendar.DAY_OF_WEEK) - 1), (short) c.get(Calendar.DAY_OF_MONTH),
                (short) c.get(Calendar.HOUR_OF_DAY), (short) c.get(Calendar.MINUTE),
                (short) c.get(Calendar.SECOND), (short) c.get(Calendar.MILLISECOND));
    }
}
