/*
 * Covers the local path from the connection screen. Discovery must list the gateway by its system
 * name. A stored last connection type makes the screen count down and open the work screen by
 * itself, while a start flagged IS_RESTART must not. The second test connects and checks the work
 * screen's title, drawer, first page and header.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.SystemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalConnectionTest extends AppHarness {

    @Test
    public void discoveryListsTheGatewayAndConnectsByItselfWhenTheLastConnectionWasLocalUnlessRestarted() {
        LoginActivity login = startApp();
        assertNotNull(waitForLocalEntry(login, gateway.getSystemName()));
        assertNotNull(drawerItem(login, login.getString(R.string.Connect_Local)));
        login.finish();

        // Stores 5 as the last connection type; with it, the next start must finish the screen by
        // itself after discovery.
        SystemHelper.get().setLastConnectionType(login, 5);
        LoginActivity again = startApp();
        waitForLocalEntry(again, gateway.getSystemName());
        waitFor("the countdown", again::isFinishing);
        // next picks up the activity the finishing screen started.
        waitForLoad(next(again, WorkActivity.class));

        Intent restart = new Intent(again, LoginActivity.class).putExtra("IS_RESTART", true);
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        waitForLocalEntry(restarted, gateway.getSystemName());
        // Four seconds of real time is allowed for a countdown that must not fire; afterwards the
        // screen must still be open and have started nothing.
        long end = System.currentTimeMillis() + 4000;
        waitFor("the countdown's time", () -> System.currentTimeMillis() > end);
        assertFalse(restarted.isFinishing());
        assertNull(shadowOf(restarted).getNextStartedActivity());
    }

    @Test
    public void tappingTheLocalEntryLogsInAndLoadsTheController() {
        WorkActivity work = connectLocally();
        String name = gateway.getSystemName();
        assertEquals(name, ((AppCompatActivity) work).getSupportActionBar().getTitle().toString());
        NavigationView nav = work.findViewById(R.id.nav_view);
        // The connected drawer menu must hold eight items.
        assertEquals(8, nav.getMenu().size());
        assertNotNull(drawerItem(work, work.getString(R.string.Exit_to_Connectin_Screen)));
        ViewFlipper flipper = work.findViewById(R.id.viewFlipper);
        assertEquals(R.id.page_summary, flipper.getCurrentView().getId());
        TextView header = nav.getHeaderView(0).findViewById(R.id.systemName);
        assertEquals(name + " " + work.getString(R.string.connected), header.getText().toString());
        // The adapter version arrives after loading, so it is polled until it equals the state's.
        waitFor("the version", () -> state().adapterVersion.equals(PentSystem.get().getAdapterVersion()));
    }
}
