/*
 * Extends the heat bar with two heat pump buttons, one sending mode 2 and one sending mode 1,
 * added after the off and heater buttons. Clicks follow the base sequence: send the mode, recolor
 * at once, start the bar lock and call the listener. On updates, the base class first handles
 * modes 0 and 3, then this class marks its own buttons and makes the selected one blink while the
 * reported heat status is 2. The class is abstract, so a subclass must be created to use it.
 */
package com.app.pentair_slconfig.Controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public abstract class PentHeatHPumpBar extends PentHeatBar {

    /**
     * These fields have no initializers: initExtra assigns them while the base constructor runs,
     * and an initializer would run afterwards and reset them to null.
     */
    private PentMaterialButton button1;
    private PentMaterialButton button2;

    /**
     * By now the base constructor has built all four buttons and run updateButtons; setButtons
     * then forces the current mode onto them with the set* methods and starts a 2 s lock on each
     * button.
     */
    public PentHeatHPumpBar(Context context, LinearLayout barLayout) {
        super(context, barLayout);

        int heatMode = getHeatMode();
        setButtons(heatMode);
    }

    /**
     * Called from the base constructor, before this class's own constructor body runs.
     */
    protected void initExtra() {
        super.initExtra();

        button1 = new PentMaterialButton(context);
        button1.setText(StringLib.string(R.string.hpump_pref));
        button1.setTag(3005);
        button1.setPadding(8, 0, 8, 0);
        button1.setDeselected();
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first button sends mode 2 and the second sends mode 1, each for this bar's
                // body type on controller 0.
                int mode = 2;

                MSG_POOL_SETHEATMODE msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(getBodyType());
                msg.setMode(mode);
                CommServer.get().sendMessage(msg);

                setButtons(mode);
                if (toggleListener != null) {
                    resetAllowChange();
                    toggleListener.onOffToggle(instance, mode);
                }
            }
        });
        barLayout.addView(button1);

        button2 = new PentMaterialButton(context);
        button2.setText(StringLib.string(R.string.hpump));
        button2.setTag(3004);
        button2.setPadding(8, 0, 8, 0);
        button2.setDeselected();
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mode = 1;

                MSG_POOL_SETHEATMODE msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(getBodyType());
                msg.setMode(mode);
                CommServer.get().sendMessage(msg);

                setButtons(mode);
                if (toggleListener != null) {
                    resetAllowChange();
                    toggleListener.onOffToggle(instance, mode);
                }
            }
        });
        barLayout.addView(button2);

        // Clears the locks that setDeselected just started, as the base initExtra does for its
        // buttons.
        button1.setAllowChange(true);
        button2.setAllowChange(true);
    }

    @Override
    protected void updateButtons(int heatMode, int heatStatus) {
        // The base call recolors the off and heater buttons and may already call the listener, so
        // while the bar lock is open the listener is called twice per update.
        super.updateButtons(heatMode, heatStatus);

        boolean isFlashing = false;
        // Heat status 2 makes the selected heat pump button blink; any other status stops the
        // blinking.
        switch (heatStatus) {
            case 2:
                isFlashing = true;
                break;
            default:

                break;
        }
        // Mode 1 selects the second button and mode 2 the first; any other mode, including 0 and
        // 3, deselects both and stops their blinking. E.g. mode 2 with status 2 selects the first
        // button and makes it blink.
        switch (heatMode) {
            case 1:
                button1.updateDeselected();
                button1.setFlashing(false);
                button2.updateSelected2();
                button2.setFlashing(isFlashing);
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
            case 2:
                button1.updateSelected2();
                button1.setFlashing(isFlashing);
                button2.updateDeselected();
                button2.setFlashing(false);
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
            default:
                button1.updateDeselected();
                button1.setFlashing(false);
                button2.updateDeselected();
                button2.setFlashing(false);
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
        }
    }

    @Override
    protected void setButtons(int heatMode) {
        // The base runs first, so for modes 1 and 2 the off and heater buttons are deselected
        // before this class marks its own; no listener call and no change to blinking.
        super.setButtons(heatMode);

        switch (heatMode) {
            case 1:
                button1.setDeselected();
                button2.setSelected2();
                break;
            case 2:
                button1.setSelected2();
                button2.setDeselected();
                break;
            default:
                button1.setDeselected();
                button2.setDeselected();
                break;
        }
    }
}
