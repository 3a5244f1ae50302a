/*
 * Draws a title bar whose background is a button-style bitmap, rebuilt at every positive size,
 * with an optional centred overlay picture and a title text. The constructor fixes the bar's group
 * type and colour triplet and adds the title. setLayoutParams builds the background through
 * createBarLookingBitmaps, installs it, then sizes and places the title.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.ScreenManager;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentBar extends PentSurface {

	
	private Bitmap bmpOver = null;
	protected PentTextView2 titleText;
	protected String text;
    protected ButtonTypeTriplet buttonTypeTriplet = null;
    protected Bitmap bmpMain;
    protected DefinitionsHelper.ButtonGroupType barType;
    protected float textSize;
	

	public PentBar(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, DefinitionsHelper.ButtonGroupType type, ButtonTypeTriplet buttonGroupColorType, String txt) 
	{
        super(context, parent, or);
        barType = type;
        setBackgroundColor(Color.TRANSPARENT);

        // A null colour triplet falls back to the regular released, pushed and selected types.
        if (buttonGroupColorType == null) 
        	buttonGroupColorType = new ButtonTypeTriplet(DefinitionsHelper.ButtonType.REGULAR_RELEASED, DefinitionsHelper.ButtonType.REGULAR_PUSHED, DefinitionsHelper.ButtonType.REGULAR_SELECTED);
        		this.buttonTypeTriplet = buttonGroupColorType;
		
		titleText = new PentTextView2(context, this, orientation);
	    titleText.setText(txt, 20f);
		addView(titleText, new RelativeLayout.LayoutParams(0,0));
		
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View#setLayoutParams(android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		
		if (params.width > 0 && params.height > 0)
		{
			// The background is rebuilt for each new size, so it always matches the current bar
			// dimensions.
			createBarLookingBitmaps(params.width, params.height, bmpOver, barType);
			setBackgroundDrawable(BitmapHelper.get().createDrawableFromBitmap(bmpMain));
			// The title text is sized to half the bar height.
			titleText.setTextSize(SystemHelper.get().getPercent(50, params.height));
			RelativeLayout.LayoutParams lp = titleText.getLayoutParams();
			// Landscape indents the title by a quarter of the width and portrait by an eighth: for
			// a bar 400 wide, that is 100 versus 50.
			if(orientation == PentSystem.SCREEN_ORIENTATION.LANDSCAPE)
				lp.leftMargin = params.width / 4;
			else
				lp.leftMargin = params.width / 8;
			// Centres the title vertically: a bar 80 high with text 30 high gives a top margin of
			// 25.
			lp.topMargin = (params.height - titleText.height()) / 2;
	        titleText.setLayoutParams(lp);

		}
	}

	/**
	 * bmpMain is built from the triplet's released type only.
	 */
	protected void createBarLookingBitmaps(int buttonWidth, int buttonHeight, Bitmap bmOver, DefinitionsHelper.ButtonGroupType groupType) 
	{
        // first create a button looking bitmap
		Bitmap newBmpOver = scaleBitmap(buttonWidth, buttonHeight, bmOver);

		float horizontalScaler = ScreenManager.get(context).getTextScaler();
		// With a title, the bitmap is built as a right-hand group piece using the screen's text
		// scaler; without one, the bar's own group type is used.
		if (titleText.getText() != null)
			bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(), DefinitionsHelper.ButtonGroupType.RIGHT, buttonWidth, buttonHeight,0, horizontalScaler);
		else			
	    	bmpMain = BitmapHelper.get().createButtonBitmap(buttonTypeTriplet.getReleased(), groupType, buttonWidth, buttonHeight,0);

	        // add icon looking bitmap
        if (newBmpOver != null)
	        bmpMain = BitmapHelper.get().drawOverlay(bmpMain, newBmpOver, buttonWidth / 2 - newBmpOver.getWidth() / 2, buttonHeight / 2 - newBmpOver.getHeight() / 2);
		
        
	}

	/**
	 * Scales an overlay to two thirds of the width and three quarters of the height, dividing
	 * first: 300 by 80 gives 200 by 60, which createBarLookingBitmaps then draws at 50, 10 to
	 * centre it. A null overlay returns null, which skips the overlay step.
	 */
	protected Bitmap scaleBitmap(int width, int height, Bitmap bmOver) 
	{
		return bmOver != null ? BitmapHelper.get().createScaledBitmap(bmOver, width / 3 * 2, height / 4 * 3) : null; 
	}
	
}
