package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.app.pentair_slconfig.System.PentSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WorkScreenTest extends AppHarness {

    private static int airTemp() {
        return PentSystem.get().getPoolConfig().getM_AirTemp();
    }

    @Test
    public void takesPollsAndPushesAndGoesSilentAfterTwentySeconds() {
        WorkActivity work = connectLocally();
        synchronized (state()) {
            state().airTemp = 61;
        }
        // Set without a push, so only the app's own status poll can bring 61 in.
        waitFor("a status poll", () -> airTemp() == 61);
        // Colour and chemistry pushes come first, and the status push after them must still be
        // applied.
        gateway.pushColorUpdate(1, 2, 10, "Sync");
        gateway.pushChemData();
        synchronized (state()) {
            state().airTemp = 65;
        }
        gateway.pushStatus();
        waitFor("the status push", () -> airTemp() == 65);

        gateway.stop();
        // Once the gateway stops answering, the screen finishes by itself; the wait keys on
        // isFinishing.
        waitFor("the screen to close", work::isFinishing);
    }

    @Test
    public void showsAboutAndReturnsToTheConnectionScreenByExitEntryLongPressAndBack() {
        WorkActivity work = connectLocally();
        shadowOf(work).clickMenuItem(R.id.action_about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        // The About text must hold the app's version after a colon.
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains(": 1.0"));
        about.dismiss();
        tap(drawerItem(work, work.getString(R.string.Exit_to_Connectin_Screen)));
        work = reconnect(work);
        work.findViewById(R.id.toolbar).performLongClick();
        work = reconnect(work);
        // The reconnected work screen must open with its drawer open at the start edge.
        assertTrue(((android.support.v4.widget.DrawerLayout) work.findViewById(R.id.drawer_layout))
                .isDrawerOpen(android.support.v4.view.GravityCompat.START));
        work.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reconnect(work);
    }

    /** The work screen closed and started the connection screen with IS_RESTART: connect again. */
    private WorkActivity reconnect(WorkActivity work) {
        assertTrue(work.isFinishing());
        LoginActivity login = next(work, LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("IS_RESTART", false));
        tap(waitForLocalEntry(login, gateway.getSystemName()));
        return waitForLoad(next(login, WorkActivity.class));
    }

    @Test
    public void timeSyncSetsTheControllersClockFromTheDevice() {
        Robolectric.buildActivity(LoginActivity.class).get().getSharedPreferences("slconfig_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_time_sync", true).commit();
        synchronized (state()) {
            // Year 2001 makes the wait below pass only once the app has set the clock.
            state().year = 2001;
        }
        connectLocally();
        Calendar now = Calendar.getInstance();
        waitFor("the clock to be set", () -> state().year == now.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.MONTH) + 1, state().month);
        assertEquals(now.get(Calendar.DATE), state().day);
        assertEquals(now.get(Calendar.HOUR_OF_DAY), state().hour);
    }
}
