/*
 * A named list of PoolCircuit objects, kept in the order they were added, tagged with an integer
 * group ID. setGroupID stores the ID unchecked, so a value outside the GROUP_ constants is kept as
 * given.
 */
package com.app.pentair_slconfig.System;

import java.util.ArrayList;

public class CircuitGroup {
    public static final int GROUP_POOLSPA = 0;
    public static final int GROUP_FEATURES = 1;
    public static final int GROUP_LIGHTS = 2;
    public static final int GROUP_INTELLICHEM = 3;
    public static final int GROUP_INTELLIFLO = 4;
    public static final int GROUP_DELAYS = 5;
    public static final int GROUP_POOL = 6;
    public static final int GROUP_SPA = 7;
    public static final int GROUP_CHLORINATOR = 8;


    private String name;
    /**
     * Defaults to 0 when setGroupID is never called, and 0 equals GROUP_POOLSPA.
     */
    private int groupID;
    private ArrayList<PoolCircuit> circuitList = new ArrayList<PoolCircuit>();

    public CircuitGroup(String name) {
        this.name = name;
    }

    /**
     * Leaves name null until setName is called.
     */
    public CircuitGroup() {
    }

    public String getName() {
        return name;
    }

    public void addCircuit(PoolCircuit pc){
        circuitList.add(pc);
    }

    public int getCount(){
        return circuitList.size();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Valid indices run from 0 to getCount() - 1. Any other value makes the ArrayList throw
     * IndexOutOfBoundsException.
     */
    public PoolCircuit getAt(int index){
        return circuitList.get(index);
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }
}
