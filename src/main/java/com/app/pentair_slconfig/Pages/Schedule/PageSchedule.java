/*
 * Runs the schedule list page. It attaches to a layout already in the Activity, sends a
 * schedule-data query through CommServer on activation, and turns each reply into CellEvent rows
 * in a table. A ViewSwitcher flips between the list (child 0) and a single PageScheduleEdit editor
 * (child 1) that every row shares. Tapping a row loads it into the editor, and save or cancel
 * flips back, showing the add button and delete hint again. The add button sends an add request
 * whose reply inserts a highlighted row at the top; a long press asks for confirmation before
 * sending a delete request.
 */
package com.app.pentair_slconfig.Pages.Schedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_POOL_ADDNEWSCHEDEVENT;
import com.app.pentair_slconfig.messages.MSG_POOL_DELSCHEDEVENTBYID;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSCHEDULEDATA;

import java.util.ArrayList;

//---------------------------------------------------------------------------------
// Class:       PageSchedule
//---------------------------------------------------------------------------------
public class 						PageSchedule implements IPentSurface
{
	//---------------------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------------------
	private Context 			    context;
	private RelativeLayout		    pageLayout;
	private ViewGroup			    parent;
	protected int       		    originalOrientation = Configuration.ORIENTATION_PORTRAIT;
	/**
	 * Child 0 holds the list and child 1 the editor.
	 */
	private ViewSwitcher viewSwitcher;
	/**
	 * One editor for all rows; each tap points it at its cell with setCellEvent.
	 */
	private PageScheduleEdit pageEditEvent;
	private PageScheduleEdit.OnSaveListener onSaveListener;
	private PageScheduleEdit.OnCancelListener onCancelListener;
	/**
	 * Null until the first reply is handled, because notifyUpdate looks it up; onActivate checks
	 * for that.
	 */
	private LinearLayout scheduleTableLayout;
	private FloatingActionButton floatingActionButton;
	/**
	 * Row highlighted by the latest add reply, kept so the next add reply can reset its
	 * background.
	 */
	private CellEvent cellEventLastAdded = null;
	private TextView textToDelete;


	//---------------------------------------------------------------------------------
	//                                                                         Method:
	// This method will be called on construction.
	//---------------------------------------------------------------------------------
	public             	PageSchedule(Context context, ViewGroup parent)
	{
		this.context = context;
		this.parent = parent;
		originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
		// Its save and cancel listeners are public fields, assigned below once both listeners
		// exist.
		pageEditEvent = new PageScheduleEdit(context, parent, null);
		onCancelListener = new PageScheduleEdit.OnCancelListener() {
			@Override
			public void buttonClicked(PageScheduleEdit caller){
				viewSwitcher.setDisplayedChild(0);
				floatingActionButton.setVisibility(View.VISIBLE);
				textToDelete.setVisibility(View.VISIBLE);
			}
		};
		onSaveListener = new PageScheduleEdit.OnSaveListener() {
			@Override
			public void buttonClicked(PageScheduleEdit caller) {
				// Save clears and reloads the whole list with a fresh query before switching back
				// to the list.
				onActivate();
				viewSwitcher.setDisplayedChild(0);
				floatingActionButton.setVisibility(View.VISIBLE);
				textToDelete.setVisibility(View.VISIBLE);
			}
		};
		pageEditEvent.onCancelListener = onCancelListener;
		pageEditEvent.onSaveListener = onSaveListener;

		LayoutInflater.from(context);
		// The layout is found in the Activity's view hierarchy, not inflated, so it must already
		// exist when this constructor runs.
		pageLayout = (RelativeLayout) ((Activity) context).findViewById(R.id.id_page_work_schedule);
		pageLayout.setTag(this);
		viewSwitcher = (ViewSwitcher)pageLayout.findViewById(R.id.editSwitcher);
        viewSwitcher.setDisplayedChild(0);
		floatingActionButton = (FloatingActionButton)pageLayout.findViewById(R.id.floatingActionButton);
		floatingActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No row is added here; the row appears only when the add reply reaches
				// notifyUpdate.
				CommServer.get().sendMessage(MSG_POOL_ADDNEWSCHEDEVENT.QUERY((short) 0));
			}
		});
		textToDelete = (TextView)pageLayout.findViewById(R.id.textToDeleteSchedule);
	}

	@Override
	public void onActivate() {
		// Rows are removed before the query so that the reply's rows do not sit beside ones
		// already shown.
		if (scheduleTableLayout != null) {
			scheduleTableLayout.removeAllViews();
		}
		MSG_POOL_GETSCHEDULEDATA msg = MSG_POOL_GETSCHEDULEDATA.QUERY((short) 0);
		CommServer.get().sendMessage(msg);
		return;
	}

	@Override
	public void onLeave() {
	}


	//---------------------------------------------------------------------------------
	//                                                                         Interface:
	// This method is where GUI elements are updated to reflect the current status of the
	// data.  It is called by the owner when a notification has been received indicating
	// that data has been updated.
	//---------------------------------------------------------------------------------
	public int 	    getClassID()    		{ return 3;	}
	public void     notifyUpdate(Message msg)
	{
		// arg1 selects the reply type; any other value is ignored.
		switch (msg.arg1)
		{
			// Parsed as a schedule-data reply; each event becomes a row appended in list order
			// with the default background.
			case 12543:
				scheduleTableLayout = (LinearLayout) pageLayout.findViewById(R.id.scheduleTable);
				MSG_POOL_GETSCHEDULEDATA schedMsg = new MSG_POOL_GETSCHEDULEDATA((HLMessage)msg.obj);
				ArrayList<ScheduledEvent> eventList = schedMsg.eventArrayList;
				for (ScheduledEvent event : eventList) {
					final CellEvent cellEvent = new CellEvent(context, parent, event, pageEditEvent);
					cellEvent.setDefaultBackGround();
					scheduleTableLayout.addView(cellEvent.getView());
					setCellClicks(cellEvent);
				}
				break;
			case 12545:
				MSG_POOL_ADDNEWSCHEDEVENT schedMsg1 = new MSG_POOL_ADDNEWSCHEDEVENT((HLMessage)msg.obj);
				// Resets the previously added row so only the newest one stays highlighted.
				if (cellEventLastAdded != null) {
					cellEventLastAdded.setDefaultBackGround();
				}
				scheduleTableLayout = (LinearLayout) pageLayout.findViewById(R.id.scheduleTable);
				// The new event takes only its ID from the reply; every other field keeps
				// ScheduledEvent's defaults.
				ScheduledEvent event = new ScheduledEvent(schedMsg1.getScheduleID());
				CellEvent cellEvent = new CellEvent(context, parent, event, pageEditEvent);
				cellEvent.setScheduleID(schedMsg1.getScheduleID());
				cellEvent.setHighlightBackground();
				cellEventLastAdded = cellEvent;
				// Index 0 places the new row at the top of the table.
				scheduleTableLayout.addView(cellEvent.getView(), 0);
				setCellClicks(cellEvent);
				break;
			default:
				break;
		}
	}

	private void setCellClicks(final CellEvent cellEvent) {
		cellEvent.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The editor is pointed at this cell and loaded with its event before it is shown.
				pageEditEvent.setCellEvent(cellEvent);
				pageEditEvent.updateControls(cellEvent.getEvent());
				viewSwitcher.setDisplayedChild(1);
				floatingActionButton.setVisibility(View.INVISIBLE);
				textToDelete.setVisibility(View.INVISIBLE);
			}
		});
		cellEvent.getView().setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View v) {
				DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						switch(which)
						{
							case DialogInterface.BUTTON_POSITIVE:
								// The tag set by CellEvent holds the schedule ID; the row is
								// removed locally right after the request is sent, without waiting
								// for a reply.
								int schedID = (int) v.getTag();
								CommServer.get().sendMessage(MSG_POOL_DELSCHEDEVENTBYID.QUERY((short) 0, schedID));
								scheduleTableLayout.removeView(v);
								break;
							default:
								break;
						}
					}
				};
				AlertDialog alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.setTitle(StringLib.string(R.string.app_name));
				alertDialog.setMessage(StringLib.string(R.string.Do_you_want_to_delete_event));
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringLib.string(R.string.cancel), dialogListener);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringLib.string(R.string.Ok), dialogListener);
				alertDialog.show();
				// Returning true consumes the long press, so the plain click listener does not
				// also fire.
				return true;
			}
		});

	}

    public void	    cleanUp()
    {
    }

	public View	    getView()				{ return pageLayout; }
	public int	    getOrientation()		{ return originalOrientation; }
	public boolean	onBackButton()			{ return false; }
}
