package com.app.pentair_slconfig.System;

/*
This class is to use for any class that has integer value that we want to track
whether the value is the same from the time we look at it until the time we
change it. Otherwise, we might have changed the value while we were looking at it.
 */
public class ValueTrackerInteger extends ValueTracker {
    private int val;

    public ValueTrackerInteger(int initValue) {
        this.val = initValue;
    }

    /**
     * int arithmetic wraps on overflow, and a negative v moves the value the other way.
     */
    public void increment(int v) {
        this.startTimer();
        this.val += v;
    }

    public void increment() {
        this.increment(1);
    }

    public void decrement(int v) {
        this.startTimer();
        this.val -= v;
    }

    public void decrement() {
        this.decrement(1);
    }

    public int value() {
        return this.val;
    }

    /**
     * Unlike increment and decrement, reset does not call startTimer.
     */
    public void reset(int newValue) {
        this.val = newValue;
    }
}
