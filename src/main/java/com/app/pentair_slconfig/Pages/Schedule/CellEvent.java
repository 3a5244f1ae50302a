/*
 * Builds and fills one row view for a schedule entry, inflated from the cell_schedule_event
 * layout. The constructor inflates the row, then fills it through update(event), which asks the
 * shared PageScheduleEdit to turn the raw event fields into text for circuit, command, start, stop
 * and days. update() with no argument copies the editor's current values into the row instead, and
 * initDefault copies its default values. The view's tag carries the schedule ID, so code holding
 * only the view can read the ID back. Two background setters mark a row as plain or highlighted.
 */
package com.app.pentair_slconfig.Pages.Schedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.StringLib;

//---------------------------------------------------------------------------------
// Class:       CellEvent
//---------------------------------------------------------------------------------
public class						CellEvent implements IPentSurface
{


    //---------------------------------------------------------------------------------
    // Members
    //---------------------------------------------------------------------------------
    protected int       		    originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Must be an Activity, because the constructor casts it to inflate the layout and to read the
     * orientation.
     */
    private Context 			    context;
    private View				    view;
    private ViewGroup			    parent;
    /**
     * Event given to the constructor or to setEvent; getScheduleID reads its ID from here.
     */
    private ScheduledEvent          event;
    /**
     * Editor page shared by every cell on the schedule page; it formats event fields into text and
     * supplies current and default values.
     */
    private PageScheduleEdit pageScheduleEdit;

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method will be called on construction.
    //---------------------------------------------------------------------------------
    public             	CellEvent(Context context, ViewGroup parent, ScheduledEvent event, PageScheduleEdit pageScheduleEdit)
    {
        this.context = context;
        this.parent = parent;
        // Orientation is captured once at construction, so getOrientation returns this value and
        // not the live one.
        this.originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
        this.event = event;
        // Inflated with no parent, so the row stays detached until the caller adds getView() to a
        // container.
        view = ((Activity) context).getLayoutInflater().inflate(R.layout.cell_schedule_event, null);
        this.pageScheduleEdit = pageScheduleEdit;
        // Fills all five text fields and sets the tag from event.schedID; the next line sets the
        // same tag again.
        update(event);
        setScheduleID(event.schedID);
    }

    //---------------------------------------------------------------------------------
    //                                                                         Interface:
    // IPentSurface implementation.
    //---------------------------------------------------------------------------------
    public int 	    getClassID()    		{ return 0;	}
    /**
     * A cell handles no messages itself; the owning page reacts to replies and builds new cells.
     */
    public void     notifyUpdate(Message msg)   {    }
    public View	    getView()				{ return view; }
    public int	    getOrientation()		{ return originalOrientation; }
    public boolean	onBackButton()			{ return false; }
    public void onActivate()                {}
    public void onLeave()                   {}
    public void cleanUp()                   {}

    /**
     * Returns the editor passed at construction, which is the same instance for all cells of a
     * page.
     */
    public PageScheduleEdit	getEditPage ()
    {
        return pageScheduleEdit;
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method sets the default background of the event cell.
    //---------------------------------------------------------------------------------
    public void setDefaultBackGround()
    {
        // The color resource is looked up on each call; PageSchedule applies this to every row
        // built from a schedule-data reply and to clear the previous highlight.
        view.setBackgroundColor(context.getResources().getColor(R.color.abc_background_cache_hint_selector_material_light));

    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method sets the highlighted background of the event cell.
    //---------------------------------------------------------------------------------
    public void setHighlightBackground() {
        // PageSchedule puts this on the row created by the latest add reply and resets the row
        // before it, so only one row is highlighted at a time.
        view.setBackgroundColor(context.getResources().getColor(R.color.colorAccentLight));

    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method sets the default values for start time, etc, to be used when an event
    // has not been stored yet.
    //---------------------------------------------------------------------------------
    private void initDefault()
    {
        // Uses the editor's default values rather than any event, so the row shows what a new
        // entry would get; it writes the same five text views as update().
        PoolCircuit circuit = pageScheduleEdit.getDefaultCircuit();
        TextView viewCircuit = (TextView)view.findViewById(R.id.buttonCircuit);
        viewCircuit.setText(circuit.getM_Name());
        TextView viewHeatCommand = (TextView)view.findViewById(R.id.buttonCmd);
        viewHeatCommand.setText(pageScheduleEdit.getDefaultHeatCommand());
        TextView viewStart = (TextView)view.findViewById(R.id.buttonStart);
        viewStart.setText(pageScheduleEdit.getDefaultStartTimeAsString());
        TextView viewStop = (TextView)view.findViewById(R.id.buttonStop);
        viewStop.setText(pageScheduleEdit.getDefaultStopTimeAsString());
        TextView viewDays = (TextView)view.findViewById(R.id.buttonDays);
        viewDays.setText(pageScheduleEdit.getDefaultDaysToRunAsString());
    }


    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method is called when an event has been updated on the EditPage dialog.
    //---------------------------------------------------------------------------------
    public void update()
    {
        // Nothing changes when the editor has no current circuit, so the row keeps its previous
        // text.
        if (pageScheduleEdit.getCurrentCircuit() != null) {
            TextView viewCircuit = (TextView) view.findViewById(R.id.buttonCircuit);
            viewCircuit.setText(pageScheduleEdit.getCurrentCircuit().getM_Name());
            TextView viewHeatCommand = (TextView) view.findViewById(R.id.buttonCmd);
            // The command field gets the editor's summary text here, while update(event) uses the
            // per-event heat command string.
            viewHeatCommand.setText(pageScheduleEdit.getHeatCommandSummary());
            TextView viewStart = (TextView) view.findViewById(R.id.buttonStart);
            viewStart.setText(pageScheduleEdit.getCurrentStartTimeAsString());
            TextView viewStop = (TextView) view.findViewById(R.id.buttonStop);
            viewStop.setText(pageScheduleEdit.getCurrentStopTimeAsString());
            TextView viewDays = (TextView) view.findViewById(R.id.buttonDays);
            viewDays.setText(pageScheduleEdit.getCurrentDaysToRunAsString());
        }
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method fills the cell from the given event.
    //---------------------------------------------------------------------------------
    public void update(ScheduledEvent event)
    {
        // The tag holds the schedule ID as a boxed Integer; PageSchedule's delete dialog casts it
        // back to int.
        view.setTag(event.schedID);
        Log.i("SCHED", "circ = "+event.circuitID);
        // Both branches fill circuit and command the same way; only the title above the command
        // field differs, HeatCommand for circuits the editor reports as heat-command circuits and
        // Command otherwise.
        if (pageScheduleEdit.isHeatCommandCircuit(event.circuitID)) {
            TextView titleCommand = (TextView) view.findViewById(R.id.textHeatCommandTitle);
            titleCommand.setText(StringLib.string(R.string.HeatCommand));
            TextView viewCircuit = (TextView) view.findViewById(R.id.buttonCircuit);
            viewCircuit.setText(pageScheduleEdit.getCircuitNameFromMSG(event));
            TextView viewHeatCommand = (TextView) view.findViewById(R.id.buttonCmd);
            viewHeatCommand.setText(pageScheduleEdit.getHeatCommandFromMSGAsString(event));
        } else {
            TextView titleCommand = (TextView) view.findViewById(R.id.textHeatCommandTitle);
            titleCommand.setText(StringLib.string(R.string.Command));
            TextView viewCircuit = (TextView) view.findViewById(R.id.buttonCircuit);
            viewCircuit.setText(pageScheduleEdit.getCircuitNameFromMSG(event));
            TextView viewHeatCommand = (TextView) view.findViewById(R.id.buttonCmd);
            viewHeatCommand.setText(pageScheduleEdit.getHeatCommandFromMSGAsString(event));
        }
        // Start, stop and days are formatted by the editor from the raw event whatever the circuit
        // type.
        TextView viewStart = (TextView)view.findViewById(R.id.buttonStart);
        viewStart.setText(pageScheduleEdit.getStartTimeFromMSGAsString(event));
        TextView viewStop = (TextView)view.findViewById(R.id.buttonStop);
        viewStop.setText(pageScheduleEdit.getStopTimeFromMSGAsString(event));
        TextView viewDays = (TextView)view.findViewById(R.id.buttonDays);
        viewDays.setText(pageScheduleEdit.getDaysFromMSGAsString(event));
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method stores the schedule ID as the tag of the cell view.
    //---------------------------------------------------------------------------------
    public void setScheduleID(int id) {
        // Only the view tag changes; event.schedID, which getScheduleID returns, stays as it was.
        view.setTag(id);
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method returns the schedule ID of the event.
    //---------------------------------------------------------------------------------
    public int getScheduleID() {
        // Read from the stored event, so the result follows setEvent and not setScheduleID.
        return event.schedID;
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method returns the event shown in the cell.
    //---------------------------------------------------------------------------------
    public ScheduledEvent getEvent() {
        return event;
    }

    //---------------------------------------------------------------------------------
    //                                                                         Method:
    // This method sets the event shown in the cell.
    //---------------------------------------------------------------------------------
    public void setEvent(ScheduledEvent event) {
        // Replaces the stored event without touching the views or the tag; call update(event) to
        // show the new values.
        this.event = event;
    }


}
