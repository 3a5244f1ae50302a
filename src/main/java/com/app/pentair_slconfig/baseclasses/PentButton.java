/*
 * Implements a plain button control for the command manager. A click posts a message to the
 * execute handler, if one is set, with the button itself as obj. The status handler is only stored
 * and returned for callers. updateText replaces the label and sets the text size to 10, and
 * updateStatus enables or disables the button.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.app.pentair_slconfig.System.PentCommandManager;

/**
 * Base class for those control that are primarily button-like.
 *
 */
public final class PentButton extends Button implements IUserControl {
	
	private Handler executeHandler, statusHandler;
	private Context context;
	
	public PentButton(Context context, AttributeSet attrs) {
		super (context, attrs);
		this.context = context;
		// The listener is installed at construction, so every click goes through OnClick.
		setOnClickListener(new OnClick(this));
	}
	
	@Override
	public PentCommandManager.ControlType getType() {
		return PentCommandManager.ControlType.BUTTON;
	}
	
	@Override
	public Handler getExecuteHandler() {
		return executeHandler;
	}
	
	@Override
	public Handler getStatusHandler() {
		return statusHandler;
	}

	public void setExecuteHandler(final Handler work) {
		executeHandler = work;
	}
	
	public void setStatusHandler(final Handler work) {
		statusHandler = work;
	}

	@Override
	public void updateText(final String text) {
		setText(text);
		// Each text update resets the size to 10, replacing any earlier size.
		setTextSize(10.0f);
	}
	
	@Override
	public void updateStatus(boolean status) {
		setEnabled(status);
	}
	
	/**
	 * primary action and initiation of anything supported by this control begins with a CLICK
	 *
	 */
	private class OnClick implements OnClickListener {
		
		private PentButton button;
		
		public OnClick(PentButton button) {
			this.button = button;
		}
		
		@Override
		public void onClick(View arg0) {
			// With no execute handler set, a click does nothing.
			if (executeHandler != null) {
				Message msg = new Message();
				// The button is sent as obj so the handler can tell which control fired.
				msg.obj = button;
				executeHandler.sendMessage(msg);
			}
		}
	}

	
}
