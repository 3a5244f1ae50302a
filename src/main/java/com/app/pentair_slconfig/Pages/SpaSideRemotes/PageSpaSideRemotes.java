/*
 * Lets the user assign circuits to the buttons of spa-side remotes and choose the spa-side pump
 * and its speed step size, writing each change into the pool configuration and sending the whole
 * configuration to the controller. onActivate finds the controls and reads PentSystem's current
 * PoolConfig2. onInitDialog then builds the remote-type tab list, and onInitRemotes fills the pump
 * and step-size spinners. Choosing a tab runs onTabChange, which rebuilds the shared
 * circuitDataList for all ten button spinners and selects their stored circuits. Button, pump and
 * step-size changes write bytes of the equipment config's remote and spa-flow arrays, then send
 * MSG_POOL_SETEQUIPCONFIG through CommServer.
 */
package com.app.pentair_slconfig.Pages.SpaSideRemotes;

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
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.NameIDPair;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;

import java.util.ArrayList;
import java.util.Locale;

public class PageSpaSideRemotes implements IPentSurface {

    /**
     * Written to spa-flow byte 1 for a pump without the 0x80 type bit; loadStepSizes then offers
     * the ten GPM steps.
     */
    private static final int TYPE_VF = 2;

    //dialog controls
    private PentSpinner spinnerTabs;
    private TextView textViewTopRow;
    private TextView textViewBottomRow;
    private PentSpinner spinnerTop1;
    private PentSpinner spinnerTop2;
    private PentSpinner spinnerTop3;
    private PentSpinner spinnerTop4;
    private PentSpinner spinnerTop5;
    private PentSpinner spinnerBottom1;
    private PentSpinner spinnerBottom2;
    private PentSpinner spinnerBottom3;
    private PentSpinner spinnerBottom4;
    private PentSpinner spinnerBottom5;
    private TextView textViewButton5;
    private PentSpinner spinnerSpaSide;
    private PentSpinner spinnerStepSize;

    /**
     * Pump list position chosen when the page opens; a later pick is read from the spinner itself,
     * not from this field.
     */
    private int selectedPump = 0;
    /**
     * Step-size list position selected by loadStepSizes; onSelChangeStepSize writes only while it
     * is not negative.
     */
    private int selectedStepSize = 0;

    /**
     * The four ten-button tab ids must stay 0 to 3 in a row: onSelChange tests them as a range,
     * and onTabChange fills all ten buttons only for ids below TAB_IS4.
     */
    private static final int TAB_IS10_1 = 0;
    private static final int TAB_IS10_2 = 1;
    private static final int TAB_IS10_3 = 2;
    private static final int TAB_IS10_4 = 3;
    private static final int TAB_IS4_1_2 = 4;
    private static final int TAB_IS4 = 5;
    private static final int TAB_QUICKTOUCH = 6;

    /**
     * Value written to spa-flow byte 1 when no pump is chosen; with it loadStepSizes builds an
     * empty step list.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_VS = 1;

    /**
     * Which step byte onSelChangeStepSize writes: 6 for TYPE_VS, 7 for TYPE_VF, neither for
     * TYPE_NONE. loadStepSizes sets it after each rebuild.
     */
    private int 	m_iStepType = TYPE_NONE;

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;

    private Context context;

    private ViewSwitcher pageSwitcher;
    private RelativeLayout pageLayout;
    private ViewGroup parent;

    /**
     * Pump choices built by loadPumps: a None entry with id -1, then each configured pump with its
     * zero-based index as id.
     */
    private ArrayList<NameIDPair> pumpList = new ArrayList<NameIDPair>();
    private ArrayList<NameIDPair> sizeList = new ArrayList<NameIDPair>();
    /**
     * Tabs offered for the current controller; each id is one of the TAB_ constants, and
     * globalSelectedTabIndex indexes this list.
     */
    private ArrayList<NameIDPair> tabList = new ArrayList<NameIDPair>();
    private int globalSelectedTabIndex = 0;

    /**
     * Used as show/hide flags for controls, so true means visible and enabled.
     */
    private boolean SW_SHOW = true;
    private boolean SW_HIDE = false;

    /**
     * The context must be an Activity, because the constructor casts it to read the current
     * orientation.
     */
    public PageSpaSideRemotes(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // The orientation is captured once, when the page is built.
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;

        LayoutInflater li = LayoutInflater.from(context);
        pageLayout = (RelativeLayout) li.inflate(R.layout.page_work_spaside_remotes, null, false);
        pageLayout.setTag(this);
    }

    @Override
    public void onActivate() {

        // Controls are looked up in parent, not in pageLayout, so parent must already hold them
        // when onActivate runs.
        spinnerTabs =  parent.findViewById(R.id.spinnerRemotes);
        // Initialize common dialog controls
        textViewTopRow = parent.findViewById(R.id.textTopRow);
        textViewBottomRow = parent.findViewById(R.id.textBottomRow);
        spinnerTop1 = parent.findViewById(R.id.spinnerButton1TopRow);
        spinnerTop2 = parent.findViewById(R.id.spinnerButton2TopRow);
        spinnerTop3 = parent.findViewById(R.id.spinnerButton3TopRow);
        spinnerTop4 = parent.findViewById(R.id.spinnerButton4TopRow);
        spinnerTop5 = parent.findViewById(R.id.spinnerButton5TopRow);
        spinnerBottom1 = parent.findViewById(R.id.spinnerButton1BottomRow);
        spinnerBottom2 = parent.findViewById(R.id.spinnerButton2BottomRow);
        spinnerBottom3 = parent.findViewById(R.id.spinnerButton3BottomRow);
        spinnerBottom4 = parent.findViewById(R.id.spinnerButton4BottomRow);
        spinnerBottom5 = parent.findViewById(R.id.spinnerButton5BottomRow);
        textViewButton5 = parent.findViewById(R.id.textViewButton5);
        spinnerSpaSide = parent.findViewById(R.id.spinnerPumpSpaSide);
        spinnerStepSize =  parent.findViewById(R.id.spinnerStepSize);


        // Emptied before the dialog is built so that no button can select a circuit left from the
        // last activation until loadCircuits refills it.
        circuitDataList.clear();

        PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
        // The tab spinner and its listener must exist before the remotes are set up, because
        // onTabChange and getBlock read the selected tab.
        onInitDialog(poolConfig);
        onInitRemotes(poolConfig);
    }


    @Override
    public void onLeave() {
    }

    /**
     * Fills the tab spinner with the remote types the controller supports and makes each tab
     * change redraw the buttons. It always returns true.
     */
    private boolean onInitDialog(final PoolConfig2 poolConfig) {
        // Populate combo box and select tab to match current pool config
        tabList.clear();
        // An EasyTouch gets a four-button tab, a ten-button tab only with firmware at or above
        // 2040, and QuickTouch; any other controller gets four ten-button tabs, a split
        // four-button tab and QuickTouch.
        if (poolConfig.isEasyTouch()) {
            tabList.add(new NameIDPair(StringLib.string(R.string.FourButton12), TAB_IS4));
            if (poolConfig.getFWVersionNumeric() >= 2040.0f) {
                tabList.add(new NameIDPair(StringLib.string(R.string.TenButton1), TAB_IS10_1));
            }
            tabList.add(new NameIDPair(StringLib.string(R.string.QuickTouch), TAB_QUICKTOUCH));
        } else {
            tabList.add(new NameIDPair(StringLib.string(R.string.TenButton1), TAB_IS10_1));
            tabList.add(new NameIDPair(StringLib.string(R.string.TenButton2), TAB_IS10_2));
            tabList.add(new NameIDPair(StringLib.string(R.string.TenButton3), TAB_IS10_3));
            tabList.add(new NameIDPair(StringLib.string(R.string.TenButton4), TAB_IS10_4));
            tabList.add(new NameIDPair(StringLib.string(R.string.FourButton12), TAB_IS4_1_2));
            tabList.add(new NameIDPair(StringLib.string(R.string.QuickTouch), TAB_QUICKTOUCH));
        }

        // The adapter shows tabList in place, so later changes to the list show up in the spinner.
        ArrayAdapter<NameIDPair> pumpAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, tabList);
        pumpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTabs.setAdapter(pumpAdapter);
        spinnerTabs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before onTabChange so that its check on the tab id uses the tab just
                // picked.
                globalSelectedTabIndex = position;
                PageSpaSideRemotes.this.onTabChange(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return true;
    }

    /**
     * Selects the configured spa-side pump and loads the step sizes for its type. Spa-flow byte 1
     * holds the pump type and byte 5 the pump address. An address is the zero-based pump index
     * plus one, and 0 means none.
     */
    private void onInitRemotes(PoolConfig2 poolConfig) {

        byte byPumpType = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(1);
        byte byPumpAddr = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(5);
        int  iRPMStep = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(6);
        int iGPMStep = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(7);
        m_iStepType = TYPE_NONE;

        loadPumps(poolConfig);
        int iSel = 0;
        for (int i = 0; i < pumpList.size(); i++) {
            // Example: address 3 matches the entry with id 2, which is Pump #3. The None entry has
            // id -1 and matches address 0. With no match, iSel stays 0 and None is selected.
            if ((int)pumpList.get(i).getId()+1 == (int)byPumpAddr) {
                iSel = i;
                break;
            }
        }
        //set spinner
        selectedPump = iSel;
        ArrayAdapter<NameIDPair> spaPumpAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, pumpList);
        spaPumpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // This listener writes a change only when isByUser is set, and it clears the flag first.
        // The setSelection call below therefore writes nothing.
        spinnerSpaSide.setAdapter(spaPumpAdapter);
        spinnerSpaSide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a user's pick is written; the selection made on opening the page is not.
                if (!spinnerSpaSide.isByUser())
                    return;
                spinnerSpaSide.setByUser(false);
                onSelChangePump(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The spinner is put on the stored pump before step sizes are loaded, and the config is
        // not changed.
        spinnerSpaSide.setSelection(selectedPump);

        // The step type comes from the stored type byte, not from the pump's own flow record.
        loadStepSizes(byPumpType, poolConfig);

    }

    /**
     * Rebuilds the button choices for the selected tab, shows only that remote's buttons and the
     * step-size spinner where it applies, and loads each shown button's stored circuit. Top
     * buttons are remote slots 0 to 4 and bottom buttons slots 5 to 9.
     */
    private void onTabChange(final PoolConfig2 poolConfig) {

        boolean bTop5 = SW_SHOW;
        boolean bBottom1 = SW_SHOW;
        boolean bBottom2 = SW_SHOW;
        boolean bBottom3 = SW_SHOW;
        boolean bBottom4 = SW_SHOW;
        boolean bBottom5 = SW_SHOW;

        // The tab type comes from the selected item's id, not from its list position, because the
        // lists differ between EasyTouch and other controllers.
        int iTabType = ((NameIDPair) spinnerTabs.getSelectedItem()).getId();
        // Both branches rebuild the same circuit list. On an EasyTouch Lite the heat and
        // pump-speed entries are left out.
        if (iTabType == TAB_QUICKTOUCH) {
            // Load circuits
            if (poolConfig.iseasyTouchLite()) {
                loadCircuits(false, false, poolConfig);
            } else {
                loadCircuits(true, true, poolConfig);
            }
            bTop5 = SW_HIDE;
            bBottom1 = SW_HIDE;
            bBottom2 = SW_HIDE;
            bBottom3 = SW_HIDE;
            bBottom4 = SW_HIDE;
            bBottom5 = SW_HIDE;

            textViewTopRow.setText(StringLib.string(R.string.QuickTouch));
            textViewBottomRow.setVisibility(View.INVISIBLE);

        } else {
            // Load circuits
            if (poolConfig.iseasyTouchLite()) {
                loadCircuits(false, false, poolConfig);
            } else {
                loadCircuits(true, true, poolConfig);
            }

            textViewBottomRow.setVisibility(View.VISIBLE);

            // The four-button tab shows only top buttons 1 to 4. The split four-button tab shows
            // buttons 1 to 4 in both rows, for its two remotes.
            if (iTabType == TAB_IS4) {
                bTop5 = SW_HIDE;
                bBottom1 = SW_HIDE;
                bBottom2 = SW_HIDE;
                bBottom3 = SW_HIDE;
                bBottom4 = SW_HIDE;
                bBottom5 = SW_HIDE;

                textViewTopRow.setText(StringLib.string(R.string.IS4));
                textViewBottomRow.setVisibility(View.INVISIBLE);

            }else if (iTabType == TAB_IS4_1_2) {
                bTop5 = SW_HIDE;
                bBottom5 = SW_HIDE;

                textViewTopRow.setText(StringLib.string(R.string.IS41));
                textViewBottomRow.setText(StringLib.string(R.string.IS42));
            }else{
                textViewTopRow.setText(StringLib.string(R.string.TopRow));
                textViewBottomRow.setText(StringLib.string(R.string.BottomRow));
                textViewBottomRow.setVisibility(View.VISIBLE);
            }
        }
        // Show or hide the button controls for the selected tab
        spinnerTop5.setEnabled(bTop5);
        spinnerTop5.setVisibility(bTop5 ? View.VISIBLE : View.INVISIBLE);

        spinnerBottom1.setEnabled(bBottom1);
        spinnerBottom1.setVisibility(bBottom1 ? View.VISIBLE : View.INVISIBLE);
        spinnerBottom2.setEnabled(bBottom2);
        spinnerBottom2.setVisibility(bBottom2 ? View.VISIBLE : View.INVISIBLE);
        spinnerBottom3.setEnabled(bBottom3);
        spinnerBottom3.setVisibility(bBottom3 ? View.VISIBLE : View.INVISIBLE);
        spinnerBottom4.setEnabled(bBottom4);
        spinnerBottom4.setVisibility(bBottom4 ? View.VISIBLE : View.INVISIBLE);
        spinnerBottom5.setEnabled(bBottom5);
        spinnerBottom5.setVisibility(bBottom5? View.VISIBLE : View.INVISIBLE);

        textViewButton5.setVisibility(bBottom5? View.VISIBLE : View.INVISIBLE);

        boolean bShowStepSizes = SW_HIDE;
        // The step-size spinner is only shown for an IntelliTouch on the fourth ten-button tab or
        // the split four-button tab. On other controllers these two tabs share block 3 of the
        // remote data.
        if (poolConfig.isIntelliTouch() && (iTabType == TAB_IS10_4 || iTabType == TAB_IS4_1_2)) {
            bShowStepSizes = SW_SHOW;
        }
        spinnerStepSize.setEnabled(bShowStepSizes);
        spinnerStepSize.setVisibility(bShowStepSizes ? View.VISIBLE : View.INVISIBLE);

        // Slots 0 to 3 are read for every tab. Slots 4 to 9 are read only for the four ten-button
        // tabs.
        setRemote(0, poolConfig);
        setRemote(1, poolConfig);
        setRemote(2, poolConfig);
        setRemote(3, poolConfig);
        if(tabList.get(globalSelectedTabIndex).getId()<TAB_IS4) {
            setRemote(4, poolConfig);
            setRemote(5, poolConfig);
            setRemote(6, poolConfig);
            setRemote(7, poolConfig);
            setRemote(8, poolConfig);
            setRemote(9, poolConfig);
        }
    }

    /**
     * Button choices shared by all ten button spinners. Position 0 is always OFF, with id 0, and
     * each entry's id is the device id stored in the remote data bytes.
     */
    private ArrayList<NameIDPair> circuitDataList = new ArrayList<NameIDPair>();

    /**
     * Rebuilds the choices as OFF, then the optional heat and pump entries 133 to 136, then each
     * installed user circuit. It then gives every button spinner a new adapter over this same
     * list.
     */
    private void loadCircuits(boolean bHeatCtrls, boolean bPumpSpdCtrls, PoolConfig2 poolConfig) {
        circuitDataList.clear();
        // Add OFF
        addCircuit(0, poolConfig);
        // Add heat buttons?
        if (bHeatCtrls) {
            addCircuit(133, poolConfig);
            addCircuit(134, poolConfig);
        }
        // Add pump control buttons?
        if (bPumpSpdCtrls) {
            addCircuit(135, poolConfig);
            addCircuit(136, poolConfig);
        }
        ArrayList<NameIDPair> circuitOptionsList = new ArrayList<NameIDPair>();
        // Add user circuits
        for (int i = 0; i < poolConfig.getM_CircuitCount(); i++) {
            PoolCircuit pCircuit = poolConfig.getPoolCurcuitAt(i);
            // Installed circuits with function 19 are left out of the button choices.
            if ((poolConfig.isCircuitInstalled(pCircuit))
                    && (pCircuit.getM_Function() != 19)) {
                NameIDPair pair = new NameIDPair(pCircuit.getM_Name(), pCircuit.getM_DeviceID());
                circuitDataList.add(pair);
            }
        }
        // Set selections for controls
        setSpinnerCircuit(spinnerTop1, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerTop2, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerTop3, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerTop4, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerTop5, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerBottom1, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerBottom2, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerBottom3, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerBottom4, circuitDataList, poolConfig);
        setSpinnerCircuit(spinnerBottom5, circuitDataList, poolConfig);
    }

    /**
     * Selects, on button iIndex (0 to 9), the circuit stored in the remote data for the current
     * tab. If that id is not among the choices, it selects OFF.
     */
    private void setRemote(int iIndex, PoolConfig2 poolConfig) {
        int iNth, i, iVal;
        iNth = 0;
        // Convert index to appropriate circuit ID
        iVal = (Byte) poolConfig.getEquipconfig().getRemoteDataArray().get(getBlock(poolConfig) * 10 + iIndex) & 0xFF;

        for (i = 0; i < circuitDataList.size(); i++) {
            NameIDPair pair = circuitDataList.get(i);
            if (pair.getId() == iVal) {
                // Returns the first list position holding this id, which the check above shows
                // exists.
                iNth = getCircuitIndexByData(iVal);
                if (iNth >= 0) {
                    setButtonSelectedIndexByButtonIndex(iIndex, iNth);
                    return;
                }
            }
        }
        // Default to OFF
        for (i = 0; i < circuitDataList.size(); i++) {
            NameIDPair pair = circuitDataList.get(i);
            if (pair.getId() == 0) {
                // Position 0 is used because loadCircuits always adds OFF first.
                iNth = 0;
                setButtonSelectedIndexByButtonIndex(iIndex, iNth);
                break;
            }
        }
    }

    /**
     * Maps the selected tab to its ten-byte block in the remote data array. On an EasyTouch the
     * four-button tab is block 0 and the ten-button tab block 1. Otherwise the ten-button tabs are
     * blocks 0 to 3. QuickTouch is block 4 on both.
     */
    private int getBlock(PoolConfig2 poolConfig) {
        int iTabType;
        iTabType = ((NameIDPair) spinnerTabs.getSelectedItem()).getId();
        if (poolConfig.isEasyTouch()) {
            switch (iTabType) {
                case TAB_IS10_1:
                    return 1;
                case TAB_IS4:
                    return 0;
                case TAB_QUICKTOUCH:
                    return 4;
            }
        } else {
            switch (iTabType) {
                case TAB_IS10_1:
                    return 0;
                case TAB_IS10_2:
                    return 1;
                case TAB_IS10_3:
                    return 2;
                case TAB_IS10_4:
                    return 3;
                // The split four-button tab uses the same block as the fourth ten-button tab. It
                // writes slots 0 to 3 and 5 to 8 of that block, so slots 4 and 9 keep the
                // ten-button values.
                case TAB_IS4_1_2:
                    return 3;
                case TAB_QUICKTOUCH:
                    return 4;
            }
        }
        // Tab ids with no case here, such as TAB_IS4 on a non-EasyTouch, fall back to block 0.
        return 0;
    }

    /**
     * The id is cast to byte only for the name lookup, so 133 is passed as -123. The pair keeps
     * the int id, which matches the unsigned value that setRemote reads.
     */
    private void addCircuit(int iCircuitID, PoolConfig2 poolConfig) {
        String name = PentSystem.get().deviceIDToString(poolConfig, (byte) iCircuitID);
        NameIDPair pair = new NameIDPair(name, iCircuitID);
        circuitDataList.add(pair);
    }

    /**
     * Linear search for the first entry with this id. It returns -1 when there is none, and
     * setButtonSelectedIndexByButtonIndex ignores -1.
     */
    private int getCircuitIndexByData(int data) {
        int i;
        for (i = 0; i < circuitDataList.size(); i++) {
            NameIDPair pair = circuitDataList.get(i);
            if (pair.getId() == data) {
                return i;
            }
        }
        return -1;

    }

    /**
     * The parameter hides the field of the same name. Unlike the pump and step spinners, the
     * listener has no isByUser check, so every selection event calls onSelChange.
     */
    private void setSpinnerCircuit(PentSpinner spinner, ArrayList<NameIDPair> circuitDataList, final PoolConfig2 poolConfig) {

        ArrayAdapter<NameIDPair> circuitAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, circuitDataList);
        circuitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(circuitAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PageSpaSideRemotes.this.onSelChange(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Maps button index 0 to 4 to the top row and 5 to 9 to the bottom row. Any other index gives
     * 0.
     */
    private int getButtonSelectedIndexByButtonIndex(int index) {
        int selection = 0;
        switch (index) {
            case 0:
                selection = spinnerTop1.getSelectedItemPosition();

                break;
            case 1:
                selection = spinnerTop2.getSelectedItemPosition();
                break;
            case 2:
                selection = spinnerTop3.getSelectedItemPosition();
                break;
            case 3:
                selection = spinnerTop4.getSelectedItemPosition();
                break;
            case 4:
                selection = spinnerTop5.getSelectedItemPosition();
                break;
            case 5:
                selection = spinnerBottom1.getSelectedItemPosition();
                break;
            case 6:
                selection = spinnerBottom2.getSelectedItemPosition();
                break;
            case 7:
                selection = spinnerBottom3.getSelectedItemPosition();
                break;
            case 8:
                selection = spinnerBottom4.getSelectedItemPosition();
                break;
            case 9:
                selection = spinnerBottom5.getSelectedItemPosition();
                break;
            default:
                selection = 0;
                break;
        }

        return selection;
    }

    /**
     * Uses the same button numbering as the getter. A selection outside circuitDataList is
     * ignored, and the result is always 0.
     */
    private int setButtonSelectedIndexByButtonIndex(int index, int selection) {
        if (selection >= 0 && selection < circuitDataList.size()) {
            switch (index) {
                case 0:
                    spinnerTop1.setSelection(selection);

                    break;
                case 1:
                    spinnerTop2.setSelection(selection);
                    break;
                case 2:
                    spinnerTop3.setSelection(selection);
                    break;
                case 3:
                    spinnerTop4.setSelection(selection);
                    break;
                case 4:
                    spinnerTop5.setSelection(selection);
                    break;
                case 5:
                    spinnerBottom1.setSelection(selection);
                    break;
                case 6:
                    spinnerBottom2.setSelection(selection);
                    break;
                case 7:
                    spinnerBottom3.setSelection(selection);
                    break;
                case 8:
                    spinnerBottom4.setSelection(selection);
                    break;
                case 9:
                    spinnerBottom5.setSelection(selection);
                    break;
            }
        }
        return 0;
    }

    /**
     * Reads every visible button's circuit id and writes them into the current tab's block of the
     * remote data, then sends the whole equipment config once.
     */
    private void onSelChange(PoolConfig2 poolConfig) {
        int iIndex = 0, iTabType;
        // Get current block
        iTabType = ((NameIDPair) spinnerTabs.getSelectedItem()).getId();

        // Slots 4 and 9 stay 0 unless a ten-button tab is selected, and then only those tabs write
        // them.
        int[] iR = new int[10];
        iR[0] = (int) ((NameIDPair) spinnerTop1.getSelectedItem()).getId();
        iR[1] = (int) ((NameIDPair) spinnerTop2.getSelectedItem()).getId();
        iR[2] = (int) ((NameIDPair) spinnerTop3.getSelectedItem()).getId();
        iR[3] = (int) ((NameIDPair) spinnerTop4.getSelectedItem()).getId();

        iR[5] = (int) ((NameIDPair) spinnerBottom1.getSelectedItem()).getId();
        iR[6] = (int) ((NameIDPair) spinnerBottom2.getSelectedItem()).getId();
        iR[7] = (int) ((NameIDPair) spinnerBottom3.getSelectedItem()).getId();
        iR[8] = (int) ((NameIDPair) spinnerBottom4.getSelectedItem()).getId();

        // Example: the third ten-button tab is block 2, so buttons 0 to 9 go to bytes 20 to 29.
        // The (byte) cast stores id 133 as -123, and setRemote reads it back with & 0xFF.
        if (iTabType >= TAB_IS10_1 && iTabType <= TAB_IS10_4) {
            iR[4] = (int) ((NameIDPair) spinnerTop5.getSelectedItem()).getId();
            iR[9] = (int) ((NameIDPair) spinnerBottom5.getSelectedItem()).getId();
            iIndex = getBlock(poolConfig) * 10;
            // IntelliTouch
            for (int i = 0; i < 10; i++) {
                poolConfig.getEquipconfig().getRemoteDataArray().set(iIndex + i, (byte) iR[i]);
                if (i == 9) {
                    // The message is sent only after the last slot is written, so the controller
                    // gets all ten in one update.
                    CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                }
            }
        } else if (iTabType == TAB_IS4_1_2) {
            // IS4 (1 & 2)
            iIndex = getBlock(poolConfig) * 10;
            // For the split four-button tab on a non-EasyTouch, block 3 is written at bytes 30 to
            // 33 and 35 to 38. Bytes 34 and 39 are left alone.
            for (int i = 0; i < 4; i++) {
                poolConfig.getEquipconfig().getRemoteDataArray().set(iIndex + i, (byte) iR[i]);
            }
            for (int i = 5; i < 9; i++) {
                poolConfig.getEquipconfig().getRemoteDataArray().set(iIndex + i, (byte) iR[i]);
                if (i == 8) {
                    CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                }
            }
        } else if (iTabType == TAB_IS4) {
            // IS4
            iIndex =getBlock(poolConfig) * 10;
            // The four-button tab writes only the first four bytes of its block.
            for (int i = 0; i < 4; i++) {
                poolConfig.getEquipconfig().getRemoteDataArray().set(iIndex + i, (byte) iR[i]);
                if (i == 3) {
                    CommServer.get(). sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                }
            }
        } else if (iTabType == TAB_QUICKTOUCH) {
            // Quick Touch
            iIndex = getBlock(poolConfig) * 10;
            // QuickTouch also writes only the first four bytes, here in block 4, so bytes 40 to
            // 43.
            for (int i = 0; i < 4; i++) {
                poolConfig.getEquipconfig().getRemoteDataArray().set(iIndex + i, (byte) iR[i]);
                if (i == 3) {
                    CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                }
            }
        }
    }

    /**
     * Bytes in each pump's record in the flow data array. The first byte of a record is the pump's
     * type, and 0 means no pump.
     */
    private static final int IFLOWINFO_SIZE = 45;

    /**
     * Lists None, then each pump slot whose type byte is nonzero, labelled by its type bits. Other
     * controllers check eight slots. An EasyTouch checks one or two.
     */
    private void loadPumps(PoolConfig2 poolConfig) {
        int iPump, iIndices, iOffset;
        byte byType;
        String sText;

        pumpList.clear();

        // Get maximum number of pumps connected
        iIndices = 8;
        if (poolConfig.isEasyTouch()) {
            int iFw = (int) poolConfig.getFWVersionNumeric();
            if (poolConfig.iseasyTouchLite()) {
            }
            iIndices = iFw < 2040 ? 1 : 2; // Easytouch firmware < 2.04: 1 pump: >= 2.04: 2 pumps
        }

        // Add list entry: None
        sText = StringLib.string(R.string.None);
        // Id -1 makes None match a stored address of 0 in onInitRemotes, and onSelChangePump
        // writes it back as address 0.
        NameIDPair pair = new NameIDPair(sText, -1);
        pumpList.add(pair);

        for (iPump = 0; iPump < iIndices; iPump++) {
            // Example: pump index 2 starts at byte 90.
            iOffset = iPump * IFLOWINFO_SIZE;
            byType = (Byte) poolConfig.getEquipconfig().getFlowDataArray().get(iOffset);

            if (byType != 0) {
                // Bit 0x80 is tested first, so a type with both 0x80 and 0x40 set is labelled VS.
                if ((byType & 0x80) != 0) {
                    sText = String.format(Locale.US, StringLib.string(R.string.Pump) + " #%d (VS)", (int) (iPump + 1));
                } else if ((byType & 0x40) != 0) {
                    sText = String.format(Locale.US, StringLib.string(R.string.Pump) + " #%d (VSF)", (int) (iPump + 1));
                } else {
                    sText = String.format(Locale.US, StringLib.string(R.string.Pump) + " #%d (VF)", (int) (iPump + 1));
                }
                // The id is the zero-based slot, while the label shows it plus one, so slot 0 is
                // Pump #1.
                NameIDPair pair1 = new NameIDPair(sText, iPump);
                pumpList.add(pair1);
            }
        }
    }

    /**
     * Builds the step choices for a pump type. TYPE_VS gives 10 to 250 RPM in steps of 10, and
     * TYPE_VF gives 1 to 10 GPM. Any other type leaves the list empty. The entry matching the
     * stored step is selected, or the first entry when none matches.
     */
    private void loadStepSizes(int iType, final PoolConfig2 poolConfig) {
        int i, iVal, iSel = 0;
        byte byRPMStep, byGPMStep;
        String sText;

        sizeList.clear();

        // Example: a stored RPM step of 50 matches i = 5, so iSel is 4. The & 0xFF lets 200,
        // stored as -56, match i = 20.
        if (iType == TYPE_VS) {
            byRPMStep = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(6);
            for (i = 1; i <= 25; i++) {
                iVal = i * 10;
                sText = String.format(Locale.US, "%d " + StringLib.string(R.string.RPM), iVal);
                NameIDPair pair = new NameIDPair(sText, iVal);
                sizeList.add(pair);
                if (iVal == (byRPMStep & 0xFF)) {
                    iSel = i - 1;
                }
            }
        } else if (iType == TYPE_VF) {
            byGPMStep = (Byte) poolConfig.getEquipconfig().getSpaFlowDataArray().get(7);
            for (i = 1; i <= 10; i++) {
                sText = String.format(Locale.US, "%d " + StringLib.string(R.string.GPM), i);
                NameIDPair pair = new NameIDPair(sText, i);
                sizeList.add(pair);
                // The GPM byte is compared signed, which works because the values 1 to 10 fit in a
                // signed byte.
                if (i == byGPMStep) {
                    iSel = i - 1;
                }
            }
        }

        // Each call replaces the adapter and listener, so a pump change rebuilds the step list
        // from scratch.
        ArrayAdapter<NameIDPair> stepAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, sizeList);
        stepAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStepSize.setAdapter(stepAdapter);

        spinnerStepSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with the pump spinner, selections made by code return here without writing.
                if (!spinnerStepSize.isByUser())
                    return;
                spinnerStepSize.setByUser(false);
                onSelChangeStepSize(poolConfig);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Select them
        if (sizeList.size() > 0) {
            // With an empty list no selection is made, and selectedStepSize keeps its last value.
            selectedStepSize = iSel;
            spinnerStepSize.setSelection(selectedStepSize);
        }

        // Set last so that onSelChangeStepSize writes the step byte for the list now shown.
        m_iStepType = iType;
    }

    /**
     * Stores the chosen pump's address and type in spa-flow bytes 5 and 1, sends the config, and
     * rebuilds the step sizes for that type.
     */
    private void onSelChangePump(PoolConfig2 poolConfig) {
        int 	iPump = 0, iType = 0;
        byte 	byType;

        // selectedPump is only set in onInitRemotes, to a list position of 0 or more, so this
        // branch always runs. The pick itself comes from the spinner.
        if (selectedPump >= 0) {
            iPump = ((NameIDPair) spinnerSpaSide.getSelectedItem()).getId();
            // Configure spa pump
            // Is this pump VS or VSF?
            if (iPump >= 0 && iPump < 8) {
                // Only the 0x80 bit is tested, so a pump labelled VSF gets TYPE_VF and GPM steps.
                // For None, iPump is -1, the range check fails and the type stays TYPE_NONE.
                byType = (Byte) poolConfig.getEquipconfig().getFlowDataArray().get(iPump * IFLOWINFO_SIZE);
                iType = (byType & 0x80) != 0 ? TYPE_VS : TYPE_VF;
            }

            // Example: Pump #3 has id 2 and is stored as address 3. None is stored as address 0.
            poolConfig.getEquipconfig().getSpaFlowDataArray().set(5, (byte)(iPump + 1));
            poolConfig.getEquipconfig().getSpaFlowDataArray().set(1, (byte) iType);
            // The step list is rebuilt from the type just written, so None leaves it empty.
            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
        }
        // Populate step sizes
        loadStepSizes(iType, poolConfig);
    }

    /**
     * Writes the picked step into the spa-flow byte that matches the current step type, then sends
     * the config.
     */
    private void onSelChangeStepSize(PoolConfig2 poolConfig) {
        int iStepSize;

        if (selectedStepSize >= 0) {
            // Each entry's id is the step value itself, RPM or GPM, so it is written unchanged.
            // RPM values up to 250 are stored as signed bytes.
            iStepSize = ((NameIDPair) spinnerStepSize.getSelectedItem()).getId();
            // Update pool config information - it will get saved to target
            if (m_iStepType == TYPE_VS) {
                // RPM step
                poolConfig.getEquipconfig().getSpaFlowDataArray().set(6, (byte) iStepSize);
            }
            // When m_iStepType is TYPE_NONE neither byte is written, but the config is still sent.
            if (m_iStepType == TYPE_VF) {
                // GPM step
                poolConfig.getEquipconfig().getSpaFlowDataArray().set(7, (byte) iStepSize);
            }
            // Update target
            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));

        }

    }

    /**
     * Fixed id that this page reports through IPentSurface.
     */
    @Override
    public int getClassID() {
        return 6;
    }

    @Override
    public void notifyUpdate(Message msg) {

    }

    @Override
    public void cleanUp() {

    }

    /**
     * Returns the layout inflated in the constructor, whose tag points back to this page.
     */
    @Override
    public View getView() {
        return pageLayout;
    }

    /**
     * Returns 0 here, not the orientation captured in the constructor.
     */
    @Override
    public int getOrientation() {
        return 0;
    }

    /**
     * Returns false on every back press.
     */
    @Override
    public boolean onBackButton() {
        return false;
    }
}
