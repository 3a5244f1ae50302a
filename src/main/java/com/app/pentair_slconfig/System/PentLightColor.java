package com.app.pentair_slconfig.System;

/**
 * A named light colour of the controller's configuration.
 */
public class PentLightColor {
    private String name;
    private int color;

    public PentLightColor(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
