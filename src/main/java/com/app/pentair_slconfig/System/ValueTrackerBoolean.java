package com.app.pentair_slconfig.System;

/*
This class is to use for any class that has a boolean value that we want to track
whether the value is the same from the time we look at it until the time we
change it. Otherwise, we might have changed the value while we were looking at it.
 */
public class ValueTrackerBoolean extends ValueTracker {
    private boolean val;

    public ValueTrackerBoolean(boolean initialValue) {
        this.val = initialValue;
    }

    /**
     * on and off call startTimer before changing the value. reset sets the value without touching
     * the timer.
     */
    public void off() {
        this.startTimer();
        val = false;
    }

    public void on() {
        this.startTimer();
        this.val = true;
    }

    public void reset(boolean newValue) {
        this.val = newValue;
    }

    public boolean value() {
        return this.val;
    }
}
