/*
 * Caches the latest history message and works out shared temperature bounds across its air, pool
 * and spa readings. update stores the message and recomputes the minimum and the maximum. The
 * point and run getters pass through to the stored message, or return a new empty list before any
 * update. The bounds are kept until the next update replaces them.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.messages.MSG_POOL_GETHISTORYDATA;

import java.util.ArrayList;

public class HistoryUpdateInfo 
{
    private MSG_POOL_GETHISTORYDATA data;

    /**
     * These are starting values for the scans, not real readings. The maximum search starts at 0
     * and the minimum search starts at 200. If every list is empty, the results stay 0 and 200.
     */
    private final int TEMP_MAX = 0;
    private final int TEMP_MIN = 200;

    private int tempMin = TEMP_MIN;
    private int tempMax = TEMP_MAX;

    /**
     * msg must be non-null, because both bound calculations read its point lists straight away.
     */
    public void update( MSG_POOL_GETHISTORYDATA msg )
    {
        data = null;
        data = msg;

        setTempMin( msg );
        setTempMax( msg );
    }

    private void setTempMin( MSG_POOL_GETHISTORYDATA msg )
    {
        tempMin = TEMP_MIN;
        int tempTemp = 0;
        // Each line keeps the smaller of the running minimum and the list's minimum. For example,
        // air [70, 0, 65], pool [80] and spa [] give 65, since the 0 is skipped and the empty list
        // yields 200.
        tempTemp = getMinTemp( msg.getAirPoints() );        if ( tempMin < tempTemp ) tempTemp = tempMin; tempMin = tempTemp; 
        tempTemp = getMinTemp( msg.getPoolPoints() );       if ( tempMin < tempTemp ) tempTemp = tempMin; tempMin = tempTemp; 
        tempTemp = getMinTemp( msg.getSpaPoints() );        if ( tempMin < tempTemp ) tempTemp = tempMin; tempMin = tempTemp; 
    }

    private void setTempMax( MSG_POOL_GETHISTORYDATA msg )
    {
        tempMax = TEMP_MAX;
        int tempTemp = 0;
        // The maximum works the same way. With the same example it gives 80. Set-point lists are
        // not part of either bound.
        tempTemp = getMaxTemp( msg.getAirPoints() );        if ( tempMax > tempTemp ) tempTemp = tempMax; tempMax = tempTemp; 
        tempTemp = getMaxTemp( msg.getPoolPoints() );       if ( tempMax > tempTemp ) tempTemp = tempMax; tempMax = tempTemp; 
        tempTemp = getMaxTemp( msg.getSpaPoints() );        if ( tempMax > tempTemp ) tempTemp = tempMax; tempMax = tempTemp; 
    }

    private int getMinTemp( ArrayList<PentPair<HLTime, Integer>> values )
    {
        int minTemp = TEMP_MIN;
        for ( PentPair<HLTime, Integer> pair : values )
        {
            // A reading of 0 is excluded from the minimum but still counts toward the maximum.
            // Each value is unboxed, so the list entries must be non-null.
            if ( pair.getValue() < minTemp && pair.getValue() != 0 )
            {
                minTemp = pair.getValue();
            }
        }
        return minTemp;
    }

    private int getMaxTemp( ArrayList<PentPair<HLTime, Integer>> values )
    {
        int maxTemp = TEMP_MAX;
        for ( PentPair<HLTime, Integer> pair : values )
        {
            if ( pair.getValue() > maxTemp )
            {
                maxTemp = pair.getValue();
            }
        }
        return maxTemp;
    }

    public int getTempMax()
    {
        return tempMax;
    }

    public int getTempMin()
    {
        return tempMin;
    }

    public ArrayList<PentPair<HLTime, Integer>> getAirPoints()
    {
        // Before any update these getters return a fresh list on each call. Adding to that list is
        // never seen by later calls.
        return data!=null ? data.getAirPoints() : new ArrayList<PentPair<HLTime, Integer>>(); 
    }

    public ArrayList<PentPair<HLTime, Integer>> getPoolPoints()
    {
        return data!=null ? data.getPoolPoints() : new ArrayList<PentPair<HLTime, Integer>>(); 
    } 

    public ArrayList<PentPair<HLTime, Integer>> getPoolSPPoints()
    {
        return data!=null ? data.getPoolSPPoints() : new ArrayList<PentPair<HLTime, Integer>>(); 
    } 

    public ArrayList<PentPair<HLTime, Integer>> getSpaPoints()
    {
        return data!=null ? data.getSpaPoints() : new ArrayList<PentPair<HLTime, Integer>>(); 
    } 

    public ArrayList<PentPair<HLTime, Integer>> getSpaSPPoints()
    {
        return data!=null ? data.getSpaSPPoints() : new ArrayList<PentPair<HLTime, Integer>>(); 
    } 

    public ArrayList<PentPair<HLTime, HLTime>> getPoolRuns()
    {
        return data!=null ? data.getPoolRuns() : new ArrayList<PentPair<HLTime, HLTime>>(); 
    } 

    public ArrayList<PentPair<HLTime, HLTime>> getSpaRuns()
    {
        return data!=null ? data.getSpaRuns() : new ArrayList<PentPair<HLTime, HLTime>>(); 
    } 

    public ArrayList<PentPair<HLTime, HLTime>> getSolarRuns()
    {
        return data!=null ? data.getSolarRuns() : new ArrayList<PentPair<HLTime, HLTime>>(); 
    } 

    public ArrayList<PentPair<HLTime, HLTime>> getHeaterRuns()
    {
        return data!=null ? data.getHeaterRuns() : new ArrayList<PentPair<HLTime, HLTime>>(); 
    } 

    public ArrayList<PentPair<HLTime, HLTime>> getLightRuns()
    {
        return data!=null ? data.getLightRuns() : new ArrayList<PentPair<HLTime, HLTime>>(); 
    } 
}
