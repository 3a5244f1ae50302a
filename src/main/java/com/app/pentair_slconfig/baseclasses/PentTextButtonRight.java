/*
 * Right-group variant of the text button. It creates the three state bitmaps with the RIGHT group
 * shape and the screen's text scaler. It then centres the optional overlay and calls the inherited
 * setText, so the label colours and size follow the base class.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.ScreenManager;

public class PentTextButtonRight extends PentTextButton {
	
	public PentTextButtonRight(Context c, AttributeSet attrs,String text, ButtonTypeTriplet buttonTriplet) {
		super(c, attrs,text,buttonTriplet);	
	}
	
	@Override
	protected void createBitmaps(int w, int h, Bitmap bmOver, String text) {
		// The scaler is fetched once per rebuild and shared by all three states.
		float horizontalScaler = ScreenManager.get(context).getTextScaler();
		// The RIGHT group type selects the shape used for the right-edge button of a group.
		bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(),DefinitionsHelper.ButtonGroupType.RIGHT, w, h, 0,horizontalScaler);
		if (bmOver!=null)
			bmpMain = BitmapHelper.get().drawOverlay(bmpMain, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);
		bmpPushed = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getPushed(),DefinitionsHelper.ButtonGroupType.RIGHT, w, h, 0,horizontalScaler);
		if (bmOver!=null)
			bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);	
		bmpSelected = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getSelected(),DefinitionsHelper.ButtonGroupType.RIGHT, w, h, 0,horizontalScaler);
		if (bmOver!=null)		
			bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);
		
		// This call must come after all three bitmaps exist, because setText writes onto each of
		// them.
		setText();
	}		
}
