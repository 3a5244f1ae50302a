/*
 * Spinner that records whether the latest selection came from the user and clamps out-of-range
 * positions to the first item.
 */
package com.app.pentair_slconfig.Controls;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PentSpinner extends AppCompatSpinner {
    private boolean isByUser = false;
    private AlertDialog mPopup;

    public PentSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A touch down marks the next selection as made by the user; returning false lets the
        // spinner handle the touch as usual.
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    isByUser = true;

                }
                return false;
            }
        });
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The animate argument is reused as the by-user flag, and the superclass one-argument
        // setSelection is called, so the range checks below do not apply on this path.
        isByUser = animate;
        super.setSelection(position);
    }

    public boolean isByUser() {
        return isByUser;
    }

    public void setByUser(boolean isByUser) {
        this.isByUser = isByUser;
    }

    @Override
    public void setSelection(int position) {
        // With no adapter or no items nothing happens. A position at or past the count, or a
        // negative one, selects item 0; e.g. with 5 items, 7 and -1 both give 0, while 3 gives 3.
        if (getAdapter() == null || (getAdapter() != null && getAdapter().getCount() == 0)) {
            return;
        } else if (getAdapter() != null && getAdapter().getCount() <= position) {
            super.setSelection(0);
        } else if (getAdapter() != null && getAdapter().getCount() > position && position < 0) {
            super.setSelection(0);
        } else {
            super.setSelection(position);
        }
    }

}
