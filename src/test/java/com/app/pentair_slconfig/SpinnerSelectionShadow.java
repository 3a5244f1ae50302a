package com.app.pentair_slconfig;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Robolectric's own AbsSpinner shadow calls onItemSelected inside setSelection; a device calls it
 * after the next layout. This shadow implements nothing, so the framework's code runs, as on a
 * device, and the pages see their selection events in the order a device gives them.
 */
@Implements(AbsSpinner.class)
public class SpinnerSelectionShadow extends ShadowAdapterView {
}
