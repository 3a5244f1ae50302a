/*
 * Builds a two-option sliding switch row, with an off label at ID 0 and an on label at ID 1, on
 * top of the sliding bar base class. Each label gets its own TouchHandler, and that handler relays
 * the message's arg1 to whatever executeHandler the owner has set. The switch starts on index 0.
 * Most IRowField text methods do nothing.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.baseclasses.IRowField;
import com.app.pentair_slconfig.baseclasses.PentActiveTextLabel;
import com.app.pentair_slconfig.baseclasses.PentRowTextField;
import com.app.pentair_slconfig.baseclasses.PentSlidingBar2;
import com.app.pentair_slconfig.baseclasses.PentSurface;

public class PentSlidingSwitch extends PentSlidingBar2 implements IRowField {

    /**
     * The constructor copies this into the inherited animationTime.
     */
    private final int ATIME = 600; // animation time
    private Handler executeHandler;
    private int valueTrackerID;

    /**
     * Both labels get separate instances of this handler, so either tap takes the same relay path.
     */
    private class TouchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switchPages(msg.arg1);

        }
    }

    private void switchPages( int buttonNum ){

        // If no executeHandler has been set, a tap is dropped and nothing is queued.
        if( executeHandler != null ) {

            Message msg = new Message();
            msg.arg1 = buttonNum;
            executeHandler.sendMessage( msg );
        }

    }


    /**
     * The off label is added before the on label, so their button order matches menu IDs 0 and 1.
     */
    public PentSlidingSwitch( Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION s) {
        super(context,parent,s);
        animationTime = ATIME;
        patl0 = null;
        patl0 = new PentActiveTextLabel( context, this, s,null," "+ StringLib.string(R.string.off) +" ",new TouchHandler() );
        patl0.setTextSizePercentLandscape(75);
        patl0.setTextSizePercentPortrait(75);
        patl0.setMenuItemID(0);
        addButton( patl0 );
        patl1 = null;
        patl1 = new PentActiveTextLabel( context, this, s, null," "+ StringLib.string(R.string.on) +" ",new TouchHandler() );
        patl1.setTextSizePercentLandscape(75);
        patl1.setTextSizePercentPortrait(75);
        patl1.setMenuItemID(1);
        addButton( patl1 );
        setInitialIndex(0);
    }


    public void update(){
        // The frame is recomputed before the base update runs.
        setFrame();
        super.update();
    }


    private PentActiveTextLabel patl0;
    private PentActiveTextLabel patl1;


    @Override
    public void setText(String text) {

    }

    @Override
    public void setTextColor(int color) {

    }

    @Override
    public int getTextHeight() {
        // Only the off label is measured, and both labels use 75% text size in each orientation.
        return patl0.getTextView().height();
    }

    @Override
    public PentRowTextField.HorizontalAlignment getHorizontalAlignment() {
        return null;
    }

    @Override
    public void setHorizontalAlignment(PentRowTextField.HorizontalAlignment horizontalAlignment) {

    }

    public Handler getExecuteHandler() {
        return executeHandler;
    }

    public void setExecuteHandler(Handler executeHandler) {
        this.executeHandler = executeHandler;
    }

    /**
     * The tracker ID is only stored and returned here.
     */
    public int getValueTrackerID() {
        return valueTrackerID;
    }

    public void setValueTrackerID(int valueTrackerID) {
        this.valueTrackerID = valueTrackerID;
    }
}
