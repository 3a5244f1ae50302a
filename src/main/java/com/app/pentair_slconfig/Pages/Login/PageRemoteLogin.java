/*
 * An Android login page that lists saved controller descriptors and connects to one remotely. The
 * constructor and onActivate load the list from ControllerListHelper, add a demo entry when it is
 * empty, and build one cell per entry. A connect click runs startRemoteConnection, which shows the
 * progress bar and calls startRemoteDiscovery. That method registers a CommServerListener and asks
 * the discovery server for the gateway. The listener answers the replies in turn: gateway data,
 * then challenge, then login accepted or rejected, and success opens WorkActivity. The PentSystem
 * readyForLogin flag gates discovery and is set back to true on each failure path.
 */
package com.app.pentair_slconfig.Pages.Login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.LoginActivity;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.HLEncoder;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.WorkActivity;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.communication.ControllerDescriptor;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_CHALLENGESTRING;
import com.app.pentair_slconfig.messages.MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETVERSION;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * A page object that is not drawn itself: getView returns null, and the widgets it drives live in
 * the view passed to the constructor and in the hosting LoginActivity.
 */
public class PageRemoteLogin extends View implements IPentSurface {
	private LinearLayout controllerTableLayout;
	/**
	 * The handler currently registered with CommServer; it is replaced on each discovery and
	 * unregistered by cleanUp and stopLoginAndStartControl.
	 */
	private CommServerListener commServerListener;
	private int selectedSystemIndex = 0;
	/**
	 * Set in the constructor from the current configuration, and returned unchanged by
	 * getOrientation.
	 */
	protected int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	/**
	 * The inflated page layout, used to find the progress bar, the add button and the system-name
	 * and password fields.
	 */
	private View instance;
	/**
	 * Always cast to ViewSwitcher when switching pages, so it must be one.
	 */
	private ViewGroup parent;
	private ProgressBar progressBar;
	private ArrayList<ControllerDescriptor> sourceList;
	/**
	 * Built here but never shown by this class; it is only dismissed, by its own cancel button and
	 * on a successful login.
	 */
	private AlertDialog progressDialog;

	public PageRemoteLogin(Context context, final ViewGroup parent, View view) {
		super(context);
		instance = view;
		this.parent = parent;
		// The context is cast to Activity here and to LoginActivity elsewhere, so the page must be
		// created by a LoginActivity.
		originalOrientation = ((Activity) context).getResources()
				.getConfiguration().orientation;

		progressBar = (ProgressBar) view
				.findViewById(R.id.progressBarRemoteLogin);
		progressBar.setVisibility(View.GONE);

		progressDialog = new AlertDialog.Builder(context).create();
		progressDialog.setTitle(StringLib.string(R.string.app_name));
		progressDialog.setMessage("--");
		progressDialog.setButton(
				AlertDialog.BUTTON_NEUTRAL,
				StringLib.string(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		CommServer.get().getCurrentControllerDescriptor();

		ControllerListHelper dbList = ControllerListHelper.get(context);
		sourceList = dbList.getDsecriptorList();

		// With no saved controllers, a demo descriptor is added both to the in-memory list and to
		// the stored list, so the table always has at least one row.
		if (sourceList.size() == 0) {
			ControllerDescriptor cdDemo = new ControllerDescriptor(
					"Pentair: 00-00-00", "guest");
			cdDemo.setControllerNickName(StringLib.string(R.string.demo_server));
			sourceList.add(cdDemo);
			ControllerListHelper.get(context).addController(cdDemo);
		}

		// The table is looked up through the activity, not through the page view passed in.
		controllerTableLayout = (LinearLayout) ((Activity) getContext())
				.findViewById(R.id.controllerTable);
		fillTable();
		// Only status arg1 value 4 is handled; it hides the progress bar so the user sees the
		// attempt has ended. Returning false lets the Handler's own handleMessage run as well.
		CommServer.get().setConnectionStatusHandler(
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						switch (msg.arg1) {
						case 4: // connection lost
							Log.i("PPP", "Connection lost!");
							progressBar.setVisibility(View.GONE);
							break;
						}
						return false;
					}
				}));

		FloatingActionButton buttonAdd = (FloatingActionButton) view
				.findViewById(R.id.floatingActionButtonAddController);
		buttonAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new entry starts with a blank name pattern and an empty password; the next
				// page edits it.
				ControllerDescriptor blankControllerDescriptor = new ControllerDescriptor(
						"Pentair:   -  -  ", "");
				((LoginActivity) getContext())
						.setSelectedControllerDescriptor(blankControllerDescriptor);
				// The index of the next ViewSwitcher child selects the matching page in
				// arrayPages. That page is activated before showNext, so it reads the selected
				// descriptor before it becomes visible.
				View next = ((ViewSwitcher) parent).getNextView();
				int index = ((ViewSwitcher) parent).indexOfChild(next);
				((IPentSurface) ((LoginActivity) getContext()).arrayPages[index])
						.onActivate();
				((ViewSwitcher) parent).showNext();
			}
		});
	}

	/**
	 * Rebuilds every row from sourceList. Each row's listeners capture that row's final cell, so a
	 * click acts on its own descriptor.
	 */
	private void fillTable() {
		if (controllerTableLayout != null) {
			controllerTableLayout.removeAllViews();
		}
		for (int i = 0; i < sourceList.size(); i++) {
			final CellControllerDescriptor cellControllerDescriptor= new CellControllerDescriptor(
					getContext(), sourceList.get(i));
			cellControllerDescriptor.onActivate();
			cellControllerDescriptor
					.setOnEditListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((LoginActivity) getContext())
									.setSelectedControllerDescriptor(cellControllerDescriptor
											.getControllerDescriptor());
							View next = ((ViewSwitcher) parent)
									.getNextView();
							int index = ((ViewSwitcher) parent)
									.indexOfChild(next);
							((IPentSurface) ((LoginActivity) getContext()).arrayPages[index])
									.onActivate();
							((ViewSwitcher) parent).showNext();
						}
					});
			cellControllerDescriptor
					.setOnConnectListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ControllerDescriptor cd = cellControllerDescriptor
									.getControllerDescriptor();
							// A connect click reuses the stored name and password rather than the
							// text fields.
							startRemoteConnection(cd.getName(),
									cd.getPassword());
						}
					});
			controllerTableLayout.addView(cellControllerDescriptor.getView());
		}
	}

	/**
	 * Reloads the list from storage so that changes made on the edit page show up, then seeds the
	 * demo entry as the constructor does.
	 */
	@Override
	public void onActivate() {
		((LoginActivity) getContext()).getSelectedControllerDescriptor();
		ControllerListHelper dbList = ControllerListHelper.get(getContext());
		sourceList = dbList.getDsecriptorList();

		if (sourceList.size() == 0) {
			ControllerDescriptor cdDemo = new ControllerDescriptor(
					"Pentair: 00-00-00", "guest");
			cdDemo.setControllerNickName(StringLib.string(R.string.demo_server));
			sourceList.add(cdDemo);
			ControllerListHelper.get(getContext()).addController(cdDemo);
		}
		fillTable();
	}

	@Override
	public void onLeave() {

	}

	@Override
	public int getClassID() {
		return -1;
	}

	@Override
	public void notifyUpdate(Message mess) {

	}

	@Override
	public void cleanUp() {
		CommServer.get().unregisterClient(commServerListener);
	}

	@Override
	public View getView() {
		return null;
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
	 * A Handler created with no Looper argument, so it binds to the Looper of the thread that runs
	 * startRemoteDiscovery.
	 */
	private class CommServerListener extends Handler {

		@Override
		public void handleMessage(Message mMessage) {
			// Messages whose payload is not an HLMessage are ignored, and so are any IDs not
			// listed in the switch.
			if (!(mMessage.obj instanceof HLMessage)) {
				return;
			}
			final short msgID = ((HLMessage) mMessage.obj).getMessageID();
			Log.i("AAA", "Got Message = " + msgID);

			switch (msgID) {
			case 18004: // HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_A
				Log.i("LoginSurface", "HLM_SERVICE_GDISCOVERY_GETGATEWAYDATA_A");

				MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA getawayMsg = new MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA(
						(HLMessage) mMessage.obj);
				// A nonzero found flag means the discovery server returned an address and port for
				// the named system.
				if (getawayMsg.getM_GatewayFound() != 0) {
					CommServer.get().reportStatus(
							"Remote System Found",
							0);
					// The address and port go into the current descriptor before
					// connectToRemoteController, because that descriptor is what the connection
					// uses.
					try {
						CommServer.get()
								.getCurrentControllerDescriptor()
								.setIPAddress(
										InetAddress.getByName(getawayMsg
												.getM_Address()));
						CommServer.get().getCurrentControllerDescriptor()
								.setPort(getawayMsg.getM_Port());
						CommServer.get().connectToRemoteController();
					} catch (UnknownHostException e) {
						CommServer.get().reportStatus(
								"Could not communicate to Remote System",
								2);
						e.printStackTrace();
						PentSystem.get().setReadyForLogin(true);
						progressBar.setVisibility(View.GONE);
					}

				} else {
					Log.i("LoginSurface", "No Remote System found");

					CommServer.get().reportStatus(
							"No Remote System Found",
							2);
					PentSystem.get().setReadyForLogin(true);
					progressBar.setVisibility(View.GONE);
				}
				break;
			case 15: // HLM_CHALLENGESTRING
				Log.i("LoginSurface", "HLM_CHALLENGESTRINGA");
				CommServer.get().reportStatus(
						"Logging In",
						0);

				MSG_CHALLENGESTRING challengeMsg = new MSG_CHALLENGESTRING(
						(HLMessage) mMessage.obj);
				String challengeString = challengeMsg.getChallengeString();

				// The password of the descriptor set in startRemoteDiscovery is encoded against
				// the server's challenge string, and only the encoded bytes are sent.
				HLEncoder encoder = new HLEncoder(CommServer.get()
						.getCurrentControllerDescriptor().getPassword());
				byte[] encodedPwd = encoder
						.getEncryptedPassword(challengeString);

				Log.i("LoginSurface", "Sending ChString=|" + challengeString
						+ "|");
				CommServer.get().remoteLogin(encodedPwd);
				break;
			case 13: // HLM_CLIENTLOGINREJECTED
				Log.i("LoginSurface", "HLM_CLIENTLOGINREJECTED");
				CommServer.get().reportStatus(
						"Wrong Password...",
						2);
				// Resetting the flag lets the next startRemoteDiscovery pass its readiness check.
				PentSystem.get().setReadyForLogin(true);
				progressBar.setVisibility(View.GONE);
				break;
			case 28: // HLM_CLIENTLOGINA
				Log.i("AAA", "got HLM_CLIENTLOGINA");

				// The login timer is stopped first, and the descriptor is saved to storage before
				// this activity is finished.
				CommServer.get().stopLoginTimer();

				CommServer.get().addCurrentControllerDescriptorToDB(
						getContext());

				progressDialog.dismiss();

				stopLoginAndStartControl();

				// This request is sent after stopLoginAndStartControl has unregistered this
				// listener, so its reply is not handled here.
				MSG_SYSCONFIG_GETVERSION requestVersion = MSG_SYSCONFIG_GETVERSION
						.QUERY((short) 0);
				CommServer.get().sendMessage(requestVersion);
				break;
			}
		}
	}

	private void startRemoteDiscovery(ControllerDescriptor cd) {
		synchronized (this) {
			// Any earlier listener is unregistered before a new one is registered and stored in
			// this field, so only one listener is registered at a time.
			if (commServerListener != null) {
				CommServer.get().unregisterClient(commServerListener);
			}
			commServerListener = new CommServerListener();
			CommServer.get().registerClient(commServerListener);

			// Both startRemoteConnection variants set the flag to true just before calling this,
			// so from them the check always passes. Clearing it marks a login as in progress.
			if (PentSystem.get().isReadyForLogin()) {
				PentSystem.get().setReadyForLogin(false);
				cd.setConnectionType(1);
				cd.setPENTAIR_to_Pentair();
				// This descriptor becomes CommServer's current one, and the listener later reads
				// its address, port and password from it.
				CommServer.get().setCurrentControllerDescriptor(cd);
				cd.getName();
				cd.getPassword();
				CommServer.get().connectToRemoteDiscoveryServer(cd);
			}
		}
	}

	/**
	 * The listener is unregistered before the activity is left, so later server messages no longer
	 * reach this page.
	 */
	private void stopLoginAndStartControl() {
		CommServer.get().unregisterClient(commServerListener);

		Intent intent = new Intent(getContext(), WorkActivity.class);
		getContext().startActivity(intent);
		((Activity)getContext()).finish();
	}

	/**
	 * Builds the system name from the resource prefix and three fields. For example, parts 12, AB
	 * and CD give the prefix followed by " 12-AB-CD", and the password field is paired with it.
	 */
	public void startRemoteConnection() {
		PentSystem.get().setReadyForLogin(true);
		String systemNamePart1 = ((EditText) instance
				.findViewById(R.id.editTextSystemName)).getText().toString();
		String systemNamePart2 = ((EditText) instance
				.findViewById(R.id.editTextSystemName2)).getText().toString();
		String systemNamePart3 = ((EditText) instance
				.findViewById(R.id.editTextSystemName3)).getText().toString();
		String systemName = StringLib.string(R.string.Pentair_semicolon)
				+ " " + systemNamePart1 + "-" + systemNamePart2 + "-"
				+ systemNamePart3;
		String systemPassword = ((EditText) instance
				.findViewById(R.id.editTextPassword)).getText().toString();

		ControllerDescriptor controllerDescriptor = new ControllerDescriptor(
				systemName, systemPassword);

		progressBar.setVisibility(View.VISIBLE);
		startRemoteDiscovery(controllerDescriptor);

		// The name and connection type 6 are recorded as the last connection, even before
		// discovery finishes.
		SystemHelper
				.get()
				.setLastRemoteConnection(getContext(),
						controllerDescriptor.getName());
		SystemHelper.get().setLastConnectionType(getContext(),
				6);
	}

	/**
	 * Same flow as the field-based variant, taking the name and password directly, as a table
	 * row's connect button does.
	 */
	public void startRemoteConnection(String systemName, String systemPassword) {
		PentSystem.get().setReadyForLogin(true);
		ControllerDescriptor controllerDescriptor = new ControllerDescriptor(
				systemName, systemPassword);

		progressBar.setVisibility(View.VISIBLE);
		startRemoteDiscovery(controllerDescriptor);

		SystemHelper
				.get()
				.setLastRemoteConnection(getContext(),
						controllerDescriptor.getName());
		SystemHelper.get().setLastConnectionType(getContext(),
				6);
	}

	/**
	 * Moves to the next page without setting a selected descriptor, so that page works with
	 * whatever LoginActivity already holds.
	 */
	public void editConnection() {
		View next = ((ViewSwitcher) parent).getNextView();
		int index = ((ViewSwitcher) parent).indexOfChild(next);
		((IPentSurface) ((LoginActivity) getContext()).arrayPages[index])
				.onActivate();
		((ViewSwitcher) parent).showNext();
	}
}
