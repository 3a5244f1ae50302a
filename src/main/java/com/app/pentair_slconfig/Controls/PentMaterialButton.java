/*
 * Button whose selected look is a background tint on Lollipop and later, or a plain background
 * color on older systems, with two selected styles and one deselected style. Each style has an
 * update* form that is skipped while the button's 2 s lock is on and a set* form that always
 * applies. Both forms start a new lock when they recolor, so after any recolor further update*
 * calls are ignored for 2 s. isSelected reads the color back, and setFlashing starts or stops a
 * blink animation.
 */
package com.app.pentair_slconfig.Controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.view.animation.Animation;
import android.widget.Button;

import com.app.pentair_slconfig.System.AnimationHelper;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentMaterialButton extends Button {
    /**
     * Last color passed to setBackgroundColor; isSelected relies on it below Lollipop, where no
     * tint is used.
     */
    private int legacyBackgroundColor = Color.LTGRAY;
    private boolean allowChange = true;

    public PentMaterialButton(Context context) {
        super(context);
    }

    /**
     * Skipped while locked; otherwise recolors and locks for 2 s. E.g. two calls 1 s apart: the
     * first applies and the second is ignored.
     */
    public synchronized void updateSelected1() {
        if (allowChange) {
            resetAllowChange();

            selected1();
        }
    }

    /**
     * Always recolors, even during a lock, and restarts the 2 s lock.
     */
    public synchronized void setSelected1() {
        resetAllowChange();

        selected1();
    }

    /**
     * Fetches the selected color list from the shared SystemHelper on each call; older systems use
     * only its default color.
     */
    private void selected1() {
        ColorStateList colorStateList = SystemHelper.get().getColorListSelected1(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintList(colorStateList);
        } else {
            setBackgroundColor(colorStateList.getDefaultColor());
        }
    }

    public synchronized void updateSelected2() {
        if (allowChange) {
            resetAllowChange();

            selected2();
        }
    }

    public synchronized void setSelected2() {
        resetAllowChange();

        selected2();
    }

    private void selected2() {
        ColorStateList colorStateList = SystemHelper.get().getColorListSelected2(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintList(colorStateList);
        } else {
            setBackgroundColor(colorStateList.getDefaultColor());
        }
    }

    public synchronized void updateDeselected() {
        if (allowChange) {
            resetAllowChange();

            deselected();
        }
    }

    public synchronized void setDeselected() {
        resetAllowChange();

        deselected();
    }

    /**
     * Below Lollipop the color is always LTGRAY, which is the value isSelected treats as
     * deselected.
     */
    private void deselected() {
        ColorStateList colorStateList = SystemHelper.get().getColorListDefault();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintList(colorStateList);
        } else {
            setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * Overrides View.isSelected: any main color other than LTGRAY counts as selected.
     */
    public boolean isSelected() {
        if (getMainTintColor() == Color.LTGRAY) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * On Lollipop and later this is the tint list's color for the enabled state, or LTGRAY if none
     * matches; on earlier systems it is the tracked background color.
     */
    private int getMainTintColor() {
        int color = legacyBackgroundColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colors = getBackgroundTintList();
            color = colors.getColorForState(new int[] {android.R.attr.state_enabled}, Color.LTGRAY);
        }
        return color;
    }

    /**
     * Records the color so getMainTintColor can read it back below Lollipop.
     */
    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        legacyBackgroundColor = backgroundColor;
    }

    /**
     * Sets the lock flag directly; a pending runnable can still set it to true when its 2 s end.
     */
    public void setAllowChange(boolean state) {
        allowChange = state;
    }

    private void resetAllowChange() {
        allowChange = false;
        // Earlier pending runnables are removed, so each lock lasts the full 2 s from its start.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Handler on the looper of the thread that created the button; the runnable lifts the lock on
     * that thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            allowChange = true;
        }
    };

    /**
     * Passing true builds and starts a new blink animation on each call, replacing the one set
     * before; passing false cancels and resets the current animation, if there is one.
     */
    public void setFlashing(boolean isFlashing) {
        if (isFlashing) {
            Animation animation = AnimationHelper.blinkAnimation();
            this.setAnimation(animation);
            animation.start();
        } else {
            Animation animation = this.getAnimation();
            if (animation != null) {
                animation.cancel();
                animation.reset();
            }
        }
    }

}
