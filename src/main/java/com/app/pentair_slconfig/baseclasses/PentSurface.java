/*
 * A RelativeLayout base for every surface. It keeps an orientation, a link to a parent surface and
 * a random id. update, changeOrientation and cleanUp walk the tree recursively into PentSurface
 * children, and touches travel upward through the notifyParent chain. chooseLayout picks a
 * size-specific layout hook from the screen category. The setFrame variants draw a dark grey
 * outline with rounded corners that match the current layout size.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentPair;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.ScreenManager;

/* PentSurface has an orientation and passes update, orientation
 * and clean-up calls down to its child surfaces.
 */

public class PentSurface extends RelativeLayout implements ICleanable       
{	
    protected PentSystem.SCREEN_ORIENTATION orientation;    
	protected PentSurface parent;
	protected int id;
	/**
	 * Set only by chooseLayout, as a copy of the accepted width and height.
	 */
	protected RelativeLayout.LayoutParams thisParams;

	/**
	 * Set only by the width/height constructor and left null otherwise.
	 */
	protected PentPair<Integer, Integer> screenXY;
	protected Context context;

    public PentSurface(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation) 
    {
        super(context, null);
        
        this.context = context;
        this.parent = parent;
        // The id is random, so two surfaces can receive the same value. Ids do not uniquely
        // identify a surface.
        this.id = createID();
        this.orientation = orientation;
    }
    
    public PentSurface(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation, int width, int height)
	{
		super(context, null);
		this.context = context;
		this.parent = parent;
		this.id = createID();
		this.orientation = orientation;
        screenXY = new PentPair<>(width, height);
	}
    
    protected void chooseLayout(RelativeLayout.LayoutParams params)
    {	
    	// Zero sizes and the negative MATCH_PARENT/WRAP_CONTENT constants select no layout.
    	if (params.width > 0 && params.height > 0)
    	{
    		thisParams = new RelativeLayout.LayoutParams(params.width, params.height);
	    	// Category 0 selects layoutSmall, categories 1 and 2 select layoutMedium, and any
	    	// other category does nothing. chooseLayout does not call layoutLarge.
	    	switch (ScreenManager.get(context).getScreenCategory())
	    	{
		    	case 0:
		    		layoutSmall(params); break;
		    	case 1:
		    	case 2: // categories 1 and 2 share the medium layout
		    		layoutMedium(params); break;
		    	default:
		    		break;
	    	}
    	}
    }
    
    // Override these methods in sub-class for different screen size layouts
    protected void layoutSmall(RelativeLayout.LayoutParams params){}
    protected void layoutMedium(RelativeLayout.LayoutParams params){}
    protected void layoutLarge(RelativeLayout.LayoutParams params){}
    

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) 
    {
        super.setLayoutParams(params);
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Each touch is packed into a Message that carries the event and this surface's id and is
		// passed to the parent.
		super.onTouchEvent(event);
		if (parent != null)
		{
        	Message msg = new Message();
        	msg.obj = event;
        	msg.arg1 = id();
        	parent.notifyParent(msg);
		}
		return true; // It's always handled when reaching here
	}
	
	public PentSurface getParentSurface()
	{
		return parent;
	}
	
	public int id() // id is assigned at creation
	{
		return id;
	}
	
	public void update()
	{		
	    // Each update travels depth-first through nested PentSurface children. Other child views
	    // are skipped.
	    for (int i = 0; i < getChildCount(); ++i) 
	    {
	      View v = getChildAt(i);	
	        if (v instanceof PentSurface)				 
	        	 ((PentSurface)v).update();
	    }
	}
	
	public void update(int reason)
	{		
	    for (int i = 0; i < getChildCount(); ++i) 
	    {
	      View v = getChildAt(i);	
	        if (v instanceof PentSurface)				 
	        	 ((PentSurface)v).update(reason);
	    }
	}	
	
	public void changeOrientation(PentSystem.SCREEN_ORIENTATION newOrientation)
	{
		// This surface's own orientation is set before the children are visited, so children see a
		// parent that has already changed.
		orientation = newOrientation;
	    for (int i = 0; i < getChildCount(); ++i) 
	    {
	      View v = getChildAt(i);	
	        if (v instanceof PentSurface)				 
	        	 ((PentSurface)v).changeOrientation(newOrientation);
	    }
	}
	
    /**
     * By default a message passes up to the root, whose null parent ends it. Subclasses override
     * this to act on messages.
     */
    public void notifyParent(Message msg)
    {
    	if (parent != null)
    		parent.notifyParent(msg);
    }	    
    
    public void startClient() {    }

    // Random id in the range 0..999
	private int createID()
	{
		// Example: a random value of 0.9996 becomes 999.6, and the int cast truncates it to 999.
		double rand = Math.random();
		double value = 1000 * rand;
		return (int)value;
	}	
	
	@Override
	public void cleanUp() 
	{
	    for (int i = 0; i < getChildCount(); ++i) 
	    {
	      View v = getChildAt(i);	
	        if (v instanceof PentSurface)				 
	        	 ((PentSurface)v).cleanUp();
	        if (v instanceof ICleanable)
	        	((ICleanable)v).cleanUp();
	    }
	    // The context is cleared after the children are cleaned. Methods that need it, such as
	    // chooseLayout, must not run after cleanUp.
	    context = null;
	}
	
	public void setFrame()
	{
		// The layout params must already be RelativeLayout params with real sizes, because the
		// outline bounds come from their width and height.
		GradientDrawable d = new GradientDrawable();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
		d.setBounds(0, 0, lp.width, lp.height);
		d.setCornerRadius(8.0f);
		d.setStroke(1, Color.DKGRAY);
		this.setBackgroundDrawable(d);
	}
	
	public void setFrameDown()
	{
		GradientDrawable d = new GradientDrawable();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
		d.setBounds(0, 0, lp.width, lp.height);
		// GradientDrawable corner radii run top-left, top-right, bottom-right, bottom-left, with
		// an x and y value for each. This array rounds only the two bottom corners by 4.
		float[] radius = new float[]{0,0,0,0,4,4,4,4};
		d.setCornerRadii(radius);
		d.setStroke(1, Color.DKGRAY);
		this.setBackgroundDrawable(d);	
	}
	
	public void setFrameUp()
	{
		GradientDrawable d = new GradientDrawable();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
		d.setBounds(0, 0, lp.width, lp.height);
		// These radii round only the two top corners by 4.
		float[] radius = new float[]{4,4,4,4,0,0,0,0};
		d.setCornerRadii(radius);
		d.setStroke(1, Color.DKGRAY);
		this.setBackgroundDrawable(d);
	}
	
	public void setFrameRightUp()
	{
		GradientDrawable d = new GradientDrawable();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
		d.setBounds(0, 0, lp.width, lp.height);
		// These radii round only the top-right corner.
		float[] radius = new float[]{0,0,4,4,0,0,0,0};
		d.setCornerRadii(radius);
		d.setStroke(1, Color.DKGRAY);
		this.setBackgroundDrawable(d);
	}	
	
	public void setFrameLeftUp()
	{
		GradientDrawable d = new GradientDrawable();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
		d.setBounds(0, 0, lp.width, lp.height);
		// These radii round only the top-left corner.
		float[] radius = new float[]{4,4,0,0,0,0,0,0};
		d.setCornerRadii(radius);
		d.setStroke(1, Color.DKGRAY);
		this.setBackgroundDrawable(d);
	}		
}
