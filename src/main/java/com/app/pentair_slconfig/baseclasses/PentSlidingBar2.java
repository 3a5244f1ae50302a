/*
 * A horizontal segmented selector. Labels are laid out side by side at equal widths, and a
 * translucent Slider overlay marks the selected label. Call order matters: first add every label,
 * then call setInitialIndex, which adds the slider as the last child, then call setLayoutParams. A
 * touched label reaches notifyParent, which takes msg.arg1 as the new index and slides the overlay
 * over the target with a TranslateAnimation. The animation listener then moves the slider's real
 * margin to match.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;

public class PentSlidingBar2 extends PentSurface 
{	
	private Slider slider;
	
	/**
	 * This field has two roles. It counts labels while they are added, then holds the selected
	 * index once setInitialIndex has run.
	 */
	private int currentIndex = 0;
	protected int animationTime = 600;

	private Animation moveHorizontally;
	private int shift = 0;
	private boolean isMoving = false;
	private boolean isActive = true;

	public PentSlidingBar2(Context context, PentSurface parent,	PentSystem.SCREEN_ORIENTATION orientation) 
	{
		super(context, parent, orientation);	
		
		// The slider is created with the bar's own parent surface, not this bar, as its parent.
		slider = new Slider(context, parent, orientation);
	}

	public void addButton(PentActiveLabel pal)
	{	    	
    	// Labels are numbered 0, 1, 2 … in the order they are added. Each number equals the
    	// label's child position only because the slider is added after all labels.
    	pal.setIndex(currentIndex++);
    	addView(pal, new RelativeLayout.LayoutParams(0,0));    	
	}			
	
	/**
	 * After this call the slider is the last child. Buttons added later would sit after it and
	 * break the child-position logic in setLayoutParams.
	 */
	public void setInitialIndex(int newIndex)
	{
		currentIndex = newIndex;
		addView(slider, new RelativeLayout.LayoutParams(0,0));
	}
	
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) 
    {
        super.setLayoutParams(params);
        
        if (params.width > 0 && params.height > 0)
        {
            // the last child is the slider
            int buttonCount = getChildCount() - 1;
            for (int i = 0; i < buttonCount; i++)
            {
            	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0,0);
            	// Integer widths: a 301 px bar with 3 labels gives widths of 100 and left margins
            	// of 0, 100 and 200, and leaves 1 px unused.
            	lp.width = params.width / buttonCount;
            	lp.height = params.height;
            	lp.topMargin = 0;
            	lp.leftMargin = lp.width * i;
            	PentActiveLabel pal = (PentActiveLabel)getChildAt(i);
            	pal.setLayoutParams(lp);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0,0);
        	lp.width = params.width / buttonCount;
        	lp.height = params.height;
        	lp.topMargin = 0;
        	lp.leftMargin = getCurrentLeftMargin();
        	slider.setLayoutParams(lp);        
        }    
    }
	
	@Override
	public void startClient()
	{
	    for (int i = 0; i < getChildCount(); ++i) 
	    {
	    	if (getChildAt(i) instanceof PentActiveLabel)
	    		((PentActiveLabel)getChildAt(i)).startClient();
	    }		
	}
	
    @Override
    public void notifyParent(Message msg)
    {
		// While the bar is inactive, touches from labels are ignored.
		if (isActive)
        	selectionChanged(msg.arg1);    		
    }	    
    
    public void selectionChanged(int newSelection)
    {
    	// Selecting the label that is already selected starts no animation.
    	if (currentIndex != newSelection)
    	{
    		PentActiveLabel palN = (PentActiveLabel)getChildAt(newSelection);
    		int currentX = ((RelativeLayout.LayoutParams)slider.getLayoutParams()).leftMargin;
    		int futureX = ((RelativeLayout.LayoutParams)palN.getLayoutParams()).leftMargin;

    		// Example: with the slider at 0 and the target label at 200, the slider moves 200 px
    		// to the right.
    		shift = futureX - currentX;

			moveHorizontally = createAnimationMove(shift);
			slider.startAnimation(moveHorizontally);

    		// The index changes before the animation ends, so onAnimationEnd reads the new index
    		// when it snaps the slider into place.
    		currentIndex = newSelection;
    	}
    }
    
    public int getSelectedIndex()
    {
    	return currentIndex;
    }
    
	private Animation createAnimationMove(int shift)
	{
		// A view animation moves only the drawing. The slider's layout margin stays where it was
		// until the listener updates it at the end.
		Animation result = new TranslateAnimation(0.0f, shift, 0.0f, 0.0f);
		result.setInterpolator(new LinearInterpolator());
		result.setDuration(animationTime);
		result.setFillEnabled(true);
		result.setAnimationListener(new SliderListener());
		result.setDetachWallpaper(true);
		result.setStartTime(AnimationUtils.currentAnimationTimeMillis());
		return result;
	}    

	private int getCurrentLeftMargin()
	{
		// Relies on the child at currentIndex being a label, which holds when labels come before
		// the slider.
		PentActiveLabel pal = (PentActiveLabel)getChildAt(currentIndex);
		return ((RelativeLayout.LayoutParams)pal.getLayoutParams()).leftMargin;    				
	}	
	
	private class SliderListener implements Animation.AnimationListener
	{
		
		@Override
		public void onAnimationEnd(Animation arg0) 
		{
			// Replaces the animated offset with a real left margin so that the slider stays at the
			// target once the animation is cleared.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)slider.getLayoutParams();
			lp.leftMargin = getCurrentLeftMargin();
			slider.setLayoutParams(lp);
			requestLayout(); // For redrawing button bar
			isMoving = false;
		}

		@Override
		public void onAnimationRepeat(Animation arg0) 
		{
		}

		@Override
		public void onAnimationStart(Animation arg0) 
		{			
			// isMoving is true from animation start to end. setMoving lets callers change it
			// directly.
			isMoving = true;
		}
	}	
	
	public boolean isMoving()
	{
		return isMoving;
	}
	
	public void setMoving(boolean isMoving) 
	{
		this.isMoving = isMoving;
	}
	
	public void setActive(boolean isActive) 
	{
		this.isActive = isActive;
	}
	
	public boolean isActive()
	{
		return this.isActive;
	}
	
	private class Slider extends PentSurface
	{
		public Slider(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation) 
		{
			super(context, parent, orientation);
    		// Alpha 127 of 255 makes the blue overlay about half transparent, so the selected
    		// label shows through.
    		int color = Color.argb(127, 20, 127, 200);
			setBackgroundColor(color);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// The slider is the top child, so it consumes touches on the selected label and does
			// not forward them. Tapping the current choice therefore does nothing.
			return true;
		}
	}
}
