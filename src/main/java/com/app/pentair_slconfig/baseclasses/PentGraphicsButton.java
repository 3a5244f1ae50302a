/*
 * Image button that paints its own background from three pre-rendered bitmaps for the released,
 * pushed and selected states. Each bitmap is a frame of the configured button type with an
 * optional scaled icon and text label drawn on top. Callers store a size with setWidth and
 * setHeight; setLayoutParams then forces that size onto the params, rebuilds the bitmaps and shows
 * the released or selected one. While a finger is down, the touch listener swaps in the pushed
 * bitmap. The click listener then passes the button in a Message to the execute handler, or to the
 * on-hold handler after a long touch.
 */
package com.app.pentair_slconfig.baseclasses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentCommandManager;

import java.util.Timer;
import java.util.TimerTask;

public class PentGraphicsButton extends ImageButton implements IUserControl, ICleanable {

    /**
     * Pass as textSize to have the size derived from button height; any value at or below zero has
     * the same effect.
     */
    public static final int TEXT_SIZE_AUTO = -1;

    public static final int ALIGN_BIMAP_LEFT = -1;
    public static final int ALIGN_BIMAP_CENTER = 0;
    public static final int ALIGN_BIMAP_RIGHT = 1;

    /**
     * Auto text size as a fraction of button height: a 50 px button draws text at (int)(50 * 0.4)
     * = 20.
     */
    private static final float TEXT_AUTOSCALER = 0.4f;

    public enum ALIGN_TEXT_H {
        CENTER,
        LEFT,
        RIGHT
    }

    public enum SelectionStatus {
        NONE,
        SELECTED
    }

    protected boolean framed = false;
    protected int frameThickness = 1;
    protected int frameColor = Color.CYAN;

    protected Bitmap bmpMain;
    protected Bitmap bmpSelected;
    protected Bitmap bmpPushed;
    private Bitmap bmpOver = null;
    private String textLabel = null;
    protected int textSize = 24;
    protected float textHorizontalScale = 0.7f;
    protected float textVerticalScale = 0.6f;

    private int width = 0;
    private int height = 0;

    private double bmpOverHorizontalScaler = 1.0;
    private double bmpOverVerticalScaler = 1.0;
    private int alignBitmap = ALIGN_BIMAP_CENTER;

    /**
     * Decides between bmpMain and bmpSelected in updateSelectionStatus; changing it does not
     * repaint by itself.
     */
    protected SelectionStatus selectionStatus = SelectionStatus.NONE;
    /** provides ID for client **/
    protected int id;

    /**
     * Receives a Message whose obj is this button on each ordinary click; while null, clicks send
     * nothing.
     */
    private Handler executeHandler;

    private Handler statusHandler;

    /**
     * Receives the click message instead of executeHandler when long touch is enabled and the hold
     * lasted LONG_TOUCH_DELAY.
     */
    private Handler onHoldHandler;
    protected Context context;

    private int numericTag;

    private String stringTag;

    // indicated type of button
    protected ButtonTypeTriplet buttonTypeTriplet = null;

    private boolean enableLongTouch = false;

    private boolean enablePulseOnLongTouch = false;

    /**
     * Set on the UI thread when the long-touch timer fires while the finger is still down, and
     * cleared only on the next ACTION_DOWN with long touch enabled; onClick uses it to pick the
     * handler.
     */
    private boolean isLongTouch = false;

    /**
     * Milliseconds, the unit Timer.schedule takes.
     */
    private final int LONG_TOUCH_DELAY = 2000;

    private Timer longTouchTimer;

    /**
     * Lets a timer task that runs after release skip the hold.
     */
    private boolean isDown = false;

    private Paint.Align alignText = Paint.Align.CENTER;
    private ALIGN_TEXT_H alignTextHorizontally = ALIGN_TEXT_H.CENTER;

    public PentGraphicsButton(Context context, AttributeSet attrs, ButtonTypeTriplet buttonTypeTriplet) {
        super(context, attrs);

        id = createID();

        this.setOnClickListener(new OnClick(this));
        this.setOnTouchListener(new TouchListener(this));

        // Stays transparent until setLayoutParams builds the bitmaps and installs one as
        // background.
        this.setBackgroundColor(Color.TRANSPARENT);

        // A null triplet falls back to the regular released, pushed and selected types.
        this.buttonTypeTriplet = (buttonTypeTriplet == null)?
            new ButtonTypeTriplet(DefinitionsHelper.ButtonType.REGULAR_RELEASED,
                                  DefinitionsHelper.ButtonType.REGULAR_PUSHED,
                                  DefinitionsHelper.ButtonType.REGULAR_SELECTED) : buttonTypeTriplet;
    }

    @Override
    public PentCommandManager.ControlType getType() {
        return PentCommandManager.ControlType.BUTTON;
    }

    @Override
    public Handler getExecuteHandler() {
        return executeHandler;
    }

    @Override
    public Handler getStatusHandler() {
        return statusHandler;
    }

    public void setExecuteHandler(Handler executeHandler) {
        this.executeHandler = executeHandler;
    }

    public void setStatusHandler(Handler statusHandler) {
        this.statusHandler = statusHandler;
    }

    public void setOnHoldHandler(Handler onHoldHandler) {
        this.onHoldHandler = onHoldHandler;
    }

    @Override
    public void updateStatus(boolean status) {
        // With status false the framework stops delivering touches and clicks to the listeners
        // below.
        setEnabled(status);
    }

    /**
     * Only stored; it takes effect on the next setLayoutParams or refresh, which size the bitmaps
     * from it.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidthPGB() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeightPGB() {
        return height;
    }

    private PentGraphicsButton instance() {
        return this;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // super runs first with the caller's values, then the stored size overwrites width and
        // height on the same params object. Both must be positive for a rebuild; on a fresh button
        // the bitmaps otherwise stay null and the touch listener skips its background swaps.
        super.setLayoutParams(params);

        if ((getWidthPGB() > 0) && (getHeightPGB() > 0)) {
            params.width = getWidthPGB();
            params.height = getHeightPGB();

            createBitmaps(params.width, params.height, bmpOver, textLabel);
            updateSelectionStatus();
        }
    }

    /**
     * Each state is built the same way: a full-size frame of that state's button type, then the
     * icon at getHPosition and centred vertically, then the text. For an 80 px high button and a
     * 60 px icon, y = 40 - 30 = 10.
     */
    protected void createBitmaps(int buttonWidth, int buttonHeight, Bitmap bmOver, String text) {
        // Both scalers start at 1.0, so the icon is sized from the full button; a null bmOver
        // yields null and no icon is drawn in any state.
        Bitmap _bmpOver = scaleBitmap((int) (buttonWidth * bmpOverHorizontalScaler), (int) (buttonHeight * bmpOverVerticalScaler), bmOver);

        // prepare main bitmap
        bmpMain = null;
        bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(), buttonWidth, buttonHeight);

        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpMain = BitmapHelper.get().drawOverlay(bmpMain, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }

        if (text != null) {
            // A textSize above zero is used as given; TEXT_SIZE_AUTO or any value at or below zero
            // uses 40 percent of the button height.
            if (textSize > 0) {
                bmpMain = BitmapHelper.get().drawOverlay(bmpMain, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpMain = BitmapHelper.get().drawOverlay(bmpMain, null, text, -1,-1,-1,-1,false, (int)(buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }

        // prepare pushed bitmap
        bmpPushed = null;
        bmpPushed = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getPushed(), buttonWidth, buttonHeight);

        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }

        if (text != null) {
            if (textSize > 0) {
                bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, null, text, -1,-1,-1,-1,false, (int)(buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }

        // prepare selected bitmap
        bmpSelected = null;
        bmpSelected = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getSelected(), buttonWidth, buttonHeight);

        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }

        if (text != null) {
            if (textSize > 0) {
                bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, null, text, -1,-1,-1,-1,false, (int)(buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }
    }

    /**
     * Same three-state build as createBitmaps, except that each frame comes from the variant for
     * the given buttonGroupType.
     */
    protected void createBarLookingBitmaps(int buttonWidth, int buttonHeight, Bitmap bmOver, DefinitionsHelper.ButtonGroupType buttonGroupType, String text) {
        Bitmap _bmpOver = scaleBitmap((int) (buttonWidth * bmpOverHorizontalScaler), (int) (buttonHeight * bmpOverVerticalScaler), bmOver);

        // prepare main bitmap
        bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(), buttonGroupType, buttonWidth, buttonHeight, 0);
        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpMain = BitmapHelper.get().drawOverlay(bmpMain, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }

        if (text != null) {
            if (textSize > 0) {
                bmpMain = BitmapHelper.get().drawOverlay(bmpMain, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpMain = BitmapHelper.get().drawOverlay(bmpMain, null, text, -1,-1,-1,-1,false, (int)(buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }

        // prepare pushed bitmap
        bmpPushed = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getPushed(), buttonGroupType, buttonWidth, buttonHeight, 0);
        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }
        if (text != null) {
            if (textSize > 0) {
                bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, null, text, -1, -1, -1, -1, false, (int) (buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }

        // prepare selected bitmap
        bmpSelected = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getSelected(), buttonGroupType, buttonWidth, buttonHeight, 0);
        if (_bmpOver != null) {
            int x = getHPosition(buttonWidth, _bmpOver.getWidth());
            bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, _bmpOver, x, buttonHeight/2 - _bmpOver.getHeight()/2);
        }
        if (text != null) {
            if (textSize > 0) {
                bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, null, text, -1,-1,-1,-1,false, textSize, -1, alignText);
            }
            else {
                bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, null, text, -1, -1, -1, -1, false, (int) (buttonHeight * TEXT_AUTOSCALER), -1, alignText);
            }
        }
    }

    /**
     * Positions the icon from alignTextHorizontally. For a 200 px button and a 60 px icon, CENTER
     * gives 100 - 30 = 70, LEFT gives 60 / 4 = 15, and RIGHT gives 200 - 120 = 80.
     */
    protected int getHPosition(int containerWidth, int bitmapWidth) {
        if (alignTextHorizontally == ALIGN_TEXT_H.CENTER) {
            return containerWidth/2 - bitmapWidth/2;
        }
        else if (alignTextHorizontally == ALIGN_TEXT_H.LEFT) {
            return bitmapWidth/4;
        }
        else { // align TEXT_H.RIGHT
            return containerWidth - 2*bitmapWidth;
        }
    }

    /**
     * Makes a square icon three quarters of the given height and ignores the width: height 80
     * gives a 60 by 60 icon. Returns null for a null source.
     */
    protected Bitmap scaleBitmap(int width, int height, Bitmap bmOver) {
        int iconWidthHeight;
        Bitmap _bmpOver = null;
        if (bmOver != null) {
            iconWidthHeight = (int) (height * 0.75);
            _bmpOver = BitmapHelper.get().createScaledBitmap(bmOver, iconWidthHeight, iconWidthHeight);
        }
        return  _bmpOver;
    }

    public int id() {
        return id;
    }

    /**
     * Shows whichever bitmaps the last setLayoutParams built; call it after setSelectionStatus to
     * make the change visible.
     */
    public void updateSelectionStatus() {
        if (selectionStatus == SelectionStatus.NONE) {
            instance().setBackgroundDrawable(BitmapHelper.get().createDrawableFromBitmap(bmpMain));
        }
        else {
            instance().setBackgroundDrawable(BitmapHelper.get().createDrawableFromBitmap(bmpSelected));
        }
    }

    public void setSelectionStatus(SelectionStatus newStatus) {
        selectionStatus = newStatus;
    }

    @Override
    public void updateText(String text) {

    }

    public Bitmap getBmpOver() {
        return bmpOver;
    }

    public void setBmpOver(Bitmap bmpOver) {
        this.bmpOver = bmpOver;
    }

    public void setFramed(boolean val) {
        this.framed = val;
    }

    public void setFrameColor(int newColor) {
        this.frameColor = newColor;
    }

    private int createID() {
        // The (int) cast truncates, so ids fall in 0 to 999; the active subclass sends them as a
        // short sender tag.
        return (int)(Math.random()*1000);
    }

    public String getTextLabel() {
        return textLabel;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getTextHorizontalScale() {
        return textHorizontalScale;
    }

    public void setTextHorizontalScale(float textHorizontalScale) {
        this.textHorizontalScale = textHorizontalScale;
    }

    public ALIGN_TEXT_H getAlignTextHorizontally() {
        return alignTextHorizontally;
    }

    public void setAlignTextHorizontally(ALIGN_TEXT_H alignTextHorizontally) {
        this.alignTextHorizontally = alignTextHorizontally;
    }

    public void refresh() {
        // Re-applying the current params rebuilds the bitmaps after the label, icon, text size or
        // stored size has changed.
        ViewGroup.LayoutParams lp = getLayoutParams();
        setLayoutParams(lp);
    }

    @Override
    public void cleanUp() {
        // Clears the handler references so that later clicks and holds send no messages.
        executeHandler = null;
        statusHandler = null;
        onHoldHandler = null;
        longTouchTimer = null;
    }

    private class OnClick implements View.OnClickListener {

        private PentGraphicsButton button;

        public OnClick(PentGraphicsButton aPentGraphicsButton) {
            button = aPentGraphicsButton;
        }

        @Override
        public void onClick(View v) {
            // After a completed long touch the click goes only to onHoldHandler; otherwise it goes
            // to executeHandler.
            if (enableLongTouch && isLongTouch) {
                if (onHoldHandler != null) {
                    Message msg = new Message();
                    msg.obj = button;
                    onHoldHandler.sendMessage(msg);
                }
            }
            else if (executeHandler != null) {
                Message msg = new Message();
                msg.obj = button;
                // sendMessage only queues the message, so a selection change made by the handler
                // may not have happened yet when the repaint below runs.
                executeHandler.sendMessage(msg);
            }

            updateSelectionStatus();
        }
    }

    private class TouchListener implements View.OnTouchListener {

        private PentGraphicsButton button;

        public TouchListener(PentGraphicsButton aPentGraphicsButton) {
            button = aPentGraphicsButton;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDown = true;
                    // Before the first bitmap build, nothing is swapped and no long-touch timer
                    // starts.
                    if (bmpPushed != null) {
                        instance().setBackgroundDrawable(BitmapHelper.get().createDrawableFromBitmap(bmpPushed));
                        if (enableLongTouch == true) {
                            // Clears any earlier hold and schedules a fresh task; a timer from an
                            // earlier touch was cancelled on its ACTION_UP or ACTION_CANCEL.
                            isLongTouch = false;
                            longTouchTimer  = null;
                            longTouchTimer = new Timer();
                            longTouchTimer.schedule(new LongTouchTask(), LONG_TOUCH_DELAY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isDown = false;
                    if (longTouchTimer != null) {
                        longTouchTimer.cancel();
                    }

                    // Restores the released bitmap, then updateSelectionStatus replaces it with
                    // the selected one if the button is selected.
                    if (bmpMain != null) {
                        instance().setBackgroundDrawable(BitmapHelper.get().createDrawableFromBitmap(bmpMain));
                        updateSelectionStatus();
                    }
                    break;
            }

            // Returning false leaves the event to the button's own handling, which is what fires
            // the click listener on release.
            return false;
        }
    }

    private class LongTouchTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's thread. The isDown check skips the hold if the finger has
            // already lifted. The pulse and the flag are then set on the UI thread through the
            // Activity.
            if (isDown == true) {
                Context context = getContext();
                if (context != null) {
                    Activity activity = (Activity)context;
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startPulsing();
                                isLongTouch = true;
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Called on the UI thread when a long touch completes; the body is empty here, and subclasses
     * can override it.
     */
    protected void startPulsing() {
        
    }

    public int getNumericTag() {
        return numericTag;
    }

    public void setNumericTag(int numericTag) {
        this.numericTag = numericTag;
    }

    public void setAlignText(Paint.Align alignText) {
        this.alignText = alignText;
    }

    public boolean isEnableLongTouch() {
        return enableLongTouch;
    }

    public void setEnableLongTouch(boolean enableLongTouch) {
        this.enableLongTouch = enableLongTouch;
    }

    public String getStringTag() {
        return stringTag;
    }

    public void setStringTag(String stringTag) {
        this.stringTag = stringTag;
    }

    public int getAlignBitmap() {
        return alignBitmap;
    }

    public void setAlignBitmap(int alignBitmap) {
        this.alignBitmap = alignBitmap;
    }

    public boolean isEnablePulseOnLongTouch() {
        return enablePulseOnLongTouch;
    }

    public void setEnablePulseOnLongTouch(boolean enablePulseOnLongTouch) {
        this.enablePulseOnLongTouch = enablePulseOnLongTouch;
    }

    public float getTextVerticalScale() {
        return textVerticalScale;
    }

    public void setTextVerticalScale(float textVerticalScale) {
        this.textVerticalScale = textVerticalScale;
    }
}
