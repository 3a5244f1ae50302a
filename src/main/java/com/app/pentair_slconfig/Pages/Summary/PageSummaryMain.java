/*
 * Shows a read-only summary of the pool controller's state: air, pool and spa temperatures,
 * setpoints, heat modes and heat status, pH/ORP, spa side remotes and freeze mode. The constructor
 * picks one of two layouts depending on whether the config reports a heat pump with cooling, and
 * it caches each value view. onActivate and notifyUpdate both run updateControls, which reads the
 * shared PoolConfig2 from PentSystem. For most fields it compares the new value with a prev_ field
 * and calls setText only when the value has changed. Nothing is refreshed while no config is
 * loaded.
 */
package com.app.pentair_slconfig.Pages.Summary;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;

import java.util.Locale;

/**
 * The page is itself the RelativeLayout: the chosen layout is inflated straight into this object
 * with attachToRoot true.
 */
public class PageSummaryMain extends RelativeLayout implements IPentSurface {
    private Context context;
    private ViewGroup parent;
    protected int originalOrientation = 1; //this contains the orientation at the last page creation.

    private RelativeLayout pageLayout;

    /**
     * Each prev_ field holds the last value written to its view. The int ones start at 0, so a
     * view keeps its layout text until a reading other than 0 arrives.
     */
    private TextView air_temp;
    private int prev_air_temp;

    private TextView pool_temp;
    private int prev_pool_temp;
    private int prev_pool_state;

    private TextView spa_temp;
    private int prev_spa_temp;
    private int prev_spa_state;

    private TextView pool_setpoint;
    private int prev_pool_setpoint;

    private TextView spa_setpoint;
    private int prev_spa_setpoint;

    private TextView pool_cool_setpoint;
    private int prev_pool_cool_setpoint;

    private TextView pool_heatmode;
    private String prev_pool_heatmode = "";

    private TextView spa_heatmode;
    private String prev_spa_heatmode = "";

    private TextView pool_heatstatus;
    private int prev_pool_heatstatus;

    private TextView spa_heatstatus;
    private int prev_spa_heatstatus;

    private TextView ph_orp;
    private String prev_ph_orp = "";

    private TextView spa_sideremote;
    private boolean prev_spa_sideremote;

    private TextView freeze_mode;
    /**
     * Starts at 127 instead of 0, so a first freeze reading of 0 still differs and the view gets
     * the no text on the first pass.
     */
    private byte prev_freeze_mode = 127;

    public PageSummaryMain(Context context, ViewGroup parent) {
        super(context);

        this.context = context;
        this.parent = parent;
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException. The value is kept so getOrientation can return it.
        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;

        LayoutInflater li = LayoutInflater.from(this.context);
        PoolConfig2 pc = PentSystem.get().getPoolConfig();
        // A missing config counts as no cooling, so the standard layout is used. Any positive
        // count for the cooling heat pump picks the extended layout.
        int coolPresent = (pc != null) ? pc.getM_EquipPresent(DefinitionsHelper.POOL_HEATPUMPHASCOOL) : 0;
        if (coolPresent > 0) {
            // With attachToRoot true, inflate returns the root, so pageLayout refers to this page
            // itself.
            pageLayout = (RelativeLayout) li.inflate(R.layout.page_work_summary_main_extended, this, true);
        } else {
            pageLayout = (RelativeLayout) li.inflate(R.layout.page_work_summary_main, this, true);
        }

        air_temp = pageLayout.findViewById(R.id.text_air_temperature_value);
        pool_temp = pageLayout.findViewById(R.id.text_pool_temperature_value);
        spa_temp = pageLayout.findViewById(R.id.text_spa_temperature_value);
        pool_setpoint = pageLayout.findViewById(R.id.text_pool_setpoint_value);
        spa_setpoint = pageLayout.findViewById(R.id.text_spa_setpoint_value);
        // findViewById gives null when the inflated layout has no view with this id, and
        // updateControls null-checks only this view. The other views are used without checks, so
        // both layouts must contain them.
        pool_cool_setpoint = pageLayout.findViewById(R.id.text_pool_cool_setpoint_value);
        pool_heatmode = pageLayout.findViewById(R.id.text_pool_heatmode_value);
        spa_heatmode = pageLayout.findViewById(R.id.text_spa_heatmode_value);
        pool_heatstatus = pageLayout.findViewById(R.id.text_pool_heatstatus_value);
        spa_heatstatus = pageLayout.findViewById(R.id.text_spa_heatstatus_value);
        ph_orp = pageLayout.findViewById(R.id.text_ph_orp_value);
        spa_sideremote = pageLayout.findViewById(R.id.text_spa_sideremote_value);
        freeze_mode = pageLayout.findViewById(R.id.text_freeze_mode_value);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void notifyUpdate(Message msg) {
        // Any message refreshes the whole summary; the message contents are ignored.
        updateControls();
    }

    @Override
    public int getClassID() {
        return 24;
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    @Override
    public int getOrientation() {
        return originalOrientation;
    }

    @Override
    public void onActivate() {
        // Refreshes on each activation. Because of the prev_ caches, views whose values have not
        // changed since they were last shown keep their text.
        updateControls();
    }

    @Override
    public void onLeave() {
    }

    private void updateControls() {
        Log.i("PPP", "PGSM onActivate!");
        PoolConfig2 pc = PentSystem.get().getPoolConfig();
        // With no config yet, every view keeps its last text.
        if (pc != null) {
            int temp_val = pc.getM_AirTemp();
            if (prev_air_temp != temp_val) {
                prev_air_temp = temp_val;
                // The int is concatenated with the degree sign, so 75 gives "75°".
                String air_temp_text = String.valueOf(prev_air_temp + String.valueOf('\u00B0'));
                air_temp.setText(air_temp_text);
            }
            // Each of the pool and spa temperatures is shown only when its circuit exists; a
            // missing circuit leaves that view untouched.
            PoolCircuit poolcircuit = PentSystem.get().getPoolConfig().getCircuitByInterfaceID(DefinitionsHelper.POOLINT_POOL);
            if (poolcircuit != null) {
                int poolStatus = poolcircuit.getM_State();
                String isLastPoolTemp = "";
                // State 0 appends the localized Last string after the degree sign. The text is
                // rewritten when the temperature or the circuit's state changes.
                if (poolStatus == 0) {
                    isLastPoolTemp = StringLib.string(R.string.Last);
                }
                temp_val = pc.getM_CurrentPoolTemp();    // Pool temp;
                // State is part of the check so that turning the circuit on or off updates the
                // Last suffix even when the temperature is unchanged. For example, 80 with state 1
                // gives "80°", and with state 0 gives "80°" followed by the Last text.
                if (prev_pool_temp != temp_val || prev_pool_state != poolStatus) {
                    prev_pool_temp = temp_val;
                    prev_pool_state = poolStatus;
                    pool_temp.setText(String.valueOf(prev_pool_temp) + String.valueOf('\u00B0') + isLastPoolTemp);
                }
            }
            poolcircuit = PentSystem.get().getPoolConfig().getCircuitByInterfaceID(DefinitionsHelper.POOLINT_SPA);
            if (poolcircuit != null) {
                int spaStatus = poolcircuit.getM_State();
                String isLastSpaTemp = "";
                if (spaStatus == 0) {
                    isLastSpaTemp = StringLib.string(R.string.Last);
                }
                temp_val = pc.getM_CurrentSpaTemp();    // Spa temp
                if (prev_spa_temp != temp_val || prev_spa_state != spaStatus) {
                    prev_spa_temp = temp_val;
                    prev_spa_state = spaStatus;
                    spa_temp.setText(String.valueOf(prev_spa_temp) + String.valueOf('\u00B0') + isLastSpaTemp);
                }
            }
            temp_val = pc.getM_PoolSetPoint();
            if (prev_pool_setpoint != temp_val) {
                prev_pool_setpoint = temp_val;
                // Locale.US keeps the digits ASCII; 82 gives "82°".
                pool_setpoint.setText(String.format(Locale.US, "%d%c", prev_pool_setpoint, (char) 0x00B0));
            }
            temp_val = pc.getM_SpaSetPoint();
            if (prev_spa_setpoint != temp_val) {
                prev_spa_setpoint = temp_val;
                spa_setpoint.setText(String.format(Locale.US, "%d%c", prev_spa_setpoint, (char) 0x00B0));
            }
            // Null when the inflated layout has no cool setpoint view; the cool setpoint is then
            // not read at all.
            if (pool_cool_setpoint != null) {
                temp_val = pc.getM_PoolCoolSetPoint();
                if (prev_pool_cool_setpoint != temp_val) {
                    prev_pool_cool_setpoint = temp_val;
                    pool_cool_setpoint.setText(String.format(Locale.US, "%d%c", prev_pool_cool_setpoint, (char) 0x00B0));
                }
            }
            // The heat mode texts are rebuilt and set on every pass, not only when they change.
            // The prior text is saved to prev_pool_heatmode first.
            prev_pool_heatmode = pool_heatmode.getText().toString();
            String poolHeatString = getPoolHeatModeString(pc);
            pool_heatmode.setText(poolHeatString);

            prev_spa_heatmode = spa_heatmode.getText().toString();
            String spaHeatString = getSpaHeatModeString(pc);
            spa_heatmode.setText(spaHeatString);

            temp_val = pc.getM_PoolHeatStatus();
            if (prev_pool_heatstatus != temp_val) {
                prev_pool_heatstatus = temp_val;
                String poolHeatStatusString;
                // 0 shows off; any other status value shows enabled.
                if (prev_pool_heatstatus == 0) {
                    poolHeatStatusString = context.getResources().getString(R.string.off);
                } else {
                    poolHeatStatusString = context.getResources().getString(R.string.enabled);
                }
                pool_heatstatus.setText(poolHeatStatusString);
            }
            temp_val = pc.getM_SpaHeatStatus();
            if (prev_spa_heatstatus != temp_val) {
                prev_spa_heatstatus = temp_val;
                String spaHeatStatusString;
                if (prev_spa_heatstatus == 0) {
                    spaHeatStatusString = context.getResources().getString(R.string.off);
                } else {
                    spaHeatStatusString = context.getResources().getString(R.string.enabled);
                }
                spa_heatstatus.setText(spaHeatStatusString);
            }
            // Rewritten only when the new text differs from the last text this block wrote.
            String phOrpString;
            float ph = pc.getM_PH();
            int orp = pc.getM_ORP();
            String notAvailable = context.getResources().getString(R.string.notAvailable);
            // Both readings must be positive, otherwise the notAvailable text is shown. pH is
            // divided by 100, so ph 742 and orp 650 give "7.42 / 650". The format has no Locale,
            // so the decimal separator follows the device locale.
            if ((ph > 0) && (orp > 0)) {
                phOrpString = String.format("%.2f", ph / 100) + " / " + String.valueOf(orp);
            } else {
                phOrpString = notAvailable;
            }
            if (!prev_ph_orp.equals(phOrpString)) {
                prev_ph_orp = phOrpString;
                ph_orp.setText(phOrpString);
            }
            boolean sideRemotePresent = pc.getM_SpaSideRemotes();
            if (prev_spa_sideremote != sideRemotePresent) {
                prev_spa_sideremote = sideRemotePresent;
                String sideRemoteString;
                // false shows disabled and true shows enabled.
                if (prev_spa_sideremote == false) {
                    sideRemoteString = context.getResources().getString(R.string.disabled);
                } else {
                    sideRemoteString = context.getResources().getString(R.string.enabled);
                }
                spa_sideremote.setText(sideRemoteString);
            }
            byte freeze_status = pc.getM_FreezeMode();
            if (prev_freeze_mode != freeze_status) {
                prev_freeze_mode = freeze_status;
                String freeze_status_string;
                // 0 shows the no text; any other value shows enabled.
                if (prev_freeze_mode == 0) {
                    freeze_status_string = context.getResources().getString(R.string.no);
                } else {
                    freeze_status_string = context.getResources().getString(R.string.enabled);
                }
                freeze_mode.setText(freeze_status_string);
            }
        }
    }


    /**
     * 0 maps to off and 3 to heater. Modes 1 and 2 depend on getGeneralHeatMode: 1 means solar and
     * 2 means heat pump, with mode 1 giving the only variant and mode 2 the preferred variant. Any
     * other combination, such as mode 1 with general mode 0, stays unknown.
     */
    private String getPoolHeatModeString(PoolConfig2 poolConfig) {
        String result = context.getResources().getString(R.string.unknown);
        switch (poolConfig.getM_PoolHeatMode()) {
            case 0: result = context.getResources().getString(R.string.off); break;
            case 1:
                switch(poolConfig.getGeneralHeatMode()) {
                    case 1: result = context.getResources().getString(R.string.solar_only); break;
                    case 2: result = context.getResources().getString(R.string.hpump); break;
                }
                break;
            case 2: switch(poolConfig.getGeneralHeatMode()) {
                case 1: result = context.getResources().getString(R.string.solar_pref); break;
                case 2: result = context.getResources().getString(R.string.hpump_pref); break;
            }
                break;
            case 3: result = context.getResources().getString(R.string.heater); break;
        }
        return result;
    }

    /**
     * Uses the same mapping as getPoolHeatModeString, applied to the spa heat mode.
     */
    private String getSpaHeatModeString(PoolConfig2 poolConfig) {
        String result = context.getResources().getString(R.string.unknown);
        switch (poolConfig.getM_SpaHeatMode()) {
            case 0: result = context.getResources().getString(R.string.off); break;
            case 1:
                switch(poolConfig.getGeneralHeatMode()) {
                    case 1: result = context.getResources().getString(R.string.solar_only); break;
                    case 2: result = context.getResources().getString(R.string.hpump); break;
                }
                break;
            case 2: switch(poolConfig.getGeneralHeatMode()) {
                case 1: result = context.getResources().getString(R.string.solar_pref); break;
                case 2: result = context.getResources().getString(R.string.hpump_pref); break;
            }
                break;
            case 3: result = context.getResources().getString(R.string.heater); break;
        }
        return result;
    }
}
