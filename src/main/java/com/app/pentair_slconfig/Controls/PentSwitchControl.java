package com.app.pentair_slconfig.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

/**
 * Records whether the latest change came from a touch, as PentSpinner does for selections.
 */
public class PentSwitchControl extends Switch {
    private boolean isByUser = false;

    public PentSwitchControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Returning false lets the switch still handle the touch normally.
                    isByUser = true;
                }
                return false;
            }
        });
    }

    public boolean isByUser() {
        return isByUser;
    }

    public void setByUser(boolean isByUser) {
        this.isByUser = isByUser;
    }
}
