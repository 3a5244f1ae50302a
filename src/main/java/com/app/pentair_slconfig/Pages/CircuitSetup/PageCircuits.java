/*
 * Lets the user pick one installed circuit and edit its name, type, Show On interface, freeze
 * flag, light position, custom names, special light slots and feature macro actions, then pushes
 * the changes to the controller through CommServer. onActivate clears the dirty flag and calls
 * setControls, which fills the circuit spinner and calls updateDependencies for the selected
 * circuit; choosing another circuit runs updateDependencies again. Every listener acts only when
 * its PentSpinner or PentSwitchControl reports isByUser, and then clears that mark, so
 * setSelection and setChecked calls made by the code itself don't count as edits. All edits go
 * into the shared PoolConfig2 and PoolCircuit objects from PentSystem. The isSettingsChanged flag,
 * shared by all listeners, decides through updateSavedStatus whether the Save button is usable.
 */
package com.app.pentair_slconfig.Pages.CircuitSetup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Controls.PentSwitchControl;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.CircuitInterface;
import com.app.pentair_slconfig.System.CircuitType;
import com.app.pentair_slconfig.System.ColorLib;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.NameIDPair;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETCIRCUITINFOBYID;
import com.app.pentair_slconfig.messages.MSG_POOL_SETCUSTOMNAME;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;

import java.util.ArrayList;

public class PageCircuits implements IPentSurface {
    /**
     * Action codes for one circuit inside a feature macro. CircuitAction.id holds them, and
     * setCircuitAction turns ON into a set bit in the second macro bitmask, OFF into a set bit in
     * the first, and NONE into both bits cleared.
     */
    public final static int ACTION_ON = 0;
    public final static int ACTION_OFF = 1;
    public final static int ACTION_NONE = 2;

    /**
     * The constructor replaces this default with the activity's orientation at construction time,
     * and getOrientation returns the stored value.
     */
    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;    // default page orientation

    // Internal variables
    private Context context;
    private ViewGroup parent;
    private View pageLayout;
    /**
     * Dirty flag shared by every control listener. True makes Save usable. It goes back to false
     * on activation, on a user change of circuit and after a save.
     */
    private boolean isSettingsChanged = false;

    /**
     * Installed circuits in config order, built by getCircuitArrayList in setControls. The
     * feature-circuit code reads entries from it by the circuit spinner's selected position.
     */
    private ArrayList<PoolCircuit> circuitArrayList;
    // Controls
    private PentSpinner spinnerTypes;
    private PentSpinner spinnerCircuits;
    private PentSpinner spinnerShowOn;
    private PentSwitchControl switchFreeze;
    private PentSpinner spinnerLightPosition;
    /**
     * Looked up and given its listener only once, on the first updateNamesSpinner call. A non-null
     * value tells later calls that only the adapter or the selection needs refreshing.
     */
    private PentSpinner spinnerNames;
    /**
     * Each time the special lights dialog opens, these twelve spinners are bound to a newly
     * inflated layout. The "First" six edit lightDataArray slots 0 to 5 and the "Second" six edit
     * slots 6 to 11.
     */
    private PentSpinner spinnerFirstSix1;
    private PentSpinner spinnerFirstSix2;
    private PentSpinner spinnerFirstSix3;
    private PentSpinner spinnerFirstSix4;
    private PentSpinner spinnerFirstSix5;
    private PentSpinner spinnerFirstSix6;
    private PentSpinner spinnerSecondSix1;
    private PentSpinner spinnerSecondSix2;
    private PentSpinner spinnerSecondSix3;
    private PentSpinner spinnerSecondSix4;
    private PentSpinner spinnerSecondSix5;
    private PentSpinner spinnerSecondSix6;
    private Button buttonSpecialLights;
    private Button buttonCustomNames;
    private Button buttonFeatureCircuitConfiguration;

    // Constructor
    public PageCircuits(Context context, ViewGroup parent) {
        // The context is cast to Activity in several places, so it must be an Activity; any other
        // Context would throw ClassCastException.
        this.context = context;
        this.parent = parent;

        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        // The page view is an existing child of parent, found by id rather than inflated here.
        pageLayout = parent.findViewById(R.id.viewPageCircuit);
    }

    // IPentSurface Methods
    @Override
    public void onActivate() {
        // The flag is cleared before updateSavedStatus so that Save starts out disabled.
        // setControls then rebuilds every control from the current pool config.
        isSettingsChanged = false;
        updateSavedStatus();
        setControls();

        ImageButton buttonSave = (ImageButton) pageLayout.findViewById(R.id.buttonSave);
        // Registered on every activation. Each call replaces the previous click listener, so only
        // one save handler is active.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config is read again at click time, so the save uses the object PentSystem
                // holds now, not the one from activation.
                PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
                int controllerID = poolConfig.getM_ControllerID();
                PoolCircuit circuit = (PoolCircuit) spinnerCircuits.getSelectedItem();
                CircuitType circuitType = (CircuitType) spinnerTypes.getSelectedItem();

                // Both spinners are empty when no circuit is installed. In that case nothing is
                // changed or sent.
                if (circuit == null || circuitType == null)
                    return;

                // change type
                circuit.setM_Function(circuitType.getTypeID());

                // update show on
                int pos = DefinitionsHelper.POOLINT_DONTSHOW;
                // Picks a default interface from the function code. For example, 1 gives
                // POOLINT_SPA, 2 or 5 give POOLINT_POOL, 7, 8, 11, 17 and 18 give POOLINT_LIGHT,
                // 9, 10, 12 and 16 give POOLINT_SYNCSWIM, 19 gives POOLINT_DONTSHOW and any other
                // code gives POOLINT_GENERAL.
                switch (circuit.getM_Function()) {
                    case 1:
                        pos = DefinitionsHelper.POOLINT_SPA;
                        break;
                    case 2:
                    case 5:
                        pos = DefinitionsHelper.POOLINT_POOL;
                        break;
                    case 7:
                    case 8:
                    case 11:
                    case 17:
                    case 18:
                        pos = DefinitionsHelper.POOLINT_LIGHT;
                        break;
                    case 9:
                    case 10:
                    case 12:
                    case 16:
                        pos = DefinitionsHelper.POOLINT_SYNCSWIM;
                        break;
                    case 19:
                        pos = DefinitionsHelper.POOLINT_DONTSHOW;
                        break;
                    default:
                        pos = DefinitionsHelper.POOLINT_GENERAL;
                        break;
                }

                circuit.setM_Interface(pos);

                // update light position
                int deviceID = circuit.getM_DeviceID();

                // Keeps the 12-entry light data array in step with the new function. Functions 9,
                // 10, 12, 16 and 17 add the circuit's device ID to a slot. Every other function
                // removes it from the first slot that holds it.
                switch (circuit.getM_Function()) {
                    case 9:
                    case 10:
                    case 12:
                    case 16:
                    case 17:
                        // Device IDs of 41 or more are never placed in a light slot. On EasyTouch
                        // the limit is 11.
                        if (deviceID >= 41)
                            break;
                        if (poolConfig.isEasyTouch() && deviceID >= 11)
                            break;
                        int openIndex = -1;
                        boolean deviceIDUnique = true;
                        // One pass records the first empty slot (value 0) and stops as soon as the
                        // device ID is found. Example: slots [3,0,5,0,...] with device 7 give
                        // openIndex 1, and slot 1 becomes 7. The same slots with device 5 find it
                        // at index 2, so nothing changes. When every slot is full, openIndex stays
                        // -1 and nothing is written.
                        for (int i = 0; i < 12; ++i) {
                            byte data = (Byte) poolConfig.getEquipconfig().getLightDataArray().get(i);
                            if (data == 0 && openIndex < 0)
                                openIndex = i;
                            if (data == deviceID) {
                                deviceIDUnique = false;
                                break;
                            }
                        }
                        // assign device id to the first open slot if deviceID is not already in a slot
                        if (deviceIDUnique && openIndex > -1)
                            poolConfig.getEquipconfig().getLightDataArray().set(openIndex, (byte) deviceID);
                        break;
                    default:
                        // remove deviceID from position
                        for (int i = 0; i < 12; ++i) {
                            byte data = (Byte) poolConfig.getEquipconfig().getLightDataArray().get(i);
                            if (data == deviceID) {
                                poolConfig.getEquipconfig().getLightDataArray().set(i, (byte) 0);
                                break;
                            }
                        }
                        break;
                }

                // The Show On selection replaces the default interface chosen above, so the
                // interface that is sent is always the spinner's item.
                CircuitInterface circuitInferace = (CircuitInterface) spinnerShowOn.getSelectedItem();
                int interfaceId = circuitInferace.getId();
                circuit.setM_Interface(interfaceId);

                // The circuit record is sent first, then the whole equipment config that carries
                // the updated light data array.
                CommServer.get().sendMessage(MSG_POOL_SETCIRCUITINFOBYID.QUERY((short) 0, circuit, controllerID));
                CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));

                // reset change status
                isSettingsChanged = false;
                // Save becomes disabled again until the next user edit.
                updateSavedStatus();
            }
        });

    }

    @Override
    public void onLeave() {

    }

    @Override
    public void notifyUpdate(Message msg) {

    }

    @Override
    public int getClassID() {
        return 2;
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
        return originalOrientation;
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    // Private Methods
    private void setControls() {
        // Declared final so the anonymous listeners below can capture it. They then hold this
        // config object even if PentSystem later returns another one.
        final PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();

        // Circuit Type
        spinnerTypes = (PentSpinner) pageLayout.findViewById(R.id.spinnerCircuitFunction);

        // Build circuit list
        circuitArrayList = getCircuitArrayList(poolConfig);

        spinnerCircuits = (PentSpinner) pageLayout.findViewById(R.id.spinnerCircuitAll);

        ArrayAdapter<PoolCircuit> adapterCircuit = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, circuitArrayList);
        adapterCircuit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCircuits.setAdapter(adapterCircuit);
        // Runs only for user selections. It clears the dirty flag and rebuilds every dependent
        // control for the chosen circuit, so the next edit is judged against that circuit.
        spinnerCircuits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (spinnerCircuits.isByUser()) {
                    isSettingsChanged = false;
                    updateSavedStatus();
                    updateDependencies(poolConfig, circuitArrayList, (PoolCircuit) parent.getSelectedItem());
                    spinnerCircuits.setByUser(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on the first installed circuit each time the page is activated.
        spinnerCircuits.setSelection(0);
        PoolCircuit circuit = (PoolCircuit) spinnerCircuits.getSelectedItem();

        // If the spinner reports no selected item but the list has entries, the first entry is
        // used directly so the dependent controls still get filled.
        if (circuit == null && circuitArrayList != null && circuitArrayList.size() > 0)
            circuit = circuitArrayList.get(0);

        // update dependent controls
        if (circuit != null) {
            updateDependencies(poolConfig, circuitArrayList, circuit);
        }
    }

    /**
     * Refreshes every control that depends on one circuit: load center text, name, type, Show On,
     * freeze, light position and the dialog buttons. The listeners registered here capture this
     * circuit, so each new call replaces them with listeners for the new circuit.
     */
    private void updateDependencies(PoolConfig2 poolConfig, ArrayList<PoolCircuit> allCircuitList, final PoolCircuit circuit) {

        if (circuit == null)
            return;

        TextView textLoadCenter = (TextView) pageLayout.findViewById(R.id.textViewLoadCenter);
        // The load center text comes from PentSystem, keyed by the circuit's index in the config.
        textLoadCenter.setText(PentSystem.get().getLoadCenter(poolConfig, circuit.getIndex()));

        // Name
        updateNamesSpinner(poolConfig, circuit, false);


        // Type
        ArrayList<CircuitType> typeArrayList = PentSystem.get().getTypeList(poolConfig, circuit);
        ArrayAdapter<CircuitType> adapterType = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, typeArrayList);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypes.setAdapter(adapterType);
        int typeID = circuit.getM_Function();
        // Finds the list position of the circuit's current function. If no entry matches, it falls
        // back to position 0.
        int typeSelectedPosition = 0;
        for (int i = 0; i < typeArrayList.size(); ++i) {
            if (typeID == typeArrayList.get(i).getTypeID()) {
                typeSelectedPosition = i;
                break;
            }
        }
        spinnerTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The stored function is looked up again on every selection event, so the check
                // compares against the circuit's function as it is now. Example: stored function
                // at position 3 and user picks 3, so the flag is unchanged; user picks 5, so the
                // flag becomes true.
                int typeID = circuit.getM_Function();
                int typeSelectedPosition = 0;
                for (int i = 0; i < typeArrayList.size(); ++i) {
                    if (typeID == typeArrayList.get(i).getTypeID()) {
                        typeSelectedPosition = i;
                        break;
                    }
                }
                if (spinnerTypes.isByUser()) {
                    // Only a change to a different entry sets the flag, and picking the original
                    // entry again never clears it. The circuit's function is changed only by the
                    // Save button, which reads this spinner.
                    isSettingsChanged = typeSelectedPosition != pos ? true : isSettingsChanged;
                    updateSavedStatus();
                    spinnerTypes.setByUser(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerTypes.setSelection(typeSelectedPosition);
        // Functions 1 and 2 lock the type spinner, so those circuits keep their type.
        if (typeID == 2 || typeID == 1)
            spinnerTypes.setEnabled(false);
        else
            spinnerTypes.setEnabled(true);

        // Show On
        ArrayList<CircuitInterface> interfaceArrayList = PentSystem.get().getInterfaceList(poolConfig, allCircuitList, circuit);
        spinnerShowOn = (PentSpinner) pageLayout.findViewById(R.id.spinnerShowOn);
        ArrayAdapter<CircuitInterface> adapterInterface = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, interfaceArrayList);
        adapterInterface.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerShowOn.setAdapter(adapterInterface);
        int interfaceID = circuit.getM_Interface();
        int interfaceSelectedPosition = 0;
        for (int i = 0; i < interfaceArrayList.size(); ++i) {
            if (interfaceID == interfaceArrayList.get(i).getId()) {
                interfaceSelectedPosition = i;
                break;
            }
        }
        spinnerShowOn.setSelection(interfaceSelectedPosition);
        // Functions 7 to 12 and 16 to 19 disable Show On. For these circuits the spinner only
        // displays the stored interface.
        switch (typeID) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
                spinnerShowOn.setEnabled(false);
                break;
            default:
                spinnerShowOn.setEnabled(true);
                break;
        }
        spinnerShowOn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int interfaceID = circuit.getM_Interface();
                int interfaceSelectedPosition = 0;
                for (int i = 0; i < interfaceArrayList.size(); ++i) {
                    if (interfaceID == interfaceArrayList.get(i).getId()) {
                        interfaceSelectedPosition = i;
                        break;
                    }
                }
                if (spinnerShowOn.isByUser()) {
                    // Works like the type spinner: a pick marks the page dirty only when it
                    // differs from the position of the circuit's stored interface.
                    isSettingsChanged = interfaceSelectedPosition != pos ? true : isSettingsChanged;
                    updateSavedStatus();
                    spinnerShowOn.setByUser(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Freeze
        boolean isFreeze = ((circuit.getM_Flags() & DefinitionsHelper.POOLCIRCUITFLAG_FREEZE) != 0) ? true : false;
        switchFreeze = (PentSwitchControl) pageLayout.findViewById(R.id.switchOnWithFreeze);
        // The old listener is removed before setChecked. That listener captured the previously
        // shown circuit, and without this step the programmatic check would write this state into
        // that circuit's flags.
        switchFreeze.setOnCheckedChangeListener(null);
        switchFreeze.setChecked(isFreeze);
        switchFreeze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Captures the freeze state before the write below, so the listener can tell
                // whether the user actually changed it.
                byte isFreeze = (byte) ((circuit.getM_Flags() & DefinitionsHelper.POOLCIRCUITFLAG_FREEZE) != 0 ? 1 : 0);
                byte flag = 0;
                if (isChecked)
                    flag = (byte) (flag | DefinitionsHelper.POOLCIRCUITFLAG_FREEZE);
                // This sets or clears only the freeze flag and keeps the other flags. The write
                // happens whether or not the change came from the user.
                circuit.setM_Flags((byte) ((circuit.getM_Flags() & ~DefinitionsHelper.POOLCIRCUITFLAG_FREEZE) | flag));

                if (switchFreeze.isByUser()) {
                    if (isFreeze != flag)
                        isSettingsChanged = true;
                    updateSavedStatus();
                    switchFreeze.setByUser(false);
                }
            }
        });

        // Light Position
        ArrayList<Integer> arrayListPosition = PentSystem.get().getColorPositionList(allCircuitList);
        spinnerLightPosition = (PentSpinner) pageLayout.findViewById(R.id.spinnerLightPosition);
        ArrayAdapter<Integer> adapterLightPosition = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrayListPosition);
        adapterLightPosition.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLightPosition.setAdapter(adapterLightPosition);
        int selectedLightPositionIndex = circuit.getM_ColorPos();
        spinnerLightPosition.setSelection(selectedLightPositionIndex);
        spinnerLightPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (spinnerLightPosition.isByUser()) {
                    // The stored color position is compared before it is overwritten. Example:
                    // stored 2 and user picks 4, so the page becomes dirty and colorPos becomes 4.
                    isSettingsChanged = circuit.getM_ColorPos() != pos ? true : isSettingsChanged;
                    updateSavedStatus();
                    circuit.setM_ColorPos(pos);
                    spinnerLightPosition.setByUser(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // EasyTouch firmware below 2010.0 always hides the light position spinner. On other
        // systems it is shown only for functions 9, 10, 12 and 16.
        if (poolConfig.isEasyTouch() && poolConfig.getFWVersionNumeric() < 2010.0f) {
            spinnerLightPosition.setEnabled(false);
            spinnerLightPosition.setVisibility(View.INVISIBLE);
        } else if (circuit.getM_Function() == 9 || circuit.getM_Function() == 10 ||
                circuit.getM_Function() == 16 || circuit.getM_Function() == 12) {
            spinnerLightPosition.setEnabled(true);
            spinnerLightPosition.setVisibility(View.VISIBLE);
        } else {
            spinnerLightPosition.setEnabled(false);
            spinnerLightPosition.setVisibility(View.INVISIBLE);
        }

        // Custom Names
        ArrayList<String> customNamesList = poolConfig.getCircuitCustomNames();
        // The custom names are copied into an array that is shared by the list dialog and the edit
        // dialog. A saved edit updates this array, so reopening the dialog shows the new text.
        final String[] customNamesArray = new String[customNamesList.size()];
        for (int i = 0; i < customNamesArray.length; ++i) {
            customNamesArray[i] = customNamesList.get(i);
        }
        buttonCustomNames = (Button) pageLayout.findViewById(R.id.buttonCustomNames);
        buttonCustomNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inflated layout serves as the dialog's custom title, not its body.
                View layout = ((Activity)context).getLayoutInflater().inflate(R.layout.custom_names_dialog, null);

                // Opens with no item checked (-1). Tapping an item stores its checked position in
                // selectdCustomNameIndex, which the Edit button reads afterwards.
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setCustomTitle(layout)
                        .setSingleChoiceItems(customNamesArray, -1, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ListView lw = ((AlertDialog)dialog).getListView();
                                selectdCustomNameIndex = lw.getCheckedItemPosition();
                                String item = (String)lw.getAdapter().getItem(lw.getCheckedItemPosition());

                                    Log.i("PPP", "selected index = " + selectdCustomNameIndex + " object = " + item);
                            }
                        })
                        .setPositiveButton(StringLib.string(R.string.EditSelection), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {


                                // The Edit button does nothing until a name has been tapped,
                                // because the index is -1 otherwise.
                                if (selectdCustomNameIndex >= 0) {
                                    View layout = ((Activity)context).getLayoutInflater().inflate(R.layout.edit_dialog, null);
                                    final EditText customName = (EditText) layout.findViewById(R.id.editTextCustomName);

                                    Log.i("PPP", "*** selected index = " + selectdCustomNameIndex);

                                    // The edit box is prefilled with the current text of the
                                    // chosen name.
                                    customName.setText(customNamesArray[selectdCustomNameIndex]);
                                    AlertDialog.Builder alert = new AlertDialog.Builder(context)
                                            .setPositiveButton(StringLib.string(R.string.Save), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Saving updates the local array and sends the
                                                    // single name by its index. It then stores the full
                                                    // list back into the pool config, refreshes the name
                                                    // and circuit spinners, and resets the chosen index.
                                                    String val = customName.getText().toString();
                                                    customNamesArray[selectdCustomNameIndex] = val;
                                                    CommServer.get().sendMessage(MSG_POOL_SETCUSTOMNAME.QUERY((short) 0, 0, selectdCustomNameIndex, val));

                                                    // save the new names to pool config
                                                    ArrayList<String> newCustomNameList = new ArrayList<String>();
                                                    for (int i = 0; i < customNamesArray.length; ++i) {
                                                        newCustomNameList.add(customNamesArray[i]);
                                                    }
                                                    poolConfig.setCircuitCustomNames(newCustomNameList);

                                                    updateNamesSpinner(poolConfig, circuit, true);

                                                    selectdCustomNameIndex = -1;
                                                }
                                            }).setNegativeButton(StringLib.string(R.string.Cancel), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel clears the chosen index, so the next use of
                                                    // the dialog starts with no name selected.
                                                    selectdCustomNameIndex = -1;
                                                }
                                            }).setView(layout);
                                    alert.show();
                                }
                            }
                        })
                        .setNegativeButton(StringLib.string(R.string.Cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Clears the selection for the same reason as the edit dialog's
                                // Cancel button, then closes the list.
                                selectdCustomNameIndex = -1;
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();


                // AlertDialog only creates its buttons when it is shown, so the buttons are
                // colored in the show listener.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        Resources res = context.getResources();
                        int colorPrimary = ResourcesCompat.getColor(res, R.color.colorPrimary, null);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
                    }
                });

                dialog.show();
            }
        });

        // Special Lights Configuration
        buttonSpecialLights = (Button) pageLayout.findViewById(R.id.buttonSpecialLihghts);
        buttonSpecialLights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog background follows the stored is_dark_theme preference. It defaults
                // to the light color when the setting is missing.
                View layout = ((Activity)context).getLayoutInflater().inflate(R.layout.special_lights_dialog, null);

                SharedPreferences settings = ((Activity) context).getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
                boolean isDarkTheme = settings.getBoolean("is_dark_theme", false);
                if (isDarkTheme)
                    layout.setBackgroundColor(ColorLib.getColorFromResource(context, R.color.colorPrimaryDark));
                else
                    layout.setBackgroundColor(ColorLib.getColorFromResource(context, R.color.colorVeryLightBlue));

                // None is always at position 0, with ID -2. So spinner position equals index in
                // lightCircuitList plus one.
                ArrayList<NameIDPair> lightCircuitPairList = new ArrayList<NameIDPair>();
                lightCircuitPairList.add(new NameIDPair(StringLib.string(R.string.None), -2));
                ArrayList<PoolCircuit> lightCircuitList = PentSystem.get().getSpecialLightCircuitArray(allCircuitList);
                for (int i = 0; i < lightCircuitList.size(); ++i) {
                    lightCircuitPairList.add(new NameIDPair(lightCircuitList.get(i).getM_Name(), lightCircuitList.get(i).getM_CircuitID()));
                }
                // One adapter is shared by all twelve slot spinners, so they all offer the same
                // choices in the same order.
                ArrayAdapter<NameIDPair> adapterSpecialLights = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, lightCircuitPairList);
                spinnerFirstSix1 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix1);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix1.setAdapter(adapterSpecialLights);
                int selectedPositionIndex;
                // A slot value that is 0 or negative, including any byte above 127, shows None.
                // Otherwise the helper's index is shifted by one to skip None. Example: slot 0
                // gives position 0; slot value 3 with the helper returning 1 gives position 2.
                int selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(0));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(0))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix1.setSelection(selectedPositionIndex);
                // The tags carry the circuit list, the config and the slot number, so the single
                // shared itemSelectedListener knows which slot to write.
                spinnerFirstSix1.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix1.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix1.setTag(R.integer.SpinnerIndex, 0);
                spinnerFirstSix1.setOnItemSelectedListener(itemSelectedListener);

                spinnerFirstSix2 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix2);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix2.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(1));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(1))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix2.setSelection(selectedPositionIndex);
                spinnerFirstSix2.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix2.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix2.setTag(R.integer.SpinnerIndex, 1);
                spinnerFirstSix2.setOnItemSelectedListener(itemSelectedListener);

                spinnerFirstSix3 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix3);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix3.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(2));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(2))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix3.setSelection(selectedPositionIndex);
                spinnerFirstSix3.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix3.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix3.setTag(R.integer.SpinnerIndex, 2);
                spinnerFirstSix3.setOnItemSelectedListener(itemSelectedListener);

                spinnerFirstSix4 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix4);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix4.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(3));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(3))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix4.setSelection(selectedPositionIndex);
                spinnerFirstSix4.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix4.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix4.setTag(R.integer.SpinnerIndex, 3);
                spinnerFirstSix4.setOnItemSelectedListener(itemSelectedListener);

                spinnerFirstSix5 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix5);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix5.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(4));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(4))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix5.setSelection(selectedPositionIndex);
                spinnerFirstSix5.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix5.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix5.setTag(R.integer.SpinnerIndex, 4);
                spinnerFirstSix5.setOnItemSelectedListener(itemSelectedListener);

                spinnerFirstSix6 = (PentSpinner) layout.findViewById(R.id.spinnerFirstSix6);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFirstSix6.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(5));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(5))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerFirstSix6.setSelection(selectedPositionIndex);
                spinnerFirstSix6.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerFirstSix6.setTag(R.integer.PoolConfig, poolConfig);
                spinnerFirstSix6.setTag(R.integer.SpinnerIndex, 5);
                spinnerFirstSix6.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix1 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix1);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix1.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(6));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(6))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix1.setSelection(selectedPositionIndex);
                spinnerSecondSix1.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix1.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix1.setTag(R.integer.SpinnerIndex, 6);
                spinnerSecondSix1.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix2 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix2);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix2.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(7));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(7))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix2.setSelection(selectedPositionIndex);
                spinnerSecondSix2.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix2.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix2.setTag(R.integer.SpinnerIndex, 7);
                spinnerSecondSix2.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix3 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix3);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix3.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(8));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(8))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix3.setSelection(selectedPositionIndex);
                spinnerSecondSix3.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix3.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix3.setTag(R.integer.SpinnerIndex, 8);
                spinnerSecondSix3.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix4 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix4);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix4.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(9));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(9))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix4.setSelection(selectedPositionIndex);
                spinnerSecondSix4.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix4.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix4.setTag(R.integer.SpinnerIndex, 9);
                spinnerSecondSix4.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix5 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix5);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix5.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(10));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(10))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix5.setSelection(selectedPositionIndex);
                spinnerSecondSix5.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix5.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix5.setTag(R.integer.SpinnerIndex, 10);
                spinnerSecondSix5.setOnItemSelectedListener(itemSelectedListener);

                spinnerSecondSix6 = (PentSpinner) layout.findViewById(R.id.spinnerSecondSix6);
                adapterSpecialLights.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSecondSix6.setAdapter(adapterSpecialLights);
                selectedIndexTemp = PentSystem.get().getSpecialLightsSelectedIndex(allCircuitList, lightCircuitList, (Byte)poolConfig.getEquipconfig().getLightDataArray().get(11));
                if ((((Byte)poolConfig.getEquipconfig().getLightDataArray().get(11))-1) < 0)
                    selectedPositionIndex = 0;
                else
                    selectedPositionIndex = selectedIndexTemp + 1;
                spinnerSecondSix6.setSelection(selectedPositionIndex);
                spinnerSecondSix6.setTag(R.integer.AllCircuitList, allCircuitList);
                spinnerSecondSix6.setTag(R.integer.PoolConfig, poolConfig);
                spinnerSecondSix6.setTag(R.integer.SpinnerIndex, 11);
                spinnerSecondSix6.setOnItemSelectedListener(itemSelectedListener);

                // Both buttons only close the dialog. Each slot change has already been written
                // and sent by itemSelectedListener when that spinner changed.
                final AlertDialog alert = new AlertDialog.Builder(context)
                        .setTitle(StringLib.string(R.string.SpecialLights))
                        .setPositiveButton(StringLib.string(R.string.Save), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNegativeButton(StringLib.string(R.string.Cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false)
                        .setView(layout)
                        .create();

                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        Resources res = context.getResources();
                        int colorPrimary = ResourcesCompat.getColor(res, R.color.colorPrimary, null);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
                    }
                });

                alert.show();
            }
        });

        // Feature Circuit Configuration
        int macroType = 0;
        int circuitType = 0;
        if (poolConfig.isEasyTouch()) {
            macroType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_DeviceID() - 11;
            circuitType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_Function()-11;
        }
        else {
            macroType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_DeviceID() - 41;
            circuitType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_Function()-41;
        }
        
        Log.i("PPP", "CF = " + circuitType);
        buttonFeatureCircuitConfiguration = (Button) pageLayout.findViewById(R.id.buttonFeatureCircuitConfiguration);
        // The button is usable only when the macro number is 0 or more and the circuit's function
        // is not 19.
        if (macroType >= 0 && circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_Function() != 19)
            buttonFeatureCircuitConfiguration.setEnabled(true);
        else
            buttonFeatureCircuitConfiguration.setEnabled(false);
        buttonFeatureCircuitConfiguration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                final View layout = inflater.inflate(R.layout.features_special_configuration_dialog, null);

                final ArrayList<PoolCircuit> usedCircuitList = new ArrayList<PoolCircuit>();
                final ArrayList<CircuitAction> actionList = new ArrayList<CircuitAction>();
                final ArrayList<CellFeatureCircuit> cellFeatureCircuitArrayList = new ArrayList<CellFeatureCircuit>();

                TextView viewHeader = (TextView) layout.findViewById(R.id.textViewHeader);
                String headerText = StringLib.string(R.string.Configure) +  ": " + circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_Name();
                viewHeader.setText(headerText);

                View viewTable = (View) layout.findViewById(R.id.featureTable);
                // The macro number is worked out again at click time from the circuit then
                // selected, not from the value computed when the controls were built.
                int macroType = 0;
                if (poolConfig.isEasyTouch())
                    macroType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_DeviceID() - 11;
                else
                    macroType = circuitArrayList.get(spinnerCircuits.getSelectedItemPosition()).getM_DeviceID() - 41;
                if (macroType >= 0) {
                    for (PoolCircuit circuit : allCircuitList) {
                        // Every installed circuit except function 19 becomes a row. Each row
                        // starts from the action that PentSystem reads for this macro and that
                        // circuit's device ID.
                        if (poolConfig.isCircuitInstalled(circuit) && circuit.getM_Function() != 19) {
                            usedCircuitList.add(circuit);
                            CircuitAction circuitAction = new CircuitAction();
                            circuitAction.id = PentSystem.get().getActionOff(poolConfig, macroType, circuit.getM_DeviceID());
                            // An ID outside the three action codes keeps the default None label
                            // from CircuitAction.
                            switch (circuitAction.id) {
                                case ACTION_ON:
                                    circuitAction.name = StringLib.string(R.string.On);
                                    break;
                                case ACTION_OFF:
                                    circuitAction.name = StringLib.string(R.string.Off);
                                    break;
                                case ACTION_NONE:
                                    circuitAction.name = StringLib.string(R.string.None);
                                    break;
                            }
                            actionList.add(circuitAction);
                        }
                    }

                    // The cells are built in the same order as usedCircuitList and actionList, so
                    // index i refers to the same circuit in all three lists.
                    for (int i = 0; i < usedCircuitList.size(); ++i) {
                        CellFeatureCircuit cellFeatureCircuit = new CellFeatureCircuit(context, parent, usedCircuitList.get(i), actionList.get(i).id);
                        ((LinearLayout)viewTable).addView(cellFeatureCircuit.getView());
                        cellFeatureCircuitArrayList.add(cellFeatureCircuit);
                    }
                }

                SharedPreferences settings = ((Activity) context).getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
                boolean isDarkTheme = settings.getBoolean("is_dark_theme", false);
                if (isDarkTheme)
                    layout.setBackgroundColor(ColorLib.getColorFromResource(context, R.color.colorPrimaryDark));
                else
                    layout.setBackgroundColor(ColorLib.getColorFromResource(context, R.color.colorVeryLightBlue));

                final AlertDialog alert = new AlertDialog.Builder(context)
                        .setPositiveButton(StringLib.string(R.string.Save), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The saved action of each cell replaces the entry at the same
                                // index. That index alignment is what setCircuitAction depends on.
                                for (int i = 0; i < cellFeatureCircuitArrayList.size(); ++i) {
                                    CircuitAction circuitAction = new CircuitAction();
                                    circuitAction.id = cellFeatureCircuitArrayList.get(i).getActionID();
                                    actionList.set(i, circuitAction);
                                }

                                // The macro bits are written into the config first, and then the
                                // whole equipment config is sent.
                                setCircuitAction(poolConfig, (PoolCircuit) spinnerCircuits.getSelectedItem(), usedCircuitList, actionList);

                                CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                            }
                        }).setNegativeButton(StringLib.string(R.string.Cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false)
                        .setView(layout)
                        .create();

                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        Resources res = context.getResources();
                        int colorPrimary = ResourcesCompat.getColor(res, R.color.colorPrimary, null);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
                    }
                });

                alert.show();

            }
        });
    }

    /**
     * Index of the custom name tapped in the list dialog, or -1 when none is picked. The list,
     * edit, save and cancel listeners all read or reset it.
     */
    int selectdCustomNameIndex = -1;


    /**
     * Builds the choice list from the circuit names and custom names, then adds None at the end.
     * The first call creates the spinner and its listener. Later calls with isAdapterOnly true
     * replace both adapters, and every call ends by selecting the circuit's name.
     */
    private void updateNamesSpinner(final PoolConfig2 poolConfig, final PoolCircuit circuit, boolean isAdapterOnly) {
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<String> tempList;

        // get list with names and custom names
        tempList = poolConfig.getCircuitNamesAndCustomNames();

        for (String name : tempList) {
            nameList.add(name);
        }
        nameList.add(StringLib.string(R.string.None));


        if (spinnerNames == null) {
            spinnerNames = (PentSpinner) pageLayout.findViewById(R.id.spinnerCircuitName);
            ArrayAdapter<String> adapterName = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, nameList);
            adapterName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNames.setAdapter(adapterName);
            spinnerNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Registered only once, so it reads the circuit currently selected in
                    // spinnerCircuits instead of the circuit that was passed in on the first call.
                    if (spinnerNames.isByUser()) {
                        PoolCircuit circuit = (PoolCircuit) spinnerCircuits.getSelectedItem();
                        isSettingsChanged = circuit.getM_NameIndex() != pos ? true : isSettingsChanged;
                        updateSavedStatus();
                        // The list position becomes the name index, so position order must match
                        // the order of getCircuitNamesAndCustomNames.
                        circuit.setM_NameIndex(pos);

                        // After the names are recomputed, the circuit spinner gets a new adapter
                        // so its labels show the new name. The old position is then restored so
                        // the same circuit stays selected.
                        poolConfig.updateCircuitNames();
                        int currentCircuitIndex = spinnerCircuits.getSelectedItemPosition();
                        ArrayList<PoolCircuit> tempList = getCircuitArrayList(poolConfig);
                        ArrayAdapter<PoolCircuit> adapterCircuit;
                        adapterCircuit = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tempList);
                        adapterCircuit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerCircuits.setAdapter(adapterCircuit);
                        spinnerCircuits.setSelection(currentCircuitIndex);

                        spinnerNames.setByUser(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (isAdapterOnly) {
            // Used after a custom name edit. The name choices are rebuilt from the config and the
            // circuit spinner is refreshed in the same way as a user name change.
            ArrayAdapter<String> adapterName = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, nameList);
            adapterName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNames.setAdapter(adapterName);

            poolConfig.updateCircuitNames();
            int currentCircuitIndex = spinnerCircuits.getSelectedItemPosition();
            ArrayList<PoolCircuit> tempList2 = getCircuitArrayList(poolConfig);
            ArrayAdapter<PoolCircuit> adapterCircuit;
            adapterCircuit = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tempList2);
            adapterCircuit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCircuits.setAdapter(adapterCircuit);
            spinnerCircuits.setSelection(currentCircuitIndex);
        }

        int selectedNameIndex = circuit.getM_NameIndex();
        // A negative name index selects the final entry, which is None. Example: 20 names plus
        // None gives a list of 21, so index -1 becomes 20.
        if (selectedNameIndex < 0)
            selectedNameIndex = nameList.size() - 1;
        spinnerNames.setSelection(selectedNameIndex);
    }

    /**
     * Walks every circuit slot in the config and keeps only installed circuits. Each kept circuit
     * gets a label of the form "name (friendly name)"; for example, name A with friendly name B
     * becomes "A (B)".
     */
    private ArrayList<PoolCircuit> getCircuitArrayList(PoolConfig2 poolConfig) {
        ArrayList<PoolCircuit> circuitArrayList = new ArrayList<>();

        for (int i = 0; i < poolConfig.getM_CircuitCount(); ++i) {
            PoolCircuit circuit = poolConfig.getPoolCurcuitAt(i);
            if (poolConfig.isCircuitInstalled(circuit)) {

                String friendlyName = circuit.getM_Name();
                String name = PentSystem.get().getCircuitName(poolConfig, circuit.getIndex());
                circuit.setOriginalName(name + " (" + friendlyName + ")");
                circuitArrayList.add(circuit);
            }
        }

        return circuitArrayList;
    }

    /**
     * One row's macro action. It defaults to ACTION_NONE with the None label, and toString returns
     * that label.
     */
    private class CircuitAction {
        public int id = ACTION_NONE;
        public String name = StringLib.string(R.string.None);

        public String toString() {
            String retVal = name;
            return retVal;
        }
    }

    /**
     * Each macro owns 14 bytes of macro data. Bytes 0 to 6 hold one bitmask and bytes 7 to 13 hold
     * the other, with one bit per device ID. ON clears the first bit and sets the second, OFF sets
     * the first and clears the second, and NONE or any other ID clears both.
     */
    private void setCircuitAction(PoolConfig2 poolConfig, PoolCircuit circuit, ArrayList<PoolCircuit> usedCircuitList, ArrayList<CircuitAction> actionList) {
        // Set macroData and macroEnableData
        int macroType = 0;
        if (poolConfig.isEasyTouch())
            macroType = circuit.getM_DeviceID() - 11;
        else
            macroType = circuit.getM_DeviceID() - 41;
        for (int n = 0; n < usedCircuitList.size(); ++n) {
            CircuitAction circuitAction = actionList.get(n);
            byte byte1Temp;
            byte byte2Temp;

            PoolCircuit poolCircuit = usedCircuitList.get(n);
            
            // Device IDs start at 1, so ID minus one gives the byte and the bit. Example: macro 2
            // with device 10 gives byte 1 and bit 1, which means indices 29 and 36 with mask 0x02.
            int byteIndex = (poolCircuit.getM_DeviceID()-1) / 8;
            byte1Temp = (Byte) poolConfig.getEquipconfig().getMacroDataArray().get(macroType*14 + byteIndex);
            byte2Temp = (Byte) poolConfig.getEquipconfig().getMacroDataArray().get(macroType*14 + 7 + byteIndex);
            int bitIndex = poolCircuit.getM_DeviceID()-1 - byteIndex*8;

            boolean hiMacro = false;
            boolean lowMacroData = false;
            switch (circuitAction.id) {
                case ACTION_ON:
                    hiMacro = false;
                    lowMacroData = true;
                    break;
                case ACTION_OFF:
                    hiMacro = true;
                    lowMacroData = false;
                    break;
                default:
                    break;
            }

            if (hiMacro) {
                // The int result is cast back to byte. Bit 7 gives -128, which still stores the
                // correct bit pattern.
                byte1Temp = (byte) (byte1Temp | (1 << bitIndex));
            } else {
                byte1Temp = (byte) (byte1Temp & ~(1 << bitIndex));
            }

            if (lowMacroData) {
                byte2Temp = (byte) (byte2Temp | (1 << bitIndex));
            } else {
                byte2Temp = (byte) (byte2Temp & ~(1 << bitIndex));
            }

            // Both bytes are written back on every pass, even when the action is NONE, so
            // unchanged bits are rewritten with the values just computed.
            poolConfig.getEquipconfig().getMacroDataArray().set(macroType*14 + byteIndex, byte1Temp);
            poolConfig.getEquipconfig().getMacroDataArray().set(macroType*14 + 7 + byteIndex, byte2Temp);
        }
    }

    /**
     * Shared by all twelve slot spinners. The spinner is found as the parent of the selected view
     * and identified by its tags. The int argument named id is the adapter position.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int id, long pos) {
            if ((((PentSpinner) view.getParent()).isByUser())) {
                ArrayList<PoolCircuit> allCircuitList = (ArrayList<PoolCircuit>) ((PentSpinner) view.getParent()).getTag(R.integer.AllCircuitList);
                PoolConfig2 poolConfig = (PoolConfig2) ((PentSpinner) view.getParent()).getTag(R.integer.PoolConfig);
                int spinnerIndex = (Integer) ((PentSpinner) view.getParent()).getTag(R.integer.SpinnerIndex);
                NameIDPair selectedCircuit = (NameIDPair)parent.getItemAtPosition(id);
                // A circuit's stored slot value is its index from getSpecialLightsOriginalIndex plus
                // one; None (id -2) stores 0, which the load side shows as None.
                int lightCircuit = selectedCircuit.getId() == -2 ? 0 : PentSystem.get().getSpecialLightsOriginalIndex(allCircuitList, selectedCircuit) + 1;
                // The slot is written and the equipment config is sent at once on each pick,
                // without waiting for the dialog's Save button.
                poolConfig.getEquipconfig().getLightDataArray().set(spinnerIndex, (byte)lightCircuit);
                CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, poolConfig));
                ((PentSpinner) view.getParent()).setByUser(false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Enables Save only while the flag is set, and dims it to alpha 40 out of 255 when disabled.
     */
    private void updateSavedStatus() {
        // Set Save button
        ImageButton buttonSave = (ImageButton) pageLayout.findViewById(R.id.buttonSave);
        buttonSave.setEnabled(isSettingsChanged);
        buttonSave.setImageAlpha(isSettingsChanged ? 255 : 40);
        Log.i("PPP", "status = " + isSettingsChanged);
    }
}
