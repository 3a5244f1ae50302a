package com.app.pentair_slconfig.baseclasses;

import android.os.Handler;

import com.app.pentair_slconfig.System.PentCommandManager;

/**
 * User Interface control that can be enabled/disabled and that can trigger action when activated
 * by the user.  
 *
 */
public interface IUserControl {

	/**
	 * update the string associated with the control
	 * @param str - string to set as text for the control
	 */
	void updateText(String str);
	
	/**
	 * enable or disable the control
	 * @param status - true to enable the control
	 */
	void updateStatus(boolean status);
	
	/**
	 * return Handler associated with status requests
	 * @return Handler
	 */
	Handler getStatusHandler();

	/**
	 * return Handler that executes action associated with this control
	 * @return Handler
	 */
	Handler getExecuteHandler();
		
	/**
	 * request type that this control is associated with
	 */
	PentCommandManager.ControlType getType();
 
}
