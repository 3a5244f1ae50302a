/*
 * A row cell that shows one line of text through a single PentTextView2 child. The constructors
 * create and colour that child, and later setLayoutParams calls place it inside the cell.
 * Placement runs again on each sized layout: the horizontal alignment sets the left margin and
 * SystemHelper.getPercent sets the top margin. Text, size and colour calls are passed straight to
 * the child.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentRowTextField extends PentSurface implements IRowField
{
	/**
	 * With NONE, setLayoutParams leaves the child's left margin as it already is.
	 */
	public enum HorizontalAlignment {NONE, LEFT, CENTER};

	private float defaultSize;
	private PentTextView2 tv;
	int color;
	/**
	 * LEFT is the default, so every sized layout resets the left margin to 0 until the alignment
	 * is changed.
	 */
	private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
	
	public PentRowTextField(Context context, PentSurface parent,
			PentSystem.SCREEN_ORIENTATION orientation, String text, float defaultSize) 
	{
		super(context, parent, orientation);
		initialize(text, defaultSize, 0);
	}

	public PentRowTextField(Context context,PentSurface parent,PentSystem.SCREEN_ORIENTATION orientation, 
			String text, float defaultSize, int textInsetPercent)
	{
		super(context, parent, orientation);
		initialize(text, defaultSize, textInsetPercent);
	}
	
	public PentRowTextField(Context context,PentSurface parent,PentSystem.SCREEN_ORIENTATION orientation, 
			String text, float defaultSize, int textInsetPercent, float textXScale)
	{
		super(context, parent, orientation);
		initialize(text, defaultSize, textInsetPercent, textXScale);
	}
	
	
	/**
	 * The text view is added with zero-size RelativeLayout params. setLayoutParams later edits
	 * only the margins of those same params.
	 */
	private void initialize(String text, float defaultSize, int textInsetPercent)
	{
		this.defaultSize = defaultSize;
		tv = new PentTextView2(context, this, orientation);
		tv.setText(text, defaultSize);
		tv.setTextInsetPercent(textInsetPercent);
		// The default text colour is read from the settings colour table at index 32. setTextColor
		// can replace it afterwards.
		tv.setColor(SystemHelper.get().getSettings().getColor(32));
		addView(tv, new RelativeLayout.LayoutParams(0,0));
	}	
	
	/**
	 * Same as the overload above, except that a horizontal text scale is also passed to the
	 * child's setText.
	 */
	private void initialize(String text, float defaultSize, int textInsetPercent,  float textXScale)
	{
		this.defaultSize = defaultSize;
		tv = new PentTextView2(context, this, orientation);
		tv.setText(text, defaultSize, textXScale);
		tv.setTextInsetPercent(textInsetPercent);
		tv.setColor(SystemHelper.get().getSettings().getColor(32));
		addView(tv, new RelativeLayout.LayoutParams(0,0));
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) 
	{
		super.setLayoutParams(params);
		// Zero sizes and the negative MATCH_PARENT/WRAP_CONTENT constants skip child placement,
		// because margins can only be computed from real pixel sizes.
		if (params.width > 0 && params.height > 0)
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)tv.getLayoutParams();	
			// Centres the text using integer maths. Example: a width of 300 and a text width2 of
			// 100 give a left margin of 150 - 50 = 100.
			if (horizontalAlignment == HorizontalAlignment.CENTER)
				lp.leftMargin = (params.width / 2) - tv.width2()/2;
			else if (horizontalAlignment == HorizontalAlignment.LEFT)
				lp.leftMargin = 0;
			
			// The top margin is recomputed from the cell height on each sized layout, so it
			// follows the height when the row is resized.
			lp.topMargin = SystemHelper.get().getPercent(20, params.height);			
			tv.setLayoutParams(lp);
		}			
	}
	
	@Override
	public void setBackgroundColor(int color)
	{
		super.setBackgroundColor(color);
		this.color = color;
	}	
	
	@Override
	public void setText(String text)
	{
		
	}	
	
	public void setText(String text, float size)
	{
		tv.setText(text, size);		
	}	
	
	@Override
	public void setTextColor(int color)
	{
		tv.setColor(color);
	}
	
	public void setTextSize(float newSize)
	{
		tv.setTextSize(newSize);
	}
	
	@Override
	public int getTextHeight()
	{
		return tv.height();
	}
	
	@Override
	public HorizontalAlignment getHorizontalAlignment() 
	{
		return horizontalAlignment;
	}
	
	/**
	 * A new alignment takes effect only at the next setLayoutParams call with a positive width and
	 * height.
	 */
	@Override
	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) 
	{
		this.horizontalAlignment = horizontalAlignment;
	}
}
