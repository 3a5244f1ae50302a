/*
 * Shows an equipment settings page and keeps its controls in step with bytes in the pool
 * configuration's equipment data. `onActivate` first decodes the sensor, delay and misc bytes into
 * the `m_b` flags through `initData`. It then seeds each switch, the valve and circuit spinners,
 * and two multi-choice circuit dialogs (pool and spa). After almost every change it sends a
 * `MSG_POOL_SETEQUIPCONFIG` message carrying the whole `poolConfig`. Nine of the eleven switches
 * call `onSwitchSelectionChanged`, which re-derives all their bits from the current switch states;
 * the pump-off and chlorinator switches write their values directly. The constructor only locates
 * the layout, so every view field and list stays null until `onActivate` has run.
 */
package com.app.pentair_slconfig.Pages.OtherEquipment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.Valve;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_SETSCGENABLE;

import java.util.ArrayList;

public class PageOtherEquipment implements IPentSurface {
    /**
     * Replaced in the constructor by the orientation the Activity has at construction time, and
     * returned unchanged by `getOrientation`.
     */
    protected int originalOrientation = 1;
    private Context context;
    private ViewGroup parent;
    private View pageLayout;
    private Switch switchSolarPresentPool;
    private Switch switchSolarHeatPumpPool;
    private Switch switchThermaFlo;
    private Switch switchHasCooling;
    private Switch switchPumpOnCoolPool;
    private Switch switchSolarPresentSpa;
    private Switch switchPumpOnCoolSpa;
    private Switch switchSpaManual;
    private Switch switchIntelliChemPresent;
    private Switch switchPumpOff;
    private PentSpinner spinnerAssignedCircuits;
    /**
     * Decoded equipment flags. `initData` fills them from the config bytes and they seed the
     * switches. `onSwitchSelectionChanged` then overwrites them with the switch states each time
     * it runs.
     */
    private boolean m_bPumpOff;
    private boolean m_bPumpCoolDownSpa;
    private boolean m_bPumpCoolDownPool;
    private boolean m_bThermalFloCool;
    private boolean m_bThermalFlo;
    private boolean m_bSolarHPump;
    private boolean m_bSolarPresentSpa;
    private boolean m_bSolarPresentPool;
    private boolean m_bSCG;
    private boolean m_bSpaManual;
    private boolean m_bIntelliChem;

    /**
     * Rows shared by the circuit spinner and both dialogs, so a dialog's `which` index and a
     * spinner position both index this list. It is cleared and refilled on each activation.
     */
    private ArrayList<AssignedCircuit> assignedCircuits = new ArrayList<>();

    public PageOtherEquipment(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;


        // Every later `findViewById` in this class searches inside this view rather than `parent`,
        // so the page's controls must be children of it.
        pageLayout = parent.findViewById(R.id.viewPageOtherEquipment);


    }

    @Override
    public void onActivate() {
        final PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
        initData(poolConfig);
        // Kept in a field because the circuit spinner's listener looks up the currently selected
        // valve in this list by spinner position.
        valveList = PentSystem.get().loadValves(poolConfig);
        spinnerValves = pageLayout.findViewById(R.id.spinnerValve);
        ArrayAdapter<Valve> adapterValve = new ArrayAdapter<Valve>(context, android.R.layout.simple_spinner_item, valveList);
        adapterValve.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerValves.setAdapter(adapterValve);
        spinnerValves.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When a valve is picked, this shows its load center and moves the circuit spinner
                // to the row whose name matches the valve's assigned circuit.
                TextView text = (TextView) pageLayout.findViewById(R.id.textViewLoadCenter);
                text.setText(adapterValve.getItem(i).getLoadCenter());
                String assignedCircuitName = adapterValve.getItem(i).getAssignedCircuitName();
                int assignedcircuitIndex = findCircuitIndexName(assignedCircuits, assignedCircuitName);
                // findCircuitIndexName falls back to row 0, so a valve whose circuit name is not
                // in the list shows the first circuit. The circuit listener below writes the valve
                // data and sends the config only for a user's pick, not for this selection.
                spinnerAssignedCircuits.setSelection(assignedcircuitIndex);

            }

            // Empty because clearing the valve selection needs no config change.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Cleared before refilling so a second activation does not append duplicate rows to the
        // list the adapters and dialogs share.
        assignedCircuits.clear();
        // fill the spinner
        ArrayList<Pair<String, Integer>> assignedCircuitsList = PentSystem.get().getValveCircuitsData(poolConfig);
        for (Pair<String, Integer> circuit : assignedCircuitsList) {
            AssignedCircuit circuitToAssign = new AssignedCircuit();
            circuitToAssign.setName(circuit.first);
            circuitToAssign.setId(circuit.second);
            assignedCircuits.add(circuitToAssign);
        }

        spinnerAssignedCircuits = pageLayout.findViewById(R.id.spinnerCircuitAssinged);
        // The adapter wraps `assignedCircuits` itself; each row's label comes from
        // `AssignedCircuit.toString`, which is the circuit name.
        ArrayAdapter<AssignedCircuit> circuitDataAdapter = new ArrayAdapter<AssignedCircuit>(context, android.R.layout.simple_spinner_item, assignedCircuits);
        circuitDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAssignedCircuits.setAdapter(circuitDataAdapter);

        spinnerAssignedCircuits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a user's pick is written; the first layout and a valve change select in code.
                if (!spinnerAssignedCircuits.isByUser())
                    return;
                // Clears the user flag at once, so a later selection event is only written if
                // `isByUser` reports true again.
                spinnerAssignedCircuits.setByUser(false);
                // The selected valve's data word packs the valve index in its upper half.
                int dwData = valveList.get(spinnerValves.getSelectedItemPosition()).getValveData();
                // the valve index is kept in the upper 16 bits
                int iValveIndex = (dwData & 0xffff0000) >> 16;
                // The arithmetic shift keeps the sign, so a word with its top bit set yields a
                // negative index and nothing is written. For example, 0x00030005 gives index 3,
                // while 0xFFFF0000 gives -1.
                if (iValveIndex >= 0) {
                    int iNewCircuit = assignedCircuits.get(i).getId();
                    // The circuit id is narrowed to one byte and stored at the valve's slot, so
                    // only its low 8 bits survive.
                    poolConfig.getEquipconfig().getValveDataArray().set(iValveIndex, (byte) iNewCircuit);
                    // The full config is sent, not just the changed valve byte.
                    CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                    // Updates the cached valve too, so selecting this valve again later shows the
                    // newly assigned circuit.
                    valveList.get(spinnerValves.getSelectedItemPosition()).setAssignedCircuitName(
                            assignedCircuits.get(i).getName()
                    );
                }

            }

            // Empty; clearing the selection leaves the valve data unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        boolean bOn = false; // default value
        // Bit 7 of delay byte 0 holds the pump-off setting; any non-zero result from `isBit`
        // counts as on.
        int by = PentSystem.get().isBit(poolConfig.getEquipconfig().getDelayDataArray().get(0), 7);
        if (by != 0) {
            bOn = true;
        }

        switchPumpOff = pageLayout.findViewById(R.id.switchPumpOff);
        // The checked state is set before the listener is attached, so seeding the switch sends
        // nothing. Every switch below follows the same order.
        switchPumpOff.setChecked(bOn);

        switchPumpOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Read-modify-write of the same delay byte: only bit 7 changes and the other bits
                // keep their stored values. `m_bPumpOff` is not touched here, but
                // `onSwitchSelectionChanged` rereads this switch whenever it runs.
                byte delay = (byte) poolConfig.getEquipconfig().getDelayDataArray().get(0);
                delay = (byte) PentSystem.get().setBit(delay, (byte) 7, b);
                poolConfig.getEquipconfig().getDelayDataArray().set(0, delay);
                CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
            }
        });


        switchSpaManual = pageLayout.findViewById(R.id.switchSpaManualHeat);
        switchSpaManual.setChecked(m_bSpaManual);

        switchSpaManual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Whichever switch changed, the shared handler rewrites every bit it manages from
                // all the switches' current states.
                onSwitchSelectionChanged(poolConfig);
            }
        });


        switchChlorinatorPresent = pageLayout.findViewById(R.id.switchChlorinatorPresent);
        // Any non-zero installed value shows the chlorinator as present.
        boolean bChlPresent = poolConfig.getChemUpdateInfo().getM_chlInstalled() != 0;
        switchChlorinatorPresent.setChecked(bChlPresent);

        switchChlorinatorPresent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Updates only the local chem info and sends the enable message with the new
                // boolean. The equipment config is not resent for this switch.
                poolConfig.getChemUpdateInfo().setM_chlInstalled(b ? 1 : 0);
                CommServer.get().sendMessage(MSG_POOL_SETSCGENABLE.QUERY((short) 0, b));
            }
        });

        switchIntelliChemPresent = pageLayout.findViewById(R.id.switchIntellichemPresent);
        // Seeded from misc byte 3, bit 0, as decoded by `initData`.
        switchIntelliChemPresent.setChecked(m_bIntelliChem);

        switchIntelliChemPresent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchSolarPresentPool = pageLayout.findViewById(R.id.switchSolarPresentPool);
        // `initData` forces this flag on whenever the heat-pump bit is set, so the switch can
        // appear on even if its own bit is clear.
        switchSolarPresentPool.setChecked(m_bSolarPresentPool);
        switchSolarPresentPool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchSolarHeatPumpPool = pageLayout.findViewById(R.id.switchSolarHeatPumpPool);
        // Seeded from sensor byte 2, bit 4.
        switchSolarHeatPumpPool.setChecked(m_bSolarHPump);
        switchSolarHeatPumpPool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchThermaFlo = pageLayout.findViewById(R.id.switchUltraTempPool);
        // Seeded from sensor byte 2, bit 5.
        switchThermaFlo.setChecked(m_bThermalFlo);
        switchThermaFlo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchHasCooling = pageLayout.findViewById(R.id.switchHasCoolingPool);
        // Seeded on only when both the ThermaFlo bit and sensor byte 1, bit 1 are set.
        switchHasCooling.setChecked(m_bThermalFloCool);
        switchHasCooling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchPumpOnCoolPool = pageLayout.findViewById(R.id.switchPumpOnPool);
        // Seeded from delay byte 0, bit 0.
        switchPumpOnCoolPool.setChecked(m_bPumpCoolDownPool);
        switchPumpOnCoolPool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchSolarPresentSpa = pageLayout.findViewById(R.id.switchSolarPresentSpa);
        // Seeded from sensor byte 0, bit 4.
        switchSolarPresentSpa.setChecked(m_bSolarPresentSpa);
        switchSolarPresentSpa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });

        switchPumpOnCoolSpa = pageLayout.findViewById(R.id.switchPumpOnSpa);
        // Seeded from delay byte 0, bit 1.
        switchPumpOnCoolSpa.setChecked(m_bPumpCoolDownSpa);
        switchPumpOnCoolSpa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchSelectionChanged(poolConfig);
            }
        });


        // POOL SET
        circuitListPool = PentSystem.get().loadCircuits(poolConfig, true);
        // The selection array has one slot per assigned circuit. A stored id checks the row whose
        // circuit has that id, the id the click handler stores.
        circuitsSelectedPool = new boolean[assignedCircuits.size()];

        // Set select items in array
        for (int ic = 0; ic < circuitListPool.size(); ic++) {
            // Marks every row whose id matches a stored pool circuit. For example, with row ids
            // [1, 5, 7] and a stored list holding id 5, the array becomes [false, true, false]. If
            // two rows share an id, both are checked.
            for (int index = 0; index < circuitsSelectedPool.length; index++)
                if (assignedCircuits.get(index).getId() == circuitListPool.get(ic).second)
                    circuitsSelectedPool[index] = true;
        }

        // Labels come from `toString`, so they match the spinner text row for row.
        String[] circuits = new String[assignedCircuits.size()];

        for (int i = 0; i < circuits.length; i++) {
            circuits[i] = assignedCircuits.get(i).toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringLib.string(R.string.AddRemoveCircuit));
        // The dialog starts from `circuitsSelectedPool`, and each click also records the new state
        // in that array.
        builder.setMultiChoiceItems(circuits, circuitsSelectedPool,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        // Checking a row appends the circuit to the local pool list, adds it to
                        // the config's speed circuits for the pool side, and sends the whole
                        // config.
                        if (isChecked) {
                            circuitsSelectedPool[which] = true;
                            AssignedCircuit addit = assignedCircuits.get(which);
                            circuitListPool.add(new Pair<>(addit.getName(), addit.getId()));
                            PentSystem.get().addSpeedCircuit(poolConfig, true,addit.getId());
                            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                        } else {
                            // Unchecking a row removes the circuit from the config's pool speed
                            // circuits and sends the config.
                            circuitsSelectedPool[which] = false;
                            AssignedCircuit rmit = assignedCircuits.get(which);
                            PentSystem.get().removeSpeedCircuit(poolConfig, true, rmit.getId());
                            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                        }
                    }

                }

        ).setPositiveButton(StringLib.string(R.string.Ok), new DialogInterface.OnClickListener() {
            // The OK button only closes the dialog; each toggle was already sent as it was
            // clicked.
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        // Built once per activation and reused on every button press, so the checked rows persist
        // while the page stays active.
        final Dialog dialog = builder.create();


        // Opens the pool dialog built above.
        Button buttontest = (Button) pageLayout.findViewById(R.id.buttonSelectNeedingCircuitsPool);
        buttontest.setTextColor(ContextCompat.getColor(context, R.color.colorPentBlueDark));
        buttontest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        // SPA SPEED SET

        circuitListSpa = PentSystem.get().loadCircuits(poolConfig, false);
        // Stored ids check rows by circuit id, as for the pool list.
        circuitsSelectedSpa = new boolean[assignedCircuits.size()];

        // Set select items in array
        for (int ic = 0; ic < circuitListSpa.size(); ic++) {
            // Same id-based matching as the pool array, here against the stored spa circuits.
            for (int index = 0; index < circuitsSelectedSpa.length; index++)
                if (assignedCircuits.get(index).getId() == circuitListSpa.get(ic).second)
                    circuitsSelectedSpa[index] = true;
        }

        // Rebuilt with the same names in the same order as the pool labels.
        circuits = new String[assignedCircuits.size()];

        for (int i = 0; i < circuits.length; i++) {
            circuits[i] = assignedCircuits.get(i).toString();
        }


        AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
        builder3.setTitle(StringLib.string(R.string.AddRemoveCircuit));
        // Works like the pool dialog, but reads and writes `circuitsSelectedSpa` and passes false
        // to the speed-circuit calls.
        builder3.setMultiChoiceItems(circuits, circuitsSelectedSpa,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        // Checking appends to the spa list, adds the circuit to the config's spa
                        // speed circuits, then sends the config.
                        if (isChecked) {
                            circuitsSelectedSpa[which] = true;
                            AssignedCircuit addit = assignedCircuits.get(which);
                            circuitListSpa.add(new Pair<>(addit.getName(), addit.getId()));
                            PentSystem.get().addSpeedCircuit(poolConfig, false,addit.getId());
                            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                        } else {
                            // Unchecking removes the circuit from the config's spa speed circuits,
                            // then sends the config.
                            circuitsSelectedSpa[which] = false;
                            AssignedCircuit rmit = assignedCircuits.get(which);
                            PentSystem.get().removeSpeedCircuit(poolConfig, false, rmit.getId());
                            CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                        }
                    }

                }

        ).setPositiveButton(StringLib.string(R.string.Ok), new DialogInterface.OnClickListener() {
            // Only dismisses; the changes were already sent per click.
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        // Built once per activation, like the pool dialog.
        final Dialog dialog2 = builder3.create();


        // Opens the spa dialog.
        Button buttontest1 = (Button) pageLayout.findViewById(R.id.buttonSelectNeedingCircuitsSpa);
        buttontest1.setTextColor(ContextCompat.getColor(context, R.color.colorPentBlueDark));
        buttontest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.show();
            }
        });

    }

    /**
     * Filled in `onActivate`; the circuit listener reads the selected valve from this list.
     */
    private ArrayList<Valve> valveList;
    private PentSpinner spinnerValves;
    /**
     * Stored pool and spa circuits as name–id pairs. Checking a dialog row appends to these lists.
     */
    ArrayList<Pair<String, Integer>> circuitListPool;
    ArrayList<Pair<String, Integer>> circuitListSpa;

    /**
     * One flag per row of `assignedCircuits`. Both arrays are null until `onActivate` allocates
     * them.
     */
    boolean[] circuitsSelectedPool = null;
    boolean[] circuitsSelectedSpa = null;


    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() {
        return 4;
    }

    @Override
    public void notifyUpdate(Message msg) {
        // Only logs the sender's `arg1`; the switches and spinners are not refreshed from incoming
        // updates.
        Log.i("XXX", "udate from " + msg.arg1);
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
        // Returns the orientation captured when the page was constructed.
        return originalOrientation;
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    /**
     * Linear scan comparing names. The first matching row wins, and an empty list or a name not
     * found returns 0, the first row.
     */
    private int findCircuitIndexName(ArrayList<AssignedCircuit> assignedCircuits, String assignedCircuitName) {
        int result = 0;
        for (int i = 0; i < assignedCircuits.size(); i++) {
            if (assignedCircuits.get(i).getName().equals(assignedCircuitName)) {
                result = i;
                break;
            }
        }

        return result;
    }

    private void initData(final PoolConfig2 poolConfig) {
        // Only the low 4 bits of the controller type are used. Since the switch has only a default
        // branch, every controller type is decoded the same way.
        byte byCtlr = (byte) (poolConfig.getM_ControllerType() & 0x0f);
        switch (byCtlr) {
            // TODO: LEGEND: Check for other legacy controllers
            default:
                int swVersion = (int) poolConfig.getFWVersionNumeric();
                // Sensor bytes 0 to 2 and delay byte 0 are the sources of all the flags below.
                Byte bySensor1 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(0);
                Byte bySensor2 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(1);
                Byte bySensor3 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(2);
                Byte byDelay = (Byte) poolConfig.getEquipconfig().getDelayDataArray().get(0);

                // Sensor byte 0 holds solar for the pool at bit 1 and for the spa at bit 4.
                m_bSolarPresentPool = PentSystem.get().isBit(bySensor1, 1) != 0;
                m_bSolarPresentSpa = PentSystem.get().isBit(bySensor1, 4) != 0;
                m_bSolarHPump = PentSystem.get().isBit(bySensor3, 4) != 0;
                m_bThermalFlo = PentSystem.get().isBit(bySensor3, 5) != 0;
                // Cooling is reported only when the ThermaFlo bit is also set. For example, sensor
                // byte 1, bit 1 set with sensor byte 2, bit 5 clear gives false.
                m_bThermalFloCool = m_bThermalFlo && PentSystem.get().isBit(bySensor2, 1) != 0;
                m_bPumpCoolDownPool = PentSystem.get().isBit(byDelay, 0) != 0;
                m_bPumpCoolDownSpa = PentSystem.get().isBit(byDelay, 1) != 0;
                m_bPumpOff = PentSystem.get().isBit(byDelay, 7) != 0;
                // Reporting a solar heat pump implies solar is present on the pool side, so that
                // flag is forced on.
                if (m_bSolarHPump) {
                    m_bSolarPresentPool = true;
                }
                // Any non-zero misc byte 4 counts as spa manual heat.
                m_bSpaManual = (byte) poolConfig.getEquipconfig().getMiscDataArray().get(4) != 0;
                // bit 0 of misc byte 3 marks IntelliChem as present
                Byte byMisc3 = (Byte) poolConfig.getEquipconfig().getMiscDataArray().get(3);
                m_bIntelliChem = PentSystem.get().isBit(byMisc3, 0) != 0;
                break;

        }
    }


    /**
     * Reads every switch, rebuilds sensor bytes 0 to 2, misc byte 3 and delay byte 0 from their
     * states, and sends the whole config once. Because all bits are re-derived each time, a change
     * to one switch rewrites every bit this method manages.
     */
    private void onSwitchSelectionChanged(final PoolConfig2 poolConfig) {
        // Things to do here:
        //  (1) get switch state
        //  (2) do logic for switch combinations
        //  (3) update the system config
        //  (4) send command to server with system config info

        boolean bLogicalState;
        byte bySensor1, bySensor2, bySensor3, byDelay, byMisc3, byMisc4;

        // the spa manual heat flag is stored as a whole byte
        bLogicalState = switchSpaManual.isChecked();
        // Misc byte 4 is stored as a whole 0 or 1 byte, replacing whatever value it held.
        poolConfig.getEquipconfig().getMiscDataArray().set(4, (byte) (bLogicalState ? 1 : 0));

        // read the config values from our system ... then reset as necessary

        bySensor1 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(0);
        bySensor2 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(1);
        bySensor3 = (Byte) poolConfig.getEquipconfig().getSensorDataArray().get(2);
        byDelay = (Byte) poolConfig.getEquipconfig().getDelayDataArray().get(0);
        byMisc3 = (Byte) poolConfig.getEquipconfig().getMiscDataArray().get(3);
        byMisc4 = (Byte) poolConfig.getEquipconfig().getMiscDataArray().get(4);

        // update the values based on current switch values
        bLogicalState = switchPumpOff.isChecked();
        m_bPumpOff = bLogicalState;
        byte currentDelay = (byte) poolConfig.getEquipconfig().getDelayDataArray().get(0);
        // Bit 7 of the delay byte is the same bit the pump-off listener writes directly.
        byDelay = PentSystem.get().setBit(byDelay, (byte) 7, bLogicalState);

        bLogicalState = switchIntelliChemPresent.isChecked();
        m_bIntelliChem = bLogicalState;
        // Bit 0 of misc byte 3 holds IntelliChem presence, as read in `initData`.
        byMisc3 = PentSystem.get().setBit(byMisc3, (byte) 0, bLogicalState);

        bLogicalState = switchSpaManual.isChecked();
        m_bSpaManual = bLogicalState;
        byMisc4 = PentSystem.get().setBit(byMisc4, (byte) 4, bLogicalState);

        // check for logical values
        boolean bThermalFloHeat = true;
        // These checks use the flags as they stood before this call, and the flags are overwritten
        // from the switches just below. Only `bThermalFloHeat` carries the result into the config.
        // For example, if solar for the pool was previously off, the chain clears heat pump and
        // ThermaFlo, and sensor byte 1, bit 0 is written cleared even if the switches are now on.
        if (m_bSolarPresentPool == false) m_bSolarHPump = false;
        if (m_bSolarHPump == false) m_bThermalFlo = false;
        if (m_bThermalFlo == false) {
            bThermalFloHeat = false;
            m_bThermalFloCool = false;
        }

        bLogicalState = switchSolarPresentPool.isChecked();
        m_bSolarPresentPool = bLogicalState;
        // Sensor byte 0, bit 1 is the pool-solar bit that `initData` decodes.
        bySensor1 = PentSystem.get().setBit(bySensor1, (byte) 1, bLogicalState);

        bLogicalState = switchSolarHeatPumpPool.isChecked();
        m_bSolarHPump = bLogicalState;
        // The heat-pump and ThermaFlo switches write bits 4 and 5 of sensor byte 2.
        bySensor3 = PentSystem.get().setBit(bySensor3, (byte) 4, bLogicalState);

        bLogicalState = switchThermaFlo.isChecked();
        m_bThermalFlo = bLogicalState;
        bySensor3 = PentSystem.get().setBit(bySensor3, (byte) 5, bLogicalState);

        // Bit 0 of sensor byte 1 takes the heat flag from the check above, not a switch state.
        bySensor2 = PentSystem.get().setBit(bySensor2, (byte) 0, bThermalFloHeat);

        bLogicalState = switchHasCooling.isChecked();
        m_bThermalFloCool = bLogicalState;
        // Bit 1 of sensor byte 1 holds cooling. `initData` reads it back only while the ThermaFlo
        // bit is also set.
        bySensor2 = PentSystem.get().setBit(bySensor2, (byte) 1, bLogicalState);

        bLogicalState = switchPumpOnCoolPool.isChecked();
        m_bPumpCoolDownPool = bLogicalState;
        // Delay byte 0 holds pool cool-down at bit 0 and spa cool-down at bit 1.
        byDelay = PentSystem.get().setBit(byDelay, (byte) 0, bLogicalState);

        bLogicalState = switchSolarPresentSpa.isChecked();
        m_bSolarPresentSpa = bLogicalState;
        // Sensor byte 0, bit 4 is the spa-solar bit.
        bySensor1 = PentSystem.get().setBit(bySensor1, (byte) 4, bLogicalState);

        bLogicalState = switchPumpOnCoolSpa.isChecked();
        m_bPumpCoolDownSpa = bLogicalState;
        byDelay = PentSystem.get().setBit(byDelay, (byte) 1, bLogicalState);


        //
        // update the config values in our system
        poolConfig.getEquipconfig().getSensorDataArray().set(0, bySensor1);
        poolConfig.getEquipconfig().getSensorDataArray().set(1, bySensor2);
        poolConfig.getEquipconfig().getSensorDataArray().set(2, bySensor3);
        poolConfig.getEquipconfig().getMiscDataArray().set(3, byMisc3);
        poolConfig.getEquipconfig().getDelayDataArray().set(0, byDelay);

        // send to server to save
        CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));

    }

    /**
     * Chlorinator presence is kept in the chem info rather than in the equipment bytes, and is
     * sent with its own message.
     */
    private Switch switchChlorinatorPresent;

    /**
     * Pairs a circuit's name with its id. `toString` returns the name, which is the label both
     * spinners and both dialogs show.
     */
    private class AssignedCircuit {
        private String name;
        private int id;

        public AssignedCircuit() {
        }

        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
