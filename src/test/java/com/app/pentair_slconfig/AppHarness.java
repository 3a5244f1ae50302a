package com.app.pentair_slconfig;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.communication.CommServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ControllerState;
import standin.GatewayStandIn;

/**
 * Starts the gateway stand-in on the loopback address the build names (stub.address) and drives
 * the app from its launcher activity, the way a user does.
 */
public abstract class AppHarness {
    protected GatewayStandIn gateway;

    @Before
    public void startGateway() throws Exception {
        // A user's taps put the screen in touch mode, where focus moves as on a device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        for (String name : new String[] {"communication.CommServer", "System.PentSystem", "System.SystemHelper",
                "System.ControllerListHelper", "System.WorkPageManager", "System.ScreenManager"}) {
            Field field = Class.forName("com.app.pentair_slconfig." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        gateway = new GatewayStandIn(System.getProperty("stub.address", "127.0.0.1"));
        gateway.start();
    }

    @After
    public void stopGateway() {
        CommServer.get().stop();
        CommServer.get().cleanUp();
        gateway.stop();
    }

    protected ControllerState state() {
        return gateway.getState();
    }

    /** Runs the main looper, in step with the real time the app's threads and sockets take. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 40000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    protected static LoginActivity startApp() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The drawer entry whose title contains text, in the menu or its sections, or null. */
    protected static MenuItem drawerItem(Activity activity, String text) {
        return findItem(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu(), text);
    }

    private static MenuItem findItem(Menu menu, String text) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && item.getTitle().toString().contains(text)) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem found = findItem(item.getSubMenu(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(MenuItem item) {
        ((MenuItemImpl) item).invoke();
        ShadowLooper.idleMainLooper();
    }

    /** The activity the given one started, built and shown as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for discovery to list the stand-in under "Connect Local". */
    protected static MenuItem waitForLocalEntry(LoginActivity login, String systemName) {
        waitFor("the local entry", () -> drawerItem(login, systemName) != null);
        return drawerItem(login, systemName);
    }

    /** From the app's start: discovery, a tap on the local entry, and the loaded work screen. */
    protected WorkActivity connectLocally() {
        LoginActivity login = startApp();
        tap(waitForLocalEntry(login, gateway.getSystemName()));
        return waitForLoad(next(login, WorkActivity.class));
    }

    protected static WorkActivity waitForLoad(WorkActivity work) {
        waitFor("the controller to load", () -> work.findViewById(R.id.progressBarConnection).getVisibility() == View.GONE);
        return work;
    }

    /** Opens a page of the work screen from its drawer entry. */
    protected static View openPage(WorkActivity work, String title) {
        MenuItem item = drawerItem(work, title);
        assertNotNull(title, item);
        tap(item);
        ViewFlipper flipper = work.findViewById(R.id.viewFlipper);
        return flipper.getCurrentView();
    }

    /** Opens a sub-page of the general settings page by its button. */
    protected static View openSettings(WorkActivity work, int button) {
        View settings = openPage(work, work.getString(R.string.GeneralSettings));
        settings.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return ((ViewSwitcher) settings.findViewById(R.id.pageSwitcherGeneralSettings)).getCurrentView();
    }

    /** The Back key, as a sub-page's own Back button sends it. The host draws no frames, so the
     *  drawer's closing slide after a drawer tap never ends: it is ended at once first. */
    protected static void pressBack(WorkActivity work) {
        ((DrawerLayout) work.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        work.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
