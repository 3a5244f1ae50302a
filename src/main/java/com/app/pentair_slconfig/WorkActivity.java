/*
 * Runs the main work screen once a controller connection exists. It picks a theme from stored
 * settings, registers a Handler with the shared CommServer, and starts a background thread that
 * reads circuit names, custom names, circuit definitions and equipment configuration with blocking
 * calls before it builds the navigation drawer on the UI thread. Drawer items with ids 0 to 6 map
 * onto the ViewFlipper child and the WorkPageManager page at the same index. Every message the
 * handler receives is then passed to the page at the displayed index. A poll message starts a
 * repeating check that finishes the activity after 20 seconds without commands, or after more than
 * two minutes paused.
 */
package com.app.pentair_slconfig;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.app.pentair_slconfig.Pages.IPageWithSubPages;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.System.CircuitType;
import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.HLTime;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.System.WorkPageManager;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.communication.ControllerDescriptor;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_POOL_ADDCLIENT;
import com.app.pentair_slconfig.messages.MSG_POOL_GETALLCUSTOMNAMES;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCIRCUITDEFS;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCIRCUITNAMES;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCTLRCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETNCIRCUITNAMES;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSCGCONFIG;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETSYSTIME;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETVERSION;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_SETSYSTIME;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Calendar;

public class WorkActivity extends AppCompatActivity {
    /**
     * Page most recently activated by MenuItemClickListener, used to call onLeave on the old page
     * and to compare class ids when switching. CommServerListener declares a local variable with
     * the same name, so forwarding messages never changes this field.
     */
    private IPentSurface currentPage;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ViewPager mViewPager;
    /**
     * Holds one child view per page, and the child index equals both the menu item id and the
     * WorkPageManager page index. The menu click handler and message forwarding both rely on that
     * match.
     */
    private ViewFlipper pagesSwitcher;
    private CommServerListener commServerListener;
    /**
     * Reference to this activity, used as the Context and finish target inside anonymous
     * listeners, runnables and the background loader thread, where this would mean the inner
     * object.
     */
    private WorkActivity instance;
    /**
     * Created in onCreate on the UI thread, so the connection monitor runs there. onDestroy clears
     * its pending callbacks and sets it to null, and the monitor checks for null before removing
     * itself.
     */
    private Handler connectionMonitorHandler;
    private ProgressBar progressBar;
    private int coolPresent = 0;
    /**
     * Set on the first poll message so that only one connection monitor chain is ever posted for
     * this activity.
     */
    private boolean isConnected = false;
    /**
     * Wall-clock time in milliseconds of the last onPause, or 0 while resumed. The monitor
     * finishes the activity once this is non-zero and more than two minutes old.
     */
    private long isPaused = 0;
    /**
     * Controller name from the current descriptor, used as the prefix of every drawer header
     * status line. It stays the controller name even when the toolbar shows a nickname.
     */
    private String systemName;
    /**
     * Makes MSG_POOL_ADDCLIENT go out once per activity instance, on the first click of any item
     * that uses MenuItemClickListener.
     */
    private boolean isFeedbackClientAdded = false;
    private ArrayList<IPentSurface> pageList;
    /**
     * Each state spec pairs by index with the color array below. ColorStateList uses the first
     * spec that matches a view's state, and since all four colors are white, drawer item text is
     * white in every state.
     */
    int[][] state = new int[][] {
            new int[] { -android.R.attr.state_enabled }, // disabled
            new int[] { android.R.attr.state_enabled }, // enabled
            new int[] { -android.R.attr.state_checked }, // unchecked
            new int[] { android.R.attr.state_pressed }  // pressed
    };

    int[] color = new int[] {
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    };

    /**
     * Applied to the navigation item text only when the dark theme setting is on, so the light
     * theme keeps its default text colors.
     */
    ColorStateList csl = new ColorStateList(state, color);

    int[][] states = new int[][] {
            new int[] { -android.R.attr.state_enabled }, // disabled
            new int[] { android.R.attr.state_enabled }, // enabled
            new int[] { -android.R.attr.state_checked }, // unchecked
            new int[] { android.R.attr.state_pressed }  // pressed
    };

    int[] colors = new int[] {
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    };

    ColorStateList csl2 = new ColorStateList(states, colors);
    /**
     * One shared listener for the page items. It is assigned in onCreate before onCreate returns,
     * so it exists before the loader thread's posted initMenuAndStatus runnable can call
     * setMainItems.
     */
    private MenuItemClickListener menuItemClickListener;
    /**
     * Header line in the drawer that shows the connection stage after the system name: found,
     * getting system info, remote version, then connected.
     */
    private TextView drawerTextView;

    private GoogleApiClient client;

    /**
     * Builds a completed VIEW Action for the app indexing API, describing this screen as a Thing
     * named "Work Page".
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Work Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Records the pause time for the connection monitor's two-minute rule; onResume resets it to
     * 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Called from the loader thread, so all view work is posted to the UI thread. Because
     * setMainItems returns early once the menu has items, a repeat call only refreshes the header,
     * hides the progress bar and reselects the summary page.
     */
    private void initMenuAndStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drawerTextView.setText(systemName + " " + StringLib.string(R.string.connected));
                // init main items in menu
                setMainItems(navigationView);
                progressBar.setVisibility(View.GONE);
                // initialy select SUMMARY page
                int idx = findViewIndexByID(R.id.page_summary);
                // findViewIndexByID returns -1 when no flipper child has the summary id, so the
                // first child is shown instead.
                if (idx < 0) {
                    idx = 0;
                }
                pagesSwitcher.setDisplayedChild(idx);
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be chosen before setContentView inflates the layout, otherwise the views
        // would use the manifest theme.
        SharedPreferences settings = getSharedPreferences("slconfig_settings", MODE_PRIVATE);
        boolean isDarkTheme = settings.getBoolean("is_dark_theme", false);
        if (isDarkTheme) {
            setTheme(R.style.AppTheme_AppPentairDark);
        } else {
            setTheme(R.style.AppTheme_AppPentairLight);
        }
        setContentView(R.layout.activity_work);

        instance = this;
        // The listener is registered before any query is sent, so answers to the queries below
        // reach the handler.
        commServerListener = new CommServerListener();
        CommServer.get().registerClient(commServerListener);
        // StringLib needs this context before the first StringLib.string call in this method.
        StringLib.setContext(this);
        connectionMonitorHandler = new Handler();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A long press on the toolbar acts as a disconnect: it stops the CommServer and restarts
        // LoginActivity with IS_RESTART set.
        toolbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommServer.get().stop();
                Intent intent = new Intent(instance, LoginActivity.class);
                intent.putExtra("IS_RESTART", true);
                startActivity(intent);
                finish();
                return false;
            }
        });

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (settings.getBoolean("is_dark_theme", false) == true) {
            navigationView.setItemTextColor(csl);
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // The drawer is locked open until setMainItems unlocks it after the page items exist, so
        // the user cannot close it onto an empty screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        drawer.openDrawer(GravityCompat.START);

        progressBar = (ProgressBar) findViewById(R.id.progressBarConnection);
        // Stays visible until initMenuAndStatus hides it, which happens only after the equipment
        // configuration answer arrives.
        progressBar.setVisibility(View.VISIBLE);

        String currentTitle = StringLib.string(R.string.unknown);

        ControllerDescriptor controllerDescriptor = CommServer.get().getCurrentControllerDescriptor();
        // With a descriptor, the toolbar title becomes the stored nickname when one is non-empty,
        // while systemName keeps the controller name. For example, a controller named Home with
        // nickname Backyard shows Backyard in the toolbar and "Home" plus the found text in the
        // drawer.
        if (controllerDescriptor != null) {
            // set Page title as system name and "Found" status
            currentTitle = controllerDescriptor.getName();
            systemName = currentTitle;
            // check if custom name exists and use it instead
            ControllerDescriptor temp = ControllerListHelper.get(this).getDescriptor(systemName);
            if (temp.getControllerNickName() != null && !temp.getControllerNickName().equals("")) {
                currentTitle = temp.getControllerNickName();
            }
        }
        else {
            // final fallback - should never happen when app is active
            CommServer.get().stop();
            Intent intent = new Intent(instance, LoginActivity.class);
            intent.putExtra("IS_RESTART", true);
            startActivity(intent);
            finish();
        }
        setSupportActionBar(toolbar);

        // Only valid after setSupportActionBar above, which makes the toolbar the action bar.
        getSupportActionBar().setTitle(currentTitle);

        drawerTextView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.systemName);
        drawerTextView.setText(systemName + " " + StringLib.string(R.string.found));

        Log.i("ControlSurface", "query - MSG_POOL_GETCTLRCONFIG");
        // Sent asynchronously; this method does not wait for the answer, which arrives through the
        // registered handler.
        CommServer.get().sendMessage(MSG_POOL_GETCTLRCONFIG.QUERY((short)0, true));

        // Starts the background loader. Its menu build is posted to the UI thread, so it runs only
        // after onCreate returns and the listener and flipper fields below are set.
        loadPoolControlConfiguration();

        // get software version
        CommServer.get().sendMessage(MSG_SYSCONFIG_GETVERSION.QUERY((short)0));

        // init main Menu items
        menuItemClickListener = new MenuItemClickListener();

        pagesSwitcher = (ViewFlipper)findViewById(R.id.viewFlipper);
        int cc = pagesSwitcher.getChildCount() - 1;
        // select SUMMARY page
        pagesSwitcher.setDisplayedChild(0);

        pageList = new ArrayList<IPentSurface>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_work, menu);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Shows the app version from the package manager, falling back to the unknown string
            // if the package lookup fails.
            case R.id.action_about:
                String versionName = StringLib.string(R.string.unknown);
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(StringLib.string(R.string.app_name));
                alertDialog.setMessage(StringLib.string(R.string.Version) + ": " + versionName + "\n\n" + StringLib.string(R.string.BetaNote));

                // The neutral button only dismisses the dialog.
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, StringLib.string(R.string.Ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ;
                            }
                        });
                alertDialog.show();
                break;

            // The home button opens the drawer; both cases still pass the item on to super.
            case android.R.id.home:
                drawer.openDrawer(GravityCompat.START);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the drawer menu once; the size check makes later calls return at once. Each page item
     * is added with id i and order 0, so items keep insertion order. The page is added at index i
     * of the flipper, and that child's tag is set to the page object that onKeyDown reads. Icons
     * load only on API 21 and above, where Context.getDrawable(int) exists; older devices get
     * items without icons.
     */
    private void setMainItems(NavigationView navigationView) {
        Menu nav_Menu = navigationView.getMenu();
        if (nav_Menu.size() > 0) {
            return;
        }
        pagesSwitcher = (ViewFlipper)findViewById(R.id.viewFlipper);
        MenuItem item = null;
        Drawable drawable = null;

        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.fish);
        }
        item = nav_Menu.add(0, 0, 0, StringLib.string(R.string.SUMMARY)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 0, pagesSwitcher, 0);
        // getChildAt(0) is non-null only if the flipper has a child at index 0 after addPage. The
        // same index rule holds for each later item.
        pagesSwitcher.getChildAt(0).setTag(WorkPageManager.get().getPage(0));

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.general_settings_icon);
        }
        item = nav_Menu.add(0, 1, 0, StringLib.string(R.string.GeneralSettings)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 1, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(1).setTag(WorkPageManager.get().getPage(1));

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.circuit_settings_icon);
        }
        item = nav_Menu.add(0, 2, 0, StringLib.string(R.string.SetupCircuits)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 2, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(2).setTag(WorkPageManager.get().getPage(2));

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.schedule_icon);
        }
        item = nav_Menu.add(0, 3, 0, StringLib.string(R.string.Schedules)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 3, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(3).setTag(WorkPageManager.get().getPage(3));

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.other_equipment_icon);
        }
        item = nav_Menu.add(0, 4, 0, StringLib.string(R.string.OtherEquipment)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 4, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(4).setTag(WorkPageManager.get().getPage(4));

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.setup_intelliflo_icon);
        }
        item = nav_Menu.add(0, 5, 0, StringLib.string(R.string.SetupIntelliFlo)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        // add page
        WorkPageManager.get().addPage(this, 5, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(5).setTag(WorkPageManager.get().getPage(5));


        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(R.mipmap.remote_logo);
        }
        item = nav_Menu.add(0, 6, 0, StringLib.string(R.string.Spa_Side_Remotes)).setIcon(drawable);
        item.setOnMenuItemClickListener(menuItemClickListener);
        WorkPageManager.get().addPage(this, 6, pagesSwitcher, 0);
        pagesSwitcher.getChildAt(6).setTag(WorkPageManager.get().getPage(6));

        // Unlocks the drawer that onCreate locked open, now that the page items exist.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        int cc = pagesSwitcher.getChildCount() - 1;

        // The first page is activated directly while currentPage stays null. So the first menu
        // selection does not call onLeave on it, and choosing SUMMARY first calls onActivate on it
        // again.
        WorkPageManager.get().getFirstPage().onActivate();

        drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getDrawable(android.R.drawable.ic_menu_set_as);
        }
        // This exit item shares id 0 with SUMMARY but has its own listener, so
        // MenuItemClickListener never handles it. It disconnects and restarts LoginActivity like
        // the toolbar long press.
        item = nav_Menu.add(0, 0, 0, StringLib.string(R.string.Exit_to_Connectin_Screen)).setIcon(drawable);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                CommServer.get().stop();
                Intent intent = new Intent(instance, LoginActivity.class);
                intent.putExtra("IS_RESTART", true);
                startActivity(intent);
                finish();
                return false;
            }
        });
    }


    /**
     * Unregisters the handler so CommServer stops delivering to a destroyed activity. It then
     * removes any pending monitor runnable before nulling the handler field, so no monitor run
     * touches a null handler.
     */
    public void onDestroy() {
        super.onDestroy();
        CommServer.get().unregisterClient(commServerListener);
        WorkPageManager.cleanUp();
        connectionMonitorHandler.removeCallbacksAndMessages(null);
        connectionMonitorHandler = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        RelativeLayout relLayout = null;

        // Only logs the id of the displayed page; the pages are not rebuilt on a configuration
        // change.
        Log.i("PPA", "*** current mainView ID = " + pagesSwitcher.getCurrentView().getId());
        ViewGroup r = (ViewGroup) pagesSwitcher.getCurrentView();
        int id = pagesSwitcher.getCurrentView().getId();
    }

    /**
     * Linear scan that returns the index of the first flipper child with the given view id, or -1
     * when none matches.
     */
    private int findViewIndexByID(int viewID) {
        int pagesCount = pagesSwitcher.getChildCount();
        int retIndex = -1;
        for (int i = 0; i<pagesCount; i++) {
            View page = pagesSwitcher.getChildAt(i);
            if (page.getId() == viewID) {
                retIndex = i;
                break;
            }
        }
        return retIndex;
    }

    /**
     * Returns the index of the first flipper child that is itself an IPentSurface with the given
     * class id, or -1. Children that are plain views are skipped, whatever their tags hold.
     */
    private int findPageIndexByClassID(int ID) {
        int retIndex = -1;
        int pagesCount = pagesSwitcher.getChildCount();

        for (int i=0; i<pagesCount; i++) {
            View page = pagesSwitcher.getChildAt(i);
            if (page instanceof IPentSurface) {
                if (((IPentSurface) page).getClassID() == ID) {
                    retIndex = i;
                    break;
                }
            }
        }
        return retIndex;
    }

    /**
     * Created on the UI thread in onCreate, so handleMessage runs on the main looper and may touch
     * views directly. It switches on msg.arg1 for activity-level handling, then forwards every
     * message, including the ones handled here, to the displayed page.
     */
    private class CommServerListener extends Handler {
        public void handleMessage(Message msg) {
            IPentSurface currentPage;
            MSG_SYSCONFIG_GETVERSION pmsg;
            switch (msg.arg1) {
                case 28: // client login answer
                    Log.i("PPP", "**HLM_CLIENTLOGINA");
                    drawerTextView.setText(systemName + " " + StringLib.string(R.string.getting_system_info));
                    break;
                // Unlike the other exits, this one starts LoginActivity without the IS_RESTART
                // extra.
                case 34: // close application
                    CommServer.get().stop();

                    Intent intent = new Intent(instance, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 8121: // version answer
                    // The version answer may come without a payload; the header then shows "--"
                    // and the stored adapter version is left unchanged.
                    if (msg.obj != null) {
                        pmsg = new MSG_SYSCONFIG_GETVERSION((HLMessage) msg.obj);
                        drawerTextView.setText(systemName + " " + StringLib.string(R.string.remote_version) + " " + pmsg.getVersion());
                        PentSystem.get().setAdapterVersion(pmsg.getVersion());
                    } else {
                        drawerTextView.setText(systemName + " " + StringLib.string(R.string.remote_version) + " --");
                    }
                    break;

                case 12527: // poll
                    // start connection monitoring once
                    if (isConnected == false) {
                        isConnected = true;
                        connectionMonitorHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // determine is connection lost
                                long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
                                long lastCommandTimeStamp = CommServer.get().getLastCommandTimeStamp();

                                if ((currentTimeStamp - lastCommandTimeStamp) > 20000) { // 20 sec - connection is lost
                                    // unregister callback
                                    if (connectionMonitorHandler != null) {
                                        connectionMonitorHandler.removeCallbacks(this);
                                    }
                                    CommServer.get().stop();
                                    finish();
                                } else {
                                    // The pause rule applies only while isPaused is non-zero.
                                    // Paused at 200000 ms and checked at 330000 ms gives 130000,
                                    // over 120000, so the activity finishes.
                                    if (isPaused > 0  && (currentTimeStamp - isPaused) > (2*60000)) {
                                        CommServer.get().stop();
                                        finish();
                                    }
                                    // Later runs are posted on connectionMonitorHandler, whose
                                    // pending callbacks onDestroy removes before nulling that
                                    // field.
                                    connectionMonitorHandler.postDelayed(this, 4000);
                                }
                            }

                        }, 4000);
                    }
                    break;

                // Ignored without logging, but still forwarded to the displayed page below.
                case 12533:
                    break;

                default:
                    Log.i("PPP", "**HLM = " + msg.arg1);
                    break;
            }

            // transfer msg to current active page
            int index = pagesSwitcher.getDisplayedChild();
            if (WorkPageManager.get().getPage(index) instanceof IPentSurface) {
                currentPage = WorkPageManager.get().getPage(index);
                currentPage.notifyUpdate(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        // Clearing the pause time stops the monitor's two-minute rule while the activity is in the
        // foreground.
        super.onResume();
        isPaused = 0;
        // check active connection status
        ControllerDescriptor controllerDescriptor = CommServer.get().getCurrentControllerDescriptor();
        // A missing descriptor, or one with a null or empty name, means the session is gone. Both
        // cases show a toast and restart LoginActivity.
        if (controllerDescriptor == null) {
            // final fallback - should never happen when app is active
            Toast.makeText(this, "Connection has been lost", Toast.LENGTH_LONG).show();
            CommServer.get().stop();
            Intent intent = new Intent(instance, LoginActivity.class);
            intent.putExtra("IS_RESTART", true);
            startActivity(intent);
            finish();
        } else {
            if (controllerDescriptor.getName() == null || controllerDescriptor.getName().equals("")) {
                // fallback - display message about "Lost connection"
                Toast.makeText(this, "Connection has been lost", Toast.LENGTH_LONG).show();
                CommServer.get().stop();
                Intent intent = new Intent(instance, LoginActivity.class);
                intent.putExtra("IS_RESTART", true);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Back with the drawer closed asks the displayed page, found through the view tag set in
     * setMainItems, to handle it. If the page returns false, the drawer opens instead, and the key
     * is reported as not consumed either way. Back with the drawer already open disconnects and
     * returns to login. Other keys go to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rv = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(GravityCompat.START) == false) {
                // check object type and call relevant function
                if (pagesSwitcher.getCurrentView() != null && pagesSwitcher.getCurrentView().getTag() != null && pagesSwitcher.getCurrentView().getTag() instanceof IPentSurface) {
                    IPentSurface pg = (IPentSurface)pagesSwitcher.getCurrentView().getTag();
                    if (pg.onBackButton() == false) {
                        // show main menu
                        drawer.openDrawer(GravityCompat.START);
                    }
                }
                return rv;
            } else {
                CommServer.get().stop();
                Intent intent = new Intent(instance, LoginActivity.class);
                intent.putExtra("IS_RESTART", true);
                startActivity(intent);
                finish();
            }
        }
        rv = super.onKeyDown(keyCode, event);
        return rv;
    }

    /**
     * Menu selector
     */
    private class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
        /**
         * Switches pages for ids 0 to 6 and, for ids 24 and 25, opens page 0 on a sub-page. It
         * then shows the flipper child whose index equals the final id and closes the drawer.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            IPentSurface newPage = null;

            // On the first click, registers this app as a client with the controller, using an id
            // from SystemHelper; the flag keeps it from being sent again.
            if (isFeedbackClientAdded == false) {
                // add client thru pool control
                isFeedbackClientAdded = true;
                MSG_POOL_ADDCLIENT msgAddClient = MSG_POOL_ADDCLIENT.QUERY((short) 0, 0, SystemHelper.get().createID());
                CommServer.get().sendMessage(msgAddClient);
            }

            int id = item.getItemId();
            switch (id) {
                case 0: // SUMMARY
                case 1: // general settings
                case 2: // circuit settings
                case 3: // schedule page
                case 4: // other equipment
                case 5: // intelli flo page
                case 6: // spa-side remotes
                    // get page

                    newPage = WorkPageManager.get().getPage(id);
                    if (newPage != null) {
                        // check orientation
                        int ro = newPage.getOrientation();
                        int co = instance.getResources().getConfiguration().orientation;
                        RelativeLayout rl = null;
                        if (co != ro) {
                            // recreate page
                            int index = -1;
                            if (index >= 0 && rl != null) {
                                pagesSwitcher.removeViewAt(index);
                                pagesSwitcher.addView(rl, index);
                                WorkPageManager.get().replacePage(newPage);
                            }
                        }
                        // Selecting a page of a different class calls onLeave on the old page and
                        // onActivate on the new one. Selecting the same page again only calls
                        // onActivate again.
                        if (currentPage == null || currentPage.getClassID() != newPage.getClassID()) {
                            if (currentPage != null) {
                                currentPage.onLeave();
                            }
                            currentPage = newPage;
                            currentPage.onActivate();
                        } else {
                            if (currentPage != null) {
                                currentPage.onActivate();
                            }

                        }
                    }
                    break;
                // Page 0 is cast to IPageWithSubPages and given the item's order as its initial
                // sub-page. That cast throws if page 0 does not implement it. The id is reset to 0
                // so the flipper shows that page.
                case 24:
                case 25:
                    // open first page with the sub page given by the item order
                    if (currentPage != null) {
                        currentPage.onLeave();
                    }
                    id = 0;
                    newPage = WorkPageManager.get().getPage(id);
                    if (newPage != null) {
                        ((IPageWithSubPages) newPage).setInitialSelectionIndex(item.getOrder());
                        currentPage = newPage;
                        currentPage.onActivate();
                    }
                    break;
            }

            Log.i("PPP", "page ID = " + id);
            // navigate between pages
            pagesSwitcher.setDisplayedChild(id);

            // closing drawer on item click
            drawer.closeDrawer(GravityCompat.START);

            // Returning false leaves the click unconsumed.
            return false;
        }
    }

    /**
     * Loads circuit names, custom names, circuit definitions and equipment configuration
     * from the controller in a background thread and then builds the main menu.
     */
    private void loadPoolControlConfiguration() {
        // sendMessageSync blocks until an answer or a null result, so the whole loading sequence
        // runs off the UI thread. Any UI work goes back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HLMessage hlMessage;
                ArrayList<String> nameList = new ArrayList<>();
                // get circuit names count
                hlMessage = CommServer.get().sendMessageSync(MSG_POOL_GETNCIRCUITNAMES.QUERY((short) 0));
                // Without the name count the loader returns before building the menu, so the
                // progress bar and locked drawer stay as onCreate left them.
                if (hlMessage != null) {
                    MSG_POOL_GETNCIRCUITNAMES msgCircuitNames = new MSG_POOL_GETNCIRCUITNAMES(hlMessage);
                    int nameCount = msgCircuitNames.getNameCount();
                    int nDone = 0; // number of reading names
                    int nGet;
                    boolean ok = true;
                    // Names are read in batches of at most 25 starting at nDone. For 60 names it
                    // requests (0,25), (25,25) and (50,10); the third batch returns 10, which is
                    // under 25, so the loop stops with nDone at 60.
                    while (ok == true && nDone < nameCount) {
                        int realGet = 0;
                        nGet = 25;
                        nGet = Math.min(nameCount - nDone, nGet); // number for reading names
                        hlMessage = CommServer.get().sendMessageSync(MSG_POOL_GETCIRCUITNAMES.QUERY((short)0x4E, nDone, nGet));
                        if (hlMessage != null) {
                            MSG_POOL_GETCIRCUITNAMES msg = new MSG_POOL_GETCIRCUITNAMES(hlMessage, nGet);
                            ArrayList<String> tempNameList = msg.getNameList();
                            // A null or empty batch counts as zero names read, which also ends the
                            // loop because zero is under 25.
                            if (tempNameList == null || tempNameList != null && tempNameList.size() == 0) {
                                realGet = 0; // cannot get names
                            } else {
                                realGet = tempNameList.size();
                                for (String s: tempNameList) {
                                    nameList.add(s);
                                }
                            }
                            if (realGet < 25) {
                                // all names were sent
                                ok = false;
                            }
                        } else {
                            ok = false;
                        }
                        // Advances by the names actually received, not the number requested, so
                        // nameList and nDone stay in step.
                        nDone += realGet;
                    }
                } else {
                    // cannot get information
                    return;
                }

                int count = 0;
                int maxCount = 100;
                PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
                // Waits up to 100 times 200 ms, about 20 seconds, for PentSystem to hold a pool
                // configuration before giving up.
                while (poolConfig == null && count < maxCount) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count++;
                    poolConfig = PentSystem.get().getPoolConfig();
                }

                // The dialog must be built on the UI thread. Its OK button disconnects and returns
                // to LoginActivity, and the loader thread ends here.
                if (poolConfig == null) {
                    // could not connect
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog alertDialog = new AlertDialog.Builder(instance).create();
                            alertDialog.setTitle(StringLib.string(R.string.app_name));
                            alertDialog.setMessage(StringLib.string(R.string.CouldNotConnect));
                            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, StringLib.string(R.string.Ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            CommServer.get().stop();
                                            Intent intent = new Intent(instance, LoginActivity.class);
                                            intent.putExtra("IS_RESTART", true);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            alertDialog.show();
                        }
                    });
                    return;
                }

                // Stored before the custom names and definitions, so every later step works on the
                // same configuration object.
                poolConfig.setCircuitNames(nameList);

                // get all custom names
                hlMessage = CommServer.get().sendMessageSync(MSG_POOL_GETALLCUSTOMNAMES.QUERY((short) 0));
                if (hlMessage != null) {
                    MSG_POOL_GETALLCUSTOMNAMES msg = new MSG_POOL_GETALLCUSTOMNAMES(hlMessage);
                    ArrayList<String> customNamesListTemp = msg.getNameList();
                    Log.i("PPP", "* custom size = " + customNamesListTemp.size());
                    poolConfig.setCircuitCustomNames(customNamesListTemp);
                }

                // get circuit definitions
                hlMessage = CommServer.get().sendMessageSync(MSG_POOL_GETCIRCUITDEFS.QUERY((short) 0));
                if (hlMessage != null) {
                    MSG_POOL_GETCIRCUITDEFS msg = new MSG_POOL_GETCIRCUITDEFS(hlMessage);
                    ArrayList<CircuitType> circuitTypeArrayList = msg.getTypeArrayList();
                    poolConfig.setCircuitTypes(circuitTypeArrayList);
                }

                // get equipment configuration
                Log.i("ControlSurface", "query - MSG_POOL_GETEQUIPCONFIG");
                // Only this answer triggers building the menu. If it is null, initMenuAndStatus is
                // never called, while the SCG query and time sync below still run.
                hlMessage = CommServer.get().sendMessageSync(MSG_POOL_GETEQUIPCONFIG.QUERY((short) 0));
                if (hlMessage != null) {
                    // update circuit names
                    poolConfig.updateCircuitNames();
                    // init main menu structure and status
                    initMenuAndStatus();
                }

                // get SCG configuration
                Log.i("ControlSurface", "query - MSG_POOL_GETSCGCONFIG");
                // Sent asynchronously; its answer reaches the handler and the displayed page.
                CommServer.get().sendMessage(MSG_POOL_GETSCGCONFIG.QUERY((short) 0));

                // sync time
                SharedPreferences preferences = getSharedPreferences("slconfig_settings", MODE_PRIVATE);
                boolean isTimeSynchEnabled = preferences.getBoolean("enable_time_sync", false);
                // Time sync runs only for connection type 5 and only when the user has turned on
                // enable_time_sync.
                if (CommServer.get().getConnectionType() == 5 && isTimeSynchEnabled) {
                    // get system date and time
                    hlMessage = CommServer.get().sendMessageSync(MSG_SYSCONFIG_GETSYSTIME.QUERY((short) 27));
                    if (hlMessage != null) {
                        MSG_SYSCONFIG_GETSYSTIME hlmsg = new MSG_SYSCONFIG_GETSYSTIME(hlMessage);
                        // get current local time
                        Calendar now = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, so adding 1 turns the first month into 1.
                        // Year, day of month, hour and minute come from the phone, and the
                        // remaining fields are sent as 0.
                        HLTime hltime = new HLTime((short) now.get(Calendar.YEAR),
                                (short) (now.get(Calendar.MONTH) + 1),
                                (short) 0,
                                (short) now.get(Calendar.DATE),
                                (short) now.get(Calendar.HOUR_OF_DAY),
                                (short) now.get(Calendar.MINUTE),
                                (short) 0,
                                (short) 0);
                        // The daylight-saving flag is copied from the controller's own time reply,
                        // not from the phone's time zone.
                        int isDST = hlmsg.isDST() ? 1 : 0;
                        CommServer.get().sendMessage(MSG_SYSCONFIG_SETSYSTIME.QUERY((short) 0, hltime, isDST));
                    }
                }
            }
        }).start();
    }

}
