/*
 * Shows a menu of general settings and opens each chosen sub-page inside a ViewSwitcher found in
 * the parent view. Each button builds its page, adds the page's view to the switcher, activates
 * the page through the tag it stores on that view, and displays child 1. onBackButton removes
 * child 1 and shows child 0 again. The switcher therefore keeps the menu at index 0 and an open
 * sub-page at index 1.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;

public class PageGeneralSettings implements IPentSurface { 

	// Instance Members
	protected int			originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	private RelativeLayout		pageLayout;
	private Context 			context;
	private ViewGroup			parent;
	private ViewSwitcher		pageSwitcher;
	private Button				buttonSystemInfo;
	private Button				buttonClock;
	private Button				buttonLocation;
	private Button				buttonHome;
	private Button				buttonSensorCalibration;
	private Button				buttonEmail;
	
	//
	// Constructors
	//
	public PageGeneralSettings(final Context context, ViewGroup parent) { 
		this.context = context;
		this.parent = parent;
		
		this.originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
 
		this.pageLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.page_work_general_settings, null, false);
		this.pageLayout.setTag(this);

		// The buttons are looked up in the switcher taken from parent, not in the pageLayout
		// inflated above. The parent's switcher must already contain these buttons when this
		// constructor runs.
		this.pageSwitcher = (ViewSwitcher)parent.findViewById(R.id.pageSwitcherGeneralSettings);
		this.buttonSystemInfo = (Button)this.pageSwitcher.findViewById(R.id.buttonSystemInfo);
		this.buttonSystemInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assumes the new page lands at index 1. getChildAt(1).getTag() works only because
				// the page tagged its view with itself and the switcher held just the menu before
				// addView.
				PageSystemInfo systemInfo = new PageSystemInfo(context, pageSwitcher);
				pageSwitcher.addView(systemInfo.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		this.buttonClock = (Button)this.pageSwitcher.findViewById(R.id.buttonClockAndTemp);
		this.buttonClock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageSystemClock clock = new PageSystemClock(context, pageSwitcher);
				pageSwitcher.addView(clock.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		this.buttonLocation = (Button)this.pageSwitcher.findViewById(R.id.buttonLocation);
		this.buttonLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageSystemLocation location = new PageSystemLocation(context, pageSwitcher);
				pageSwitcher.addView(location.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		this.buttonHome = (Button)this.pageSwitcher.findViewById(R.id.buttonHomePage);
		this.buttonHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageHome page = new PageHome(context, pageSwitcher);
				pageSwitcher.addView(page.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		this.buttonSensorCalibration = (Button)this.pageSwitcher.findViewById(R.id.buttonSensorCalibration);
		this.buttonSensorCalibration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageSensorCalibration page = new PageSensorCalibration(context, pageSwitcher);
				pageSwitcher.addView(page.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		this.buttonEmail = (Button)this.pageSwitcher.findViewById(R.id.buttonEmailAlertSettings);
		this.buttonEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the page the same way as the other buttons. PageEmail's onActivate then
				// starts its network load and wires its buttons.
				PageEmail page = new PageEmail(context, pageSwitcher);
				pageSwitcher.addView(page.getView());
				((IPentSurface)pageSwitcher.getChildAt(1).getTag()).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
	}

	
	//
	// Public Methods
	//
	@Override
	public void onActivate() { 
	}

	@Override
	public void onLeave() { 
	}

	@Override
	public int getClassID() { return 1; }

	@Override
	public void notifyUpdate(Message msg) {}

	@Override
	public void cleanUp() {}
	
	@Override
	public View getView() {
		return this.pageLayout;
	}
	
	@Override
	public int getOrientation() {
		// Returns the orientation recorded when the menu page was built.
		return this.originalOrientation;
	}
	
	@Override
	public boolean onBackButton() { 
		boolean status = false;

		// With only the menu present there is nothing to close, so false lets the caller handle
		// Back. Otherwise the sub-page's view is removed and the menu shown, taking the switcher
		// from two children to one.
		if (this.pageSwitcher.getChildCount() > 1) {
			this.pageSwitcher.removeViewAt(1);
			this.pageSwitcher.setDisplayedChild(0);
			
			status = true;
		}
		
		return status;
	}

}
