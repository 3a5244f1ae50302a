/*
 * A TextView whose label is not drawn by the TextView itself. Instead it is rendered into a
 * background bitmap when layout params with a positive size are set. setText and setTextColor only
 * store their values, so they must be called before setLayoutParams for the text to appear.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.pentair_slconfig.System.BitmapHelper;

public class PentTextView extends TextView{
	
	private String text;
	private float vSize=40;

	private int color = Color.WHITE;
	
	public PentTextView(Context c) {
		super(c);

	}
	
	@Override
    public void setTextSize  (float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_MM, size );
        // The bitmap height in pixels is the size times 2.5; for example a size of 16 gives 40.
        vSize = size*(2.5f);
    }	
	
    /**
     * This overload takes a String, so calls that pass a String store the text here instead of
     * handing it to the TextView.
     */
    public void setText(String text){
    	this.text = text;
    }
	
	

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
	
		super.setLayoutParams(params);
		// Sizes such as MATCH_PARENT and WRAP_CONTENT are negative and skip rendering, as does a
		// null text.
		if (params.width>0 && params.height>0 && text!=null){
			// The bitmap height is vSize truncated to an int, and its width is the layout width.
			Bitmap bmp = BitmapHelper.get().createBitmap(params.width, (int)vSize, Color.BLUE);
			
			BitmapHelper.get().putTextOver(bmp, text, color, vSize, BitmapHelper.AlignTextVertically.CENTER);
			Drawable drw = BitmapHelper.get().createDrawableFromBitmap(bmp);
			setBackgroundDrawable(drw);
		}
	}
	
    public float getTextHeight(){
        return vSize;
    }

	@Override
	public void setTextColor(int color) {
		// The colour is kept only for the background bitmap and is not passed to the superclass.
		this.color = color;
	}
	
}
