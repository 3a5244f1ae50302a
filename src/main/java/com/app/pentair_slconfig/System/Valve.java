/*
 * A simple bean for one valve, holding its load center, name, assigned circuit name and an integer
 * data value, each with a getter and setter.
 */
package com.app.pentair_slconfig.System;

public class Valve {
    private String loadCenter;
    private String name;
    private String assignedCircuitName;
    private int valveData;

    public String getLoadCenter() {
        return loadCenter;
    }

    public void setLoadCenter(String loadCenter) {
        this.loadCenter = loadCenter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssignedCircuitName() {
        return assignedCircuitName;
    }

    public void setAssignedCircuitName(String assignedCircuitName) {
        this.assignedCircuitName = assignedCircuitName;
    }

    public int getValveData() {
        return valveData;
    }

    public void setValveData(int valveData) {
        this.valveData = valveData;
    }

    @Override
    public String toString() {
        // Returns only the name, so any code that turns a Valve into text, such as an
        // ArrayAdapter, shows the name; it is null until setName is called.
        return this.name;
    }
}
