package com.app.pentair_slconfig;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's ViewAnimator shadow keeps its own displayed child, so ViewSwitcher.getNextView,
 * which the pages use to pick the page to show, never moves. This one implements nothing: the
 * framework's code runs, as on a device.
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorShadow extends ShadowViewGroup {
}
