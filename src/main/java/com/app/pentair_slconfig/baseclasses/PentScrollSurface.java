/*
 * A surface that wraps a ScrollView and sends the content surface into it. Apart from that
 * ScrollView, each view given to addView becomes the scrolled child. The required call order is to
 * add a content surface and set the content height before any sized setLayoutParams. That call
 * sizes the viewport to the full area and the content to the same width and the stored height.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.app.pentair_slconfig.System.PentSystem;

public class PentScrollSurface extends PentSurface
{
	private ScrollView scrollView;
	private PentSurface childSurface;
	private int contentHeight;
	
	public PentScrollSurface(Context context, PentSurface parent,
			PentSystem.SCREEN_ORIENTATION orientation) 
	{
		super(context, parent, orientation);
		scrollView = new ScrollView(context);
		// This call reaches the addView override below. That override sends a ScrollView to the
		// real container, so only this view sits directly in the surface.
		addView(scrollView);
	}
	
	@Override
	public void addView(View v)
	{
		// A non-ScrollView argument is cast to PentSurface and replaces childSurface. ScrollView
		// accepts only one direct child, so removeAllChildViews must run before adding a different
		// one.
		if (v instanceof ScrollView)
			super.addView(v);
		else
		{
			childSurface = (PentSurface)v;
			scrollView.addView(childSurface);
		}
	}
	
	public void removeAllChildViews()
	{
		scrollView.removeAllViews();
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params)
	{
		super.setLayoutParams(params);
		if (params.width > 0 && params.height > 0)
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)scrollView.getLayoutParams();
			lp.width = params.width;
			lp.height = params.height;
			scrollView.setLayoutParams(lp);
			// A ScrollView gives its child FrameLayout params. Setting the child height to
			// contentHeight makes it scroll: a 400 px viewport with 900 px of content scrolls by
			// 500 px.
			FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)childSurface.getLayoutParams();
			lp1.width = lp.width;
			lp1.height = contentHeight;
			childSurface.setLayoutParams(lp1);
		}
	}
	
	public int getContentHeight() {
		return contentHeight;
	}

	public void setContentHeight(int contentHeight) {
		this.contentHeight = contentHeight;
	}	

	@Override
	public void cleanUp() 
	{
		super.cleanUp();
		
		for (int i = 0; i < scrollView.getChildCount(); ++i) 
		{
			 View v = scrollView.getChildAt(i);	
			 if (v instanceof PentSurface)				 
				 ((PentSurface)v).cleanUp();
		}	
		
		// After the children are cleaned, both views are detached from this surface.
		removeView(childSurface);
		removeView(scrollView);
	}		
}
