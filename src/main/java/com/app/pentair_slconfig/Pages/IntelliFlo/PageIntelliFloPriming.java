/*
 * Shows and edits two priming settings for one pump, a maximum prime time in minutes and a prime
 * speed in RPM, which are stored in a 45-byte block per pump inside the equipment config's flow
 * data array. onActivate calls onInitDialog. That method reads and clamps the stored bytes, fills
 * both spinners through loadTimes and loadRPMs, and selects the matching entries. When the user
 * picks a different entry, the spinner listener stores the new index, and onSelChange writes both
 * values back into the shared PoolConfig2 and sends the whole config through CommServer.
 */
package com.app.pentair_slconfig.Pages.IntelliFlo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;

import java.util.ArrayList;
import java.util.Locale;

public class PageIntelliFloPriming implements IPentSurface {

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    private Context context;
    private RelativeLayout pageLayout;
    private PentSpinner spinnerRPM;
    private PentSpinner spinnerMaxPrimeTime;
    /**
     * This is an index into spinnerRPM's adapter, not an RPM value: index n stands for (n + 40) *
     * 10 RPM, so 0 is 400 and 305 is 3450. loadRPMs and the listener write it, and onSelChange
     * reads it.
     */
    private int selectedPrimeRPM;
    /**
     * This is an index into spinnerMaxPrimeTime's adapter; because the entries run from 0 to 10
     * minutes, the index equals the minutes written to the flow data.
     */
    private int selectedMaxPrimeTime;
    private ViewGroup parent;
    /**
     * Zero-based pump number; it selects the 45-byte block in the flow data and is shown on the
     * page plus one.
     */
    private int selectedPumpIndex;

    public PageIntelliFloPriming(Context context, ViewGroup parent, int selectedPumpIndex) {
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
        this.selectedPumpIndex = selectedPumpIndex;

        // The layout is inflated with no parent, so it is attached only when a caller adds the
        // view from getView; setTag lets the page object be reached from its view.
        pageLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.page_work_intelliflo_priming, null, false);
        this.pageLayout.setTag(this);

        spinnerRPM = (PentSpinner) pageLayout.findViewById(R.id.spinnerPrimimgParameters);
        spinnerRPM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is stored as an index, not as RPM. onSelChange converts it
                // and sends the whole config when the selection differs from the current index, so
                // the selection made in code by setSelection sends nothing.
                if (position == selectedPrimeRPM) {
                    return;
                }
                selectedPrimeRPM = position;
                PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
                onSelChange(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerMaxPrimeTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerMaxPrimeTime);
        spinnerMaxPrimeTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as the RPM spinner: loadTimes has already stored the index that
                // onInitDialog selects, so that selection returns here.
                if (position == selectedMaxPrimeTime) {
                    return;
                }
                selectedMaxPrimeTime = position;
                // Both spinners call onSelChange, which writes both settings from the current
                // fields, so the setting that did not change is rewritten with its present value.
                PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
                onSelChange(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public View getView() {
        return pageLayout;
    }

    @Override
    public int getClassID() {
        return 33;
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public void onActivate() {
        // The config is read again on each activation rather than kept from construction.
        PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
        onInitDialog(poolConfig);
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    @Override
    public void notifyUpdate(Message msg) {
    }

    private boolean onInitDialog(PoolConfig2 poolConfig) {
        TextView textPumpNumber = (TextView) pageLayout.findViewById(R.id.textViewPumpNumber);
        textPumpNumber.setText(String.format("%d", selectedPumpIndex + 1));

        // Each pump owns 45 bytes, so pump index 2 starts at byte 90; the prime fields sit at
        // offsets 1, 20 and 29 inside that block.
        int iOffset = selectedPumpIndex * 45;
        Byte byCircuit = (Byte) poolConfig.getEquipconfig().getFlowDataArray().get(iOffset);
        if ((byCircuit & 0x80) != 0)
        {
            byCircuit = (byte) 0x80;
        } else {
            byCircuit = (byte) (byCircuit & 0x3f);
        }
        /********** read PRIME parameters   ***********/
        byte byMaxDuration = (byte) poolConfig.getEquipconfig().getFlowDataArray().get(iOffset + 1);
        byte byPumpSpeed_Hi = (byte) poolConfig.getEquipconfig().getFlowDataArray().get(iOffset + 20);
        byte byPumpSpeed_Lo = (byte) poolConfig.getEquipconfig().getFlowDataArray().get(iOffset + 29);
        // The & 0xff masks prevent sign extension: a high byte of 3 and a low byte of (byte)0xE8,
        // which is -24, give (3 << 8) + 232 = 1000.
        int iPumpSpeed = ((byPumpSpeed_Hi & 0xff) << 8) + (byPumpSpeed_Lo & 0xff);
        // Out-of-range stored values fall back to defaults before the spinners are filled, so
        // loadTimes always receives 0 to 10 here.
        if (byMaxDuration < 0 || byMaxDuration > 10) {
            byMaxDuration = (byte) 0;
        }
        // Only multiples of 10 inside this range match an entry in loadRPMs; a stored 1005 passes
        // this check but matches nothing, so the spinner shows index 0, which is 400 RPM.
        if (iPumpSpeed < 400 || iPumpSpeed > 3450) {
            iPumpSpeed = 1000;
        }
        // Both loaders set the selected fields before setSelection runs, which lets the listeners'
        // equality check skip these selections made in code.
        loadTimes(byMaxDuration);
        loadRPMs(iPumpSpeed);
        if (selectedPrimeRPM >= 0 && selectedPrimeRPM < spinnerRPM.getAdapter().getCount()) {
            spinnerRPM.setSelection(selectedPrimeRPM);
        }
        if (selectedMaxPrimeTime >= 0 && selectedMaxPrimeTime < spinnerMaxPrimeTime.getAdapter().getCount()) {
            spinnerMaxPrimeTime.setSelection(selectedMaxPrimeTime);
        }
        return true;
    }


    /**
     * Converts both selected indexes back to their stored form, overwrites three bytes of this
     * pump's block in the PoolConfig2 returned by PentSystem, and then sends that whole config.
     */
    private void onSelChange(PoolConfig2 poolConfig) {
        int iOffset = selectedPumpIndex * 45;
        byte byMaxDuration = (byte) selectedMaxPrimeTime;
        byte byPumpSpeed_Hi = 0;
        byte byPumpSpeed_Lo = 0;
        {
            int bySlider = selectedPrimeRPM + 40;  			// spinner index 0 is 400 RPM
            int iPumpSpeed = bySlider * 10;  			// steps of 10 RPM
            // Example: index 60 gives 100 and then 1000 RPM, which splits into high 1000 >> 8 = 3
            // and low 1000 & 0xff = 232; the largest index, 305, gives 3450, which still fits in
            // two bytes.
            byPumpSpeed_Lo = (byte) (iPumpSpeed & 0xff);
            byPumpSpeed_Hi = (byte) (iPumpSpeed >> 8);
        }

        // The offsets match the read in onInitDialog: duration at +1, speed high byte at +20,
        // speed low byte at +29.
        poolConfig.getEquipconfig().getFlowDataArray().set(iOffset + 1, byMaxDuration);
        poolConfig.getEquipconfig().getFlowDataArray().set(iOffset + 20, byPumpSpeed_Hi);
        poolConfig.getEquipconfig().getFlowDataArray().set(iOffset + 29, byPumpSpeed_Lo);

        // The config object is changed in place before the message is built from it, so later
        // reads through PentSystem see the new bytes.
        CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
    }

    /**
     * Builds eleven entries, "0 Min." to "10 Min.", so each position equals its minutes; a setting
     * above 10 falls back to position 0.
     */
    private void loadTimes(byte bySetting) {
        ArrayList<String> arrayData = new ArrayList<String>();
        String strText;

        for (int i = 0; i <= 10; i++) {
            // Locale.US keeps the digits in ASCII form whatever the device locale is.
            strText = String.format(Locale.US, "%d Min.", i);
            arrayData.add(strText);
        }
        if (bySetting <= 10) {
            selectedMaxPrimeTime = bySetting;
        } else {
            selectedMaxPrimeTime = 0;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arrayData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMaxPrimeTime.setAdapter(arrayAdapter);
    }

    /**
     * Builds 306 entries from 400 to 3450 RPM in steps of 10 and records the position whose RPM
     * equals iSetting. For example, 1000 is found at i = 100, which is index 60. With no exact
     * match, the selection stays at 0.
     */
    private void loadRPMs(int iSetting) {
        ArrayList<String> arrayData = new ArrayList<String>();
        String strText;
        int selIndex = 0;
        int index = 0;

        for (int i = 40; i <= 345; i++) {
            int iRPM = i * 10;
            strText = String.format(Locale.US, "%d RPM", iRPM);
            arrayData.add(strText);
            if (iRPM == iSetting) {
                selIndex = index;
            }
            index++;
        }
        selectedPrimeRPM = selIndex;
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arrayData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRPM.setAdapter(arrayAdapter);
    }
}
