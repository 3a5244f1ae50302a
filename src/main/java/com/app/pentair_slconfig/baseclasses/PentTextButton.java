/*
 * Builds three state bitmaps for a text button (released, pushed and selected) from the button
 * type triplet, then centres an optional overlay bitmap on each one and stamps the button text on
 * all three. The released text uses a configurable colour that defaults to gray, while pushed and
 * selected text is always white. A flashing effect is available through an alpha pulse animation
 * that is created on first use and reused after that.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.app.pentair_slconfig.System.AnimationAlphaPulse;
import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.ButtonTypeTriplet;

public class PentTextButton extends PentGraphicsButton {

	/**
	 * Read only when setText draws the text, so a change affects only bitmaps built after it.
	 */
	protected int defaultReleasedColor = Color.GRAY;
	protected String text;
	AnimationAlphaPulse flashPulse;
	
	public PentTextButton(Context c, AttributeSet attrs, String text, ButtonTypeTriplet buttonTriplet) {
		super(c, attrs,buttonTriplet);
		this.text=text;
	}
	
	@Override
	protected void createBitmaps(int w, int h, Bitmap bmOver, String text) {
		// The overlay is centred on each state bitmap; for example w=100 with an overlay 40 wide
		// gives x = 50 - 20 = 30.
		bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(), w, h, 0);
		if (bmOver!=null)
			bmpMain = BitmapHelper.get().drawOverlay(bmpMain, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);
		bmpPushed = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getPushed(), w, h, 0);
		if (bmOver!=null)
			bmpPushed = BitmapHelper.get().drawOverlay(bmpPushed, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);	
		bmpSelected = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getSelected(), w, h, 0);
		if (bmOver!=null)		
			bmpSelected = BitmapHelper.get().drawOverlay(bmpSelected, bmOver, w/2 - bmOver.getWidth()/2, h/2 - bmOver.getHeight()/2);
		// This must run after all three bitmaps are assigned, because setText draws on each of
		// them and reads its size from bmpMain.
		setText();
	}		
		
	protected void setText(){
		// The text height is a fraction of the bitmap height; for example a height of 80 with a
		// vertical scale of 0.5 gives 40.
		int correctedTextSize = (int)(bmpMain.getHeight()*getTextVerticalScale());			
		BitmapHelper.get().putTextOver(bmpMain, text,defaultReleasedColor , correctedTextSize, BitmapHelper.AlignTextVertically.CENTER, textHorizontalScale);
		BitmapHelper.get().putTextOver(bmpPushed, text, Color.WHITE, correctedTextSize, BitmapHelper.AlignTextVertically.CENTER, textHorizontalScale);
		BitmapHelper.get().putTextOver(bmpSelected, text, Color.WHITE, correctedTextSize, BitmapHelper.AlignTextVertically.CENTER, textHorizontalScale);
	}
	
	public String getText(){
		return text;
	}
	
	public void startFlashing(){
		// The pulse is built on the first call, and later calls restart the same instance.
		if (flashPulse==null)
			flashPulse = new AnimationAlphaPulse(this, AnimationAlphaPulse.StartType.FADE_OUT, 800);
		flashPulse.start();
	}
	public void stopFlashing(){
		// This does nothing if flashing was never started.
		if (flashPulse!=null)
			flashPulse.stop();
	}
	
	public void setTextReleasedColor(int color){
		defaultReleasedColor = color;
	}
}
