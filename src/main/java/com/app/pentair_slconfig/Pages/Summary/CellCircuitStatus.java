/*
 * Shows one pool circuit as a single button whose background tint follows the circuit's on/off
 * state. onActivate and notifyUpdate both go through update, which recolours only when the
 * circuit's reported state differs from the cached isSelected flag. enforceUpdate lifts any hold
 * before calling update. A user tap goes through setSelectedByUser, which recolours at once and
 * sets allowChange false, so update changes nothing until a Handler timer restores the flag two
 * seconds later.
 */
package com.app.pentair_slconfig.Pages.Summary;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.SystemHelper;

public class CellCircuitStatus  implements IPentSurface
{
	private   Context 			context;
	private  ViewGroup 			parent;
	protected int 				originalOrientation = Configuration.ORIENTATION_PORTRAIT;
	private View				cellview;
	private PoolCircuit			circuit;
	private Button button;
	/**
	 * Gate for controller-driven recolouring; update does nothing while it is false.
	 */
	private boolean				allowChange =true;
	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the cell, so the
	 * re-enable runnable runs on that thread.
	 */
	private Handler handler 	= new Handler();
	/**
	 * Cached shown state, starting false: at the first update a circuit reported on becomes
	 * selected, while one reported off keeps its default look.
	 */
	private boolean isSelected =false;

	public CellCircuitStatus(Context context, ViewGroup parent, PoolCircuit circuit)
	{
		this.context = context;
		this.parent = parent;
		originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
		this.circuit = circuit;
		// Inflated with no parent, so the view is not attached here; the owner adds getView() to
		// its own layout.
		cellview = ((Activity) context).getLayoutInflater().inflate(com.app.pentair_slconfig.R.layout.cell_circuit, null);
		button = (Button) cellview.findViewById(R.id.buttonCircuitState);
		button.setText(circuit.getM_Name());
	}

	@Override
	public void onActivate() {
		update();
	}

	@Override
	public void onLeave() {

	}

	@Override
	public int getClassID() { return 0; }

	@Override
	public void notifyUpdate(Message msg) {
		update();
	}


	@Override
	public void cleanUp() {

	}

	@Override
	public View getView() {
		return this.cellview;
	}

	@Override
	public int getOrientation() { return originalOrientation;}

	@Override
	public boolean onBackButton() {return false;
	}

//................IMMPLEMENTATIONS...............
	public void  enforceUpdate()
	{
		// Setting allowChange first makes an explicit refresh override the hold that a user tap
		// starts.
		allowChange = true; update();
	}

	private void update()
	{
		// Circuits marked as hidden or invalid never change colour.
		if (allowChange && circuit.getM_Interface() != DefinitionsHelper.POOLINT_DONTSHOW && circuit.getM_Interface() != DefinitionsHelper.POOLINT_INVALID)
		{
			int status = circuit.getM_State();
			// Only transitions repaint: state 0 while selected gives deselected(), and any nonzero
			// state (1, 2, ...) while unselected gives selected1(); matching states leave the
			// button untouched.
			if (status == 0 && isSelected)
			{
				isSelected = false;
				deselected();
			}
			else if (status != 0 && isSelected == false)
			{
				isSelected = true;
				selected1();
			}
		}
	}

//...............	STATUS............
	private void selected1()
	{
		ColorStateList colorStateList = SystemHelper.get().getColorListSelected1(context);
		// Background tint lists exist from API 21; older devices get the list's default colour as
		// a flat background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			button.setBackgroundTintList(colorStateList);
		}
		else
		{
			button.setBackgroundColor(colorStateList.getDefaultColor());
		}
	}

	private void deselected()
	{
		ColorStateList colorStateList = SystemHelper.get().getColorListDefault();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			button.setBackgroundTintList(colorStateList);
		}
		else
		{
			// Older devices use light gray here rather than the default colour list.
			button.setBackgroundColor(Color.LTGRAY);
		}
	}



	public void setSelectedByUser(boolean state)
	{
		// ignore controller state updates for a while after a user change
		allowChange = false;
		// Dropping the pending runnable means each tap restarts the full two-second window,
		// instead of an earlier tap's timer ending it early.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				allowChange = true;
			}
		}, 2000);
		// Recording the user's choice makes the next allowed update compare the controller's state
		// against it.
		isSelected = state;
		if (state)
		{
			selected1();
		}
		else
		{
			deselected();
		}
	}
		public void setOnClickListener(View.OnClickListener OnClickListener)
		{
			button.setOnClickListener(OnClickListener);
		}

		public PoolCircuit getCircuit()
		{
			return circuit;
		}
}
