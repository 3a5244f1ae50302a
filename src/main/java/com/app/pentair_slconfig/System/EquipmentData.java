/*
 * Wraps the most recent equipment-configuration message and derives a few numbers from it. Every
 * accessor returns 0 until update has stored a non-null message.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.messages.MSG_POOL_GETEQUIPCONFIG;

public class EquipmentData
{
    private MSG_POOL_GETEQUIPCONFIG sourceMessage;
    
    public void update( MSG_POOL_GETEQUIPCONFIG message )
    {
        sourceMessage = message;
    }
    
    public MSG_POOL_GETEQUIPCONFIG getSourceMessage()
    {
        return sourceMessage;
    }
    
    public int getVersion()
    {
        int value = 0;
        
        if ( sourceMessage != null )
        {
            // Reads the first two version bytes as unsigned values and combines them as first ×
            // 1000 + second. For example, bytes 5 and 40 give 5040. The version list must hold at
            // least two Byte entries.
            value = ( (((Byte)sourceMessage.getVersionDataArray().get( 0 )).byteValue()&0xFF)*1000 ) + ( ( (Byte)sourceMessage.getVersionDataArray().get( 1 ) ).byteValue()&0xFF );
        }
        
        return value;
    }
    
    public int getSlaveCount()
    {
        int value = 0;
        
        if ( sourceMessage != null )
        {
            // Keeps only the top two bits of the controller byte and shifts them down, so the
            // result is 0–3. For example, 0xC5 gives 3.
            value = ( sourceMessage.getM_bControllerData()&0xC0 ) >> 6;
        }
        
        return value;
    }
    
    
}
