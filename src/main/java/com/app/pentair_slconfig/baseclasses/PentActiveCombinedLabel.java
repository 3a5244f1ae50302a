/*
 * Builds a touchable label with a picture above a line of text. setControls creates the image, the
 * text and a full-size touch surface stacked over both. setLayoutParams then sizes all three from
 * the label's own size, loading the named picture from the picture store when none is shown yet.
 * Touches go to the inherited touch surface, which reports the selection to the parent and posts
 * the menu item id to the handler.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PictureStore;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentActiveCombinedLabel extends PentActiveLabel {

	public PentActiveCombinedLabel(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, String bmpName, String txt,
			Handler handler) {
        // The base constructor keeps none of these arguments, so they are stored here, before
        // setControls reads the text to build the label.
        super(context, parent, or, bmpName, txt, handler);
        bitmapName = bmpName;
        text = txt;
        touchHandler = handler;
        setControls();

	}
	@Override
	public void startClient() {
		// nothing to be done here
	}

	/* (non-Javadoc)
	 * @see android.view.View#setLayoutParams(android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) 
	{
		// The stored bitmap is fetched only while no picture is shown, so one swapped in by
		// setLayout stays.
		if (imageView.getDrawable() == null)
			imageView.setImageBitmap(PictureStore.get().getPictureByName(bitmapName));
		super.setLayoutParams(params);
		// Layout runs only for a positive width and height; other sizes leave the children as they
		// were.
		if (params.width > 0 && params.height > 0)
		{
			// Example for a 200 by 120 label: picture 100 by 60, top margin 60/8 = 7, left margin
			// (200-100)/2 = 50, so the picture is centred horizontally near the top.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0,0);
			lp.width = params.width / 2;
			lp.height = params.height / 2;
			lp.topMargin = lp.height / 8;
			lp.leftMargin = (params.width - lp.width) / 2;
			imageView.setLayoutParams(lp);

			float textWidth = textView.width2();
			// The text is sized to 60 percent of the label height.
			textView.setTextSize(SystemHelper.get().getPercent(60, params.height),0.9F);
			lp = textView.getLayoutParams();
			lp.leftMargin = 0;
			// The integer division comes first: for height 120, 120/4 = 30, and 30 times 2.6 gives
			// 78, which places the text below the picture.
			lp.topMargin = (int) (params.height / 4 * 2.6); 
	        textView.setLayoutParams(lp);
	        
	        lp = new RelativeLayout.LayoutParams(0,0);
	        lp.width = params.width;
	        lp.height = params.height;
	        lp.leftMargin = 0;
	        lp.topMargin = 0;
	        // The touch surface covers the whole label, so a tap anywhere on it is caught.
	        ts.setLayoutParams(lp);
	        
		}
		
	}

	/**
	 * Children are added in the order image, text, touch surface, so the touch surface is stacked
	 * over the other two.
	 */
	@Override
    protected void setControls() {
        imageView = new ImageView(context);
        addView(imageView, new RelativeLayout.LayoutParams(0,0));
        
        textView = new PentTextView2(context, this, orientation);
        textView.setText(text, 9f);
        addView(textView, new RelativeLayout.LayoutParams(0,0));
        
        ts = new TouchSurface(context, this, orientation);
        addView(ts);
	}

}
