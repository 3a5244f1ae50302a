/*
 * Loads and saves the email alert settings for the connected system. onActivate first asks the
 * main connection for the system name on a background thread. It then opens a separate socket to
 * the mail host, sends a get-config query keyed by that name, and fills the switches, address
 * fields and address list through setControls on the UI thread. The Save button builds an
 * EmailAlertSettings from the current controls and sends it over a new socket without reading a
 * reply. The background threads and the UI handlers share userName and emailList, and Save does
 * nothing until userName has been set.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.EmailAlertSettings;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_MAILSERV_GETEMAILCONFIG;
import com.app.pentair_slconfig.messages.MSG_MAILSERV_SETEMAILCONFIG;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETUSERINFO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

public class PageEmail implements IPentSurface {

	// Instance Members
	protected int			originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	private RelativeLayout		pageLayout;
	private Context 			context;
	private ViewGroup			parent;
    private Switch switchAll;
    private Switch switchSL;
    private Switch switchIntelliFlo;
    private Switch switchThermaFlo;
    private Switch switchChlorinator;
    private Switch switchIntelliChem;
    private Switch switchFreeze;
    private EditText textAddress;
    private EditText textCity;
    private EditText textZIP;
    private PentSpinner spinnerEmailList;
    private EditText textEmail;
    private EditText textPassword;
    private String userName;
    /**
     * Mail host used by both load and save. Each request opens its own socket to it on port 1002.
     */
    private String emailServerName = "alerts-monitor.example";
    /**
     * Empty until setControls replaces it with the list from the server. Save sends whatever this
     * holds at the moment it runs.
     */
    private ArrayList<String> emailList = new ArrayList<String>();
	
	//
	// Constructors
	//
	public PageEmail(Context context, ViewGroup parent) {
		this.context = context;
		this.parent = parent;
		
		this.originalOrientation = ((Activity)context).getResources().getConfiguration().orientation;
 
		// Tagging the view with this surface lets a container get the surface back from the view,
		// as PageGeneralSettings does with getTag after adding it.
		this.pageLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.page_work_system_email, null, false);
		this.pageLayout.setTag(this);
		this.switchAll = (Switch)this.pageLayout.findViewById(R.id.switchEmailAll);
		this.switchSL = (Switch)this.pageLayout.findViewById(R.id.switchEmailScreenLogic);
		this.switchIntelliFlo = (Switch)this.pageLayout.findViewById(R.id.switchEmailIntelliFlo);
		this.switchThermaFlo = (Switch)this.pageLayout.findViewById(R.id.switchEmailThermaFlo);
		this.switchChlorinator = (Switch)this.pageLayout.findViewById(R.id.switchEmailChlorinator);
		this.switchIntelliChem = (Switch)this.pageLayout.findViewById(R.id.switchEmailIntellichem);
		this.switchFreeze = (Switch)this.pageLayout.findViewById(R.id.switchEmailFreeze);
		this.textAddress = (EditText)this.pageLayout.findViewById(R.id.editTextAddress);
		this.textCity = (EditText)this.pageLayout.findViewById(R.id.editTextCity);
		this.textZIP = (EditText)this.pageLayout.findViewById(R.id.editTextZIP);
		this.spinnerEmailList = (PentSpinner)this.pageLayout.findViewById(R.id.spinnerEmailList);
		this.textEmail = (EditText)this.pageLayout.findViewById(R.id.editTextAddEditEmail);
		this.textPassword = (EditText)this.pageLayout.findViewById(R.id.editTextEditPassword);
	}

	
	//
	// Public Methods
	//
	@Override
	public void onActivate() {
		// Network calls run off the UI thread, and the controls are changed only inside
		// runOnUiThread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// If the main connection returns null, loading stops with no change to the UI and
				// userName stays null, so Save stays inert.
				HLMessage message = CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETUSERINFO.QUERY((short)0));
				if (message != null) {
					MSG_SYSCONFIG_GETUSERINFO msg_user = new MSG_SYSCONFIG_GETUSERINFO(message);
					userName = msg_user.getSysName();

					Socket emailSocket = null;
					try {
						emailSocket = new Socket(emailServerName,1002);
						BufferedOutputStream emailStreamOut = new BufferedOutputStream(emailSocket.getOutputStream());
						BufferedInputStream emailStreamIn = new BufferedInputStream(emailSocket.getInputStream());

						// The query carries the system name fetched just above, so the mail host
						// returns the configuration for that system.
						MSG_MAILSERV_GETEMAILCONFIG query = MSG_MAILSERV_GETEMAILCONFIG.QUERY((short)0, userName);
						emailStreamOut.write(query.asByteArray());
						emailStreamOut.flush();
						// Reads the reply from the mail socket's stream with the main connection's
						// message parser, then closes both streams.
						message = CommServer.get().getMessage(emailStreamIn);
						emailStreamIn.close();
						emailStreamOut.close();
						if (message != null) {
							// msg is final so that the UI-thread Runnable can capture it.
							final MSG_MAILSERV_GETEMAILCONFIG msg = new MSG_MAILSERV_GETEMAILCONFIG(message);

							((Activity)context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									setControls(msg);
								}
							});
						}
					} catch (IOException ex) {
						// An I/O failure while loading is only logged, and the page keeps its
						// empty controls.
						ex.printStackTrace();
					} finally {
						// The finally block closes the socket whether the exchange succeeded or
						// threw.
						if (emailSocket != null) {
							try { emailSocket.close(); } catch (IOException ignored) {}
						}
					}
				}
			}
		});
		thread.start();

        // setOnClickListener replaces any earlier listener, so running onActivate again does not
        // stack Save handlers.
        this.pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does nothing until the system name has been fetched.
                if (userName == null) {
                    return;
                }
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Each device switch is sent as short 1 when on and 0 when off, while the
                        // master switch is sent as a boolean.
                        EmailAlertSettings settings  = new EmailAlertSettings();
                        settings.setName(userName);
                        settings.setEnabled(switchAll.isChecked());
                        settings.setPassword(textPassword.getText().toString());
                        settings.setSwScreenLogic(switchSL.isChecked() ? (short)1 : (short)0);
                        settings.setSwIntelliFlo(switchIntelliFlo.isChecked() ? (short)1 : (short)0);
                        settings.setSwChlorinator(switchChlorinator.isChecked() ? (short)1 : (short)0);
                        settings.setSwFreeze(switchFreeze.isChecked() ? (short)1 : (short)0);
                        // The count comes from the same list passed on the next line, so the two
                        // match when they are built.
                        settings.setListCount(emailList.size());
                        settings.setEmailList(emailList);
                        settings.setAddress(textAddress.getText().toString());
                        settings.setCity(textCity.getText().toString());
                        settings.setZip(textZIP.getText().toString());
                        settings.setSwIntelliChem(switchIntelliChem.isChecked() ? (short)1 : (short)0);
                        settings.setSwThermaFlo(switchThermaFlo.isChecked() ? (short)1 : (short)0);

                        Socket emailSocket = null;
                        try {
                            // Save only sends: it writes the set-config bytes and closes without
                            // waiting for an acknowledgement. The toast appears only when
                            // connecting or writing throws.
                            emailSocket = new Socket(emailServerName,1002);
                            BufferedOutputStream emailStreamOut = new BufferedOutputStream(emailSocket.getOutputStream());
                            MSG_MAILSERV_SETEMAILCONFIG query = MSG_MAILSERV_SETEMAILCONFIG.QUERY((short)0, settings);
                            emailStreamOut.write(query.asByteArray());
                            emailStreamOut.flush();
                            emailStreamOut.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Unable to save email settings", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } finally {
                            if (emailSocket != null) {
                                try { emailSocket.close(); } catch (IOException ignored) {}
                            }
                        }
                    }
                });
                thread.start();
            }
        });
        this.pageLayout.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Simulates a Back key press. sendKeyDownUpSync cannot run on the main thread, so
                // it runs on a worker thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Instrumentation instrumentation = new Instrumentation();
                        instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    }
                });
                thread.start();
            }
        });
    }

	@Override
	public void onLeave() {}

	@Override
	public int getClassID() { return 31; }

	@Override
	public void notifyUpdate(Message msg) {}

	@Override
	public void cleanUp() {}
	
	@Override
	public View getView() {
		return this.pageLayout;
	}
	
	@Override
	public int getOrientation() {
		// Always asks for landscape, unlike the orientation recorded in the constructor, which
		// this page never returns.
		return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}
	
	@Override
	public boolean onBackButton() { 
		// Returning false leaves Back handling to the caller.
		boolean status = false;
		return status;
	}

	/**
	 * Runs on the UI thread with the server's reply and fills every control from it. It then wires
	 * the list's add and remove buttons to the adapter it builds here.
	 */
	private void setControls(final MSG_MAILSERV_GETEMAILCONFIG msg) {
		//
		// Set the Enable Button
		//
		boolean enable = msg.getEnableAll() != 0;
		this.switchAll.setChecked(enable);
		// The listener is attached after the first setChecked, so loading does not trigger it.
		// Afterwards, turning the master switch off clears all six device switches, while turning
		// it on changes none of them.
		this.switchAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					switchSL.setChecked(false);
					switchIntelliFlo.setChecked(false);
					switchThermaFlo.setChecked(false);
					switchChlorinator.setChecked(false);
					switchIntelliChem.setChecked(false);
					switchFreeze.setChecked(false);
				}
			}
		});
		
		
		//
		// Set the Notification Checkboxes
		//
		boolean state = enable & (msg.getIT() != 0);
		// Each device switch is on only when the master flag and its own flag are both nonzero.
		// For example, master 0 with freeze 1 shows freeze off.
		this.switchSL.setChecked(state);

		state = enable & (msg.getIFlow() != 0);
		this.switchIntelliFlo.setChecked(state);

		state = enable & (msg.getThermFlo() != 0);
		this.switchThermaFlo.setChecked(state);

		state = enable & (msg.getChlor() != 0);
		this.switchChlorinator.setChecked(state);

		state = enable & (msg.getIChem() != 0);
		this.switchIntelliChem.setChecked(state);

		state = enable & (msg.getFreeze() != 0);
		this.switchFreeze.setChecked(state);


		//
		// Set the 'Address' box
		//
		this.textAddress.setText(msg.getAddress());
		this.textCity.setText(msg.getCity());
		this.textZIP.setText(msg.getZIP());
		
		
		//
		// Set the 'Email List' box
		//
		emailList = msg.getEmailList();
		// The adapter wraps emailList itself, so the add and remove handlers change the list and
		// then call notifyDataSetChanged to refresh the spinner.
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, emailList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.spinnerEmailList.setAdapter(adapter);
		this.spinnerEmailList.setSelection(0);
		// Picking an entry copies it into the edit box, which is the text both the add and remove
		// buttons read.
		this.spinnerEmailList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				String selectedItem = emailList.get(pos);
				textEmail.setText(selectedItem);
				textEmail.invalidate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Skips the lookup when the list is empty, because get would throw there. In that case the
		// edit box keeps its previous text.
		if (emailList.size() > 0)
			this.textEmail.setText(emailList.get(this.spinnerEmailList.getSelectedItemPosition()));
		this.textPassword.setText(msg.getPassword());
		
		ImageButton button = (ImageButton)this.pageLayout.findViewById(R.id.buttonRemove);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String emailToDelete = textEmail.getText().toString();
				// Removal needs an exact match with the edit box text, and text that is not in the
				// list does nothing. After a removal the spinner goes back to the first entry.
				if (emailList.contains(emailToDelete)) {
					emailList.remove(emailToDelete);

					((Activity)context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
							spinnerEmailList.setSelection(0);
						}
					});
				}
			}
		});
		button = (ImageButton)this.pageLayout.findViewById(R.id.buttonAdd);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String emailToAdd = textEmail.getText().toString();
				// An address already in the list is ignored. A new one is appended and selected as
				// the last entry, so a third address gets position 2.
				if (!emailList.contains(emailToAdd)) {
					emailList.add(emailToAdd);

					((Activity)context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
							spinnerEmailList.setSelection(emailList.size()-1);
							spinnerEmailList.invalidate();
						}
					});
				}
			}
		});
	}
}
