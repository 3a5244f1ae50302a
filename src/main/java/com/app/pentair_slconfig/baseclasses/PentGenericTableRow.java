package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;

/**
 * A row of fields in a table.  PentRowTextField is the generic class that handles
 * the data entry fields.  This class does not verify the layout and is allowed
 * to overlap in the layout process.
 *
 * Row layout style is either LAYOUT_MODE.EVEN, which gives every field the same width, or
 * LAYOUT_MODE.TWO_TO_ONE, where the first field takes two thirds of the row and the others the last third.
 *
 * Rows implement the ITableRow interface to interoperate with table classes.
 *
 */
public class PentGenericTableRow extends PentSurface implements ITableRow
{
	public enum LAYOUT_MODE
	{
		EVEN,
		TWO_TO_ONE
	}
	
	private LAYOUT_MODE layoutMode;
	
	public PentGenericTableRow(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION or, LAYOUT_MODE mode) {
		super(context, parent, or);
		layoutMode = mode;
	}
	
	/**
	 * Columns follow insertion order.
	 */
	public void addField(PentRowTextField field)
	{
		addView(field);
	}
	
	public void addField(IRowField field)
	{
		addView((View) field);
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) 
	{
		super.setLayoutParams(params);
		if (params.width > 0 && params.height > 0)
		{
    		int fieldCount = getChildCount();
    		for (int i=0; i<fieldCount; ++i)
    		{
    			if (layoutMode == LAYOUT_MODE.EVEN)
    			{
		        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
		    		// EVEN: width 300 with 4 fields gives 75 each at 0, 75, 150 and 225.
		    		lp.width = params.width / fieldCount; 
		    		lp.height = params.height; 
		    		lp.leftMargin = lp.width * i; 
		        	lp.topMargin = 0;
		        	// Every child must implement IRowField, or this cast throws
		        	// ClassCastException.
		        	IRowField field = (IRowField) getChildAt(i);
		    		field.setLayoutParams(lp);
    			}
    			else if (layoutMode == LAYOUT_MODE.TWO_TO_ONE)
    			{
		        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
		    		// TWO_TO_ONE: width 300 puts the first field at 0 with width 200. Every later
		    		// field gets width 100 at 200, so they overlap.
		    		if (i == 0)
		    		{
		    			lp.width = params.width / 3 * 2; 
			    		lp.leftMargin = lp.width * i; 
		    		}
		    		else
		    		{
		    			lp.width = params.width / 3; 
			    		lp.leftMargin = params.width / 3 * 2; 
		    		}
		    		lp.height = params.height; 
		        	lp.topMargin = 0;
		        	IRowField field = (IRowField) getChildAt(i);
		    		field.setLayoutParams(lp);
    			}
    		}
		}
	}
	
	/**
	 * Counts every child view, not only IRowField ones.
	 */
	public int getFieldCount()
	{
		return getChildCount();
	}
	
	public IRowField getFieldAt(int i)
	{
		return (IRowField) getChildAt(i);
	}

	/*
	 * Row height is defined by the maximum height of the included text.
	 */
	@Override
	public int getRowHeight() 
	{
		int height = 0;
		for (int i=0; i<getChildCount(); ++i)
		{
			// Children that are not IRowField are skipped; a row with no fields reports 0.
			if (getChildAt(i) instanceof IRowField)
			{
				int h = 0;
				if (getChildAt(i) instanceof PentTextView)
				{
					h = ((PentTextView2)getChildAt(i)).height();
				}
				else 
				{
					h = ((IRowField)getChildAt(i)).getTextHeight();
				}
				// Keeps the largest height seen.
				height = height <= h ? h : height;
			}
		}
		return height;
	}
}
