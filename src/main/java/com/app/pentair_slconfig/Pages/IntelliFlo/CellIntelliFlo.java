/*
 * A table row that lets the user pick a circuit for a pump and, for that circuit, a flow value
 * from either an RPM list or a GPM list. It inflates its layout in the attribute constructor, and
 * init then wires the two spinners and the RPM/GPM radio group from that layout. The owner must
 * call init before any other method, then load the value lists through setRGPMValues. User-made
 * spinner changes are passed to the two listener interfaces, tagged with boxID so one listener can
 * serve several rows. flowMode is shared by the radio group, setRGPMValues and setFlowMode, and
 * decides which adapter the flow spinner shows.
 */
package com.app.pentair_slconfig.Pages.IntelliFlo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.NameIDPair;

import java.util.ArrayList;

public class CellIntelliFlo extends TableRow
{
    /**
     * Not read or written anywhere in this class.
     */
    protected int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private Context 			context;
    private View 				view;
    private ViewGroup 			parent;
    private int 				boxID;
    private RadioButton 		radioButtonRPM, radioButtonGPM;
    private TextView			textViewRPM, textViewGPM;
    private PentSpinner 		spinnerCircuits, spinnerFlow;
    /**
     * Holds this row so the anonymous listeners in init can pass the row itself to callbacks.
     */
    private CellIntelliFlo 		instance;
    private OnCircuitSelectionChanged 		onCircuitSelectionChanged;
    private OnFlowSelectionChangeListener onFlowSelectionChangeListener;
    private RadioGroup 			radioGroupRGPM;
    private TextView 			textView;
    private int 				rpmSelectionIndex, gpmSelectionIndex;
    private int 				rgpmIndex;
    private boolean 			isRPM;
    // 0 = RPM, 1 = GPM, 2 = GPM only
    private int 				flowMode;
    private ArrayAdapter<String> gpmAdapter, rpmAdapter;

    public CellIntelliFlo(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout into view, and init looks up every child from
     * view.
     */
    public CellIntelliFlo(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater vi;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = vi.inflate(R.layout.cell_intelliflo, this);

        instance = this;
    }

    /**
     * Must run before the other methods, which use the spinners, radio buttons and context it
     * stores. The boxID is captured by the spinner listeners as it is at this call, so a later
     * setBoxID does not change the ID those callbacks report.
     */
    public void init(Context context, ArrayList<NameIDPair> circuitList, final int boxID) {
        this.context = context;
        this.boxID = boxID;

        spinnerCircuits = (PentSpinner)view.findViewById(R.id.spinnerPumpCircuit1);
        ArrayAdapter<NameIDPair> circuitAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, circuitList);
        circuitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCircuits.setAdapter(circuitAdapter);
        spinnerCircuits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int which, long id) {
                // A callback goes out only when the spinner reports a user-made pick. Clearing the
                // flag means each flag set yields at most one callback, so selections set in code
                // stay silent.
                if (spinnerCircuits.isByUser()) {
                    spinnerCircuits.setByUser(false);
                    if (onCircuitSelectionChanged != null) {
                        onCircuitSelectionChanged.selectionChanged(instance, boxID, which);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerFlow = (PentSpinner)view.findViewById(R.id.spinnerFlow1);
        spinnerFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int which, long id) {
                if (spinnerFlow.isByUser()) {
                    spinnerFlow.setByUser(false);
                    if (onFlowSelectionChangeListener != null) {
                        // flowMode is passed as the type argument, so the listener can tell
                        // whether which indexes the RPM list (0) or the GPM list (1 or 2).
                        onFlowSelectionChangeListener.rpgmSelectionChanged(instance, boxID, which, flowMode);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        radioButtonRPM = (RadioButton)view.findViewById(R.id.radioButtonRPM1);
        textViewRPM = (TextView)view.findViewById(R.id.textViewRPM);
        radioButtonGPM = (RadioButton)view.findViewById(R.id.radioButtonGPM1);
        textViewGPM = (TextView)view.findViewById(R.id.textViewGPM);
        radioGroupRGPM = (RadioGroup)view.findViewById(R.id.radioGroupRGPM);
        radioGroupRGPM.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.radioButtonRPM1:
                        spinnerFlow.setAdapter(rpmAdapter);
                        flowMode = 0;
                        isRPM = true;
                        break;

                    case R.id.radioButtonGPM1:
                        spinnerFlow.setAdapter(gpmAdapter);
                        flowMode = 1;
                        isRPM = false;
                        break;
                }
                // Runs for any id, so changing the unit always resets the flow pick to the first
                // entry of the new list.
                spinnerFlow.setSelection(0);
            }
        });
    }

    public void setCircuitSelection(int index) {
        spinnerCircuits.setSelection(index);
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the row layout does not shift when
     * they are hidden.
     */
    public void enableRGPM(boolean state) {

        if (radioButtonGPM != null) {
            radioButtonGPM.setEnabled(state);
            radioButtonGPM.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            textViewGPM.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }

        if (radioButtonRPM != null) {
            radioButtonRPM.setEnabled(state);
            radioButtonRPM.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            textViewRPM.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showFlowBox(boolean state) {

        if (state) {
            textView = (TextView)view.findViewById(R.id.textView51);
            textView.setVisibility(View.VISIBLE);
            if (spinnerFlow != null) {
                // Circuit position 0 hides the flow spinner even when state is true. For example,
                // state true with circuit 3 selected shows it, but state true with circuit 0
                // selected hides and disables it.
                boolean en = spinnerCircuits.getSelectedItemPosition() != 0;
                if (en) {
                    spinnerFlow.setEnabled(state);
                    spinnerFlow.setVisibility(View.VISIBLE);
                }
                else {
                    spinnerFlow.setEnabled(false);
                    spinnerFlow.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            textView = (TextView)view.findViewById(R.id.textView51);
            textView.setVisibility(View.INVISIBLE);
            if (spinnerFlow != null) {
                spinnerFlow.setEnabled(state);
                spinnerFlow.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showRPGM(boolean state) {
        if (state)
            radioGroupRGPM.setVisibility(View.VISIBLE);
        else
            radioGroupRGPM.setVisibility(View.INVISIBLE);

        radioGroupRGPM.setEnabled(state);
    }

    /**
     * The GPM list is chosen only when isRPM is false and flowMode is already 2. Every other case
     * shows RPM and forces isRPM to true. For example, isRPM false with flowMode 1 still loads
     * rpmAdapter.
     */
    public void setRGPMValues(ArrayList<String> rpmList, ArrayList<String> gpmList, int index, boolean isRPM) {
        this.isRPM = isRPM;

        rpmAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, rpmList);
        rpmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        gpmAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, gpmList);
        gpmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        if (isRPM || flowMode != 2) {
            spinnerFlow.setAdapter(rpmAdapter);
            rpmSelectionIndex = index;

            // If this changes the checked button, the radio group listener sets the adapter again
            // and resets the selection to 0.
            radioButtonRPM.setChecked(true);
            this.isRPM = true;
        }
        else if (!isRPM) {
            spinnerFlow.setAdapter(gpmAdapter);
            gpmSelectionIndex = index;

            radioButtonGPM.setChecked(true);
        }

        // Comes after the setChecked calls so that index overrides the reset to 0 done by the
        // radio group listener.
        spinnerFlow.setSelection(index);
    }

    /**
     * Only replaces the adapters. The spinner keeps showing the old adapter until the radio group
     * listener or setFlowMode sets one.
     */
    public void setRGPMValues(ArrayList<String> rpmList, ArrayList<String> gpmList) {
        rpmAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, rpmList);
        rpmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        gpmAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, gpmList);
        gpmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * True checks GPM and false checks RPM, so the argument means "GPM selected" despite the
     * method name.
     */
    public void setRPMCheck(boolean state) {
        radioButtonRPM.setChecked(!state);
        radioButtonGPM.setChecked(state);
    }

    public boolean isRPM() { return isRPM; }

    public int getBoxID() {
        return boxID;
    }

    public void setBoxID(int boxID) {
        this.boxID = boxID;
    }

    public void setOnCircuitSelectionChanged(OnCircuitSelectionChanged onCircuitSelectionChanged) {
        this.onCircuitSelectionChanged = onCircuitSelectionChanged;
    }

    public void setOnFlowSelectionChangeListener(OnFlowSelectionChangeListener onFlowSelectionChangeListener) {
        this.onFlowSelectionChangeListener = onFlowSelectionChangeListener;
    }

    public int getFlowMode() { return flowMode; }

    /**
     * Values other than 0, 1 and 2 are stored but leave the adapter and radio buttons unchanged.
     */
    public void setFlowMode(int mode) {
        this.flowMode = mode;

        switch (flowMode) {
            case 0:
                spinnerFlow.setAdapter(rpmAdapter);
                radioButtonRPM.setChecked(true);
                break;

            case 1:
            case 2:
                spinnerFlow.setAdapter(gpmAdapter);
                radioButtonGPM.setChecked(true);
                break;
        }
    }

    public void setRGPMSelection(int index) {
        spinnerFlow.setSelection(index);
    }

    /**
     * Fired only for user-made circuit picks. which is the position in the circuit list given to
     * init.
     */
    public interface OnCircuitSelectionChanged {
        void selectionChanged(CellIntelliFlo cell, int boxID, int which);
    }

    public interface OnFlowSelectionChangeListener {
        /**
         * type carries the flowMode value at the moment of the pick.
         */
        void rpgmSelectionChanged(CellIntelliFlo cell, int boxID, int which, int type);
    }
}
