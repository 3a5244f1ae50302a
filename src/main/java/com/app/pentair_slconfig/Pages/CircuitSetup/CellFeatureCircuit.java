/*
 * Builds one row view for a circuit, showing its name and a three-way radio choice set from an
 * integer action code, and reads the choice back as the same code through getActionID. The surface
 * lifecycle methods do nothing here, so the row only holds the view and its buttons.
 */
package com.app.pentair_slconfig.Pages.CircuitSetup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PoolCircuit;

public class CellFeatureCircuit implements IPentSurface {

	
	
	
	// Instance Members
	protected int		originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	private Context context;
	private ViewGroup parent;
	private View view;
	
	private RadioButton buttonOn;
	private RadioButton buttonOff;
	private RadioButton buttonIgnore;
	
	
	//
	// Constructors
	//
	public CellFeatureCircuit(Context context, ViewGroup parent, PoolCircuit circuit, int circuitAction) {
		this.context = context;
		this.parent = parent;
		
		// Records the activity's orientation when the row is built, so getOrientation later
		// reports that value unchanged.
		this.originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
 
		this.view = ((Activity)context).getLayoutInflater().inflate(R.layout.cell_feature_circuit, null);
		
		TextView name = (TextView)this.view.findViewById(R.id.textViewCircuitName);
		name.setText(circuit.getM_Name());
		
		this.buttonOn = (RadioButton)this.view.findViewById(R.id.radioButtonOn);
		this.buttonOff = (RadioButton)this.view.findViewById(R.id.radioButtonOff);
		this.buttonIgnore = (RadioButton)this.view.findViewById(R.id.radioButtonIgnore);
		
		// Code 0 checks On and 1 checks Off. Code 2 checks Ignore, and so does any other value,
		// such as -1 or 7, because the default label shares case 2.
		switch (circuitAction) {
			default:
			case 2:
				this.buttonIgnore.setChecked(true);
				break;
			case 0:
				this.buttonOn.setChecked(true);
				break;
			case 1:
				this.buttonOff.setChecked(true);
				break;
		}
	}

	
	//
	// Public Methods
	//
	@Override
	public void onActivate() {}

	@Override
	public void onLeave() {}

	@Override
	public int getClassID() { return 0; }

	@Override
	public void notifyUpdate(Message msg) {}

	@Override
	public void cleanUp() {}
	
	@Override
	public View getView() {
		return this.view;
	}
	
	@Override
	public int getOrientation() {
		return this.originalOrientation;
	}
	
	@Override
	public boolean onBackButton() { 
		boolean status = false;
		return status;
	}
	
	
	/**
	 * Reverses the constructor's switch: On gives 0, Off gives 1, and Ignore or no checked button
	 * gives 2. An out-of-range code passed to the constructor therefore comes back as 2.
	 */
	public int getActionID() {
		int actionID = 2;
		
		if (this.buttonOn.isChecked())
			actionID = 0;
		else if (this.buttonOff.isChecked())
			actionID = 1;
		
		return actionID;
	}
	
}
