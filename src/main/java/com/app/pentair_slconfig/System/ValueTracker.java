package com.app.pentair_slconfig.System;

/**
 * Base of the value trackers: remembers when the value was last changed here, so a reading taken
 * before that change can be told apart.
 */
public abstract class ValueTracker {
    private int id;
    private long lastChangeTime = 0;

    public void setId(int id) {
        this.id = id;
    }

    protected void startTimer() {
        this.lastChangeTime = System.currentTimeMillis();
    }
}
