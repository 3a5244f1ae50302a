/*
 * Edits a saved controller entry: a system name split into three two-character parts, a nickname
 * and a password, working on the descriptor that LoginActivity reports as selected. Widgets are
 * found inside the passed instance view, and onActivate fills them from the selected descriptor.
 * The back, delete and save buttons each end by activating the other child of the parent
 * ViewSwitcher and switching to it. Save rebuilds the full name and checks the list held by
 * ControllerListHelper. It then replaces the selected entry, or it stops with an alert.
 */
package com.app.pentair_slconfig.Pages.Login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.LoginActivity;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.ControllerDescriptor;

public class PageControllerDescriptorEdit extends View implements IPentSurface
{
	protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
	/**
	 * This is the inflated page that every widget is looked up in; the casts to LoginActivity
	 * below require the context to be one.
	 */
	private View instance;
	private ViewGroup parent;

	private LinearLayout tableLayout;
    private TextView textNamePart1;
    private TextView textNamePart2;
    private TextView textNamePart3;
    private TextView textNickName;
    private TextView textPassword;

    private ImageButton buttonBack;
	private ImageButton buttonDelete;
	private ImageButton buttonSave;

	private FloatingActionButton fabSave;
	private FloatingActionButton fabDelete;
	private FloatingActionButton fabCancel;
	/**
	 * Set from the selected descriptor in setSystemNameEditableParts; on save, a true value turns
	 * any match found by hasIt into a name-exists alert.
	 */
	private boolean isNameEmpty = false;

	public PageControllerDescriptorEdit(final Context context, final ViewGroup parent, final View instance)
	{
		super(context);

		this.instance = instance;
		this.parent = parent;

		originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;

		int maxLength = 2;		// each editable part of the system name has two characters

		textNamePart1 = (TextView) instance.findViewById(R.id.editTextSystemName);
		// With this filter, a box holds at most two characters, and reaching two triggers the
		// auto-advance watchers below.
		textNamePart1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		textNamePart1.setOnFocusChangeListener(new OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus)
            {
				// Leaving the box with fewer than two characters, including none, shows an alert;
				// its OK button puts focus back in the first box.
				if(!hasFocus)
                {
					String token = textNamePart1.getText().toString();
					if(token.equals("") || token.length() < 2)
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(instance.getContext()).create();
                        alertDialog.setTitle(StringLib.string(R.string.app_name));
                        alertDialog.setMessage(StringLib.string(R.string.No_space));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                textNamePart1.requestFocus();
                            }
                        });
                        alertDialog.show();
					}
				}
			}
		});

		textNamePart2 = (TextView) instance.findViewById(R.id.editTextSystemName2);
		textNamePart2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		textNamePart2.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Same check as the first box; here too, OK puts focus in the first box.
				if(!hasFocus)
                {
					String token = textNamePart2.getText().toString();
					if(token.equals("") || token.length() < 2)
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(instance.getContext()).create();
                        alertDialog.setTitle(StringLib.string(R.string.app_name));
                        alertDialog.setMessage(StringLib.string(R.string.No_space));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                               textNamePart1.requestFocus();
                            }
                        });
                        alertDialog.show();
					}
				}
			}
		});
		textNamePart3 = (TextView) instance.findViewById(R.id.editTextSystemName3);
		textNamePart3.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		textNamePart3.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
                {
					String token = textNamePart3.getText().toString();
					// Same check for the third box, again returning focus to the first box on OK.
					if(token.equals("") || token.length() < 2)
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(instance.getContext()).create();
                        alertDialog.setTitle(StringLib.string(R.string.app_name));
                        alertDialog.setMessage(StringLib.string(R.string.No_space));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                textNamePart1.requestFocus();
                            }
                        });
                        alertDialog.show();
					}
				}
			}
		});
		
		// Auto-advance moves focus on once a box holds two characters: part 1 to part 2, part 2 to
		// part 3, and part 3 to the nickname. setText in setSystemNameEditableParts fires these
		// watchers as well.
		textNamePart1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 1)
					textNamePart2.requestFocus();
			}
		});
		textNamePart2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 1)
					textNamePart3.requestFocus();
			}
		});
		
		textNamePart3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 1)
					textNickName.requestFocus();
			}
		});

		// The watcher on part 3 uses this field, which is assigned here before any text change can
		// run that watcher.
		textNickName = (TextView) instance.findViewById(R.id.editTextNickName);
		textPassword = (TextView) instance.findViewById(R.id.editTextPassword);

		buttonBack = (ImageButton) instance.findViewById(R.id.buttonBack);
		buttonDelete =(ImageButton) instance.findViewById(R.id.buttonDelete);
		buttonSave = (ImageButton)instance.findViewById(R.id.buttonSave);

		tableLayout =(LinearLayout) instance.findViewById(R.id.controllerTable);
		
		buttonBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getNextView is the ViewSwitcher child not now shown. Its child index is also its
				// slot in LoginActivity.arrayPages, and that page is activated before showNext so
				// it is already filled when it appears.
				View viewSelect = ((ViewSwitcher) parent).getNextView();
                int index = ((ViewSwitcher) parent).indexOfChild(viewSelect);
                ((IPentSurface) ((LoginActivity)getContext()).arrayPages[index]).onActivate();
                ((ViewSwitcher) parent).showNext();
			}
		});

		buttonDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch(which)
                        {
                        // Cancel only closes the dialog.
                        case DialogInterface.BUTTON_NEGATIVE:
                            {
                            }
                            break;

                        case DialogInterface.BUTTON_POSITIVE:
                            {
                                ControllerDescriptor controllerDescriptor = ((LoginActivity) getContext()).getSelectedControllerDescriptor();
                                // The entry is removed under the selected descriptor's stored
                                // name, not under the text now in the boxes.
                                ControllerListHelper.get(getContext()).deleteController(controllerDescriptor.getName());

                                //  switch back to Login
                                View viewSelect = ((ViewSwitcher) parent).getNextView();
                                int index = ((ViewSwitcher) parent).indexOfChild(viewSelect);
                                ((IPentSurface) ((LoginActivity)getContext()).arrayPages[index]).onActivate();
                                ((ViewSwitcher) parent).showNext();
                            }
                            break;
                        }
                    }
                };

                AlertDialog alertDialog =new AlertDialog.Builder(getContext()).create();
				alertDialog.setTitle(StringLib.string(R.string.app_name));
                alertDialog.setMessage(StringLib.string(R.string.AreYouSureYouWantToDeleteConnection));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringLib.string(R.string.cancel), dialogListener);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringLib.string(R.string.Yes), dialogListener);
                alertDialog.show();
			}
		});
		
		buttonSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				ControllerDescriptor controllerDescriptor = ((LoginActivity)getContext()).getSelectedControllerDescriptor();

				// System Name
				String namePart1 = textNamePart1.getText().toString();
	 			String namePart2 = textNamePart2.getText().toString();
	 			String namePart3 = textNamePart3.getText().toString();

                // Example: boxes holding "12", "34" and "56" give the Pentair_semicolon string, a
                // space and "12-34-56"; setSystemNameEditableParts splits that same form back
                // apart.
                String systemName =  StringLib.string(R.string.Pentair_semicolon) + " " + namePart1 + "-" + namePart2 + "-" + namePart3;

                // The saved entry is built fresh from the typed name, password and nickname; the
                // selected descriptor is used only for its old name.
                ControllerDescriptor tempCD = new ControllerDescriptor(systemName, textPassword.getText().toString());
                tempCD.setControllerNickName(textNickName.getText().toString());

                // Does this ControllerID Exist. Delete or Add
                ControllerListHelper dbList = ControllerListHelper.get(getContext());
                // On a match, the edit is kept only if the entry is not blank and the typed name
                // equals the selected entry's name; every other match stops below with an alert.
                if (dbList.hasIt(tempCD)) //i.e. It has this ControllerDescriptor
                {
                    // For a blank new entry, or a name another entry already uses, the alert is
                    // shown and the save stops here.
                    if (isNameEmpty || !systemName.equals(controllerDescriptor.getName()))
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                        alertDialog.setTitle(StringLib.string(R.string.app_name));
                        alertDialog.setMessage(StringLib.string(R.string.SystemNameExists));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.show();
                        return;
                    }
                    //Replace Old with Current
                    dbList.deleteController(controllerDescriptor.getName()); // delete the originally selected controller
                    dbList.addController(tempCD);
                }
                else
                {
                    // A new name replaces the originally selected controller; a blank new entry
                    // matches no row.
                    dbList.deleteController(controllerDescriptor.getName());
                    dbList.addController(tempCD);
                }

				// Reached only after a delete and an add; the alert path returns above and leaves
				// this page showing.
				View viewSelect = ((ViewSwitcher) parent).getNextView();
                int index = ((ViewSwitcher) parent).indexOfChild(viewSelect);
                ((IPentSurface) ((LoginActivity)getContext()).arrayPages[index]).onActivate();
                ((ViewSwitcher) parent).showNext();

			}
		});
	}

	public int getClassID()
	{
		return -1;
	}
	
	@Override
	public void onActivate()
	{
		setControls();
	}
	
	@Override
	public void onLeave()
	{
	}

	@Override
	public void cleanUp() {
	}

	@Override
	public boolean onBackButton() {
		return false;
	}

	@Override
	public void notifyUpdate(Message msg) {

	}

	private void setControls() {
		// Every field is reloaded from the selected descriptor on each activation, so edits left
		// unsaved by Back are dropped.
		ControllerDescriptor controllerDescriptor = ((LoginActivity) getContext()).getSelectedControllerDescriptor();

		// This runs first because its setText calls fire the auto-advance watchers, which can move
		// focus along to the nickname box; the requestFocus below comes after and puts focus back
		// on the first box.
		setSystemNameEditableParts(controllerDescriptor);

		textNickName.setText(controllerDescriptor.getControllerNickName());
        textPassword.setText(controllerDescriptor.getPassword());

		// Give first box focus and Show softkeyboard
		textNamePart1.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the keyboard only as a hint, so the system may not show it.
		imm.showSoftInput(textNamePart1, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
    public void setLayoutParams(ViewGroup.LayoutParams params)
    {
        super.setLayoutParams(params);
	}

    public View getView() {
        return null;
    }

    @Override
    public int getOrientation() {
        // Returns the orientation captured when the page was constructed.
        return originalOrientation;
    }

    /**
     * Splits a name in the form shown below into the three boxes. Example: "Pentair: 12-34-56"
     * splits on ":" into "Pentair" and " 12-34-56", then on "-" into " 12", "34" and "56", which
     * are trimmed to "12", "34" and "56". The name needs a ":" followed by text for tokens[1] to
     * exist.
     */
    public void setSystemNameEditableParts(ControllerDescriptor controllerDescriptor) {
		/*
		 * System Name Format ->> Pentair: 00-00-00
		 */
		String[] tokens = controllerDescriptor.getName().split(":");
		String[] tokens2 = tokens[1].split("-");

		// Any other number of "-" parts, such as a name with no dashes, leaves all three boxes
		// blank.
		if(tokens2.length != 3)
			tokens2 = new String[]{"","",""};

		// The flag is reset on every load, so a value from an earlier entry does not carry over.
		isNameEmpty = false;
		if(controllerDescriptor.isEmptyName())
            isNameEmpty = true;

		textNamePart1.setText(tokens2[0].trim(), TextView.BufferType.EDITABLE);
		textNamePart2.setText(tokens2[1].trim(), TextView.BufferType.EDITABLE);
		textNamePart3.setText(tokens2[2].trim(), TextView.BufferType.EDITABLE);
	}

}
