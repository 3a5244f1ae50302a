/*
 * Lets the user correct the air, pool and spa temperature readings by picking the true value, then
 * sends the result to the controller as calibration messages. onActivate builds three identical
 * lists of 0 to 119 degrees in the unit the pool configuration selects. It reads the current
 * readings on a worker thread, then fills and selects the spinners on the UI thread, hiding the
 * spa row for a single-body system. Save turns each spinner position back into a temperature,
 * takes its difference from the stored reading and passes the three differences in turn to
 * setCalibration. setCalibration keeps airTemp, poolTemp and spaTemp updated between its messages.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETCAL;

import java.util.ArrayList;

public class PageSensorCalibration implements IPentSurface {
    private RelativeLayout pageLayout;
    private Context        context;
    private ViewGroup      parent;
    /**
     * Last known air reading in the configured unit, loaded in onActivate; setCalibration moves it
     * by each offset it sends.
     */
    private int            airTemp;
    private int            poolTemp;
    private int            spaTemp;
    /**
     * 0 builds the lists in Fahrenheit; any other value builds them in Celsius.
     */
    private byte           tempScale;
    private PentSpinner    spinnerAirTemp;
    private PentSpinner    spinnerPoolTemp;
    private PentSpinner    spinnerSpaTemp;

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    private ArrayList<String> airTempList = new ArrayList<>();
    /**
     * Spinner position the loaded air reading mapped to; Save compares against it to tell whether
     * the spinner was left untouched.
     */
    private int selectedAirIndex = 0;

    private ArrayList<String> poolTempList = new ArrayList<>();
    private int selectedPoolIndex = 0;

    private ArrayList<String> spaTempList = new ArrayList<>();
    private int selectedSpaIndex = 0;

    public PageSensorCalibration(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        LayoutInflater inflater = LayoutInflater.from(context);
        pageLayout = (RelativeLayout)inflater.inflate(R.layout.page_work_system_sensor, null, false);
        pageLayout.setTag(this);
    }

    @Override
    public void onActivate() {
        tempScale = PentSystem.get().getPoolConfig().getM_DegC();
        // Cleared because onActivate can run again for the same page; otherwise each run would
        // append another 120 entries.
        airTempList.clear();
        poolTempList.clear();
        spaTempList.clear();
        // Entry i is the text for i degrees, such as "72° F", so position and value coincide for 0
        // to 119; the same string goes into all three lists.
        for(int i=0; i<120; i++) {
            String tempString = String.valueOf(i) + String.valueOf('\u00b0') + (tempScale == 0 ? " F" : " C");
            airTempList.add(tempString);
            poolTempList.add(tempString);
            spaTempList.add(tempString);
        }

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                //read the current values of all temp sensors
                final PoolConfig2 poolconfig = PentSystem.get().getPoolConfig();
                airTemp = poolconfig.getM_AirTemp();
                // A reading outside 0 to 119 has no entry, so getValueIndex falls back to position
                // 0.
                selectedAirIndex = getValueIndex(airTempList, airTemp);

                poolTemp = poolconfig.getM_CurrentPoolTemp();
                selectedPoolIndex = getValueIndex(poolTempList, poolTemp);

                spaTemp = poolconfig.getM_CurrentSpaTemp();
                selectedSpaIndex = getValueIndex(spaTempList, spaTemp);

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adapters are created here, after the lists are filled, so each spinner
                        // shows the 120 entries built by this activation.
                        spinnerAirTemp = pageLayout.findViewById(R.id.spinnerAirtemp);
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, airTempList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerAirTemp.setAdapter(dataAdapter);
                        spinnerAirTemp.setSelection(selectedAirIndex);

                        spinnerPoolTemp = pageLayout.findViewById(R.id.spinnerPoolTemp);
                        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, poolTempList);
                        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerPoolTemp.setAdapter(dataAdapter2);
                        spinnerPoolTemp.setSelection(selectedPoolIndex);

                        spinnerSpaTemp = pageLayout.findViewById(R.id.spinnerSpaTemp);
                        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, spaTempList);
                        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerSpaTemp.setAdapter(dataAdapter3);
                        spinnerSpaTemp.setSelection(selectedSpaIndex);
                        // A single-body system shows one water temperature: the pool row is
                        // relabelled, and the spa label and spinner are hidden, with the spinner
                        // also disabled. A dual-body system shows both rows.
                        if(!poolconfig.isDualBody()) {
                            TextView tv = pageLayout.findViewById(R.id.textViewPoolTemp);
                            tv.setText(StringLib.string(R.string.WaterTemperature));
                            tv = pageLayout.findViewById(R.id.textViewSpaTemp);
                            tv.setVisibility(View.INVISIBLE);

                            spinnerSpaTemp.setEnabled(false);
                            spinnerSpaTemp.setVisibility(View.INVISIBLE);
                        } else {
                            TextView tv = pageLayout.findViewById(R.id.textViewPoolTemp);
                            tv.setText(StringLib.string(R.string.pool_temperature));
                            tv = pageLayout.findViewById(R.id.textViewSpaTemp);
                            tv.setVisibility(View.VISIBLE);

                            spinnerSpaTemp.setEnabled(true);
                            spinnerSpaTemp.setVisibility(View.VISIBLE);
                        }
                    }
                });

                if (poolconfig.isDualBody()) {
                    Log.i("HELL", "DUAL");
                } else {
                    Log.i("HELL", "MONO");
                }
            }
        });
        worker.start();

        pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index;
                index = spinnerAirTemp.getSelectedItemPosition();
                // Entry i reads i degrees, so looking up the position as a value returns the same
                // number: position 75 gives 75.
                int newAirTemp = getValueIndex(airTempList, index);
                // If the spinner is still where an out-of-range reading put it, the reading is
                // kept so the offset is zero instead of pulling it to 0. For example, a reading of
                // 130 maps to position 0, and leaving it there sends offset 0.
                if (index == selectedAirIndex && (airTemp < 0 || airTemp >= airTempList.size()))
                    newAirTemp = airTemp;
                index = spinnerPoolTemp.getSelectedItemPosition();
                int newPoolTemp = getValueIndex(poolTempList, index);
                if (index == selectedPoolIndex && (poolTemp < 0 || poolTemp >= poolTempList.size()))
                    newPoolTemp = poolTemp;
                index = spinnerSpaTemp.getSelectedItemPosition();
                int newSpaTemp = getValueIndex(spaTempList, index);
                if (index == selectedSpaIndex && (spaTemp < 0 || spaTemp >= spaTempList.size()))
                    newSpaTemp = spaTemp;

                // Each offset is the chosen value minus the stored one: stored 80 and chosen 78
                // gives -2. The calls run in zone order, and each sends all three current values.
                setCalibration(0, newAirTemp - airTemp);
                setCalibration(1, newPoolTemp - poolTemp);
                setCalibration(2, newSpaTemp - spaTemp);
            }
        });

        pageLayout.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Instrumentation().sendKeyDownUpSync(4);
                    }
                });
                worker.start();
            }
        });
    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() {
        return 30;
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

    @Override
    public void notifyUpdate(Message msg) {

    }

    @Override
    public void cleanUp() {

    }

    /**
     * Returns the position of the first entry whose text before the degree sign parses to the
     * given number, or 0 when none does. With the lists built in onActivate, any value from 0 to
     * 119 maps to itself. Every entry must start with a whole number before the degree sign, or
     * parseInt throws.
     */
    private int getValueIndex(ArrayList<String> list, int index) {
        for(int i=0; i<list.size(); i++) {
            String value = list.get(i);
            String[] temp = value.split(String.valueOf('\u00b0'));
            int currVal = Integer.parseInt(temp[0]);
            if(currVal == index)
                return i;
        }
        return 0;
    }

    /**
     * Sends all three sensor values as this page last knows them, with only the given zone (0 air,
     * 1 pool, 2 spa) shifted by the offset, and keeps the shifted value so the next message carries
     * it. Any other zone sends all three unchanged.
     */
    private void setCalibration(int zone, int newVall) {
        // Starting from the stored readings means a zone already shifted by an earlier call in the
        // same save goes out with its shifted value.
        int airValue = airTemp;
        int poolValue = poolTemp;
        int spaValue = spaTemp;

        switch(zone) {
            case 0: {
                // The compound assignment updates the local and the field together: airTemp 80
                // with offset -2 sets both to 78.
                airTemp = airValue += newVall;
                break;
            }
            case 1: {
                poolTemp = poolValue += newVall;
                break;
            }
            case 2: {
                spaTemp = spaValue += newVall;
                break;
            }
        }

        // The message always carries all three values, whichever zone changed.
        CommServer.get().sendMessage(MSG_POOL_SETCAL.QUERY((short) 0, airValue, poolValue, spaValue));
    }
}
