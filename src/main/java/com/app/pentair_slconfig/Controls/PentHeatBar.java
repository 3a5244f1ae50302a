/*
 * Builds a row of heat mode buttons inside a given layout, starting with an off button (mode 0)
 * and a heater button (mode 3), and keeps their colors in step with the heat mode the controller
 * reports. A click sends a set-heat-mode message through the shared comm server, recolors the
 * buttons at once and tells the listener. Later, notifyUpdate re-reads mode and status through
 * overridable getters and applies them with updateButtons. Two timed locks work together: each
 * button ignores update* recoloring for 2 s after any color change, and the bar suppresses
 * listener calls from updateButtons for 2 s after a click. Subclasses supply body type, mode and
 * status, and may add buttons in initExtra.
 */
package com.app.pentair_slconfig.Controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public class PentHeatBar implements IPentSurface, IPentHeatBar {
    protected Context context;
    /**
     * Orientation captured at construction and returned by getOrientation.
     */
    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    protected int buttonWidth;
    protected LinearLayout barLayout;
    protected int hGap = 0;
    protected int buttonCount = 4;
    /**
     * Self-reference so the anonymous click listeners can pass this bar to the toggle listener.
     */
    protected PentHeatBar instance;
    public IHeatBarOffToggleListener toggleListener;
    private PentMaterialButton button1;
    private PentMaterialButton button2;
    /**
     * Last mode read in notifyUpdate; isOffMode calls the getter instead of using this field.
     */
    protected int heatMode;
    /**
     * Bar-level lock: while false, updateButtons still recolors but does not call the listener.
     */
    protected boolean allowChange = true;

    /**
     * Order matters here: init adds the two base buttons, initExtra lets subclasses add theirs and
     * clears the button locks, and only then is the reported state applied. The listener is still
     * null at this point, so this first updateButtons makes no callback.
     */
    public PentHeatBar(Context context, LinearLayout barLayout) {
        this.context = context;
        instance = this;
        this.originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;

        this.barLayout = barLayout;
        int orientation = ((Activity) context).getResources().getConfiguration().orientation;
        Log.i("PPA", "orientation = " + orientation);

        // The measured bar width divided by buttonCount (4 by default), e.g. 400 / 4 = 100.
        buttonWidth = barLayout.getMeasuredWidth() / buttonCount;

        barLayout.setPadding(0, 0, 0, 0);
        init();
        initExtra();

        int heatMode = getHeatMode();
        int heatStatus = getHeatStatus();
        updateButtons(heatMode, heatStatus);
    }

    private void init() {
        button1 = new PentMaterialButton(context);
        button1.setText(StringLib.string(R.string.off));
        button1.setTag(3000);
        button1.setPadding(4, 0, 4, 0);
        button1.setDeselected();
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        lp1.setMargins(hGap, 0, 0, 0);
        // Off click: sends mode 0 for this bar's body type on controller 0, then shows it at once
        // with setButtons, whose set* calls recolor even while a button lock is on.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mode = 0;
                MSG_POOL_SETHEATMODE msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                int bodyType = getBodyType();
                msg.setBodyType(bodyType);
                msg.setMode(mode);
                CommServer.get().sendMessage(msg);

                setButtons(mode);
                // The bar lock is only started when a listener is set; it then keeps updateButtons
                // from calling the listener for 2 s, so only this click's mode reaches it in that
                // time.
                if (toggleListener != null) {
                    resetAllowChange();
                    toggleListener.onOffToggle(instance, mode);
                }
            }
        });
        // Buttons are appended in creation order, so the off and heater buttons come first and any
        // buttons a subclass adds in initExtra follow them.
        barLayout.addView(button1);

        button2 = new PentMaterialButton(context);
        button2.setText(StringLib.string(R.string.heater));
        button2.setTag(30001);
        button2.setPadding(4, 0, 4, 0);
        button2.setDeselected();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        lp2.setMargins(hGap, 0, 0, 0);
        // Heater click: the same sequence as the off button, with mode 3.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mode = 3;
                MSG_POOL_SETHEATMODE msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                int bodyType = getBodyType();
                msg.setBodyType(bodyType);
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
    }

    /**
     * Clears the lock that setDeselected started on each button during creation, so the
     * constructor's first updateButtons can recolor them. Subclasses call super and then do the
     * same for their own buttons.
     */
    protected void initExtra() {
        button1.setAllowChange(true);
        button2.setAllowChange(true);
    }

    /**
     * Applies a reported mode through the lock-respecting update* methods: 0 selects off, 3
     * selects heater, and any other value deselects both base buttons so a subclass can mark its
     * own. In every branch the listener is told the mode, unless the bar lock is on or no listener
     * is set.
     */
    protected void updateButtons(int heatMode, int heatStatus) {
        switch (heatMode) {
            case 0:
                button1.updateSelected2();
                button2.updateDeselected();
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
            case 3:
                button1.updateDeselected();
                button2.updateSelected2();
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
            default:
                button1.updateDeselected();
                button2.updateDeselected();
                if (toggleListener != null && allowChange) {
                    toggleListener.onOffToggle(this, heatMode);
                }
                break;
        }
    }

    /**
     * Same mapping as updateButtons but with set* methods, which recolor even during a button lock
     * and then start a new 2 s lock; it makes no listener call.
     */
    protected void setButtons(int heatMode) {
        switch (heatMode) {
            case 0:
                button1.setSelected2();
                button2.setDeselected();
                break;
            case 3:
                button1.setDeselected();
                button2.setSelected2();
                break;
            default:
                button1.setDeselected();
                button2.setDeselected();
                break;
        }
    }

    /**
     * Defaults of -1 for body type, mode and status; with mode -1, updateButtons and setButtons
     * take their default branch and deselect both base buttons.
     */
    protected int getBodyType() {
        return -1;
    }

    public int getHeatMode() {
        return -1;
    }

    public int getHeatStatus() {
        return -1;
    }

    @Override
    public void onActivate() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() {
        return 0;
    }

    /**
     * Re-reads mode and status on every message; the message itself is not inspected.
     */
    @Override
    public void notifyUpdate(Message msg) {
        heatMode = getHeatMode();
        int heatStatus = getHeatStatus();
        updateButtons(heatMode, heatStatus);
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int getOrientation() {
        return originalOrientation;
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    @Override
    public void setOnOffToggleListener(IHeatBarOffToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * True only for mode 0; reads getHeatMode rather than the cached heatMode field.
     */
    public boolean isOffMode() {
        int heatMode = getHeatMode();
        if (heatMode == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handler bound to the looper of the thread that built the bar; the runnable below runs there
     * to lift the bar lock.
     */
    protected Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            allowChange = true;
        }
    };

    @Override
    public void resetAllowChange() {
        allowChange = false;
        // The lock lasts 2000 ms from this call. Runnables posted earlier are removed first, so
        // only the latest call re-enables changes.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Sets the bar lock directly; a runnable still pending from resetAllowChange can set it back
     * to true when its 2 s end.
     */
    @Override
    public void setAllowChange(boolean state) {
        allowChange = state;
    }

    @Override
    public boolean isAllowChange() {
        return allowChange;
    }
}
