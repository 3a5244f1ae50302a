/*
 * Builds a touchable label that shows only text, with a full-size touch surface over it.
 * setLayoutParams sizes the text as a percentage of the label height, using separate landscape and
 * portrait percentages that callers may change, and then centres it. No picture view is created,
 * so setLayout is overridden to do nothing.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentActiveTextLabel extends PentActiveLabel {

	public PentActiveTextLabel(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, String bmpName, String txt,
			Handler handler) 
	{
        super(context, parent, or, bmpName, txt, handler);
        // The base constructor stores none of these, so the text and handler are kept here before
        // setControls builds the text view.
        text = txt;
        touchHandler = handler;
        setControls();
	}

	@Override
	protected void setControls() 
	{
        // No image view is created, so imageView stays null for this label.
        textView = new PentTextView2(context, this, orientation);
        textView.setText(text, 12f);
        addView(textView, new RelativeLayout.LayoutParams(0,0));
        
        ts = new TouchSurface(context, this, orientation);
        addView(ts);
	}

	/* (non-Javadoc)
	 * @see android.view.View#setLayoutParams(android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) 
	{
		super.setLayoutParams(params);
		if (params.width > 0 && params.height > 0)
		{
			if (orientation == PentSystem.SCREEN_ORIENTATION.LANDSCAPE)
			{
				// scale text to size of textbox
				textView.setTextSize(SystemHelper.get().getPercent(textSizeInHeightPercentLandscape, params.height), 0.9f);
			}
			else
			{
				// Portrait uses its own percentage, 45 by default, and a different second factor
				// than landscape.
				textView.setTextSize(SystemHelper.get().getPercent(textSizeInHeightPercentPortrait, params.height), 0.6f);
			}
			
			float textWidth2 = textView.width2();
			float textHeight = textView.height();
			RelativeLayout.LayoutParams lp = textView.getLayoutParams();
			// Example: with the width field at 0, a label 300 wide and text 100 wide, the margin
			// is (300 - 0 - 100)/2 = 100, which centres the text; the int cast happens before the
			// division by two.
			lp.leftMargin = (int) (params.width - width * 1.5 - textWidth2) / 2; 
			// Example: a label 80 high with text 40 high gives (80 - 28)/2 = 26, which centres 70
			// percent of the text height.
			lp.topMargin = (int) ((params.height - textView.height() * 0.7f) / 2); 
	        textView.setLayoutParams(lp);
	        
	        lp = new RelativeLayout.LayoutParams(0,0);
	        lp.width = params.width;
	        lp.height = params.height;
	        lp.leftMargin = 0;
	        lp.topMargin = 0;
	        // The touch surface is given the full label area.
	        ts.setLayoutParams(lp);
		}
		
	}

	/**
	 * Doing nothing here also stops the base version from calling setImageBitmap on the null image
	 * view.
	 */
	@Override
	protected void setLayout(Bitmap bmp) 
	{
			// no picture attached to this textView
	}

	/**
	 * A new percentage takes effect at the next setLayoutParams call.
	 */
	public void setTextSizePercentLandscape(int val) {
		textSizeInHeightPercentLandscape = val;
	}

	public void setTextSizePercentPortrait(int val) {
		textSizeInHeightPercentPortrait = val;
	}

	/**
	 * Defaults are 60 percent of the height in landscape and 45 percent in portrait.
	 */
	private int textSizeInHeightPercentLandscape = 60;
	private int textSizeInHeightPercentPortrait = 45;
}
