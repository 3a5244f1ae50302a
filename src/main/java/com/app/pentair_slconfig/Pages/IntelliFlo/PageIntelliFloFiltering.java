/*
 * Shows and edits the filtering settings of one pump as twelve spinners. Each spinner is backed by
 * one byte, or one packed field, of the pool configuration's flow data list. Each pump owns a
 * 45-entry block of that list, starting at its index times 45. When the page is activated,
 * onInitDialog reads the block, fills every spinner with a numeric range through loadVals,
 * loadSizes or loadTurnOvers, and selects the item that matches the stored value. A selection the
 * spinner marks as made by the user goes to onSelChange, which turns the position back into the
 * stored value, writes it into the same block and sends the whole configuration to the server.
 */
package com.app.pentair_slconfig.Pages.IntelliFlo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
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

/**
 * A page surface whose view is built once in the constructor and whose spinner contents are
 * rebuilt on every onActivate.
 */
public class PageIntelliFloFiltering implements IPentSurface {

    private ViewGroup parent;
    private Context context;
    private RelativeLayout pageLayout;
    /**
     * Orientation read from the activity's resources at construction; the portrait default stands
     * only until the constructor overwrites it.
     */
    protected int            originalOrientation = Configuration.ORIENTATION_PORTRAIT;

    private PentSpinner spinnerTime;
    private PentSpinner spinnerSize;
    private PentSpinner spinnerFlow;
    private PentSpinner spinnerTurnOvers;
    private PentSpinner spinnerManualFilter;
    private PentSpinner spinnerMaxPrimeFlow;
    private PentSpinner spinnerMaxPrimeTime;
    private PentSpinner spinnerSystemMaxTime;
    private PentSpinner spinnerMaxPresIncrease;
    private PentSpinner spinnerBackwashFlow;
    private PentSpinner spinnerBackwashTime;
    private PentSpinner spinnerRinseTime;

    /**
     * Spinner positions computed by onInitDialog from stored bytes; a position outside its
     * spinner's range is kept here but not applied.
     */
    private int selectedSizes;
    private int selectedVacFlow;
    private int selectedVacTime;
    private int selectedTurnOver;
    private int selectedPrimeFlow;
    private int selectedPrimeTime;
    private int selectedManualFilter;
    private int selectedPromeSysTime;
    private int selectedBackWashFlow;
    private int selectedBackWashTime;
    private int selectedRinseTime;
    private int selectedFilterPressure;

    private String []                   array_m_Manual;
    private String []                   array_m_VacFlow;
    private String []                   array_m_VacTime;
    private String []                   array_m_PrimeTime;
    private String []                   array_m_PrimeFlow;
    private String []                   array_m_PrimeSysTime;
    private String []                   array_m_BackWashFlow;
    private String []                   array_m_BackWashTime;
    private String []                   array_m_FilterPressure;

    /**
     * Zero-based pump number; it picks which 45-entry block of the flow data is read and written,
     * and the page shows it plus one.
     */
    private int selectedPumpIndex;
    /**
     * Item labels built by loadSizes and loadTurnOvers and handed to their adapters.
     */
    private ArrayList<String>           array_m_Sizes;
    private ArrayList<String>           array_m_Turnovers;

    @Override
    public void onActivate() {
        PoolConfig2 pCfg = PentSystem.get().getPoolConfig();
        onInitDialog(pCfg);
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    @Override
    public void onLeave() {

    }

    @Override
    public void cleanUp() {
    }

    @Override
    public int getClassID() {
        return 32;
    }

    @Override
    public void notifyUpdate(Message msg) {

    }

    @Override
    public View getView() { return pageLayout; }

    @Override
    public int getOrientation() { return 0; }

    /**
     * Builds the view and wires the listeners; the spinners stay without items until onActivate
     * sets their adapters.
     */
    public PageIntelliFloFiltering(Context context, ViewGroup parent, int selectedPumpIndex) {
        this.context = context;
        this.parent  = parent;

        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        this.originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;

        this.selectedPumpIndex = selectedPumpIndex;

        // Inflated without a root, so the layout is not attached to parent; the tag lets code
        // holding the view get back to this page.
        pageLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.page_work_intelliflo_filtering, null, false);
        pageLayout.setTag(this);

        spinnerSize = (PentSpinner) pageLayout.findViewById(R.id.spinnerSize);
        setSpinnerListener(spinnerSize);
        spinnerFlow = (PentSpinner) pageLayout.findViewById(R.id.spinnerFlow);
        setSpinnerListener(spinnerFlow);
        spinnerTurnOvers = (PentSpinner) pageLayout.findViewById(R.id.spinnerTurnOvers);
        setSpinnerListener(spinnerTurnOvers);
        spinnerManualFilter = (PentSpinner) pageLayout.findViewById(R.id.spinnerManualFilter);
        setSpinnerListener(spinnerManualFilter);
        spinnerTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerTime);
        setSpinnerListener(spinnerTime);
        spinnerMaxPrimeFlow = (PentSpinner) pageLayout.findViewById(R.id.spinnerMaxPrimeFlow);
        setSpinnerListener(spinnerMaxPrimeFlow);
        spinnerMaxPrimeTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerMaxPrimeTime);
        setSpinnerListener(spinnerMaxPrimeTime);
        spinnerSystemMaxTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerSystemMaxTime);
        setSpinnerListener(spinnerSystemMaxTime);
        spinnerMaxPresIncrease = (PentSpinner) pageLayout.findViewById(R.id.spinnerMaxPresIncrease);
        setSpinnerListener(spinnerMaxPresIncrease);
        spinnerBackwashFlow = (PentSpinner) pageLayout.findViewById(R.id.spinnerBackWashFlow);
        setSpinnerListener(spinnerBackwashFlow);
        spinnerBackwashTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerBackWashTime);
        setSpinnerListener(spinnerBackwashTime);
        spinnerRinseTime = (PentSpinner) pageLayout.findViewById(R.id.spinnerRinseTime);
        setSpinnerListener(spinnerRinseTime);
    }

    /**
     * Routes one spinner's selections to onSelChange; parent.getId() is the spinner's own id,
     * which is what the switch in onSelChange matches on.
     */
    private void setSpinnerListener(final PentSpinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only selections the spinner reports as user-made are written; clearing the flag
                // first means the next selection counts only if it is flagged again.
                if (spinner.isByUser()) {
                    spinner.setByUser(false);
                    PoolConfig2 pCfg = PentSystem.get().getPoolConfig();
                    onSelChange(pCfg, parent.getId(), position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills all spinners for the selected pump and returns true in every case. Adapters are set
     * before the selections below because each guard checks against the adapter's count.
     */
    private boolean onInitDialog(PoolConfig2 pCfg) {

        byte bySizes;
        byte byVacFlowHi;
        byte byVacTimeHi;
        byte byVacTimeLo;
        byte byTurnOver;
        byte byMaxPrimeFlow;
        byte bySystemMaxPresInc;
        byte byManualFilterSpeed;
        byte byBackwashFlow;
        byte byBackwashTime;
        byte byRinseTime;

        TextView textPumpNumber = (TextView) pageLayout.findViewById(R.id.textViewPumpNumber);
        textPumpNumber.setText(String.format("%d", selectedPumpIndex + 1));

        // Start of this pump's block; for example, pump index 2 gives offset 90.
        int iOffset = selectedPumpIndex * 45;

        byte byCircuit = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset);

        if ( 0 == (byCircuit & 0x80) ) {
            byte byCircuitIndex = (byte)(byCircuit & 0x3F);
        }

        // Init Pump Sizes
        bySizes = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 1);

        loadSizes( bySizes );

        // Only the low nibble of byte +2 holds the turnover count.
        byTurnOver = (byte)((Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 2) & 0x0F);

        loadTurnOvers( byTurnOver );

        byManualFilterSpeed = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 20);

        // The stored value is masked to 0-255 so bytes above 127 are not read as negative; for
        // example, 80 in the 15-130 list gives position 65.
        selectedManualFilter = loadVals(spinnerManualFilter, 15, 130, "GPM", byManualFilterSpeed & 0xFF);

        byVacTimeLo = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 29);
        byVacTimeHi = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 28);

        // Vacuum time spans two bytes, high at +28 and low at +29; the low byte is masked so its
        // sign bit does not spill into the high byte. Example: 0x01 and 0x2C give 300, which is
        // position 299 in the 1-600 list.
        short wVacTime = (short)((byVacTimeHi << 8 | (byVacTimeLo & 0xFF)) & 0x0000FFFF);

        byVacFlowHi = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 27);
        selectedVacFlow = loadVals(spinnerFlow, 15, 130, "GPM", byVacFlowHi & 0xFF);

        selectedVacTime = loadVals(spinnerTime, 1, 600, "Min.", wVacTime);

        bySystemMaxPresInc = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 22);

        byMaxPrimeFlow = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 21);
        selectedPrimeFlow = loadVals(spinnerMaxPrimeFlow, 14, 130, "GPM", byMaxPrimeFlow & 0xFF);

        // Byte +22 packs two values: prime time (1-15) in the low nibble and system max time (0-5)
        // in the high nibble; onSelChange rebuilds both nibbles on each write.
        selectedPrimeTime = loadVals(spinnerMaxPrimeTime, 1, 15, "Min.", (bySystemMaxPresInc & 0x0F));

        selectedPromeSysTime = loadVals(spinnerSystemMaxTime, 0, 5, "Min.", (bySystemMaxPresInc & 0xF0) >> 4);

        byBackwashFlow = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 23);

        // Byte +23 holds the pressure increase in PSI, listed as 1-40.
        selectedFilterPressure = loadVals(spinnerMaxPresIncrease, 1, 40, "PSI", byBackwashFlow);

        byBackwashFlow = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 24);

        // The backwash and prime flow lists start at 14, and the vacuum and manual flow lists
        // start at 15; onSelChange adds the same minimum back.
        selectedBackWashFlow = loadVals(spinnerBackwashFlow, 14, 130, "GPM", byBackwashFlow & 0xFF);

        byBackwashTime = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 25);

        selectedBackWashTime = loadVals(spinnerBackwashTime, 1, 60, "Min.", byBackwashTime);

        byRinseTime = (Byte)pCfg.getEquipconfig().getFlowDataArray().get(iOffset + 26);

        selectedRinseTime = loadVals(spinnerRinseTime, 1, 60, "Min.", byRinseTime);

        // An out-of-range position skips setSelection, so the spinner keeps the selection its new
        // adapter gave it; for example, a stored 0 in a list starting at 1 gives -1.
        if (( selectedSizes >=0) && ( selectedSizes < spinnerSize.getAdapter().getCount())) {
            spinnerSize.setSelection(selectedSizes);
        }

        if (( selectedTurnOver >=0) && ( selectedTurnOver < spinnerTurnOvers.getAdapter().getCount())) {
            spinnerTurnOvers.setSelection(selectedTurnOver);
        }

        if (( selectedManualFilter >=0) && ( selectedManualFilter < spinnerManualFilter.getAdapter().getCount())) {
            spinnerManualFilter.setSelection(selectedManualFilter);
        }

        if (( selectedVacFlow >=0) && ( selectedVacFlow < spinnerFlow.getAdapter().getCount())) {
            spinnerFlow.setSelection(selectedVacFlow);
        }

        if (( selectedVacTime >=0) && ( selectedVacTime < spinnerTime.getAdapter().getCount())) {
            spinnerTime.setSelection(selectedVacTime);
        }

        if (( selectedPrimeFlow >=0) && ( selectedPrimeFlow < spinnerMaxPrimeFlow.getAdapter().getCount())) {
            spinnerMaxPrimeFlow.setSelection(selectedPrimeFlow);
        }

        if (( selectedPrimeTime >=0) && ( selectedPrimeTime < spinnerMaxPrimeTime.getAdapter().getCount())) {
            spinnerMaxPrimeTime.setSelection(selectedPrimeTime);
        }

        if (( selectedPromeSysTime >=0) && ( selectedPromeSysTime < spinnerSystemMaxTime.getAdapter().getCount())) {
            spinnerSystemMaxTime.setSelection(selectedPromeSysTime);
        }

        if (( selectedFilterPressure >=0) && ( selectedFilterPressure < spinnerMaxPresIncrease.getAdapter().getCount())) {
            spinnerMaxPresIncrease.setSelection(selectedFilterPressure);
        }

        if (( selectedBackWashFlow >=0) && ( selectedBackWashFlow < spinnerBackwashFlow.getAdapter().getCount())) {
            spinnerBackwashFlow.setSelection(selectedBackWashFlow);
        }

        if (( selectedBackWashTime >=0) && ( selectedBackWashTime < spinnerBackwashTime.getAdapter().getCount())) {
            spinnerBackwashTime.setSelection(selectedBackWashTime);
        }

        if (( selectedRinseTime >=0) && ( selectedRinseTime < spinnerRinseTime.getAdapter().getCount())) {
            spinnerRinseTime.setSelection(selectedRinseTime);
        }

        return true;
    }

    /**
     * Replaces the spinner's adapter with labels from byMin to byMax inclusive. It returns the
     * position of bySetting, which is bySetting minus byMin and may fall outside the list, so
     * callers range-check it. Locale.US keeps the digits ASCII whatever the device locale.
     */
    private int  loadVals(PentSpinner spinner, int byMin, int byMax, String sType, int bySetting) {
        ArrayList<String> dataList = new ArrayList<>();

        for (int i = byMin; i <= byMax; i++) {
            String s = String.format(Locale.US,"%d %s", i, sType);
            dataList.add(s);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, dataList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        return (int)bySetting - byMin;
    }

    /**
     * Lists 244 volumes in 1000-gallon steps and stores the position for bySetting in
     * selectedSizes. The byte is read unsigned and the list starts at 1, so a stored 10 selects
     * "10000 Gal." at position 9.
     */
    private void loadSizes(byte bySetting) {

        array_m_Sizes = new ArrayList<>();

        for (int i = 1; i <= 244; i++) {
            String s = String.format(Locale.US,"%d Gal.", i * 1000);
            array_m_Sizes.add(s);
        }

        selectedSizes = (bySetting & 0xFF) - 1;

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array_m_Sizes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSize.setAdapter(arrayAdapter);

        Log.i("HELL", "read INDEX = " + selectedSizes);

    }

    /**
     * Lists eight turnover counts, where position p means p+1 times per day, and stores bySetting
     * minus one in selectedTurnOver; a stored 0 gives -1, which onInitDialog does not apply.
     */
    private void loadTurnOvers(byte bySetting) {

        array_m_Turnovers = new ArrayList<>();

        for (int i = 0; i < 8; i++) {
            String s;

            if (i == 0) {
                s = new String("Once per Day");
            } else {
                s = String.format(Locale.US,"%d Times per day", i+1);
            }
            array_m_Turnovers.add(s);
        }

        selectedTurnOver = (int)bySetting - 1;

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array_m_Turnovers);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTurnOvers.setAdapter(arrayAdapter);

    }

    /**
     * Maps a spinner position back to the stored value by adding the same minimum its list starts
     * at, writes it at this pump's offset, then sends the whole configuration. The send follows
     * the switch, so it also happens for an id that matches no case.
     */
    private void onSelChange(PoolConfig2 pCfg, int controlID, int index) {

        byte byMaxPrimeFlow;
        byte byVacTimeLo;
        byte byVacTimeHi;

        int iOffset = selectedPumpIndex * 45;

        switch(controlID) {

        case R.id.spinnerSize:
            byte bySize = (byte)(index + 1);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 1, bySize);
            break;

        case R.id.spinnerTurnOvers:
            byte byTO = (byte)(index + 1);
            // Stores only the low nibble, the same bits onInitDialog reads.
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 2, (byte)(byTO & 0x0F));
            break;

        case R.id.spinnerManualFilter:
            byte byManual = (byte)(index + 15);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 20, byManual);
            break;

        case R.id.spinnerFlow:
            byte byVacFlow = (byte)(index + 15);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 27, byVacFlow);
            break;

        case R.id.spinnerTime:
            // Splits the 1-600 value into the two bytes onInitDialog joins; for example, position
            // 299 gives 300, with high 0x01 at +28 and low 0x2C at +29.
            short byVacTime = (short)(index + 1);
            byVacTimeLo = (byte)(byVacTime & 0x00FF);
            byVacTimeHi = (byte)((byVacTime & 0xFF00) >> 8);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 28, byVacTimeHi);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 29, byVacTimeLo);
            break;

        case R.id.spinnerMaxPrimeFlow:
            byMaxPrimeFlow = (byte)(index + 14);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 21, byMaxPrimeFlow);
            break;

         case R.id.spinnerMaxPrimeTime:
             byte byPrimeTime;
             byPrimeTime = (byte)(index + 1);
             byte bySysTime;
             // The other nibble of byte +22 comes from the other spinner's current position so
             // that it is kept; system time's position equals its value because its list starts at
             // 0.
             bySysTime = (byte)spinnerSystemMaxTime.getSelectedItemPosition();
             pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 22, (byte)(bySysTime << 4 | byPrimeTime));
             break;

        case R.id.spinnerSystemMaxTime:
            // Mirror of the prime-time case: the prime-time position plus one goes to the low
            // nibble and this position goes to the high nibble.
            byPrimeTime = (byte)(spinnerMaxPrimeTime.getSelectedItemPosition() + 1);
            bySysTime = (byte)index;
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 22, (byte)(bySysTime << 4 | byPrimeTime));
            break;

        case R.id.spinnerMaxPresIncrease:
            byte byFilterPressure = (byte)(index + 1);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 23, byFilterPressure);
            break;

        case R.id.spinnerBackWashFlow:
            byte byBackWashFlow = (byte)(index + 14);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 24, byBackWashFlow);
            break;

        case R.id.spinnerBackWashTime:
            byte byBackWashTime = (byte)(index + 1);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 25, byBackWashTime);
            break;

        case R.id.spinnerRinseTime:
            byte byRinseTime = (byte)(index + 1);
            pCfg.getEquipconfig().getFlowDataArray().set(iOffset + 26, byRinseTime);
            break;
        }

        // Sends the full configuration after each change, not only the changed byte.
        CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pCfg));
    }
}
