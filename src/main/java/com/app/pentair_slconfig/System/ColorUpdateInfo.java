package com.app.pentair_slconfig.System;

/**
 * Holds the latest progress of a light colour change as the controller reports it.
 */
public class ColorUpdateInfo {
    private int mode;
    private int progress;
    private int limit;
    private String text;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setText(String text) {
        this.text = text;
    }
}
