/*
 * Lets the user view and edit the ZIP code, coordinates, time zone and weather settings stored on
 * the controller. The constructor builds the time zone labels once. onActivate fetches the user
 * info on a worker thread, and updateControls fills the fields on the UI thread, taking
 * coordinates from the bundled zip.csv when the ZIP is listed there. Save copies the edited values
 * back into the fetched UserInfo, converting degrees and spinner positions into the controller's
 * integer form, and sends it. The userInfo object and the view fields are shared between the fetch
 * and the Save handler.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.UserInfo;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETUSERINFO;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_SETUSERINFO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class PageSystemLocation implements IPentSurface {

	private RelativeLayout pageLayout;
	private ViewGroup parent;
	private Context context;
	protected int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private EditText editTextLocation;
	private EditText editTextLatitude;
	private EditText editTextLongitude;
	private PentSpinner spinnerTimeZone;
	private PentSpinner spinnerWeatherSource;
	private EditText editTextWeatherInfo;
	/**
	 * Time zone labels from "GMT -12" to "GMT +13"; a label's index is its offset plus 12.
	 */
	private ArrayList<String> timeZoneArrayList = new ArrayList<>();
	private ArrayList<String> weatherSourceArrayList = new ArrayList<>();
	/**
	 * Last user info received from the controller. Save edits it in place and sends it, so fields
	 * not on this page go back unchanged.
	 */
	private UserInfo userInfo;

	public PageSystemLocation(Context newContext, ViewGroup newParent) {

		context = newContext;
		parent = newParent;
		originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
		LayoutInflater inflater = LayoutInflater.from(context);
		pageLayout = (RelativeLayout) inflater.inflate(R.layout.page_work_system_location, null, false);
		pageLayout.setTag(this);

		buildTimeZoneTable();
	}

	@Override
	public void onActivate() {

		// The blocking fetch runs off the UI thread; its result reaches the views only through
		// updateControls.
		Thread updThread = new Thread(new Runnable() {

			@Override
			public void run() {
				HLMessage response =  CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETUSERINFO.QUERY((short) 0));
				if(response != null){
					MSG_SYSCONFIG_GETUSERINFO msg = new MSG_SYSCONFIG_GETUSERINFO(response);
					userInfo = msg.getUserInfo();
					updateControls(msg);
				}				
			}
		});
		updThread.start();

		// Save does nothing until the fetch above has completed, since userInfo and the edit fields
		// are assigned only when the reply is handled.
		pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (userInfo == null || editTextWeatherInfo == null) {
					return;
				}
				userInfo.zip = editTextLocation.getText().toString();
				double val;
				// Coordinates are sent in thousandths of a degree
				try{
					val = Double.parseDouble(editTextLatitude.getText().toString());
					// The cast truncates toward zero, so 45.1234 becomes 45123 and -93.2659
					// becomes -93265. Empty or non-numeric text parses as an error and stores 0.
					userInfo.latitude = (int)(val*1000);
				}catch (NumberFormatException e){
					userInfo.latitude = 0;
				}
				try{
					val = Double.parseDouble(editTextLongitude.getText().toString());
					userInfo.longitude = (int)(val*1000);
				}catch (NumberFormatException e){
					userInfo.longitude = 0;
				}
				// Spinner position 0 corresponds to GMT -12
				userInfo.timeZone = spinnerTimeZone.getSelectedItemPosition() - 12;
				// Position 0 ("None") stores -1 and position 1 ("Auto by ZIP") stores 0, matching
				// the load rule that selects position 1 only for type 0.
				userInfo.weatherType = spinnerWeatherSource.getSelectedItemPosition() - 1;
				userInfo.weatherInfo = editTextWeatherInfo.getText().toString();

				// Unlike the fetch, this uses sendMessage, and nothing here reads a reply.
				CommServer.get().sendMessage(MSG_SYSCONFIG_SETUSERINFO.QUERY((short) 0, userInfo));
			}
		});

		pageLayout.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Thread backThread = new Thread(new Runnable() {
					@Override
					public void run() {
						new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
					}
				});
				backThread.start();
			}
		});
	}

	private void updateControls(final MSG_SYSCONFIG_GETUSERINFO msg)
	{
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				editTextLocation = (EditText) pageLayout.findViewById(R.id.editTextLocation);
				editTextLocation.setText(msg.getZip());
				// Latitude and longitude come from the zip.csv lookup; an unknown ZIP falls back to
				// the coordinates stored in the reply.
				String[] locationLL = getLocation(msg.getZip());
				if (locationLL[0] == null || locationLL[1] == null) {
					UserInfo stored = msg.getUserInfo();
					// Stored values are in thousandths of a degree, so 45123 is shown as "45.123".
					locationLL[0] = String.valueOf(stored.latitude / 1000.0);
					locationLL[1] = String.valueOf(stored.longitude / 1000.0);
				}
				editTextLatitude = (EditText) pageLayout.findViewById(R.id.editTextLatitude);
				editTextLatitude.setText(locationLL[0]);
				editTextLongitude = (EditText) pageLayout.findViewById(R.id.editTextLongitude);
				editTextLongitude.setText(locationLL[1]);

				spinnerTimeZone = (PentSpinner) pageLayout.findViewById(R.id.spinnerTimeZone);
				ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeZoneArrayList);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerTimeZone.setAdapter(adapter);
				// An offset with no matching label selects index 0, "GMT -12".
				int ind = getTimeZoneIndex(msg.getTimeZone());
				spinnerTimeZone.setSelection(ind);

				spinnerWeatherSource = (PentSpinner) pageLayout.findViewById(R.id.spinnerWeatherSource);
				// Cleared first so repeated activations do not append the two entries again.
				weatherSourceArrayList.clear();
				weatherSourceArrayList.add(StringLib.string(R.string.None));
				weatherSourceArrayList.add(StringLib.string(R.string.AutoByZIPCode));
				ArrayAdapter<String> adapterWeather = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, weatherSourceArrayList);
				adapterWeather.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerWeatherSource.setAdapter(adapterWeather);
				// Weather type 0 selects "Auto by ZIP"; any other value, including -1, selects
				// "None".
				int wIndex = msg.getWeatherType() == 0?1:0;
				spinnerWeatherSource.setSelection(wIndex);

				editTextWeatherInfo = (EditText) pageLayout.findViewById(R.id.editTextWeatherParams);
				editTextWeatherInfo.setText(msg.getWeatherInfo());
			}
		});
	}

	@Override
	public void onLeave() {
	}

	@Override
	public int getClassID() {

		return 28;
	}

	@Override
	public void notifyUpdate(Message message) {
	}

	@Override
	public void cleanUp() {		

	}

	@Override
	public View getView() {

		return pageLayout;
	}

	@Override
	public int getOrientation() {

		return 0;
	}

	@Override
	public boolean onBackButton() {

		return false;
	}

	// Looks up latitude and longitude for a ZIP code in the bundled zip.csv asset
	private String [] getLocation(String zip){
		String[] ret = new String[2];
		InputStreamReader is = null;
		BufferedReader reader;
		String[] tokenList;
		String line;
		try {
			is = new InputStreamReader(((Activity)context).getAssets().open("zip.csv"));
			reader = new BufferedReader(is);
			// The first line is a header and is skipped.
			reader.readLine();
			while ((line = reader.readLine()) != null) {
				tokenList = line.split(",");
				// Column 0 holds the ZIP, with latitude in column 2 and longitude in column 3.
				// When no line matches, or the asset cannot be read, both entries stay null and
				// the caller falls back to the stored coordinates.
				if(zip.equals(tokenList[0])){
					ret[0] = tokenList[2];
					ret[1] = tokenList[3];
					break;
				}
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Compares the second space-separated token of each label with the signed offset printed
	 * under Locale.US, so -5 gives "-5" (index 7, "GMT -5") and 0 gives "+0" (index 12, "GMT +0").
	 * Returns 0 when nothing matches.
	 */
	private int getTimeZoneIndex(int timeZone){
		int retVal = 0;
		String tz = String.format(Locale.US, "%+d", timeZone);
		for(int i = 0; i < timeZoneArrayList.size(); i++ ){
			String []tokens = timeZoneArrayList.get(i).split(" ");
			// tokens[1] is the signed part after "GMT", for example "+10" from "GMT +10".
			if(tz.equals(tokens[1])){
				retVal = i;
				break;
			}
		}
		return retVal;
	}

	/**
	 * The 26 entries run from -12 to +13 in order, so index = offset + 12, the same rule Save
	 * reverses by subtracting 12.
	 */
	private void buildTimeZoneTable(){
		timeZoneArrayList.clear();
		timeZoneArrayList.add("GMT -12");
		timeZoneArrayList.add("GMT -11");
		timeZoneArrayList.add("GMT -10");
		timeZoneArrayList.add("GMT -9");
		timeZoneArrayList.add("GMT -8");
		timeZoneArrayList.add("GMT -7");
		timeZoneArrayList.add("GMT -6");
		timeZoneArrayList.add("GMT -5");
		timeZoneArrayList.add("GMT -4");
		timeZoneArrayList.add("GMT -3");
		timeZoneArrayList.add("GMT -2");
		timeZoneArrayList.add("GMT -1");
		timeZoneArrayList.add("GMT +0");

		timeZoneArrayList.add("GMT +1");
		timeZoneArrayList.add("GMT +2");
		timeZoneArrayList.add("GMT +3");
		timeZoneArrayList.add("GMT +4");
		timeZoneArrayList.add("GMT +5");
		timeZoneArrayList.add("GMT +6");
		timeZoneArrayList.add("GMT +7");
		timeZoneArrayList.add("GMT +8");
		timeZoneArrayList.add("GMT +9");
		timeZoneArrayList.add("GMT +10");
		timeZoneArrayList.add("GMT +11");
		timeZoneArrayList.add("GMT +12");
		timeZoneArrayList.add("GMT +13");
	}

}
