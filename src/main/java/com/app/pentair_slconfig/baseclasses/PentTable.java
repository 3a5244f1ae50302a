/*
 * A black-backed table of ITableRow children. Each sized setLayoutParams call splits the height
 * into equal bands, one for each row, and shrinks each row by rowGap so the black background shows
 * between rows. getTableHeight instead adds up the heights the rows report, which can differ from
 * the height given to the table.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;

public class PentTable extends PentSurface 
{
	private int rowGap = 0;
	
	public PentTable(Context context, PentSurface parent,
			PentSystem.SCREEN_ORIENTATION orientation) 
	{
		super(context, parent, orientation);
		setBackgroundColor(Color.BLACK);
	}

	public void AddRow(ITableRow row)
	{
		// The row must be a View; otherwise this cast throws.
		addView((View)row);
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params)
	{
		super.setLayoutParams(params);
        if (params.width > 0 && params.height > 0)
        { 
        	// With no rows, the loop and its division never run.
        	int rowCount = getChildCount();
            for (int i = 0; i < rowCount; ++i)
            {
            	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0,0);
            	lp.width = params.width;
            	// Example: a height of 300 with 3 rows and a gap of 4 gives rows 96 px tall at
            	// tops 0, 100 and 200, with 4 px of black under each.
            	lp.height = params.height / rowCount - rowGap;
            	lp.leftMargin = 0;
            	lp.topMargin = (params.height / rowCount) * i;
            	// Every child is cast to ITableRow, so only rows may be added to the table.
            	ITableRow row = (ITableRow)getChildAt(i);
            	row.setLayoutParams(lp);
            }
        }
	}

	public int getRowCount()
	{
		return this.getChildCount();
	}
	
	public ITableRow getRowAt(int index)
	{
		return (ITableRow)getChildAt(index);
	}
	
	/**
	 * Children that are not rows are skipped. The sum uses the height each row reports, not its
	 * band height.
	 */
	public int getTableHeight()
	{
		int result = 0;
		for (int i=0; i < getChildCount(); ++i)
		{
			if (getChildAt(i) instanceof ITableRow)
				result += ((ITableRow)getChildAt(i)).getRowHeight();
		}
		return result;
	}

	public int getRowGap() 
	{
		return rowGap;
	}

	/**
	 * The new gap takes effect at the next sized setLayoutParams call.
	 */
	public void setRowGap(int rowGap) 
	{
		this.rowGap = rowGap;
	}
}
