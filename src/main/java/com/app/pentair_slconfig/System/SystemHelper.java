/*
 * Shared helper reached through one lazily created instance. It owns a Settings object and offers
 * string and byte conversions for system names, percentage and random-ID arithmetic, short day
 * names from string resources, and ColorStateList builders for widgets. The first-run flag, login
 * mode, last connection type and last remote system name live in one private SharedPreferences
 * file. Each setter commits synchronously, so a getter called right after sees the new value. The
 * two static date helpers work on millisecond times and need no instance.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.app.pentair_slconfig.R;

import java.util.Calendar;
import java.util.Date;

public class SystemHelper {
  public static final String ICON_PLUS 				  = "MAIN\\96PT\\TRANSPORT\\LIST_PLUS"    ;
  public static final String ICON_MINUS               = "MAIN\\96PT\\TRANSPORT\\LIST_MINUS"          ;
  public static final String ICON_RIGHT  			    = "MAIN\\96PT\\TRANSPORT\\RIGHT" ;
  public static final String ICON_LEFT  				  = "MAIN\\96PT\\TRANSPORT\\LEFT" ;
  public static final String ICON_DOWN  				  = "MAIN\\96PT\\TRANSPORT\\DOWN" ;
  public static final String ICON_UP  				    = "MAIN\\96PT\\TRANSPORT\\UP" ;

  public static final String ICON_FEATURES		    = ""   ;
  public static final String ICON_SETTINGS 			  = "MAIN\\96PT\\SIDEBAR\\SETTINGS" ;
  public static final String ICON_HISTORY 			  = "MAIN\\96PT\\SIDEBAR\\HISTORY" ;
  public static final String ICON_G               = "MAIN\\96PT\\MISC\\G" ;


	public static final String ICON_HOME  				  = "MAIN\\128PT\\SYS\\HOME_MAIN" ;
	public static final String ICON_POOLSPA 			  = "MAIN\\128PT\\SYS\\POOL_SPA" ;
	public static final String ICON_LIGHTS 				  = "MAIN\\128PT\\SYS\\LIGHTING" ;
	public static final String ICON_INTELLICHEM 		= "MAIN\\128PT\\SYS\\IRRIGATION" ;


	public static final String DEMO_SYSTEM_NAME = "Pentair: 00-00-00";

	public static final int PLAYER_MODE_PLAYER        = 0;
	public static final int PLAYER_MODE_FILEMANAGER   = 1;
	public static final int PLAYER_CMD_PLAY           = 4;
	public static final int PLAYER_CMD_SHOWSTATISTICS = 5;
	public static final int PLAYER_MODE_STATISTICS    = 6;

	public static final int RECORDER_STATUS_PREVIEW     = 2;
	public static final int RECORDER_STATUS_RECORDING   = 3;


	private Settings settings = null;
	/**
	 * Created on the first get() call and never replaced, so every caller shares the same helper
	 * and the same Settings object.
	 */
	private static SystemHelper instance = null;
	
	public static final String systemPrefix = "Pentair:";
	
	private SystemHelper(){
		settings = new Settings();
	}
	
	public static SystemHelper get(){
		if(instance == null){
			instance = new SystemHelper();
		}
		return instance;
	}

	public Settings getSettings() {
		return settings;
	}

	/**
	 * Strips at most one leading slash: "/a/b" becomes "a/b" and "//x" becomes "/x". The string
	 * must be non-empty, because charAt(0) throws on an empty one.
	 */
	public String removeForwardSlash(String str){
		return str.charAt(0) == '/'? str.substring(1, str.length()): str;
	}

	public int getLocalDiscoveryStartDelay(){
		return 2500;
	}
	
	/**
	 * Compares the first systemPrefix.length() characters ignoring case, so a lower-case form of
	 * the prefix also matches. A string shorter than the prefix returns false without reaching
	 * substring.
	 */
	public boolean hasSystemPrefix(String str){
		boolean result = false;
		int prefLen = SystemHelper.systemPrefix.length();
		if(prefLen <= str.length()){
			String prefix = str.substring(0, prefLen);
			if(prefix.equalsIgnoreCase(SystemHelper.systemPrefix)){
				result = true;
			}
		}
		return result;
	}

	/**
	 * Keeps only the low 8 bits of each char, so 'A' gives 65 and a char with value 0x0141 gives
	 * 0x41. The array length always equals the string length.
	 */
	public byte[] converToByteArray(String str){
		byte[] result = new byte[str.length()];
		char[] c = str.toCharArray();
		for(int i = 0; i < result.length; i++){
			result[i] = (byte)c[i];
		}
		return result;
	}
	/**
	 * Returns true until setIfFirstTime stores a value under the same key, since true is the
	 * default for a missing entry.
	 */
	public boolean getIsFirstTime(Context context){
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		return prefs.getBoolean("IsFirstTime", true);
	}
	public void setIfFirstTime(Context context, boolean val){
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();  
	    ed.putBoolean("IsFirstTime", val);  
	    ed.commit();  
		
	}
	public int getLoginMode(Context context){
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		return prefs.getInt("LoginMode", 0);
	}
	/**
	 * Does nothing when context is null. The other preference methods call
	 * context.getSharedPreferences directly, so they throw a NullPointerException on a null
	 * context.
	 */
	public void setLoginMode(Context context, int newMode){
		if(context != null){
			SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = prefs.edit();  
		    ed.putInt("LoginMode", newMode);  
		    ed.commit();  
		}
	}
	public void setLastConnectionType(Context context, int connectionType){
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();  
	    ed.putInt("LastConnectionType", connectionType);  
	    ed.commit();
	}
	/**
	 * Returns 0 when no connection type has been stored yet.
	 */
	public int getLastConnectionType(Context context){
		int result = 0;
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		result = prefs.getInt("LastConnectionType", 0);
		return result;
	}
	public void setLastRemoteConnection(Context context, String systemName){
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();  
	    ed.putString("LastRemote", systemName);  
	    ed.commit();	
	}
	public String getLastRemoteConection(Context context){
		String result    = "";
		SharedPreferences prefs = context.getSharedPreferences("PentPref", Context.MODE_PRIVATE);
		result = prefs.getString("LastRemote", "");
		return result;
	}
	/**
	 * Takes percent of value in double arithmetic and truncates toward zero: getPercent(15, 250)
	 * computes 2.5 * 15 = 37.5 and returns 37. The float overload below does the same with a
	 * fractional percent.
	 */
	public int getPercent(int percent, int value){
		double result = ((double)value/100.0d) * (double)percent;
		return (int)result;
	}
	public int getPercent(float percent, int value){
		double result = ((double)value/100.0d) * (double)percent;
		return (int)result;
	}
	/**
	 * The states and colors arrays are parallel, so the color at index i belongs to the state set
	 * at index i. ColorStateList picks the first row whose state set matches the view, so the
	 * order of the rows decides which color wins.
	 */
	public ColorStateList getColorListDefault(){
	    int[][] states = new int[][] {
	    	    new int[] { android.R.attr.state_enabled}, // enabled
	    	    new int[] { android.R.attr.state_enabled}, // enabled
	    	    new int[] { android.R.attr.state_checked}, // checked
	    	    new int[] { android.R.attr.state_pressed}  // pressed
	    	};

	    	int[] colors = new int[] {
	    		Color.LTGRAY,
	    		Color.RED,
	    		Color.GREEN,
	    		Color.BLUE
	    	};

	    	ColorStateList myList = new ColorStateList(states, colors);
	    	return myList;
	}
	/**
	 * Uses the same state table as getColorListDefault, and only the first color differs. That
	 * color is read from the colorAccent resource through ContextCompat, so a valid context is
	 * required.
	 */
	public ColorStateList getColorListSelected1(Context context){


		int[][] states = new int[][] {
				new int[] { android.R.attr.state_enabled}, // enabled
				new int[] { android.R.attr.state_enabled}, // enabled
				new int[] { android.R.attr.state_checked}, // checked
				new int[] { android.R.attr.state_pressed}  // pressed
		};

		int[] colors = new int[] {
				ContextCompat.getColor(context, R.color.colorAccent),
				Color.RED,
				Color.GREEN,
				Color.BLUE
		};

		ColorStateList myList = new ColorStateList(states, colors);
		return myList;
	}
	/**
	 * Matches getColorListSelected1, except that the first color comes from colorAccentSecondary.
	 */
	public ColorStateList getColorListSelected2(Context context){
	    int[][] states = new int[][] {
	    	    new int[] { android.R.attr.state_enabled}, // enabled
	    	    new int[] { android.R.attr.state_enabled}, // enabled
	    	    new int[] { android.R.attr.state_checked}, // checked
	    	    new int[] { android.R.attr.state_pressed}  // pressed
	    	};
	    	int[] colors = new int[] {
				ContextCompat.getColor(context,R.color.colorAccentSecondary),
	    		Color.RED,
	    		Color.GREEN,
	    		Color.BLUE
	    	};

	    	ColorStateList myList = new ColorStateList(states, colors);
	    	return myList;
	}
	/**
	 * Returns an integer from 0 to 999 inclusive by truncating Math.random() * 1000. Results are
	 * not tracked, so two calls can return the same ID.
	 */
	public int createID(){
		double rand = Math.random() * (double)1000;
		return (int)rand;
	}
	/**
	 * Indexes 0 through 6 map in order to the string resources Mo, Tu, We, Th, Fr, Sa and Su. Any
	 * other index returns the "--" placeholder.
	 */
	public String getShortDayByIndex(int i){
		String r = "--";
		switch(i){
			case 0: r = StringLib.string(R.string.Mo);break;
			case 1: r = StringLib.string(R.string.Tu);break;
			case 2: r = StringLib.string(R.string.We);break;
			case 3: r = StringLib.string(R.string.Th);break;
			case 4: r = StringLib.string(R.string.Fr);break;
			case 5: r = StringLib.string(R.string.Sa);break;
			case 6: r = StringLib.string(R.string.Su);break;
		}
		return r;
	}
	/**
	 * Builds a window centred on currentDate that reaches ms * screenDistributionCoefficient to
	 * each side, so its total width is twice that product. For example, with ms 3600000 and a
	 * coefficient of 0.5, start is 1800000 ms before currentDate and end is 1800000 ms after it.
	 */
	public static Date[] getStartAndEndDate(Date currentDate, long ms, float screenDistributionCoefficient){
		Date[] result = new Date[2]; 

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		long currentMS = calendar.getTimeInMillis();
		long startMS = (long) (currentMS - ms*(double)screenDistributionCoefficient);
		long endMS   = (long) (currentMS + ms*(double)screenDistributionCoefficient);
		
		
		calendar.setTimeInMillis(startMS);
		result[0] = calendar.getTime();
		calendar.setTimeInMillis(endMS);
		result[1] = calendar.getTime();
		return result;
	}
	/**
	 * Returns end minus start in milliseconds, which is negative when end is before start.
	 */
	public static long getDateDifferenceMilliseconds(Date start, Date end){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		long startTime = calendar.getTimeInMillis();
		calendar.setTime(end);
		long endTime = calendar.getTimeInMillis();
		return (endTime - startTime);
	}
}
