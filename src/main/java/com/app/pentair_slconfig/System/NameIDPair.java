package com.app.pentair_slconfig.System;

/**
 * A name with its numeric id, shown by its name in spinners and lists.
 */
public class NameIDPair {
    private String name;
    private int id;

    public NameIDPair(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
