/*
 * Settings page for choosing one of two home-page options and whether alarms are shown, with both
 * choices written to the controller. The constructor builds the view and fills the home-page
 * spinner with two fixed entries. onActivate must run before the page is usable: it loads the
 * current choices and attaches the Save and Back handlers. The spinner selection comes from a
 * server query on a background thread and is applied on the UI thread, while the alarm switch
 * reads the pool configuration directly. Save sends one message with the home-page index and one
 * with the whole updated pool configuration.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_SETSERVER_GETHOMEPAGEINFO;
import com.app.pentair_slconfig.messages.MSG_SETSERVER_SETHOMEPAGEINFO;

import java.util.ArrayList;

public class PageHome implements IPentSurface {
    private RelativeLayout pageLayout;
    private PentSpinner spinnerHomePage;
    private Switch      alarmSwitch;
    private Context context;
    private ViewGroup parent;
    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Spinner entries in display order; a position in this list is the index exchanged with the
     * server, so 0 is the first entry added in the constructor.
     */
    private ArrayList<String> pageList = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Holds the alarm choice last loaded from, or saved to, the pool configuration.
     */
    boolean isShowAlarms = false;

    public PageHome(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        LayoutInflater inflater = LayoutInflater.from(context);
        pageLayout = (RelativeLayout)inflater.inflate(R.layout.page_work_system_home, null, false);
        // Tags the view with this page so the page can be recovered from its view.
        pageLayout.setTag(this);
        pageList.add(StringLib.string(R.string.PoolSummaryPlusWeather));
        pageList.add(StringLib.string(R.string.PoolSummaryOnly));
        spinnerHomePage = pageLayout.findViewById(R.id.spinnerHomePage);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, pageList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHomePage.setAdapter(dataAdapter);
        alarmSwitch = pageLayout.findViewById(R.id.switchShowAlerts);
    }

    @Override
    public void onActivate() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // sendMessageSync hands back the reply, so it runs on this worker instead of the
                // UI thread; a null reply leaves the spinner at its current selection.
                HLMessage reply = CommServer.get().sendMessageSync(MSG_SETSERVER_GETHOMEPAGEINFO.QUERY((short) 0));
                if (reply != null) {
                    MSG_SETSERVER_GETHOMEPAGEINFO get = new MSG_SETSERVER_GETHOMEPAGEINFO(reply);
                    // The index is stored before the post so the UI-thread runnable can read it;
                    // view changes must happen on the UI thread.
                    selectedIndex = get.getSelectedIndex();
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            spinnerHomePage.setSelection(selectedIndex);
                        }
                    });
                }
            }
        });
        worker.start();

        PoolConfig2 poolconfig = PentSystem.get().getPoolConfig();
        // Any nonzero stored value counts as shown; the switch is set from the cached
        // configuration with no server round trip.
        isShowAlarms = poolconfig.getM_ShowAlarms() != 0;
        alarmSwitch.setChecked(isShowAlarms);

        pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the index sent is what the user sees now, not the one
                // loaded in onActivate.
                selectedIndex = spinnerHomePage.getSelectedItemPosition();
                CommServer.get().sendMessage(MSG_SETSERVER_SETHOMEPAGEINFO.QUERY((short) 0, selectedIndex));
                // Same view as the alarmSwitch field, found again by id.
                Switch alarmSwitch = pageLayout.findViewById(R.id.switchShowAlerts);
                isShowAlarms = alarmSwitch.isChecked();
                PoolConfig2 poolconfig = PentSystem.get().getPoolConfig();
                // Updates the configuration object, which the next line then sends whole in an
                // equipment-config message.
                poolconfig.setM_ShowAlarms(isShowAlarms);
                CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolconfig));
            }
        });

        pageLayout.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Injects a Back key press (key code 4 is KEYCODE_BACK); Instrumentation's
                        // synchronous key methods may not run on the main thread, hence the
                        // worker.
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
        return 29;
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
