/*
 * Builds one row for a controller descriptor. The row holds a name label, an IP address label and
 * a masked password field, each on its own light blue bar background. The generated view ids let
 * each view be placed right of the one before it through RelativeLayout rules.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.communication.ControllerDescriptor;

public class PentTableRow extends PentSurface
{
	private PentTextView  tvName;
	private PentTextView tvIPAddress;
	private EditText edNickName;
	private EditText edPassword;

	
	public PentTableRow(Context context, PentSurface parent,
			PentSystem.SCREEN_ORIENTATION orientation, ControllerDescriptor cd) 
	{
		super(context, parent, orientation);
		
		// Three separate drawables are created, so no Drawable instance is shared as the
		// background of more than one view.
		Drawable d1 = BitmapHelper.get().createButtonBitmapDrawable(DefinitionsHelper.ButtonType.BARBUTTON_LIGHTBLUE_RELEASED, DefinitionsHelper.ButtonGroupType.NONE, 600, 100);
		Drawable d2 = BitmapHelper.get().createButtonBitmapDrawable(DefinitionsHelper.ButtonType.BARBUTTON_LIGHTBLUE_RELEASED, DefinitionsHelper.ButtonGroupType.NONE, 600, 100);
		Drawable d3 = BitmapHelper.get().createButtonBitmapDrawable(DefinitionsHelper.ButtonType.BARBUTTON_LIGHTBLUE_RELEASED, DefinitionsHelper.ButtonGroupType.NONE, 600, 100);
		
		tvName = new PentTextView(context);
		tvName.setText(cd.getName());
		tvName.setTextSize(10);
		tvName.setBackgroundDrawable(d1);
		tvName.setTextColor(Color.DKGRAY);		
		tvName.setId(View.generateViewId());
		// The name label is added with default params, so it sits at the row's top-left corner and
		// anchors the others.
		addView(tvName);
		
		tvIPAddress = new PentTextView(context);
		// Before display, the address's string form is passed through
		// SystemHelper.removeForwardSlash.
		tvIPAddress.setText(SystemHelper.get().removeForwardSlash(cd.getIPAddress().toString()));
		tvIPAddress.setTextSize(10);
		tvIPAddress.setBackgroundDrawable(d2);
		tvIPAddress.setTextColor(Color.DKGRAY);
		tvIPAddress.setId(View.generateViewId());
		// Each view sits right of the one before it, so the three form a row.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.RIGHT_OF, tvName.getId());
		addView(tvIPAddress, lp);

	    edPassword = new EditText(context, null);
	    // Combining the text class with the password variation makes the field hide the characters
	    // typed into it.
	    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    edPassword.setText(cd.getPassword());
	    edPassword.setBackgroundDrawable(d3);
	    edPassword.setTextColor(Color.BLACK);
		edPassword.setTextSize(10);
	    lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    lp.addRule(RelativeLayout.RIGHT_OF, tvIPAddress.getId());
	    addView(edPassword, lp);
	}
}
