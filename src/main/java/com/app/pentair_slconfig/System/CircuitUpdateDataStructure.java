/*
 * A plain mutable record of one circuit's update values, with public fields and no behavior.
 */
package com.app.pentair_slconfig.System;

public class CircuitUpdateDataStructure {

    public int id;
    public int state;
    public byte colorSet;
    public byte colorPos;
    public byte colorStagger;
    public byte delay;
}
