package com.app.pentair_slconfig.System;

/**
 * One circuit function the controller offers, shown by its name.
 */
public class CircuitType {
    private String name;
    private int typeID;

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    @Override
    public String toString() {
        return name;
    }
}
