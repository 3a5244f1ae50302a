/*
 * Provides a form for editing one scheduled event, with a circuit spinner, three heat spinners,
 * start and stop time pickers and a bar of seven day toggles. The constructor locates the form
 * inside the given view group, and initControls fills every control from the current pool
 * configuration and sets defaults. getView then loads the cell's event into the controls through
 * updateControls. On save, the controls are turned back into the event's wire fields (minutes
 * since midnight, a day bit mask, numeric heat codes), the cell is updated, the event is sent to
 * the server and the save listener runs. The ...FromMSG helpers read the lists and temperature
 * range that initControls builds, so they are only meaningful after it has run.
 */
package com.app.pentair_slconfig.Pages.Schedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Message;
import android.support.v7.widget.ButtonBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.app.pentair_slconfig.Controls.PentMaterialButton;
import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETSCHEDEVENTBYID;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Works as a page surface whose lifecycle hooks mostly do nothing; behaviour lives in getView,
 * getOrientation and the control handlers.
 */
public class PageScheduleEdit implements IPentSurface {


    private Context m_context;
    private LinearLayout m_layout;
    private ViewGroup m_viewGroup;
    private TimePicker m_timePickerStart;
    private TimePicker m_timePickerStop;
    /**
     * The cell whose event is loaded by getView and overwritten on save; it can be swapped through
     * setCellEvent.
     */
    private CellEvent m_cellEvent;
    /**
     * Holds the circuits shown in the circuit spinner, in the same order, so a spinner position
     * indexes straight into this list.
     */
    private ArrayList<PoolCircuit> m_arrayList_circuits = new ArrayList<>();
    private ButtonBarLayout m_daygroup_layout;
    private PentSpinner m_spinnerCircuit;
    /**
     * Heat command labels: three fixed entries, followed by two heat pump or two solar entries
     * when that equipment is present, so the size is 3 or 5.
     */
    private List<String> m_lstHeatCmd = new ArrayList<>();
    private List<String> m_lstHeatPoint = new ArrayList<>();
    private List<String> m_lstHeatTemp = new ArrayList<>();
    private PentSpinner m_spinnerHeatCommand;
    private PentSpinner m_spinnerChangeHeatPoint;
    private PentSpinner m_spinnerHeatSetPoint;
    /**
     * One flag per day button, indexed by the button's tag; initControls sets all seven to true,
     * and the days-to-run strings read these flags.
     */
    private boolean[] m_bDaysToRun = new boolean[7];
    /**
     * Fahrenheit bounds of the set point list; initControls replaces both with 5 and 40 when the
     * configuration reports Celsius, and positions in the set point spinner are offsets from
     * MIN_TEMP.
     */
    private int MIN_TEMP = 40;
    private int MAX_TEMP = 105;
    /**
     * Unit letter appended to every formatted temperature; switched to "C" together with the
     * bounds.
     */
    private String m_strDegC = "F";


    /**
     * Assigned by the owner and called directly by the save button handler after the event has
     * been sent, so it must be set before the user can press save.
     */
    public OnSaveListener onSaveListener;

    public interface OnSaveListener {
        void buttonClicked (PageScheduleEdit page);
    }

    /**
     * Assigned by the owner and called directly by the cancel button, so it must be set before the
     * form is shown.
     */
    public OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void buttonClicked (PageScheduleEdit page);
    }

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;


    /**
     * Lets the anonymous click handlers pass this page to the listeners.
     */
    private PageScheduleEdit m_instance = this;

    /**
     * The context is cast to Activity to read the current orientation, so it must be an Activity.
     * initControls runs last because it needs m_layout and m_context.
     */
    public PageScheduleEdit (Context context, ViewGroup view, CellEvent cellEvent) {
        super();

        this.m_context = context;
        this.m_cellEvent = cellEvent;
        this.m_viewGroup = view;
        originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        this.m_layout = (LinearLayout) view.findViewById(R.id.eventEditPage);
        initControls();
    }
    @Override
    public void onActivate() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() {
        return 0;
    }

    @Override
    public void notifyUpdate(Message message) {

    }

    @Override
    public void cleanUp() {

    }


    /**
     * Reloads the controls from the cell's event on every call, so the view always reflects the
     * current cell.
     */
    @Override
    public View getView() {
        updateControls(m_cellEvent.getEvent());
        return m_layout;
    }

    @Override
    public int getOrientation() {
        return originalOrientation;
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    /**
     * With an event, each control is set from the event's fields; with null, the whole form is
     * rebuilt with defaults by initControls.
     */
    public void updateControls (ScheduledEvent event) {
        if (event != null) {
            m_spinnerCircuit.setSelection(getCurcuitIndexFromEvent(event));
            m_spinnerHeatCommand.setSelection(getHeatCmdIndexFromMSG(event));
            m_spinnerChangeHeatPoint.setSelection(getHeatChangeSPIndexFromMSG(event));
            m_spinnerHeatSetPoint.setSelection(getHeatSetPointIndexFromMSG(event));
            setStartTimeFromMSG(event);
            setStopTimeFromMSG(event);
            setDaysButtonsFromMSG(event);
        } else {
            initControls();
        }
    }

    /**
     * Rebuilds all adapters from the current pool configuration and resets every control to its
     * default; it can run again through updateControls(null).
     */
    private void initControls () {

        PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();

        //CIRCUIT SPINNER (function 19 circuits are left out)
        m_spinnerCircuit = (PentSpinner)m_layout.findViewById(R.id.spinnerCircuit);
        List<String> lstCircuits = new ArrayList<>();
        m_arrayList_circuits.clear();
        // Only installed circuits are listed; m_arrayList_circuits and lstCircuits grow together
        // so their positions stay aligned.
        for (int x = 0; x < poolConfig.getM_CircuitCount(); x++) {
            PoolCircuit pc = poolConfig.getPoolCurcuitAt(x);
            if (poolConfig.isCircuitInstalled(pc) && pc.getM_Function() != 19) {
                m_arrayList_circuits.add(pc);
                lstCircuits.add(pc.getM_Name());
            }
        }
        ArrayAdapter<String> eventTypeAdapter = new ArrayAdapter<String>(m_context, android.R.layout.simple_spinner_item, lstCircuits );
        eventTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_spinnerCircuit.setAdapter(eventTypeAdapter);
        m_spinnerCircuit.setSelection(getDefaultCircuitIndex());

        // Shows the three heat rows only when the chosen circuit is one of the heat command
        // circuits (IDs 500 or 505) and hides them otherwise; the size check guards against an
        // empty circuit list.
        m_spinnerCircuit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (m_arrayList_circuits != null && m_arrayList_circuits.size() > 0) {
                    if (isHeatCommandCircuit(m_arrayList_circuits.get(pos).getM_CircuitID())) {
                        m_layout.findViewById(R.id.viewHeatCommand).setVisibility(View.VISIBLE);
                        m_layout.findViewById(R.id.viewHeatChangePoint).setVisibility(View.VISIBLE);
                        m_layout.findViewById(R.id.viewHeatSetPoint).setVisibility(View.VISIBLE);
                    } else {
                        m_layout.findViewById(R.id.viewHeatCommand).setVisibility(View.GONE);
                        m_layout.findViewById(R.id.viewHeatChangePoint).setVisibility(View.GONE);
                        m_layout.findViewById(R.id.viewHeatSetPoint).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Counts of two equipment kinds; the heat pump count is checked first, so when both are
        // present only the heat pump entries are offered.
        int iNumBikinis = poolConfig.getM_EquipPresent(DefinitionsHelper.POOL_SOLARHEATPUMP);
        int iNumSolars =  poolConfig.getM_EquipPresent(DefinitionsHelper.POOL_SOLARPRESENT);

        //HEAT COMMAND SPINNER
        m_spinnerHeatCommand = (PentSpinner)m_layout.findViewById(R.id.spinnerHeatCommand);

        m_lstHeatCmd.clear();
        m_lstHeatCmd.add(StringLib.string(R.string.Off));
        m_lstHeatCmd.add(StringLib.string(R.string.Heater));
        m_lstHeatCmd.add(StringLib.string(R.string.DontChange));

        if (iNumBikinis > 0) {
            m_lstHeatCmd.add(StringLib.string(R.string.H_Pump_Pref));
            m_lstHeatCmd.add(StringLib.string(R.string.H_Pump_Only));
        } else if (iNumSolars > 0) {
            m_lstHeatCmd.add(StringLib.string(R.string.SolarPref));
            m_lstHeatCmd.add(StringLib.string(R.string.Solar_Only));
        }



        ArrayAdapter<String> adapterHeatCmd = new ArrayAdapter<String>(m_context, android.R.layout.simple_spinner_item, m_lstHeatCmd );
        adapterHeatCmd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_spinnerHeatCommand.setAdapter(adapterHeatCmd);
        // Position 2 is the third fixed entry, the default heat command.
        m_spinnerHeatCommand.setSelection(2);

        m_spinnerChangeHeatPoint = (PentSpinner)m_layout.findViewById(R.id.spinnerChangeHeatPoint);

        m_lstHeatPoint.clear();
        m_lstHeatPoint.add(StringLib.string(R.string.Yes));
        m_lstHeatPoint.add(StringLib.string(R.string.Manual));

        ArrayAdapter<String> adapterHeatPoint = new ArrayAdapter<String>(m_context, android.R.layout.simple_spinner_item, m_lstHeatPoint );
        adapterHeatPoint.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_spinnerChangeHeatPoint.setAdapter(adapterHeatPoint);
        // Position 1 is the second entry, the default choice for changing the set point.
        m_spinnerChangeHeatPoint.setSelection(1);

        m_spinnerHeatSetPoint = (PentSpinner)m_layout.findViewById(R.id.spinnerHeatSetPoint);

        //0 = F, 1 = C
        byte b_degC = poolConfig.getM_DegC();
        if (b_degC == 1) {
            MIN_TEMP = 5;
            MAX_TEMP = 40;
            m_strDegC = "C";
        }

        m_lstHeatTemp.clear();
        // Fills one entry per degree from MIN_TEMP up to MAX_TEMP - 1, so Fahrenheit gives 40..104
        // (65 entries) and Celsius gives 5..39 (35 entries).
        for (int x = MIN_TEMP; x < MAX_TEMP; x++) {

            String strTemp = String.format(Locale.US, "%d%c %S", x, (char) 0x00B0, m_strDegC);
            m_lstHeatTemp.add(strTemp);
        }
        ArrayAdapter<String> adapterHeatSetPoint = new ArrayAdapter<String>(m_context, android.R.layout.simple_spinner_item, m_lstHeatTemp );
        adapterHeatSetPoint.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_spinnerHeatSetPoint.setAdapter(adapterHeatSetPoint);
        // Position 30 is MIN_TEMP + 30, which is 70 in Fahrenheit or 35 in Celsius.
        m_spinnerHeatSetPoint.setSelection(30);
        //TIME PICKER - START
        m_timePickerStart = (TimePicker)m_layout.findViewById(R.id.pickerStart);
        // Only the hour and minute of the default time are copied into the picker; the date part
        // is ignored.
        Time startTime = getDefaultStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime.getTime());
        // TimePicker gained setHour and setMinute in API 23; older releases use the older
        // setCurrentHour and setCurrentMinute pair.
        if(Build.VERSION.SDK_INT >= 23 ){
            m_timePickerStart.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            m_timePickerStart.setMinute(calendar.get(Calendar.MINUTE));
        } else {
            m_timePickerStart.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            m_timePickerStart.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
        //TIME PICKER - STOP
        m_timePickerStop = (TimePicker)m_layout.findViewById(R.id.pickerStop);
        Time stopTime = getDefaultStopTime();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stopTime.getTime());
        if(Build.VERSION.SDK_INT >= 23 ){
            m_timePickerStop.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            m_timePickerStop.setMinute(calendar.get(Calendar.MINUTE));
        } else {
            m_timePickerStop.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            m_timePickerStop.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
        //DAY BUTTONS
        m_daygroup_layout = (ButtonBarLayout)m_layout.findViewById(R.id.dayBar);
        final int iMargin = 4;
        final int numChildren = 8;  //7 day buttons, 1 extra for margins
        // Splits whatever width the bar has been measured at when this runs into eight equal
        // slots, giving each day button one slot.
        final int childWidth = (m_daygroup_layout.getMeasuredWidth() / numChildren);
        final int childHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        m_daygroup_layout.setPadding(0,0,0,0);

        for(int i = 0; i < 7; i++) {
            //weekday buttons
            final PentMaterialButton dayButton = new PentMaterialButton(m_context);

            dayButton.setText(SystemHelper.get().getShortDayByIndex(i));
            dayButton.setTag(i);
            dayButton.setPadding(4,4,4,4);
            dayButton.setDeselected();

            LinearLayout.LayoutParams dayLayoutParams;
            // Buttons are only added while the bar holds fewer than seven children, so calling
            // initControls again does not add a second row of buttons.
            if(m_daygroup_layout.getChildCount() < 7){
                dayLayoutParams = new LinearLayout.LayoutParams(childWidth, childHeight);
                dayLayoutParams.setMargins(iMargin, iMargin, iMargin, iMargin);
                m_daygroup_layout.addView(dayButton);
                dayButton.setLayoutParams(dayLayoutParams);
            }

            // Each click flips the button's selected state, its look and its flag in m_bDaysToRun;
            // the tag holds the day index 0..6.
            dayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dayButton.isSelected()) {
                        dayButton.setSelected(false);
                        dayButton.setDeselected();
                        m_bDaysToRun[(int)dayButton.getTag()] = false;
                    } else {
                        dayButton.setSelected(true);
                        dayButton.setSelected1();
                        m_bDaysToRun[(int)dayButton.getTag()] = true;
                    }
                }
            });
            // Every day starts selected, so a new event runs on all seven days by default.
            dayButton.setSelected1();
            dayButton.setSelected(true);
            m_bDaysToRun[i] = true;
        }
        //END DAY BUTTONS

        //BUTTONS - CANCEL AND OK
        ImageButton cancelButton = (ImageButton)m_layout.findViewById(R.id.buttonCancelEdit);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelListener.buttonClicked(m_instance);
            }
        });

        ImageButton saveButton = (ImageButton)m_layout.findViewById(R.id.buttonSaveEdit);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event object from the cell is changed in place and then stored back into the
                // cell before the message goes out.
                ScheduledEvent event = m_cellEvent.getEvent();
                // When the circuit list is empty, nothing is saved and the save listener is not
                // called.
                if (getCurrentCircuit() != null) {
                    event.circuitID = getCurrentCircuit().getM_CircuitID();
                    // Each field is converted to its wire form: days to a bit mask, the set point
                    // choice to a flag, the heat command to a code, the set point to degrees and
                    // the times to minutes since midnight.
                    event.dayMask = getCurrentDyaMaskAsInt();
                    event.flags = getCurrentFlagsAsInt();
                    event.heatCmd = getCurrentHeatCmdAsInt();
                    event.heatSP = getCurrentHeatSPAsInt();
                    event.startTime = getCurrentStartTimeAsInt();
                    event.stopTime = getCurrentStopTimeAsInt();

                    m_cellEvent.setEvent(event);

                    // Sends the update with a first argument of 0, and only then tells the
                    // listener that saving is done.
                    CommServer.get().sendMessage(MSG_POOL_SETSCHEDEVENTBYID.QUERY((short)0, event));
                    onSaveListener.buttonClicked(m_instance);
                }


            }
        });

    }

    /**
     * Returns the circuit with ID 505 if it is listed, otherwise the first listed circuit; the
     * list must not be empty for the fallback.
     */
    public PoolCircuit getDefaultCircuit() {
        for (PoolCircuit pc : m_arrayList_circuits) {
            if (pc.getM_CircuitID() == 505) {
                return pc;
            }
        }
        //Return first available circuit
        return m_arrayList_circuits.get(0);
    }

    /**
     * Circuit IDs 500 and 505 are the only ones for which the heat rows are shown and heat codes
     * are read.
     */
    public boolean isHeatCommandCircuit(int iCircuitID) {
        return (iCircuitID == 500 || iCircuitID == 505);

    }

    /**
     * Same rule as getDefaultCircuit, but returns a spinner position, falling back to 0.
     */
    private int getDefaultCircuitIndex() {
        for (int x = 0; x < m_arrayList_circuits.size(); x++) {
            if (m_arrayList_circuits.get(x).getM_CircuitID() == 505) {
                return x;
            }
        }

        return 0;
    }
    /**
     * Returns null only when the list is empty; otherwise it returns the circuit at the spinner's
     * current position.
     */
    public  PoolCircuit getCurrentCircuit() {
        if (m_arrayList_circuits != null &&
            (m_arrayList_circuits == null || m_arrayList_circuits.size() != 0)) {
            return m_arrayList_circuits.get(getCurrentCircuitIndex());
        }
        return null;
    }

    /**
     * The spinner reports a negative position when nothing is selected; in that case the first
     * entry is selected and 0 is returned.
     */
    private int getCurrentCircuitIndex() {
        int iReturn = m_spinnerCircuit.getSelectedItemPosition();
        if (iReturn < 0) {
            m_spinnerCircuit.setSelection(0);
            iReturn = 0;
        }
        return iReturn;
    }


    /**
     * Entry 2 of the heat command list is the one initControls selects by default.
     */
    public String getDefaultHeatCommand () {
        return m_lstHeatCmd.get(2);
    }

    public String getDefaultStartTimeAsString () {

        // The pattern gives a 12-hour clock with an AM/PM marker, for example "8:00 AM", using the
        // device's default locale.
        SimpleDateFormat fmtOut = new SimpleDateFormat("h:mm a");

        Time time = getDefaultStartTime();
        return fmtOut.format(time);
    }

    /**
     * Sets a fixed day at 08:00; only the hour and minute are used, and seconds and milliseconds
     * come from the current time.
     */
    public Time getDefaultStartTime () {
        Calendar date = Calendar.getInstance();
        date.set(2016, 10, 1, 8, 0);

        return new Time(date.getTimeInMillis());
    }

    public String getDefaultStopTimeAsString () {
        SimpleDateFormat fmtOut = new SimpleDateFormat("h:mm a");

        Time time = getDefaultStopTime();
        return fmtOut.format(time);
    }

    /**
     * Same as the default start time but at 17:00, shown as "5:00 PM".
     */
    public Time getDefaultStopTime () {
        Calendar date = Calendar.getInstance();
        date.set(2016, 10, 1, 17, 0);

        return new Time(date.getTimeInMillis());
    }

    public String getCurrentStartTimeAsString () {
        SimpleDateFormat fmtOut = new SimpleDateFormat("h:mm a");

        Time time = getCurrentStartTime();
        return fmtOut.format(time);
    }

    /**
     * Combines today's date with the picker's hour and minute, choosing the getter pair by API
     * level as initControls does.
     */
    public Time getCurrentStartTime () {
        TimePicker tp = (TimePicker)m_layout.findViewById(R.id.pickerStart);
        Calendar date = Calendar.getInstance();

        if (Build.VERSION.SDK_INT >= 23){
            int hour = tp.getHour();
            int minute = tp.getMinute();
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
        } else {
            int hour = tp.getCurrentHour();
            int minute = tp.getCurrentMinute();
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
        }

        return new Time(date.getTimeInMillis());
    }

    public String getCurrentStopTimeAsString () {
        SimpleDateFormat fmtOut = new SimpleDateFormat("h:mm a");

        Time time = getCurrentStopTime();
        return fmtOut.format(time);
    }

    public Time getCurrentStopTime () {
        TimePicker tp = (TimePicker)m_layout.findViewById(R.id.pickerStop);
        Calendar date = Calendar.getInstance();

        if (Build.VERSION.SDK_INT >= 23){
            int hour = tp.getHour();
            int minute = tp.getMinute();
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
        } else {
            int hour = tp.getCurrentHour();
            int minute = tp.getCurrentMinute();
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
        }

        return new Time(date.getTimeInMillis());
    }

    /**
     * Reads the same m_bDaysToRun flags as the default version, so both give the same text.
     */
    public String getCurrentDaysToRunAsString () {
        return getDefaultDaysToRunAsString();
    }

    /**
     * Joins the short names of the flagged days, each followed by a space; all seven give the
     * every-day string, and none gives the none string.
     */
    public String getDefaultDaysToRunAsString () {
        String strReturn = "";
        int counter = 0;
        for (int x = 0; x < 7; x++) {
            if (m_bDaysToRun[x]) {
                strReturn += SystemHelper.get().getShortDayByIndex(x) + " ";
                counter++;
            }
        }

        if (counter == 7) {
            strReturn = StringLib.string(R.string.EveryDay);
        } else if (counter == 0 ) {
            strReturn = StringLib.string(R.string.None);;
        }

        return strReturn;
    }

    /**
     * Returns the live array, so changes made by the caller change the page's day flags.
     */
    public boolean[] getDaysToRun () {
        return m_bDaysToRun;
    }

    /**
     * Position 0 shows the command name, position 1 adds the set point through
     * getCombinedHeatString, position 2 (the default) gives an empty summary, and positions 3 and
     * 4 show the command name.
     */
    public String getHeatCommandSummary() {
        int iHeatCmdIndex = getCurrentHeatCommandIndex();
        String strReturn = "";
        switch(iHeatCmdIndex) {
            case 0:
                strReturn = getCurrentHeatCommandAsString();
            break;
            case 1:
                strReturn = getCombinedHeatString();
            break;
            case 2:
                strReturn = "";
            break;
            default:
                strReturn = getCurrentHeatCommandAsString();
            break;
        }
        return strReturn;
    }

    /**
     * The set point is appended only when the change-set-point spinner is at position 0, for
     * example "<command>:70° F".
     */
    private String getCombinedHeatString () {
        String strReturn = getCurrentHeatCommandAsString();
        int iHeatManualIndex = getCurrentHeatChangeIndex();
        switch (iHeatManualIndex) {
            case 0:
                strReturn+= ":" + getCurrentHeatSPAsString();
                break;
            case 1:
                break;
        }
        return strReturn;
    }

    public String getCurrentHeatCommandAsString () {
        int index = getCurrentHeatCommandIndex();
        return m_lstHeatCmd.get(index);
    }


    private int getCurrentHeatCommandIndex () {
        return m_spinnerHeatCommand.getSelectedItemPosition();
    }

    public String getCurrentHeatChangeAsString () {
        int index = getCurrentHeatChangeIndex();
        return m_lstHeatPoint.get(index);
    }

    private int getCurrentHeatChangeIndex () {
        return m_spinnerChangeHeatPoint.getSelectedItemPosition();
    }

    public String getCurrentHeatSPAsString () {
          int index = getCurrentHeatSPIndex();
          return m_lstHeatTemp.get(index);
    }

    private int getCurrentHeatSPIndex () {
        return m_spinnerHeatSetPoint.getSelectedItemPosition();
    }

    /**
     * Looks up the name among listed circuits only; an event for an unlisted circuit gives an
     * empty string.
     */
    public String getCircuitNameFromMSG (ScheduledEvent event) {
        for (PoolCircuit pc : m_arrayList_circuits) {
            if (pc.getM_CircuitID() == event.circuitID) {
                return pc.getM_Name();
            }
        }
        return "";
    }

    /**
     * Returns the event circuit's position in the spinner list, or 0 when the circuit is not
     * listed, which selects the first circuit.
     */
    private int getCurcuitIndexFromEvent (ScheduledEvent event) {
        int counter = 0;
        for (PoolCircuit pc : m_arrayList_circuits) {
            if (pc.getM_CircuitID() == event.circuitID) {
                return counter;
            }
            counter++;
        }
        return 0;
    }


    /**
     * Turns a stored heat code into a label for heat command circuits: 0 and 3 use fixed list
     * entries, while 1 and 2 use the heat pump labels when that equipment is present and the solar
     * labels otherwise. Other codes leave the label empty. Any other circuit simply reads as on.
     */
    public String getHeatCommandFromMSGAsString (ScheduledEvent event) {
        String strReturn = "";
        PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
        boolean bHasHeatPump = poolConfig.getM_EquipPresent(DefinitionsHelper.POOL_SOLARHEATPUMP) != 0;
        if ((event.circuitID == 500 || event.circuitID == 505)) {
            switch (event.heatCmd) {
                case 0:
                    strReturn = m_lstHeatCmd.get(0);
                break;
                case 1:
                    if (bHasHeatPump) {
                        strReturn = StringLib.string(R.string.H_Pump_Only);
                    } else {
                        strReturn = StringLib.string(R.string.Solar_Only);
                    }
                    break;
                case 2:
                    if (bHasHeatPump) {
                        strReturn = StringLib.string(R.string.H_Pump_Pref);
                    } else {
                        strReturn = StringLib.string(R.string.SolarPref);
                    }
                break;
                case 3:
                    strReturn = m_lstHeatCmd.get(1);
                break;
            }

            // A non-zero flag means the event carries a set point, which is appended after a
            // colon, or shown alone when the label is empty.
            if (event.flags != 0) {
                if (strReturn.length() > 0) {
                    strReturn += ":" + String.format(Locale.US,"%d%c %s",event.heatSP, (char) 0x00B0, m_strDegC);
                } else {
                    strReturn = String.format(Locale.US,"%d%c %s",event.heatSP, (char) 0x00B0, m_strDegC);
                }
            }
        } else {
            strReturn = StringLib.string(R.string.On);
        }
        return strReturn;
    }

    /**
     * Reverses getCurrentHeatCmdAsInt: code 0 gives position 0, 3 gives 1, 2 gives 3 and 1 gives
     * 4. Code 4, unknown codes, non-heat circuits and a three-entry list all leave the default
     * position 2.
     */
    private int getHeatCmdIndexFromMSG (ScheduledEvent event) {
        int index = 2;
        if (event.circuitID == 500 || event.circuitID == 505) {
            switch (event.heatCmd) {
                case 0:
                    index = 0;
                break;
                case 1:
                    //"only" entry is the last one in the list
                    if (m_lstHeatCmd.size() >= 5) {
                        index = 4;
                    }
                break;
                case 2:
                    //"preferred" entry comes before "only"
                    if (m_lstHeatCmd.size() >= 5) {
                        index = 3;
                    }
                break;
                case 3:
                    index = 1;
                break;
            }
        }

        return index;
    }

    /**
     * Reverses getCurrentFlagsAsInt: flags 0 select position 1 and any non-zero flags select
     * position 0.
     */
    public int getHeatChangeSPIndexFromMSG (ScheduledEvent event) {
        return event.flags == 0 ? 1 : 0;
    }

    public int getHeatSetPointIndexFromMSG (ScheduledEvent event) {
        // With a set point flagged, the position is the offset from MIN_TEMP, for example 80 in
        // Fahrenheit gives 80 - 40 = 40; without one, the default position 30 is used.
        return event.flags == 0 ? 30 : event.heatSP - MIN_TEMP;
    }

    public String getStartTimeFromMSGAsString (ScheduledEvent event) {
        // Event times are minutes since midnight, for example 510 gives 8 hours and 30 minutes,
        // shown as "8:30 AM".
        int iHours = event.startTime / 60;
        int iMinutes = event.startTime % 60;
        return convertTime(iHours, iMinutes);
    }

    /**
     * Uses the same minutes-since-midnight split as the string version and the same API-level
     * branch as initControls.
     */
    public void setStartTimeFromMSG (ScheduledEvent event) {
        int iHours = event.startTime / 60;
        int iMinutes = event.startTime % 60;
        if(Build.VERSION.SDK_INT >= 23 ){
            m_timePickerStart.setHour(iHours);
            m_timePickerStart.setMinute(iMinutes);
        } else {
            m_timePickerStart.setCurrentHour(iHours);
            m_timePickerStart.setCurrentMinute(iMinutes);
        }
    }

    public void setStopTimeFromMSG (ScheduledEvent event) {
        int iHours = event.stopTime / 60;
        int iMinutes = event.stopTime % 60;

        if(Build.VERSION.SDK_INT >= 23 ){
            m_timePickerStop.setHour(iHours);
            m_timePickerStop.setMinute(iMinutes);
        } else {
            m_timePickerStop.setCurrentHour(iHours);
            m_timePickerStop.setCurrentMinute(iMinutes);
        }
    }

    public String getStopTimeFromMSGAsString (ScheduledEvent event) {
        int iHours = event.stopTime / 60;
        int iMinutes = event.stopTime % 60;
        return convertTime(iHours, iMinutes);
    }

    /**
     * Converts a 24-hour time to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, and later hours
     * drop by 12, so 13:15 becomes "1:15 PM".
     */
    private String convertTime (int hours, int minutes) {
        String strReturn;
        if (hours == 12) {
            strReturn = String.format("%d:%02d PM", hours, minutes);
        } else if (hours == 0) {
            strReturn = String.format("%d:%02d AM", 12, minutes);
        } else if (hours < 12) {
            strReturn = String.format("%d:%02d AM", hours, minutes);
        } else {
            strReturn = String.format("%d:%02d PM", hours - 12, minutes);
        }

        return strReturn;
    }

    /**
     * A mask of 0x7F or 0xFF reads as every day and 0 reads as none; otherwise each set bit adds
     * its day name in bit order, so 0x05 (bits 0 and 2) gives the Mo and We names joined by a
     * space.
     */
    public String getDaysFromMSGAsString (ScheduledEvent event) {
        String days = "";
        int iBitFlags = event.dayMask >> 8;


        if (event.dayMask == 0x7F || event.dayMask == 0xFF) {
            days = StringLib.string(R.string.EveryDay);
        } else if (event.dayMask == 0) {
            days = StringLib.string(R.string.None);
        } else {
            if ((event.dayMask & 1) == 1) {
                days = StringLib.string(R.string.Mo);
            }
            for (int x = 1; x<8;x++) {
                switch (x) {
                    case 1:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.Tu);
                            } else {
                                days = StringLib.string(R.string.Tu);
                            }
                        }
                        break;
                    case 2:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.We);
                            } else {
                                days = StringLib.string(R.string.We);
                            }
                        }
                        break;
                    case 3:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.Th);
                            } else {
                                days = StringLib.string(R.string.Th);
                            }
                        }
                        break;
                    case 4:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.Fr);
                            } else {
                                days = StringLib.string(R.string.Fr);
                            }
                        }
                        break;
                    case 5:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.Sa);
                            } else {
                                days = StringLib.string(R.string.Sa);
                            }
                        }
                        break;
                    case 6:
                        if ((event.dayMask >> x & 1) == 1) {
                            if ((days.length()) > 0) {
                                days += " " + StringLib.string(R.string.Su);
                            } else {
                                days = StringLib.string(R.string.Su);
                            }
                        }
                        break;
                }
            }
        }

        return days;
    }

    /**
     * First clears the look of all day buttons, then highlights either all of them or only those
     * whose bit is set in the mask, with bit x matching child x.
     */
    public void setDaysButtonsFromMSG (ScheduledEvent event) {
        int iBitFlags = event.dayMask >> 8;


        for (int x = 0; x < m_daygroup_layout.getChildCount(); x++) {
            PentMaterialButton pmb = (PentMaterialButton) m_daygroup_layout.getChildAt(x);
            pmb.setDeselected();
        }

        if (event.dayMask == 0x7F || event.dayMask == 0xFF) {
            for (int x = 0; x < m_daygroup_layout.getChildCount(); x++) {
                PentMaterialButton pmb = (PentMaterialButton)m_daygroup_layout.getChildAt(x);
                pmb.setSelected1();
            }
        } else {
            for (int x = 0; x<7;x++) {
                if (((event.dayMask >> x) & 1) == 1) {
                    PentMaterialButton pmb = (PentMaterialButton)m_daygroup_layout.getChildAt(x);
                    pmb.setSelected1();

                }
            }
        }

        return;
    }


    /**
     * Builds the mask by setting bit x for each selected child x, for example buttons 0 and 2 give
     * 1 + 4 = 5.
     */
    private int getCurrentDyaMaskAsInt() {
        int dayMask = 0;
        for (int x = 0; x < 7; x++) {
            PentMaterialButton pmb = (PentMaterialButton)m_daygroup_layout.getChildAt(x);
            if (pmb.isSelected()) {
                dayMask += (1 << x);
            }
        }
        return dayMask;
    }

    public CellEvent getCellEvent() {
        return m_cellEvent;
    }

    public void setCellEvent(CellEvent cellEvent) {
        this.m_cellEvent = cellEvent;
    }

    /**
     * Position 0 of the change-set-point spinner becomes flag value 0x2; any other position gives
     * 0, meaning no set point.
     */
    public int getCurrentFlagsAsInt() {
        return m_spinnerChangeHeatPoint.getSelectedItemPosition() == 0 ? 0x2 : 0;
    }

    public int getCurrentHeatCmdAsInt() {
        int heatCmd = -1;
        switch (m_spinnerHeatCommand.getSelectedItemPosition()) {
            case 0: heatCmd = 0;    break;  //OFF
            case 1: heatCmd = 3;    break;  //HEATER
            case 2: heatCmd = 4;    break;  //DON'T CHANGE
            case 3: heatCmd = 2;    break;  //HEATPUMP PREF
            case 4: heatCmd = 1;    break;  //HEAT PUMP ONLY
            default:heatCmd = 4;    break;  //DON'T CHANGE
        }
        return heatCmd;
    }

    /**
     * Adds MIN_TEMP back to the spinner position, for example position 30 in Celsius gives 5 + 30
     * = 35.
     */
    public int getCurrentHeatSPAsInt() {
        return m_spinnerHeatSetPoint.getSelectedItemPosition() + MIN_TEMP;
    }

    /**
     * Encodes the picker as minutes since midnight, for example 13:15 gives 13 * 60 + 15 = 795;
     * setStartTimeFromMSG reverses this.
     */
    public int getCurrentStartTimeAsInt () {
        int startTime = 0;
        if (Build.VERSION.SDK_INT >= 23){
            int hour = m_timePickerStart.getHour();
            int minute = m_timePickerStart.getMinute();
            startTime = (hour * 60) + minute;
        } else {
            int hour = m_timePickerStart.getCurrentHour();
            int minute = m_timePickerStart.getCurrentMinute();
            startTime = (hour * 60) + minute;
        }

        return startTime;
    }

    /**
     * Same encoding as the start time, read from the stop picker; setStopTimeFromMSG reverses it.
     */
    public int getCurrentStopTimeAsInt () {
        int stopTime = 0;

        if (Build.VERSION.SDK_INT >= 23){
            int hour = m_timePickerStop.getHour();
            int minute = m_timePickerStop.getMinute();
            stopTime = (hour * 60) + minute;
        } else {
            int hour = m_timePickerStop.getCurrentHour();
            int minute = m_timePickerStop.getCurrentMinute();
            stopTime = (hour * 60) + minute;
        }

        return stopTime;

    }
}
