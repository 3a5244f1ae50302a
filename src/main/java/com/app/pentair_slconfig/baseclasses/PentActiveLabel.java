/*
 * Provides the shared base for touchable labels: an optional picture, a text view and a
 * transparent touch surface, which subclasses create in setControls and size in setLayoutParams.
 * When the finger lifts from the touch surface, the parent surface is first told the label's
 * index. Then, if a handler was given, that handler gets a message carrying the menu item id. The
 * owner sets the index and menu item id. The base constructor only forwards context, parent and
 * orientation, so subclasses store the bitmap name, text and handler themselves.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.app.pentair_slconfig.System.PentSystem;

/**
 * A text label that when touched, sends a message onTouch and extends PentSurface into a complex control
 * that is useful to multiple panels in the application.  
 *
 */
public class PentActiveLabel extends PentSurface {

    /**
     * Stays null in subclasses that create no picture, such as the text-only label.
     */
    protected ImageView imageView;
    protected PentTextView2 textView;
    protected String bitmapName;
    private int index;
    private int menuItemID;
    protected Bitmap bmpOver;
    protected String text;
    protected TouchSurface ts;
    protected Handler touchHandler;
    /**
     * Stays zero unless a subclass assigns it; the text label subtracts 1.5 times this width when
     * it centres its text.
     */
    protected int width = 0, height = 0;

    /**
     * implements onTouchEvent who's target is ultimately responsible for action that the user intended
     * when pressing the button.
     *
     */
    protected class TouchSurface extends PentSurface {
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            // Only ACTION_UP triggers actions, so a press counts once, when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // The parent is notified with the index before the handler is messaged.
                PentActiveLabel.this.selectionChanged(PentActiveLabel.this.getIndex());
                if (PentActiveLabel.this.touchHandler != null)
                {
                    // arg1 carries the menu item id, not the index.
                    Message msg = new Message();
                    msg.arg1 = PentActiveLabel.this.getMenuItemID();
                    PentActiveLabel.this.touchHandler.sendMessage(msg);
                }
            }
            // Every event is consumed, including ACTION_DOWN; otherwise Android would not deliver
            // the later ACTION_UP to this view.
            return true;
        }

        public TouchSurface(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation) {
            super(context, parent, orientation);
            // The surface is transparent so the image and text under it stay visible.
            setBackgroundColor(Color.TRANSPARENT);
        }

    }

    public PentActiveLabel(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, String bmpName, String txt, Handler handler) {
        super(context, parent, or);
    }

    @Override
    public void startClient() {
        // nothing to be done here
    }

    /**
     * Replaces the picture and reruns the subclass layout with the current parameters, so the new
     * bitmap is sized at once; layout parameters must already be set, because they are read back
     * here.
     */
    protected void setLayout(Bitmap bmp)
    {
        imageView.setImageBitmap(bmp);
        setLayoutParams(getLayoutParams());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // primary action taken in TouchSurface object
        return true;
    }

    public void setIndex(int i)
    {
        index = i;
    }

    public int getIndex()
    {
        return index;
    }
    /**
     * Hook where subclasses create their child views; subclass constructors call it after storing
     * their fields.
     */
    protected void setControls() { }

    /**
     * The new index travels in arg1 of the message passed to the parent.
     */
    protected void selectionChanged(int newIndex)
    {
        Message msg = new Message();
        msg.arg1 = newIndex;
        notifyParent(msg);
    }

    public int getMenuItemID() {
        return menuItemID;
    }

    public void setMenuItemID(int menuItemID) {
        this.menuItemID = menuItemID;
    }

    public PentTextView2 getTextView()
    {
        return textView;
    }

}
