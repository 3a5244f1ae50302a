/*
 * A single shared registry of user controls. updateAll sends each registered control a message
 * carrying that control to its own status handler. The controls can then refresh themselves on
 * that handler's thread. reset empties the registry.
 */
package com.app.pentair_slconfig.System;

import android.os.Handler;
import android.os.Message;

import com.app.pentair_slconfig.baseclasses.IUserControl;

import java.util.ArrayList;

public class PentCommandManager 
{
    private static PentCommandManager instance;
    
    public enum ControlType
    {
        NONE,
        BUTTON,
        CHECKBOX,
        EDITBOX,
        LABEL,
    };

    private ArrayList<IUserControl> controlList;
    
    private PentCommandManager()
    {
        controlList = new ArrayList<IUserControl>();    
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static PentCommandManager get()
    {
        if ( instance == null )
        {
            instance = new PentCommandManager();
        }
        
        return instance;
    }
    
    public void reset()
    {
        controlList.clear();
    }
    
    public void addControl( IUserControl control )
    {
        // A control added twice is held twice and gets two messages per updateAll.
        controlList.add(control);
    }
    
    public void updateAll()
    {
        for ( IUserControl c : controlList )
        {
            // A new Message is made for each control, because an Android Message cannot be reused
            // once it is queued. Controls with no handler are skipped.
            Message msg = new Message();
            msg.obj = c;
            
            Handler h = c.getStatusHandler();
            
            if ( h != null )
            {
                h.sendMessage( msg );
            }
        }
    }
}
