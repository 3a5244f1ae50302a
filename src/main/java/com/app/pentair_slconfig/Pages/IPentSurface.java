/*
 * Declares the lifecycle, view, orientation and Back-key contract that each page class shown here
 * implements.
 */
package com.app.pentair_slconfig.Pages;

import android.os.Message;
import android.view.View;

public interface IPentSurface {
	void onActivate();
	void onLeave();
	int getClassID();
	void notifyUpdate(Message msg);
	void cleanUp();
	View getView();
	int  getOrientation();
	boolean onBackButton();
}
