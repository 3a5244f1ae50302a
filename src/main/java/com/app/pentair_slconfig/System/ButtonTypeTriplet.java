/*
 * Groups three ButtonType values, one each for a button's released, pushed and selected looks; no
 * setters exist, so they cannot be changed after construction.
 */
package com.app.pentair_slconfig.System;

public class ButtonTypeTriplet {
    private DefinitionsHelper.ButtonType released;
    private DefinitionsHelper.ButtonType pushed;
    private DefinitionsHelper.ButtonType selected;

    /**
     * The arguments are stored in order as released, pushed and selected; null arguments are
     * stored as given.
     */
    public ButtonTypeTriplet(DefinitionsHelper.ButtonType regularReleased, DefinitionsHelper.ButtonType regularPushed, DefinitionsHelper.ButtonType regularSelected) {
        this.released = regularReleased;
        this.pushed = regularPushed;
        this.selected = regularSelected;
    }

    public DefinitionsHelper.ButtonType getReleased() {
        return released;
    }
    public DefinitionsHelper.ButtonType getPushed() {
        return pushed;
    }
    public DefinitionsHelper.ButtonType getSelected() {
        return selected;
    }
}
