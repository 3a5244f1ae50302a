/*
 * Entry screen that picks a controller connection. It applies the stored theme, then fills a
 * navigation drawer with saved remote controllers and any local controller found by discovery. One
 * second after onCreate, PentairTimerTask locks the drawer open and starts SystemLocator
 * discovery; results reach onLocalDiscovery through LocalDiscoveryResultHandler, which adds the
 * local entry and posts autoLoginTask. After a short countdown, autoLoginTask connects to a
 * default local controller and opens WorkActivity; any manual choice sets cancelTimerTask to stop
 * it. Remote choices go through PageRemoteLogin, and CommServer reports failed logins to
 * OnLoginTimeoutListener.
 */
package com.app.pentair_slconfig;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.Pages.Login.PageControllerDescriptorEdit;
import com.app.pentair_slconfig.Pages.Login.PageRemoteLogin;
import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.communication.ControllerDescriptor;
import com.app.pentair_slconfig.communication.SystemLocator;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginActivity
		extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Number of one-second countdown ticks before auto-login. Example with 2: the first run at 200
	 * ms drops it to 1, the next drops it to 0, and the third run about 2.2 s after discovery
	 * connects.
	 */
	private final int AUTO_CONNECTION_DELAY = 2;

	private Runnable autoLoginTask;
	private SystemLocator systemLocator;
	private Handler handler = new Handler();
	private PentairTimerTask pentairTimerTask;
	public View[] arrayPages;
	private ProgressBar progressBar;
	private View pageRemoteLogin;
	private View pageEditControllerDescriptor;
	private DrawerLayout drawer;
	private NavigationView navigationView;
	private BroadcastReceiver broadcastReceiver;
	private Menu nav_Menu;
	private Context context;
	private ArrayList mainSettingsSelectedItems = new ArrayList();
	private String[] items;
	/**
	 * Index 0 is the dark-theme flag and index 1 is the time-sync flag, in the same order as
	 * items.
	 */
	private boolean[] mainSettingsCheckedItems = {false, false};
	private boolean applyNewTheme = false;
	private boolean applyTimeSync = false;
	/**
	 * When true, autoLoginTask stops at its next run instead of counting down or connecting.
	 */
	private boolean cancelTimerTask = false;
	/**
	 * Registered with CommServer in onCreate; it reacts to login-failure messages.
	 */
	private OnLoginTimeoutListener onLoginTimeoutListener = new OnLoginTimeoutListener();
	SubMenu subMenuLocal;
	SubMenu subMenuRemote;
	/**
	 * Controller auto-login targets, chosen from the last recorded connection type: 6 in
	 * fillOutRemoteMenu, 5 in onLocalDiscovery.
	 */
	private ControllerDescriptor defaultControllerDescriptor;
	private ControllerDescriptor selectedControllerDescriptor;
	private Intent instanceIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be chosen before setContentView, so it is read from preferences first;
		// the settings dialog writes the same key and recreates the activity.
		SharedPreferences settings = getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
		boolean isDarkTheme = settings.getBoolean("is_dark_theme", false);

		if (isDarkTheme) {
			this.setTheme(R.style.AppTheme_AppPentairDark);
		} else {
			this.setTheme(R.style.AppTheme_AppPentairLight);
		}

		setContentView(R.layout.activity_login);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;

		// Both helpers get the context before the StringLib.string calls just below.
		CommServer.get().setContext(this);
		StringLib.setContext(this);

		items = new String[]{
				StringLib.string(R.string.ApplyDarkTheme),
				StringLib.string(R.string.EnableTimeSynch),
		};


		findViewById(R.id.progressBarLogin).setVisibility(View.GONE);

		CommServer.get().registerLoginTimeOut(onLoginTimeoutListener);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

		// nav_Menu must be assigned before fillOutRemoteMenu, which adds to it.
		nav_Menu = navigationView.getMenu();

		fillOutRemoteMenu();

		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerStateChanged(int newState) {
				// Dragging the drawer cancels the pending discovery task if it has not run yet.
				if (newState == DrawerLayout.STATE_DRAGGING) {
					handler.removeCallbacks(pentairTimerTask);
				}
				// The remote group is rebuilt on every drawer state change, so newly saved
				// controllers appear without restarting.
				fillOutRemoteMenu();
			}
		};

		mDrawerToggle.syncState();
		drawer.addDrawerListener(mDrawerToggle);

		settings = getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
		// -1 means no stored value, in which case CommServer's current type is used.
		int previousConnectionType = settings.getInt("connection_type", -1);
		if (previousConnectionType < 0) {
			previousConnectionType = CommServer.get().getConnectionType();
		}

		if (previousConnectionType == 5)
			drawer.openDrawer(GravityCompat.START);
		else
			drawer.openDrawer(GravityCompat.START);

		NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
		navView.setNavigationItemSelectedListener(this);

		pentairTimerTask = new PentairTimerTask(drawer);
		// Discovery starts from PentairTimerTask one second later, only if the drawer is open at
		// that moment.
		handler.postDelayed(pentairTimerTask, 1000);

		ViewSwitcher pagesSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

		pageRemoteLogin = new PageRemoteLogin(context, pagesSwitcher, pagesSwitcher.getChildAt(0));
		pageEditControllerDescriptor = new PageControllerDescriptorEdit(context, pagesSwitcher
				, pagesSwitcher.getChildAt(1));

		// Indexes match the ViewSwitcher children: 0 is the remote login page, 1 is the descriptor
		// edit page.
		arrayPages = new View[2];
		arrayPages[0] = pageRemoteLogin;
		arrayPages[1] = pageEditControllerDescriptor;
		pagesSwitcher.setDisplayedChild(0);
		// Relies on the NavigationView being the drawer layout's second child; its header holds
		// the settings button.
		final NavigationView drawerNavView = (NavigationView) drawer.getChildAt(1);
		final Menu finalNavMenu = nav_Menu;

		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only WIFI_STATE_DISABLED is handled; it disables the first drawer item, and no
				// other state enables it again.
				int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

				switch (extraWifiState) {
					case WifiManager.WIFI_STATE_DISABLED:
						finalNavMenu.getItem(0).setEnabled(false);
						break;
				}
			}
		};

		// Stops any existing CommServer session before this screen starts a new connection.
		CommServer.get().stop();

		// Unregistered in onDestroy.
		registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));

		// A one-element array lets the anonymous Runnable change the count.
		final int[] downCounter = {AUTO_CONNECTION_DELAY};
		final Handler handler = new Handler();
		// When the activity is started with IS_RESTART set to true, auto-login is off from the
		// start.
		cancelTimerTask = getIntent().getBooleanExtra("IS_RESTART", false);

		autoLoginTask = new Runnable() {
			@Override
			public void run() {
				if (cancelTimerTask == false) {
					if (downCounter[0] > 0) {
						downCounter[0]--;
						handler.postDelayed(this, 1000);
					} else {
						handler.removeCallbacks(this);
						if (defaultControllerDescriptor != null) {
							// Auto-login only connects local defaults (type 5); a remote default
							// found by fillOutRemoteMenu is left for the user to pick.
							if(defaultControllerDescriptor.getConnectionType() == 5) {
								findViewById(R.id.progressBarLogin).setVisibility(View.VISIBLE);
								SystemHelper.get().setLastConnectionType(context, 5);
								CommServer.get().setCurrentControllerDescriptor(defaultControllerDescriptor);
								// The descriptor is stored in CommServer before connecting, as in
								// the local menu handler.
								CommServer.get().connectToLocalController(defaultControllerDescriptor);

								Intent intent = new Intent(context, WorkActivity.class);
								startActivity(intent);
								LoginActivity.this.finish();
							}
						}
						else
							findViewById(R.id.progressBarLogin).setVisibility(View.GONE);
					}
				}
				else {
					cancelTimerTask = true;
					handler.removeCallbacks(this);
				}
			}
		};

		// Opening settings cancels any pending auto-login first, so the dialog is not cut off by a
		// switch to WorkActivity.
		ImageButton buttonSettings = (ImageButton) drawerNavView.getHeaderView(0).findViewById(R.id.imageButtonSettings);
		buttonSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cancelTimerTask = true;
				handler.removeCallbacks(autoLoginTask);
				showSettingsDialog();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Pressing back while the drawer is open closes the activity; otherwise it reopens the
		// drawer, which serves as the main view.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			finish();
		} else {
			drawer.openDrawer(GravityCompat.START);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);

		navigationView = (NavigationView) findViewById(R.id.nav_view);

		return true;
	}

	private void fillOutRemoteMenu() {
		// Group 0x02 is removed first so repeated calls replace the remote entries instead of
		// adding duplicates.
		nav_Menu.removeGroup(0x02);
		SpannableString s = new SpannableString(StringLib.string(R.string.Connect_Remote));
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		s.setSpan(boldSpan, 0, s.length(), 0);
		subMenuRemote = nav_Menu.addSubMenu(0x02, 0, 0x01, s);
		subMenuRemote.setHeaderIcon(R.mipmap.pentair_ibrite);

		// One "add new" entry comes first, then one entry per stored descriptor. The item ID is
		// the descriptor's unique ID, so the click handler can find it again. Example: two saved
		// controllers give three entries under the bold header.
		ControllerListHelper dbList = ControllerListHelper.get(context);
		ArrayList<ControllerDescriptor> sourceList = dbList.getDsecriptorList();
		String lastSystemName = SystemHelper.get().getLastRemoteConection(this);
		MenuItem itemAddNew = subMenuRemote.add(0x02, 0, 0x00, "        " + StringLib.string(R.string.AddNewRemoteAdapter));
		itemAddNew.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Stops auto-login, unlocks the drawer that PentairTimerTask locked open, and
				// shows page 0.
				cancelTimerTask = true;
				DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
				drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				drawer.closeDrawer(GravityCompat.START);
				ViewSwitcher pagesSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
				pagesSwitcher.setDisplayedChild(0);
				return false;
			}
		});

		int counter = 0;
		for (int i = 0; i < sourceList.size(); i++) {
			final ControllerDescriptor cd = sourceList.get(i);
			int itemID = cd.getUniqueID();

			MenuItem controllerItem = subMenuRemote.add(0x02, itemID, counter++, "        " + cd.getControllerNickName());
			// Marks the entry and makes it the default only when its name equals the last remote
			// connection and the last connection type was 6.
			if (cd.getName().equals(lastSystemName) && SystemHelper.get().getLastConnectionType(context) == 6) {
				controllerItem.setChecked(true);
				defaultControllerDescriptor = cd;
				defaultControllerDescriptor.setConnectionType(6);
			}

			controllerItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// Cancels pending discovery and moves the check mark to the tapped entry. It
					// then reloads the list and starts a remote login for the descriptor whose
					// unique ID equals the item ID. If no descriptor matches, no connection is
					// started.
					handler.removeCallbacks(pentairTimerTask);
					for (int i = 0; i < subMenuRemote.size(); i++) {
						subMenuRemote.getItem(i).setChecked(false);
					}
					item.setChecked(true);
					findViewById(R.id.progressBarLogin).setVisibility(View.VISIBLE);
					ControllerListHelper dbList = ControllerListHelper.get(context);
					ArrayList<ControllerDescriptor> sourceList = dbList.getDsecriptorList();
					int counter = 0;
					for (ControllerDescriptor cd : sourceList) {
						if (cd.getUniqueID() == item.getItemId()) {
							cancelTimerTask = true;
							handler.removeCallbacks(autoLoginTask);
							((PageRemoteLogin) pageRemoteLogin).startRemoteConnection(cd.getName(), cd.getPassword());
							break;
						}
						counter++;
					}

					return false;
				}
			});
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();


		//noinspection SimplifiableIfStatement
		switch (id) {
			// The theme action opens the same settings dialog as the drawer header button.
			case R.id.action_theme:
				showSettingsDialog();
				break;
			case R.id.action_about:
				// Falls back to the "unknown" string when the package lookup fails.
				String versionName = StringLib.string(R.string.unknown);
				try {
					PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					versionName = pInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				AlertDialog alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.setTitle(StringLib.string(R.string.app_name));
				alertDialog.setMessage(StringLib.string(R.string.Version) + ": " + versionName);
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				alertDialog.show();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Any drawer selection cancels the pending discovery task; the switch handles no IDs, and
		// returning true shows the item as selected.
		handler.removeCallbacks(pentairTimerTask);

		//noinspection SimplifiableIfStatement
		switch (id) {
		}

		return true;
	}


	/**
	 * Called with the discovery results. Of the entries whose name has the system prefix, the last
	 * one in iteration order is used, and HashMap order is not defined. Each matching descriptor
	 * gets connection type 0.
	 */
	public void onLocalDiscovery(HashMap<String, ControllerDescriptor> systemList) {
		ControllerDescriptor localFoundControllerDescriptor = null;
		Iterator it = systemList.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry<String, ControllerDescriptor> pair = (Map.Entry) it.next();
			if (SystemHelper.get().hasSystemPrefix(pair.getValue().getName())) {
				pair.getValue().setConnectionType(0);
				localFoundControllerDescriptor = pair.getValue();
			}
		}

		if (localFoundControllerDescriptor != null) {
			MenuItem itemLocal;
			// The local submenu (group 0x01) is built once; later results only retitle its first
			// item, without the leading spaces.
			if (subMenuLocal == null) {
				SpannableString s = new SpannableString(StringLib.string(R.string.Connect_Local));
				StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
				s.setSpan(boldSpan, 0, s.length(), 0);
				subMenuLocal = nav_Menu.addSubMenu(0x01, 0, 0x00, s);
				itemLocal = subMenuLocal.add(0x01, 0, 0x00, "        " + localFoundControllerDescriptor.getName());
			} else
				itemLocal = subMenuLocal.getItem(0).setTitle(localFoundControllerDescriptor.getName());

			final ControllerDescriptor finalLocalFoundControllerDescriptor = localFoundControllerDescriptor;

			// If the last connection was local (type 5), the local entry replaces any remote check
			// mark. It becomes the type-5 default that autoLoginTask connects to.
			if (SystemHelper.get().getLastConnectionType(context) == 5) {
				for (int i = 0; i < subMenuRemote.size(); i++) {
					subMenuRemote.getItem(i).setChecked(false);
				}
				itemLocal.setChecked(true);
				defaultControllerDescriptor = localFoundControllerDescriptor;
				defaultControllerDescriptor.setConnectionType(5);
			}

			// A tap records type 5 and connects to this descriptor. It opens WorkActivity with the
			// theme flag and finishes this screen, after cancelling discovery and auto-login. Each
			// call replaces the previous listener on the same item.
			itemLocal.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					handler.removeCallbacks(pentairTimerTask);
					findViewById(R.id.progressBarLogin).setVisibility(View.VISIBLE);
					cancelTimerTask = true;
					handler.removeCallbacks(autoLoginTask);
					SystemHelper.get().setLastConnectionType(context, 5);
					CommServer.get().setCurrentControllerDescriptor(finalLocalFoundControllerDescriptor);
					CommServer.get().connectToLocalController(CommServer.get().getCurrentControllerDescriptor());
					Intent intent = new Intent(context, WorkActivity.class);
					// applyNewTheme is set only by the settings dialog buttons and stays false
					// otherwise.
					intent.putExtra("is_dark_theme", applyNewTheme);
					startActivity(intent);
					LoginActivity.this.finish();
					return false;
				}
			});

			// Each local discovery result restarts the countdown run at 200 ms; the countdown is
			// not reset, so a later run can connect sooner.
			if (autoLoginTask != null)

				handler.postDelayed(autoLoginTask, 200);
		}
	}

	public ControllerDescriptor getSelectedControllerDescriptor() {
		return selectedControllerDescriptor;
	}

	public void setSelectedControllerDescriptor(ControllerDescriptor selectedControllerDescriptor) {
		this.selectedControllerDescriptor = selectedControllerDescriptor;
	}

	@Override
	public void onDestroy() {
		// The pages are cleaned up and the Wi-Fi receiver registered in onCreate is released.
		super.onDestroy();
		((IPentSurface) pageRemoteLogin).cleanUp();
		((IPentSurface) pageEditControllerDescriptor).cleanUp();
		unregisterReceiver(broadcastReceiver);
	}

	// <editor-fold desc="Local System Discovery handler">
	private class PentairTimerTask
			implements Runnable {
		/**
		 * Kept so run() can lock and test the drawer.
		 */
		DrawerLayout drawer;

		public PentairTimerTask(DrawerLayout drawer) {
			this.drawer = drawer;
		}

		@Override
		public void run() {
			// Locks the drawer open on every run. Discovery starts only when the drawer is already
			// open. The SystemLocator is created once and reused. The task is not reposted, so if
			// the drawer is closed at this point, it returns without searching.
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				if (null == systemLocator) {
					systemLocator = new SystemLocator(LoginActivity.this.context);
					systemLocator.setResultHandler(new LocalDiscoveryResultHandler());
				}

				systemLocator.startLocalDiscovery();
				handler.removeCallbacks(this);
			}

		}
	}

	private class LocalDiscoveryResultHandler
			extends Handler {
		/**
		 * Dispatches on the runtime type of msg.obj. A map goes to onLocalDiscovery. A socket or
		 * I/O error shows its message (or the class name when the message is null) and sets login
		 * mode 0.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof HashMap) {
				LoginActivity.this.onLocalDiscovery((HashMap) msg.obj);
			}
			if (msg.obj instanceof SocketException) {
				String text = ((SocketException) msg.obj).getMessage();
				if (text == null) {
					text = "SocketException";
				}
				Toast.makeText(LoginActivity.this.context, text, Toast.LENGTH_LONG).show();
				SystemHelper.get().setLoginMode(LoginActivity.this.context, 0);
			}
			// SocketException is a subclass of IOException, so a SocketException also reaches this
			// block.
			if (msg.obj instanceof IOException) {
				String text = ((IOException) msg.obj).getMessage();
				if (text == null) {
					text = "IOException";
				}
				Toast.makeText(LoginActivity.this.context, text, Toast.LENGTH_LONG).show();
				SystemHelper.get().setLoginMode(LoginActivity.this.context, 0);
			}
		}
	}
	// </editor-fold>

	private void showSettingsDialog() {
		// The checkbox state is reloaded from preferences each time, so the dialog shows the saved
		// values rather than edits from an earlier cancelled dialog.
		SharedPreferences settings = context.getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
		mainSettingsCheckedItems[0] = settings.getBoolean("is_dark_theme", false);
		mainSettingsCheckedItems[1] = settings.getBoolean("enable_time_sync", false);

		// Snapshots used by Cancel to restore the stored values and by OK to detect a change.
		final boolean prevState = mainSettingsCheckedItems[0];
		final boolean prevTimeSync = mainSettingsCheckedItems[1];

		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(StringLib.string(R.string.app_name))
				.setMultiChoiceItems(items, mainSettingsCheckedItems, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
						// Mark the item as checked when the user checks it

						if (isChecked)
							mainSettingsCheckedItems[indexSelected] = true;
						else if (mainSettingsSelectedItems.contains(indexSelected)) {
							// Clear the item only if it is recorded as selected
							mainSettingsCheckedItems[indexSelected] = false;

						}
					}
				})
				// Set the action buttons
				.setPositiveButton(StringLib.string(R.string.Ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						// commit writes synchronously, so the recreated activity's onCreate reads
						// the new theme value.
						applyNewTheme = mainSettingsCheckedItems[0];
						applyTimeSync = mainSettingsCheckedItems[1];

						SharedPreferences settings = getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("is_dark_theme", applyNewTheme);
						editor.putBoolean("enable_time_sync", applyTimeSync);
						editor.commit();
						// Recreating runs onCreate again, which applies the theme stored above.
						if (prevState != mainSettingsCheckedItems[0]) {
							((Activity) context).recreate();
						}
						if (prevTimeSync != mainSettingsCheckedItems[1]) {
							((Activity) context).recreate();
						}

					}
				})
				.setNegativeButton(StringLib.string(R.string.Cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Writes the snapshot values back, leaving the stored preferences as they
						// were when the dialog opened.
						applyNewTheme = prevState;
						applyTimeSync = prevTimeSync;
						SharedPreferences settings = getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("is_dark_theme", applyNewTheme);
						editor.putBoolean("enable_time_sync", applyTimeSync);
						editor.commit();

					}
				})
				.create();

		dialog.show();
	}

	/**
	 * Receives CommServer login messages, possibly from another thread, so the UI work is posted
	 * with runOnUiThread.
	 */
	private class OnLoginTimeoutListener
			extends Handler {


		@Override
		public void handleMessage(Message msg) {
			// 101 signals a failed login
			if (msg.arg1 == 101) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Skips the dialog when the activity is already finishing, for example
						// after it launched WorkActivity.
						if (((Activity) context).isFinishing() == false) {
							((Activity) context).findViewById(R.id.progressBarLogin).setVisibility(View.GONE);
							AlertDialog alertDialog = new AlertDialog.Builder(context).create();
							// Not cancelable, so the user must press OK, which stops CommServer
							// and restarts this screen.
							alertDialog.setCancelable(false);
							alertDialog.setTitle(StringLib.string(R.string.app_name));
							alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, StringLib.string(R.string.Ok), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									CommServer.get().stop();
									// Restarts with the same intent, so its IS_RESTART extra, and
									// therefore the auto-login setting, stays as it was.
									instanceIntent = ((Activity) context).getIntent();
									((Activity) context).finish();
									((Activity) context).startActivity(instanceIntent);
								}
							});
							alertDialog.setMessage(StringLib.string(R.string.Login_failed));
							alertDialog.show();
						}
					}
				});
			}
		}
	}
}
