/*
 * Shows the controller model, firmware and adapter version plus one row per slave controller, and
 * lets the user set a new password for the SERVICE account. onActivate fills the labels from the
 * shared PentSystem pool config, rebuilds the slave rows and wires the Save and Back buttons. Save
 * checks the two entries, then hands the password to setPassword, which works on a worker thread.
 * There it requests all users, refreshes the pool config's user list, and fetches each user by id
 * through loadUser. For the SERVICE user it asks for a challenge string and sends the password
 * encrypted against it. Network calls block, so they stay off the UI thread, and dialogs are
 * posted back through runOnUiThread.
 */
package com.app.pentair_slconfig.Pages.GeneralSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.HLEncoder;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PentUser;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_CHALLENGESTRING;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETALLUSERS;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETUSERCONFIGBYID;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_SETUSERPASSWORDBYID;

public class PageSystemInfo implements IPentSurface {

	private RelativeLayout pageLayout;
	private ViewGroup parent;
	private Context context;
	protected int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	/**
	 * Slave type labels, "10X" or "5X", rebuilt from the pool config on every activation.
	 */
	String [] slaveNames;
	private boolean isAllUsersInfoReady = false;
	private PentUser receivedUser = null;
	/**
	 * Number of cell_slave rows inserted at index 3 by the last activation, so the next activation
	 * can remove exactly those rows before adding new ones.
	 */
	private int addedSlaveRows = 0;

	public PageSystemInfo(Context newContext, ViewGroup newParent) {

		context = newContext;
		parent = newParent;
		originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
		LayoutInflater inflater = LayoutInflater.from(context);
		pageLayout = (RelativeLayout) inflater.inflate(R.layout.page_work_system_info, null, false);
		pageLayout.setTag(this);
	}

	@Override
	public void onActivate() {
		PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();

		TextView textModel = (TextView) pageLayout.findViewById(R.id.textModelValue);
		textModel.setText(poolConfig.getControllerString());
		TextView textFWVersion = (TextView) pageLayout.findViewById(R.id.textFirmwareValue);
		textFWVersion.setText(poolConfig.getFWVersion());
		TextView textAdapterVersion = (TextView) pageLayout.findViewById(R.id.textAdapterVersionValue);
		textAdapterVersion.setText(PentSystem.get().getAdapterVersion());

		LinearLayout infoLayout = (LinearLayout) pageLayout.findViewById(R.id.page_system_info);
		// On the first activation this removes zero views. Later, with two slaves shown before, it
		// removes the rows at indexes 3 and 4, so rows are not duplicated when the page is shown
		// again.
		infoLayout.removeViews(3, addedSlaveRows);
		addedSlaveRows = 0;
		int slaveCount = poolConfig.getSlaveCount();
		if(slaveCount > 0){
			slaveNames = new String[slaveCount];
			for(int i = 0; i < slaveCount; i++){
				String slaveName = "10X";
				// slave10X returning false marks a 5X unit; otherwise the default 10X label stays.
				if(!poolConfig.slave10X(i)) slaveName = "5X";
				slaveNames[i] = slaveName;
			}

			// The first slave row carries the section header and is inserted as the third row
			LayoutInflater inflater = LayoutInflater.from(context);
			TableRow thirdRow = (TableRow) inflater.inflate(R.layout.cell_slave, null, false);
			((TextView) thirdRow.findViewById(R.id.textViewSlaveHeader)).setText(StringLib.string(R.string.SlaveControllers));
			((TextView) thirdRow.findViewById(R.id.textViewSlaveName)).setText(slaveNames[0]);
			LinearLayout linearLayout = (LinearLayout ) pageLayout.findViewById(R.id.page_system_info);
			linearLayout.addView(thirdRow, 3);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thirdRow.getLayoutParams();
			// setMargins takes pixels, so the 30 pixel top gap separating the slave section from
			// the rows above varies with screen density.
			layoutParams.setMargins(0,30,0,0);
			thirdRow.setLayoutParams(layoutParams);
			// Total rows equal the slave count: the header row for slave 0 plus one plain row for
			// each of slaves 1 to slaveCount-1.
			addedSlaveRows = slaveCount;

			if(slaveCount > 1){
				for(int i = 1; i < slaveCount; i++){
					TableRow tmpRow = (TableRow) inflater.inflate(R.layout.cell_slave, null, false);
					((TextView) tmpRow.findViewById(R.id.textViewSlaveName)).setText(slaveNames[i]);
					// Each further row goes below the rows added before it, in slave order.
					linearLayout.addView(tmpRow, 3 + i);
				}
			}
		}

		pageLayout.findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Mismatch is checked before emptiness: "a" and "" reports a mismatch, while ""
				// and "" reaches the EmptyPassword dialog. Past the first test the two strings are
				// equal, so either empty test is enough.
				String pwd1 = ((EditText) pageLayout.findViewById(R.id.editNewPassword)).getText().toString();
				String pwd2 = ((EditText) pageLayout.findViewById(R.id.editConfirmPassword)).getText().toString();
				if(!pwd1.equals(pwd2)) {
					AlertDialog alertDialog = new AlertDialog.Builder(context).create();
					alertDialog.setTitle(StringLib.string(R.string.app_name));
					alertDialog.setMessage(StringLib.string(R.string.PasswordsDoNotMatch));
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					alertDialog.show();
				}else if(pwd1.equals("") || pwd2.equals("")){
					AlertDialog alertDialog = new AlertDialog.Builder(context).create();
					alertDialog.setTitle(StringLib.string(R.string.app_name));
					alertDialog.setMessage(StringLib.string(R.string.EmptyPassword));
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					alertDialog.show();
				}else{
					setPassword(pwd1);
				}
			}
		});

		pageLayout.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Instrumentation.sendKeyDownUpSync waits for the key to be handled and may not be
				// called on the main thread, so it runs on its own thread. It injects a Back key
				// press instead of closing the page directly.
				Thread backThread = new Thread(new Runnable() {
					@Override
					public void run() {
						new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
					}
				});
				backThread.start();
			}
		});

	}

	@Override
	public void onLeave() {
	}

	@Override
	public int getClassID() {

		return 26;
	}

	@Override
	public void notifyUpdate(Message message) {
	}

	@Override
	public void cleanUp() {		

	}

	@Override
	public View getView() {

		return pageLayout;
	}

	@Override
	public int getOrientation() {

		return 0;
	}

	@Override
	public boolean onBackButton() {

		return false;
	}

	// Sets the password of the SERVICE user using the controller's challenge string
	private void setPassword(String password)
	{
		// Every reply is awaited with sendMessageSync, which blocks, so the whole sequence runs on
		// a worker thread and setPassword returns at once.
		Thread userConfigThread = new Thread(new Runnable() {

			@Override
			public void run() {
				HLMessage response = CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETALLUSERS.QUERY((short) 26));
				if(response != null) {

					MSG_SYSCONFIG_GETALLUSERS message = new MSG_SYSCONFIG_GETALLUSERS(response);
					PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
					// The reply refreshes the shared pool config's user list; a copy is walked, as
					// CommServer merges each user reply (8183) into the list.
					poolConfig.updateUsersMessage(message);
					boolean isSet = false;
					// Only users with a nonzero getConfigOk are fetched. A password is sent for
					// each one whose freshly loaded name is SERVICE, using the id from the list
					// entry.
					for(PentUser user : new java.util.ArrayList<>(poolConfig.getUsersList())) {
						if(!isSet) {
							if (user.getConfigOk() != 0) {
								PentUser newUser = loadUser(user);
								if (newUser != null) {
									if (newUser.getName().equals("SERVICE")) {
										// A new challenge string is requested before each send,
										// and HLEncoder encrypts the entered password against it.
										// Without a challenge reply nothing is sent and no dialog
										// appears.
										HLMessage challengeMessage = CommServer.get().sendMessageSync(MSG_CHALLENGESTRING.QUERY((short) 26));
										if (challengeMessage != null) {
											MSG_CHALLENGESTRING challengeMessageClass = new MSG_CHALLENGESTRING(challengeMessage);
											String challenge = challengeMessageClass.getChallengeString();
											HLEncoder encoder = new HLEncoder(password);
											byte[] encPwd = encoder.getEncryptedPassword(challenge);
											HLMessage msg = CommServer.get().sendMessageSync(MSG_SYSCONFIG_SETUSERPASSWORDBYID.QUERY((short) 26, user.getId(), encPwd));
											// Only a missing reply produces the error dialog; a
											// reply of any content is taken as success and shows
											// nothing.
											if(msg == null) {
												// Dialogs must be created on the UI thread
												((Activity) context).runOnUiThread(new Runnable() {
													@Override
													public void run() {
														AlertDialog alertDialog = new AlertDialog.Builder(context).create();
														alertDialog.setTitle(StringLib.string(R.string.app_name));
														alertDialog.setMessage(StringLib.string(R.string.CouldNotSetPassword));
														alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
																new DialogInterface.OnClickListener() {
																	public void onClick(DialogInterface dialog, int which) {
																		dialog.dismiss();
																	}
																});
														alertDialog.show();
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});
		userConfigThread.start();
	}

	/**
	 * Fetches one user's full configuration by id and returns the user parsed from the reply. It
	 * returns null when the pool config is null or no reply arrives. It blocks on the network, so
	 * it is called only from the setPassword worker thread.
	 */
	private PentUser loadUser(PentUser user){
		PentUser retVal = null;
		receivedUser = null;
		PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
		if(poolConfig != null){
			poolConfig.getUsersList();
			int lookingForUserID = user.getId();
			HLMessage response =  CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETUSERCONFIGBYID.QUERY((short) 0, lookingForUserID));
			if(response != null){
				MSG_SYSCONFIG_GETUSERCONFIGBYID message = new MSG_SYSCONFIG_GETUSERCONFIGBYID(response);
				retVal  = message.getUser();
			}
		}
		return retVal;
	}
}
