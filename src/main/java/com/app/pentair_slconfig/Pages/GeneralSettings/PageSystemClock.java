/*
 * Shows the controller's date, time and daylight-saving flag for editing, along with the
 * temperature unit, and writes them back on Save. onActivate starts a worker that queries the
 * system time and, through updateControls, fills the pickers and DST switch on the UI thread.
 * Meanwhile it fills the unit spinner from the pool configuration, attaches the Save and Back
 * handlers and looks up the picker views. Save sends the picked date, time and DST flag. When a
 * pool configuration exists, Save also stores the unit choice in it and sends the whole
 * configuration.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.HLTime;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETSYSTIME;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_SETSYSTIME;

import java.util.ArrayList;

public class PageSystemClock implements IPentSurface {
    private RelativeLayout pageLayout;
    private DatePicker     datePicker;
    private TimePicker     timePicker;
    private Context        context;
    private ViewGroup      parent;
    private Switch         dstSwitch;
    private PentSpinner    spinnerTemp;
    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Unit names in spinner order; the position is the value stored, 0 for Fahrenheit and 1 for
     * Celsius.
     */
    private ArrayList<String> tempArrayList = new ArrayList<>();

    public PageSystemClock(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        LayoutInflater inflater = LayoutInflater.from(context);
        pageLayout = (RelativeLayout)inflater.inflate(R.layout.page_work_system_clock, null, false);
        pageLayout.setTag(this);
    }

    @Override
    public void onActivate() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null reply leaves the pickers showing whatever they already held, and Save
                // would send those values.
                HLMessage reply = CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETSYSTIME.QUERY((short) 27));
                if (reply != null) {
                    MSG_SYSCONFIG_GETSYSTIME msgSystemTime = new MSG_SYSCONFIG_GETSYSTIME(reply);
                    updateControls(msgSystemTime);
                }
            }
        });
        worker.start();

        spinnerTemp = pageLayout.findViewById(R.id.spinnerTemp);
        // Cleared first so repeated activations keep exactly two entries.
        tempArrayList.clear();
        tempArrayList.add(StringLib.string(R.string.Fahrenheit));
        tempArrayList.add(StringLib.string(R.string.Celsius));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, tempArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTemp.setAdapter(dataAdapter);

        final PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
        // With no pool configuration, the spinner stays at its first entry (Fahrenheit) and Save
        // skips the unit update.
        if (poolConfig != null) {
            byte pentTemp = PentSystem.get().getPoolConfig().getM_DegC();
            // The stored byte is used directly as the position, so only 0 or 1 match an entry.
            spinnerTemp.setSelection(pentTemp);
        }

        pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                short hour;
                short minute;
                // getHour and getMinute need API 23; older platforms use the Integer-returning
                // getters.
                if(Build.VERSION.SDK_INT >= 23 ) {
                    hour =  (short) timePicker.getHour();
                    minute = (short) timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour().shortValue();
                    minute = timePicker.getCurrentMinute().shortValue();
                }

                // DatePicker months are 0-based, the controller expects 1-based months
                HLTime hlTime = new HLTime((short)datePicker.getYear(), (short) (datePicker.getMonth() + 1), (short)0, (short) datePicker.getDayOfMonth(), (short) hour, (short)minute, (short)0, (short)0);
                // DST is sent as an int: 1 when the switch is on, 0 when it is off.
                boolean isDST = dstSwitch.isChecked();
                int iDST = isDST ? 1 : 0;
                CommServer.get().sendMessage(MSG_SYSCONFIG_SETSYSTIME.QUERY((short) 0, hlTime, iDST));

                if (poolConfig != null) {
                    // Stores the unit spinner position (0 Fahrenheit, 1 Celsius) through
                    // setSensorConfig with 2, then sends the whole configuration.
                    poolConfig.setSensorConfig(2, spinnerTemp.getSelectedItemPosition());
                    CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                }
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

        datePicker = pageLayout.findViewById(R.id.datePicker2);
        timePicker = pageLayout.findViewById(R.id.timePicker);
        dstSwitch = pageLayout.findViewById(R.id.switch2);

        // Reads the enable_time_sync flag from the app's private slconfig_settings preferences; it
        // is false when never set.
        SharedPreferences prefs = context.getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
        boolean isTimeSynchEnabled = prefs.getBoolean("enable_time_sync", false);
        // With connection type 5 and time sync enabled, date, time and DST cannot be edited here,
        // but Save still sends whatever they show.
        if (CommServer.get().getConnectionType() == 5 &&
                isTimeSynchEnabled) {
            datePicker.setEnabled(false);
            timePicker.setEnabled(false);
            dstSwitch.setEnabled(false);
        } else {
            datePicker.setEnabled(true);
            timePicker.setEnabled(true);
            dstSwitch.setEnabled(true);
        }
    }

    /**
     * Can be called from the worker thread because all view access is posted to the UI thread. The
     * views are looked up again so this does not depend on onActivate having assigned the fields
     * first.
     */
    private void updateControls(final MSG_SYSCONFIG_GETSYSTIME msgSystemTime) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                datePicker = pageLayout.findViewById(R.id.datePicker2);
                timePicker = pageLayout.findViewById(R.id.timePicker);
                // Controller months are 1-based and DatePicker months are 0-based, so month 3 from
                // the controller becomes 2 here.
                datePicker.updateDate(msgSystemTime.getYear(), msgSystemTime.getMonth() - 1, msgSystemTime.getDay());
                if(Build.VERSION.SDK_INT >= 23 ) {
                    timePicker.setHour(msgSystemTime.getHour());
                    timePicker.setMinute(msgSystemTime.getMinute());
                } else {
                    timePicker.setCurrentHour(msgSystemTime.getHour());
                    timePicker.setCurrentMinute(msgSystemTime.getMinute());
                }
                // The switch is also looked up again so it is set even if the field has not been
                // assigned yet.
                dstSwitch = pageLayout.findViewById(R.id.switch2);
                dstSwitch.setChecked(msgSystemTime.isDST());
            }
        });
    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() {
        return 27;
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
}
