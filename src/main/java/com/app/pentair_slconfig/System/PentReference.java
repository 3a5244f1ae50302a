package com.app.pentair_slconfig.System;

/**
 * A read offset passed by reference: the extract helpers advance it past what they read.
 */
public class PentReference<T> {
    private int value;

    public PentReference(int start) {
        this.value = start;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
