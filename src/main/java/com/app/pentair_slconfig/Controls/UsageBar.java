/*
 * Draws a filled horizontal bar whose length is a percentage of the parent layout's width.
 */
package com.app.pentair_slconfig.Controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.ColorLib;

public class UsageBar extends View {
    private int xWidth;
    private int xHeight;

    private Paint paint;
    private int progress;
    private LinearLayout parent;

    public UsageBar(Context context) {
        super(context);
    }

    /**
     * Only this constructor creates the paint and sets the sizes; with the other constructors
     * paint stays null and onDraw draws nothing.
     */
    public UsageBar(Context context, LinearLayout parent, int height) {
        super(context);

        this.parent = parent;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getBarColor());
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        // The width is read once from the parent's measured width; later size changes of the
        // parent are not followed.
        xWidth = parent.getMeasuredWidth();
        xHeight = height;
    }

    public UsageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void update(int percent) {
        // Multiplying before dividing keeps precision in integer math: a width of 300 at 45
        // percent gives 13500 / 100 = 135 pixels.
        progress = xWidth * percent / 100;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // Fills from the left edge to progress, inset 2 px from the top and bottom of the
            // given height.
            canvas.drawRect(0, 2, progress, xHeight - 2, paint);
        }
    }

    /**
     * Fill color hook, read once in the constructor; a subclass overrides it to change the color.
     */
    protected int getBarColor() {
        return ColorLib.getColorFromResource(getContext(), R.color.colorTransparent);
    }
}
