/*
 * Resolves string resource ids through a static Context, which setContext must first set to an
 * Activity.
 */
package com.app.pentair_slconfig.System;

import android.app.Activity;
import android.content.Context;

public class StringLib {

	public static void setContext(Context context){
		StringLib.context = context;
	}

	private static Context context;

	public static String string(int id){
		return ((Activity)context).getString(id);
	}
	
}
