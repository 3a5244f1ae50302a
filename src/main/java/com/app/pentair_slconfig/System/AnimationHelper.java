package com.app.pentair_slconfig.System;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animations shared by the controls.
 */
public class AnimationHelper {

    /**
     * A new alpha blink between 1.0 and 0.4 that repeats until it is cancelled.
     */
    public static Animation blinkAnimation() {
        Animation animation = new AlphaAnimation(1.0f, 0.4f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
