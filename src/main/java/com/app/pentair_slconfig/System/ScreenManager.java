package com.app.pentair_slconfig.System;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.pentair_slconfig.baseclasses.PentTextView;
import com.app.pentair_slconfig.baseclasses.PentTextView2;

/**
 * provides access to the screen size features of this device.
 */
public class ScreenManager {

	/**
	 * small size screen
	 */
	public static final int SCREEN_CATEGORY_SMALL = 0;
	
	/**
	 * medium size screen
	 */
	public static final int SCREEN_CATEGORY_MEDIUM = 1;
	
	/**
	 * large size screen
	 */
	public static final int SCREEN_CATEGORY_LARGE = 2;
	
	public static final float TEXT_5 	= 5;
	public static final float TEXT_6 	= 6;	
	public static final float TEXT_7 	= 7;
	public static final float TEXT_8 	= 8;
	public static final float TEXT_9 	= 9;
	public static final float TEXT_10 	= 10;
	public static final float TEXT_12 	= 12;
	public static final float TEXT_13 	= 13;
	public static final float TEXT_14 	= 14;
	public static final float TEXT_15 	= 15;
	public static final float TEXT_16 	= 16;
	public static final float TEXT_17 	= 17;
	public static final float TEXT_18 	= 18;
	public static final float TEXT_19 	= 19;
	public static final float TEXT_20 	= 20;
	public static final float TEXT_21 	= 21;
	public static final float TEXT_22 	= 22;
	public static final float TEXT_23 	= 23;
	public static final float TEXT_24 	= 24;
	public static final float TEXT_30 	= 30;
	public static final float TEXT_32 	= 32;
	public static final float TEXT_35 	= 35;
	public static final float TEXT_36 	= 36;
	public static final float TEXT_37 	= 37;
	public static final float TEXT_38 	= 38;
	public static final float TEXT_40 	= 40;
	public static final float TEXT_42 	= 42;
	public static final float TEXT_44 	= 44;
	
	private static ScreenManager instance;
	
	/**
	 * singleton instance manager
	 * @return single reference to the screenmanager object
	 */
	public static ScreenManager get(Context context){
		// The most recent Activity passed is kept; any other later argument is ignored. It
		// must be an Activity, since several methods cast it to one.
		if (instance == null) instance = new ScreenManager(context);
		else if (context instanceof Activity) instance.context = context;
		return instance;
	}
	
	private Context context;
	
	private ScreenManager(Context context){
		this.context = context;
	}

	/**
	 * retrieves the orientation of the current device
	 * @return 0=none, 1=portrait, 2=landscape
	 */
	public int getOrientation() {
		return ((Activity)context).getResources().getConfiguration().orientation;
	}
	
	/**
	 * Square maps to portrait and undefined maps to landscape; any other value falls back to
	 * portrait.
	 */
	public PentSystem.SCREEN_ORIENTATION getPentOrientation() {
		PentSystem.SCREEN_ORIENTATION result = PentSystem.SCREEN_ORIENTATION.PORTRAIT;
		switch (getOrientation()) {
			case Configuration.ORIENTATION_SQUARE: result=PentSystem.SCREEN_ORIENTATION.PORTRAIT; break;
			case Configuration.ORIENTATION_PORTRAIT: result=PentSystem.SCREEN_ORIENTATION.PORTRAIT; break;
			case Configuration.ORIENTATION_LANDSCAPE: result=PentSystem.SCREEN_ORIENTATION.LANDSCAPE; break;
			case Configuration.ORIENTATION_UNDEFINED: result=PentSystem.SCREEN_ORIENTATION.LANDSCAPE; break;
		}
		return result;
	}
	
	/**
	 * determine the width in pixels of the active screen area 
	 * @return integer defining the screen width in pixels
	 */
	public int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		return dm.widthPixels;
	}
	
	/**
	 * determine the height in pixels of the active screen area
	 * @param clientArea true to subtract the title bar height
	 * @return integer defining the screen height in pixels
	 */
	public int getScreenHeight(boolean clientArea) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Client height subtracts the gap measured by getAppStatusbarHeight from the full display
		// height.
		if(clientArea)	return (dm.heightPixels - getAppStatusbarHeight());
		else return dm.heightPixels;
	}

	/**
	 * Returns the distance from the top of the visible window frame, which lies below the status
	 * bar, to the top of the content view, not the status bar height itself. Before the content
	 * view is laid out its top is 0, so the result can be negative.
	 */
	public int getAppStatusbarHeight() {
		Rect rect = new Rect();
		Window  window = ((Activity)context).getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;
		View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
		int contentViewTop = contentView.getTop();
		int titleBarHeight= contentViewTop - statusBarHeight;

		return titleBarHeight;
	}
	
	/**
	 * provides access to the font size scaler
	 * @return scalar multiplier to apply to font sizes based on device characteristics
	 */
	public float getTextScaler() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		return dm.density;	
	}
	
	/**
	 * calculate the proper size for the font in terms of DPI for the specified text size
	 * @param sizeInPixels raw size of the font in pixels
	 * @return adjusted font size properly scaled to active device in terms of DPI
	 */
	public int getDPITextSize(int sizeInPixels) 
	{
		float tmp;
		
		// essentially size is equal to 'text pixels'. put another way, we are using X-HIGH density to size our layouts, so are converting everything to a X-HIGH density.
		// while the hard coded strings are in HIGH 	
		tmp=((float)DisplayMetrics.DENSITY_HIGH/DisplayMetrics.DENSITY_XHIGH);	//tmp == 0.75000
		tmp=tmp/sizeInPixels;
		// The result is density * sizeInPixels / 0.75, e.g. size 12 at density 2.0 gives 0.75 / 12
		// = 0.0625 and 2.0 / 0.0625 = 32. A size of 0 yields 0, since the float division by zero
		// gives infinity.
		return (int)((getTextScaler())/tmp);
	}
	
	/*
	get text dimensions (width and height)
	 */
	
	/**
	 * get the width of the text for the specified text view
	 * @param tv instance of the TextView that we want to know dimension information about
	 * @return width in pixels of the specified text view
	 */
	public int getTextWidth(PentTextView tv) {
		// The text must be a plain String; a styled CharSequence fails the cast.
		return (int) tv.getPaint().measureText((String) tv.getText());
	}
	
	/**
	 * get the height of the text for the specified text view
	 * @param tv instance of the TextView that we want to know dimension information about
	 * @return height in pixels of the specified text view
	 */
	public int getTextHeight(PentTextView tv) {
		Rect r = new Rect();
		tv.getPaint().getTextBounds((String) tv.getText(), 0, tv.getText().length(), r);
		return r.height();
	}
	public int getTextHeight(PentTextView2 tv) {
		return tv.height();
	}

	public double getScreenSize(){
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		// Pixels divided by dpi gives inches per side, e.g. 1080x1920 at 440 dpi is 2.45 by 4.36
		// inches, a diagonal of about 5.0.
		double x = Math.pow((dm.widthPixels/dm.xdpi),2);
		double y = Math.pow((dm.heightPixels/dm.ydpi),2);
		double screenInches = Math.sqrt(x + y);
		
		return screenInches;
	}
	
	public int getScreenCategory(){
		// The diagonal is rounded first, so 4.5 inches already counts as medium and 7.5 as large.
		int diagonal = (int) Math.round(getScreenSize());
		
		int ret;
		if(diagonal < 5){
			ret = SCREEN_CATEGORY_SMALL;
		}else if(diagonal < 8){
			ret = SCREEN_CATEGORY_MEDIUM;
		}else{
			ret = SCREEN_CATEGORY_LARGE;
		}
		return ret;
	}

	/**
	 * This method is handy for reliably sizing text relative to the height of the screen.
	 * This works for both old and new platforms
	 *
	 * @param percentOfVerticalSize This is the percentage of the screen size you want your font to be. 
	 *     		Choose a large inset number if the screen is very large and your text needs to be smaller
	 * @return A font size for the height you specified
	 */
	public int getTextSizeRelativeToVerticalScreenSize(float percentOfVerticalSize)
	{
		// determine vertial pixel size
		int screenVerticalSize = getScreenHeight(true);

		// determine pixel size of requested text
		int textSize=SystemHelper.get().getPercent(percentOfVerticalSize,screenVerticalSize);

		// get scalar to resize fonts
		float ts=getTextScaler2();
		return (int)(textSize*ts);
	}	
	
	/**
	 * Since density is densityDpi / 160, this comes to 160 / 110, about 1.45, on typical displays.
	 */
	public float getTextScaler2()
	{
		DisplayMetrics dm2 = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm2);

		// density-independent dpi relative to a 110 dpi reference
		return dm2.densityDpi / dm2.density / 110f;
	}

	/**
	 * Always the longer side over the shorter, so the result is at least 1 in either orientation.
	 * Height here is the client height.
	 */
	public float getScreenHeightToWidthRatio(){
		float ret;
		float height = getScreenHeight(true);
		float width = getScreenWidth();
		if(height > width){
			ret = height / width;
		}else{
			ret = width / height;
		}
		return ret;
	}
}
