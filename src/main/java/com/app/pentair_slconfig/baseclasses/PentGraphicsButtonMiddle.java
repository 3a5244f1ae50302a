/*
 * Draws this button as the middle segment of a button bar by passing the MIDDLE group type to the
 * inherited bar-bitmap helper.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;

public class PentGraphicsButtonMiddle extends PentGraphicsButton {

	public PentGraphicsButtonMiddle(Context context, AttributeSet attrs, ButtonTypeTriplet buttonTypeTriplet) {
		super(context, attrs, buttonTypeTriplet);
	}

	/**
	 * Only the group type differs from the other bar-segment buttons; size, overlay bitmap and
	 * text pass through unchanged.
	 */
	@Override
	protected void createBitmaps(int buttonWidth, int buttonHeight,
			Bitmap bmOver, String text) {
		createBarLookingBitmaps(buttonWidth, buttonHeight, bmOver, DefinitionsHelper.ButtonGroupType.MIDDLE, text);
	}

}
