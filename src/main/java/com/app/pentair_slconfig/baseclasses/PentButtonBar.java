/*
 * Lays out a row of segmented buttons that act on one heater command controller. The addButtons
 * variants create text buttons and addGraphicsButtons creates picture buttons; both pick a left,
 * middle or right piece by position and register each button with the command manager.
 * setLayoutParams then splits the bar width evenly among the children. The controller is set once
 * through setCommandController and cleared by cleanUp. update reads the controller's mode, lets
 * subclasses react through setMode, then continues with the base update, so a controller must be
 * set before update runs.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.IHeaterCommandController;
import com.app.pentair_slconfig.System.PentCommandManager;
import com.app.pentair_slconfig.System.PentPair;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PictureStore;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Base class for a generic set of buttons that can be controlled together.
 *
 */
public class PentButtonBar extends PentSurface {

	/**
	 * Held from the first non-null setCommandController call until cleanUp clears it.
	 */
	protected IHeaterCommandController commandController;
    protected ButtonTypeTriplet buttonTypeTriplet;
	protected int mode;
	/**
	 * Set after the first positive layout, so the horizontal text scale is multiplied only once.
	 */
	private boolean isTextHorizontallyRescaled = false;

	public PentButtonBar(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, ButtonTypeTriplet buttonTypeTriplet) {
        super(context, parent, or);
        this.buttonTypeTriplet = buttonTypeTriplet;
	}

	/**
	 * The first name gets a left piece, the last a right piece and the rest middle pieces; a
	 * single name yields only a left piece. The 200 by 100 size is provisional until
	 * setLayoutParams.
	 */
	protected void addButtons(ArrayList<PentPair<Integer, String>> nameList, int textSize) {

		for (int i = 0; i < nameList.size(); i++) 
		{
			String name = nameList.get(i).getValue();
			
			PentTextButton temp;
            if (i == 0) 
            	temp = new PentTextButtonLeft(context, null, name, buttonTypeTriplet);
            else if (i == nameList.size()-1) 
            	temp = new PentTextButtonRight(context, null, name, buttonTypeTriplet);
            else 
            	temp = new PentTextButtonMiddle(context, null, name, buttonTypeTriplet);
            
            // The pair's key becomes the view id.
            temp.setId(nameList.get(i).getKey());
            temp.setWidth(200);
            temp.setHeight(100);
            temp.updateText(name);
            // Only this variant sets an explicit text size, after the text is set.
            temp.setTextSize(textSize);
            
            addView(temp, new RelativeLayout.LayoutParams(0,0));
            // Each button is registered with the command manager as it is added.
            PentCommandManager.get().addControl(temp);  
            		
		}
    }
	

    /**
     * Same as the other variant, but it sets no text size.
     */
    protected void addButtons(ArrayList<PentPair<Integer, String>> nameList) {

		for (int i = 0; i < nameList.size(); i++) 
		{
			String name = nameList.get(i).getValue();
			
			PentTextButton temp;
            if (i == 0) 
            	temp = new PentTextButtonLeft(context, null, name, buttonTypeTriplet);
            else if (i == nameList.size()-1) 
            	temp = new PentTextButtonRight(context, null, name, buttonTypeTriplet);
            else 
            	temp = new PentTextButtonMiddle(context, null, name, buttonTypeTriplet);
           
            
            temp.setId(nameList.get(i).getKey());
            temp.setWidth(200);
            temp.setHeight(100);
            temp.updateText(name);
            
            addView(temp, new RelativeLayout.LayoutParams(0,0));
            PentCommandManager.get().addControl(temp);  
            		
		}
    }

    /**
     * Position follows the map's key iteration order, which also fixes the child order that
     * updateBitmaps and setLayoutParams rely on.
     */
    protected void addGraphicsButtons(Map<Integer, String> buttonList) {
		Set<Integer> keyList = buttonList.keySet();

		int count = 0;
        for (Integer i :keyList) {
            PentGraphicsButton temp;
            if (count == 0)
                temp = new PentGraphicsButtonLeft(context, null, buttonTypeTriplet);
            else if (count == keyList.size() - 1)
                temp = new PentGraphicsButtonRight(context, null, buttonTypeTriplet);
            else
                temp = new PentGraphicsButtonMiddle(context, null, buttonTypeTriplet);


            temp.setId(i);
            temp.setWidth(200);
            temp.setHeight(100);
            // The key is kept as a numeric tag so updateBitmaps can find this button's picture
            // name.
            temp.setNumericTag(i);
            addView(temp, new RelativeLayout.LayoutParams(0,0));
            PentCommandManager.get().addControl(temp);
            count++;
        	}
	}

    /**
     * Walks the children by position, one per key, and gives each the picture named under its own
     * numeric tag; there must be at least as many picture-button children as keys.
     */
    protected void updateBitmaps(Map<Integer, String> buttonList) {
        Set<Integer> keyList = buttonList.keySet();
        int count = 0;
        for (Integer i : keyList) {
            PentGraphicsButton temp = (PentGraphicsButton) this.getChildAt(count);
            // The picture name comes from the button's tag, not the loop key, so each button gets
            // its own picture even if the map order differs.
            Bitmap bmp = PictureStore.get().getPictureByName(buttonList.get(temp.getNumericTag()));
            temp.setBmpOver(bmp);
            count++;
        }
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
	        // At least one child must exist before layout, because the width is divided by the
	        // child count. Example: 600 wide with 3 buttons gives 200 each, at left margins 0, 200
	        // and 400.
	        int buttonCount = getChildCount();
	        int buttonWidth =  params.width / buttonCount;
	        int buttonHeight =  params.height;
	        
	        for(int i=0; i < buttonCount; ++i)
	        {
	        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
	        	lp.topMargin = 0;
	        	lp.leftMargin = i * buttonWidth;
	        	// Every child is cast to a picture button here.
	        	PentGraphicsButton pgb = (PentGraphicsButton) getChildAt(i);
	        	if(!isTextHorizontallyRescaled)
				{
					// The ratio is divided as floats: 200/100 gives r = 1.0, 250/100 gives r = 1.25.
					float r = (float) buttonWidth / buttonHeight * 0.5f;
					float currentScaler = pgb.getTextHorizontalScale();
					// Multiplies the current scale, so a button at 1.0 in a 150 by 100 slot ends
					// at 0.75.
					pgb.setTextHorizontalScale(currentScaler * r);
				}
	    		pgb.setWidth(buttonWidth);
	    		pgb.setHeight(buttonHeight);
	    		pgb.setLayoutParams(lp);
	        }
	        // Later layouts skip the rescale, so the factor from the first layout stays.
	        isTextHorizontallyRescaled = true;
		}
	}

	@Override
	public void cleanUp() {
		// After this, setCommandController accepts a new controller again.
		commandController = null;

	}

	/**
	 * Empty hook that subclasses override to show the mode read in update.
	 */
	public void setMode() {
		
	}

	@Override
	public void update() {
		// Throws a NullPointerException if no controller has been set.
		mode = commandController.getMode();
		this.setMode();
		super.update();
	}


    public void setCommandController(IHeaterCommandController commandController) {
    	// A later controller is ignored while one is held.
    	if (this.commandController == null) {
    		this.commandController = commandController;
    	}
    }

    protected void sendCommand(int val) {
    	// Forwards to the current controller, which must be set.
    	commandController.sendCommand(val);
    }
	
}
