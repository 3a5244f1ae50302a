/*
 * Makes a view pulse by chaining two AlphaAnimations between 0.4 and 1.0 alpha; while animate is
 * true, each one's end listener starts the other. start sets the flag and plays animationIn. stop
 * only clears the flag, so the current half finishes and the chain halts after the half that ends
 * at the high limit. startType decides which direction animationIn runs, and the given cycle time
 * is split evenly between the two halves.
 */
package com.app.pentair_slconfig.System;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationAlphaPulse {
    public enum StartType {
        FADE_IN,
        FADE_OUT
    }

    private View view;
    private StartType startType;
    private AlphaAnimation animationIn;
    private AlphaAnimation animationOut;
    private float lowLimit = 0.4f;
    private float highLimit = 1.0f;
    private int duration;
    private boolean animate = false;

    private class FadeInListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When stopped, the chain continues only if the next half ends at highLimit. For
            // FADE_OUT, animationOut runs from 0.4 to 1.0, so it plays once more. For FADE_IN,
            // animationIn has already ended at 1.0.
            if (animate == false) {
                if (startType == StartType.FADE_OUT) {
                    view.startAnimation(animationOut); // stop pulsing with a fade out
                }
            } else {
                view.startAnimation(animationOut); // keep pulsing
            }
        }
    }

    private class FadeOutListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animate == false) {
                if (startType == StartType.FADE_IN) {
                    view.startAnimation(animationIn); // stop pulsing with a fade in
                }
            } else {
                view.startAnimation(animationIn); // keep pulsing
            }
        }
    }

    public AnimationAlphaPulse(View view, StartType startType, int duration) {
        // For example, 1000 ms gives two 500 ms halves; integer division drops an odd millisecond.
        this.duration = duration / 2; // need 1/2 of the desired duration for the animation to be played in or out
        this.view = view;
        this.startType = startType;

        float startAlpha = 0.0f;
        float endAlpha = 1.0f;

        switch (startType) {
            case FADE_IN: {
                startAlpha = lowLimit;
                endAlpha = highLimit;
                break;
            }
            case FADE_OUT: {
                startAlpha = highLimit;
                endAlpha = lowLimit;
                break;
            }
            default: {
                break;
            }
        }

        // For FADE_IN, animationIn runs from 0.4 to 1.0 and animationOut runs back down. FADE_OUT
        // swaps the two, so its animationIn fades down first.
        animationIn = new AlphaAnimation(startAlpha, endAlpha);
        animationIn.setDuration(this.duration);
        animationIn.setAnimationListener(new FadeInListener());
        animationOut = new AlphaAnimation(endAlpha, startAlpha);
        animationOut.setDuration(this.duration);
        animationOut.setAnimationListener(new FadeOutListener());
    }

    public void start() {
        animate = true;
        switch (startType) {
            case FADE_IN: {
                this.view.startAnimation(animationIn);
                break;
            }
            case FADE_OUT: {
                // Both types begin with animationIn, because its direction already differs by
                // startType.
                this.view.startAnimation(animationIn);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void stop() {
        animate = false;
    }

    public void setCycleDuration(int duration) {
        this.duration = duration / 2;
        animationIn.setDuration(this.duration);
        animationOut.setDuration(this.duration);
    }
}
