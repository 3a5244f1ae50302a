package com.app.pentair_slconfig.System;

/**
 * One place a circuit can be shown on (pool, spa, features...), shown by its name.
 */
public class CircuitInterface {
    private String name;
    private int id;

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
