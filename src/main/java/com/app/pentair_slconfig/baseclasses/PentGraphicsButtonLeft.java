/*
 * Button variant whose three state bitmaps use the LEFT frame of a button group instead of the
 * standalone frame; all other behaviour comes from PentGraphicsButton.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;

public class PentGraphicsButtonLeft extends PentGraphicsButton {

    public PentGraphicsButtonLeft(Context context, AttributeSet attrs, ButtonTypeTriplet buttonTypeTriplet) {
        super(context, attrs, buttonTypeTriplet);
    }

    @Override
    protected void createBitmaps(int buttonWidth, int buttonHeight, Bitmap bmOver, String text) {
        // The inherited setLayoutParams calls this, so the LEFT frame is applied on every rebuild.
        createBarLookingBitmaps(buttonWidth, buttonHeight, bmOver, DefinitionsHelper.ButtonGroupType.LEFT, text);
    }
}
