package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pentair_slconfig.System.PentSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ControllerState;

@RunWith(RobolectricTestRunner.class)
public class SummaryPagesTest extends AppHarness {

    private static String text(WorkActivity work, int id) {
        return ((TextView) work.findViewById(id)).getText().toString();
    }

    @Test
    public void mainTabShowsTheControllersStatus() {
        // Fields set before connectLocally are what the app loads first, so no lock or push is
        // needed here.
        ControllerState s = state();
        s.airTemp = 75;
        s.pool.temp = 81;
        s.pool.setPoint = 84;
        s.pool.heatMode = 0;
        s.spa.temp = 99;
        s.spa.setPoint = 101;
        s.spa.heatStatus = 1;
        s.ph = 742;
        s.orp = 650;
        s.freeze = 1;
        WorkActivity work = connectLocally();
        openPage(work, work.getString(R.string.SUMMARY));

        assertEquals("75\u00B0", text(work, R.id.text_air_temperature_value));
        assertTrue(text(work, R.id.text_pool_temperature_value).startsWith("81\u00B0"));
        // The Spa circuit is off in the default state, so its temperature carries the (Last)
        // suffix; once that circuit is switched on below, the same 99 shows without it.
        assertEquals("99\u00B0 (Last)", text(work, R.id.text_spa_temperature_value));
        assertEquals("84\u00B0", text(work, R.id.text_pool_setpoint_value));
        assertEquals("101\u00B0", text(work, R.id.text_spa_setpoint_value));
        // Pool heatMode 0 reads Off; the spa keeps the default heatMode 3, which reads Heater.
        assertEquals("Off", text(work, R.id.text_pool_heatmode_value));
        assertEquals("Heater", text(work, R.id.text_spa_heatmode_value));
        assertEquals("Off", text(work, R.id.text_pool_heatstatus_value));
        assertEquals("Enabled", text(work, R.id.text_spa_heatstatus_value));
        // pH is kept in hundredths: 742 shows as 7.42, beside the ORP of 650.
        assertEquals("7.42 / 650", text(work, R.id.text_ph_orp_value));
        assertEquals("Enabled", text(work, R.id.text_spa_sideremote_value));
        assertEquals("Enabled", text(work, R.id.text_freeze_mode_value));

        synchronized (s) {
            s.airTemp = 64;
            s.remotes = 0;
            s.freeze = 0;
            s.ph = 755;
            s.orp = 610;
            s.circuitByName("Spa").state = 1;                // on, at the same temperature
        }
        gateway.pushStatus();
        // The wait keys on the air temperature alone, and the checks after it take the rest of the
        // same push as already shown.
        waitFor("the pushed status", () -> text(work, R.id.text_air_temperature_value).equals("64\u00B0"));
        assertEquals("Disabled", text(work, R.id.text_spa_sideremote_value));
        assertEquals("No", text(work, R.id.text_freeze_mode_value));
        assertEquals("7.55 / 610", text(work, R.id.text_ph_orp_value));
        assertEquals("99\u00B0", text(work, R.id.text_spa_temperature_value));
    }

    @Test
    public void circuitsTabSwitchesACircuitAndFollowsTheStatusPush() {
        WorkActivity work = connectLocally();
        openPage(work, work.getString(R.string.SUMMARY));
        work.findViewById(R.id.buttonCircuits).performClick();
        LinearLayout table = work.findViewById(R.id.circuitTable);
        assertEquals(8, table.getChildCount());           // nine circuits, one hidden
        // Child 2 is the third listed circuit, Waterfall (device 3); it starts off, so its tint is
        // light grey.
        Button waterfall = (Button) table.getChildAt(2);
        assertEquals("Waterfall", waterfall.getText().toString());
        assertEquals(Color.LTGRAY, tint(waterfall));

        waterfall.performClick();
        ControllerState.Circuit circuit = state().circuitByName("Waterfall");
        waitFor("the circuit to switch on", () -> circuit.state == 1
                && PentSystem.get().getPoolConfig().getCircuitByDeviceID(3).getM_State() == 1);
        assertEquals(work.getColor(R.color.colorAccent), tint(waterfall));

        synchronized (state()) {
            circuit.state = 0;
        }
        // The circuit is switched off on the controller side only, so the recolour must come from
        // the status push and not from a tap.
        gateway.pushStatus();
        waitFor("the push to recolour it", () -> tint(waterfall) == Color.LTGRAY);
    }

    @Test
    public void circuitsTabShowsACircuitSwitchedOffRightAfterATap() throws Exception {
        WorkActivity work = connectLocally();
        openPage(work, work.getString(R.string.SUMMARY));
        work.findViewById(R.id.buttonCircuits).performClick();
        Button waterfall = (Button) ((LinearLayout) work.findViewById(R.id.circuitTable)).getChildAt(2);
        ControllerState.Circuit circuit = state().circuitByName("Waterfall");

        // The tap switches it on; before the app handles the echo, the controller is switched
        // off again (e.g. from a spa-side remote), so both pushes reach it together.
        waterfall.performClick();
        long end = System.currentTimeMillis() + 20000;
        while (circuit.state != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        synchronized (state()) {
            circuit.state = 0;
        }
        gateway.pushStatus();
        // The pause lets the app handle the tap's echo and the push first; without it the wait
        // below could pass on the grey the button had before the tap was handled.
        Thread.sleep(500);
        waitFor("the push to show it off", () -> tint(waterfall) == Color.LTGRAY);
    }

    /**
     * A button with no tint list counts as light grey, the off colour.
     */
    private static int tint(Button button) {
        return button.getBackgroundTintList() == null ? Color.LTGRAY : button.getBackgroundTintList().getDefaultColor();
    }
}
