/*
 * Exercises the Other Equipment, IntelliFlo pump and spa-side remote pages against the controller
 * state reached through state(). Each test makes changes the way a user would, through pick,
 * switch clicks and list-dialog taps. It then polls with waitFor until the expected bytes appear
 * in the state, and finally reopens the page to check that the saved values are read back into the
 * widgets. Some tests preset the state inside a block synchronized on it before connecting. The
 * helpers row, rpm, pumpCircuits, pick and back keep the cell lookup, the two-byte speed decoding
 * and the dialog and sub-page handling in one place.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.app.pentair_slconfig.Controls.PentSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EquipmentPagesTest extends AppHarness {

    /**
     * Each of these nine switches starts unchecked, since one click each must leave all of them
     * checked on reopening. The chlorinator switch is kept apart because it starts checked and
     * must end unchecked.
     */
    private static final int[] SWITCHES = {R.id.switchPumpOff, R.id.switchIntellichemPresent,
        R.id.switchSolarPresentPool, R.id.switchSolarHeatPumpPool, R.id.switchUltraTempPool,
        R.id.switchHasCoolingPool, R.id.switchPumpOnPool, R.id.switchSolarPresentSpa, R.id.switchPumpOnSpa};

    @Test
    public void otherEquipmentSavesValvesSwitchesChlorinatorAndPumpCircuits() {
        WorkActivity work = connectLocally();
        String title = work.getString(R.string.OtherEquipment);
        View page = openPage(work, title);
        PentSpinner valves = page.findViewById(R.id.spinnerValve);
        PentSpinner circuits = page.findViewById(R.id.spinnerCircuitAssinged);
        pick(valves, 1);                                   // valve B, on the waterfall
        // The circuit spinner is filled after the valve changes, so the test waits for valve B's
        // current circuit to show before choosing another.
        waitFor("valve B's circuit", () -> "Waterfall".equals(circuits.getSelectedItem().toString()));
        pick(circuits, 5);                                 // Pool
        // valve[5] holds valve B and valve[4] holds valve A, as the second test shows; choosing
        // row 5 must store 6 there.
        waitFor("the valve saved", () -> state().valve[5] == 6);

        for (int id : SWITCHES) {
            ((Switch) page.findViewById(id)).performClick();
        }
        ((Switch) page.findViewById(R.id.switchChlorinatorPresent)).performClick();
        // Each AND keeps only the bits the test expects the toggled switches to set, so other bits
        // in those bytes may hold anything. chlorInstalled must have dropped to 0.
        waitFor("the switches saved", () -> state().chlorInstalled == 0 && (state().delay[0] & 0x83) == 0x83
                && (state().sensor[0] & 0x12) == 0x12 && (state().sensor[1] & 2) == 2
                && (state().sensor[2] & 0x30) == 0x30 && (state().misc[3] & 1) == 1);

        pumpCircuits(page, R.id.buttonSelectNeedingCircuitsPool, 1);  // Cleaner needs the pump
        pumpCircuits(page, R.id.buttonSelectNeedingCircuitsSpa, 2);   // the waterfall no longer
        // Both pump-circuit dialogs save into speed[]. After the two taps, speed[1] must read 0
        // and speed[2] must read 2.
        waitFor("the pump circuits saved", () -> state().speed[1] == 0 && state().speed[2] == 2);

        page = openPage(work, title);
        pick((PentSpinner) page.findViewById(R.id.spinnerValve), 1);
        waitFor("valve B's saved circuit", () -> "Pool".equals(circuits.getSelectedItem().toString()));
        for (int id : SWITCHES) {
            assertTrue(((Switch) page.findViewById(id)).isChecked());
        }
        assertFalse(((Switch) page.findViewById(R.id.switchChlorinatorPresent)).isChecked());
        // A negative row opens the dialog without tapping, so its checked rows can be read.
        AlertDialog dialog = pumpCircuits(page, R.id.buttonSelectNeedingCircuitsPool, -1);
        // Only the first three rows are compared.
        assertArrayEquals(new boolean[] {true, true, false}, new boolean[] {dialog.getListView().isItemChecked(0),
            dialog.getListView().isItemChecked(1), dialog.getListView().isItemChecked(2)});
        int fountain = 0;
        // The Fountain row is found by its label, not by a fixed position.
        while (!"Fountain".equals(String.valueOf(dialog.getListView().getItemAtPosition(fountain)))) {
            fountain++;
        }
        shadowOf(dialog.getListView()).performItemClick(fountain);  // a feature circuit, device 41
        dialog.dismiss();
        // Once the dialog is dismissed, the tapped feature circuit is saved as its device number
        // 41 in speed[1].
        waitFor("the Fountain saved", () -> state().speed[1] == 41);
        dialog = pumpCircuits(openPage(work, title), R.id.buttonSelectNeedingCircuitsPool, -1);
        // The list is scrolled to the Fountain row before its checked state is read.
        dialog.getListView().setSelection(fountain);                // scrolled to, as a user does
        ShadowLooper.idleMainLooper();
        assertTrue("Fountain checked", dialog.getListView().isItemChecked(fountain));
    }

    @Test
    public void valvesOnHeaterOrUnlistedCircuitsAreKeptAndReassigned() {
        // The presets are written while holding the state object's monitor, before connectLocally
        // runs.
        synchronized (state()) {
            // With this function value, the circuit with id 507 is not expected among the circuit
            // spinner's rows.
            state().circuitById(507).function = 19;        // Aux 7 not used, so not offered
            state().valve[4] = 8;                          // valve A on it
            // The cast is needed because 0x81 (129) does not fit a signed byte; it is stored as
            // -127.
            state().valve[5] = (byte) 0x81;                // valve B on Pool or Spa Heater Active
        }
        WorkActivity work = connectLocally();
        View page = openPage(work, work.getString(R.string.OtherEquipment));
        PentSpinner valves = page.findViewById(R.id.spinnerValve);
        PentSpinner circuits = page.findViewById(R.id.spinnerCircuitAssinged);
        String heater = work.getString(R.string.Pool_or_Spa_Heater_Active);
        pick(valves, 1);
        waitFor("valve B's circuit", () -> heater.equals(circuits.getSelectedItem().toString()));
        pick(circuits, 5);                                 // Pool
        waitFor("valve B saved", () -> state().valve[5] == 6);
        // Valve A's circuit 8 matches no row in the circuit spinner, so the spinner cannot show
        // it.
        pick(valves, 0);                                   // valve A: no listed row is its circuit
        // Lets the valve change settle before a save is triggered.
        ShadowLooper.idleMainLooper();
        ((Switch) page.findViewById(R.id.switchPumpOff)).performClick();
        waitFor("the switch saved", () -> (state().delay[0] & 0x80) != 0);
        assertEquals(8, state().valve[4]);
    }

    @Test
    public void pumpsSaveTypeBackgroundCircuitRowsAndSubPages() {
        WorkActivity work = connectLocally();
        String title = work.getString(R.string.SetupIntelliFlo);
        View page = openPage(work, title);
        PentSpinner pumps = page.findViewById(R.id.spinnerPump);
        PentSpinner types = page.findViewById(R.id.spinnerPumpType);
        PentSpinner background = page.findViewById(R.id.spinnerBackgroundCircuit);
        // Pump 1 loads as variable speed (type position 2) with row 0's circuit at position 6.
        // Both are waited for because the page fills after opening.
        waitFor("pump 1, variable speed", () -> types.getSelectedItemPosition() == 2 && row(page, 0, true).getSelectedItemPosition() == 6);
        // Position 160 of the speed spinner is expected to read 2000 RPM; rpm(0) reassembles the
        // saved value from two bytes.
        pick(row(page, 0, false), 160);                   // 2000 RPM
        waitFor("the speed saved", () -> rpm(0) == 2000);
        pick(row(page, 5, true), 5);                       // Spa Light on row 6
        // Row 6 (index 5) stores its circuit in flow[14].
        waitFor("the circuit saved", () -> state().flow[14] == 5);

        page.findViewById(R.id.buttonPriming).performClick();
        pick((PentSpinner) page.findViewById(R.id.spinnerMaxPrimeTime), 5);
        waitFor("the priming time saved", () -> state().flow[1] == 5);
        // back also checks that the IntelliFlo page switcher is down to one child, so the priming
        // sub-page is gone before the pump spinner is used again.
        back(work, page);

        pick(pumps, 1);
        // Pump 2 starts with no type (position 0).
        waitFor("pump 2, none", () -> types.getSelectedItemPosition() == 0);
        pick(types, 1);                                    // VF
        waitFor("the type saved", () -> state().flow[45] == 6);
        pick(background, 2);                               // Waterfall
        // flow[45] is read for both the type and the background circuit: it reads 6 after the type
        // change and must read 3 after choosing Waterfall.
        waitFor("the background circuit saved", () -> state().flow[45] == 3);
        pick(row(page, 0, true), 1);                       // Spa
        // Row 0's flow spinner appears only after a circuit is chosen on it, so the wait comes
        // before picking a flow.
        waitFor("the row shown", () -> row(page, 0, false).getVisibility() == View.VISIBLE);
        pick(row(page, 0, false), 25);                     // 40 GPM
        // Row 0 of pump 2 stores its circuit in flow[49] and its flow in flow[50]; position 25
        // must save 40.
        waitFor("the row saved", () -> state().flow[49] == 1 && state().flow[50] == 40);

        page.findViewById(R.id.buttonFiltering).performClick();
        pick((PentSpinner) page.findViewById(R.id.spinnerSize), 149);      // 150,000 Gal.
        pick((PentSpinner) page.findViewById(R.id.spinnerFlow), 115);      // 130 GPM
        // The casts are needed because 150 and 130 exceed a signed byte: they are stored as -106
        // and -126.
        waitFor("the pool size and flow saved", () -> state().flow[46] == (byte) 150 && state().flow[72] == (byte) 130);
        back(work, page);

        View again = openPage(work, title);
        // Reopening shows pump 1 again, so pump 1's widgets are checked before switching to pump
        // 2.
        waitFor("pump 1 again", () -> pumps.getSelectedItemPosition() == 0 && types.getSelectedItemPosition() == 2);
        assertEquals(6, row(again, 0, true).getSelectedItemPosition());
        assertEquals("2000 RPM", row(again, 0, false).getSelectedItem().toString());
        assertEquals(5, row(again, 5, true).getSelectedItemPosition());
        pick(pumps, 1);
        waitFor("pump 2 again", () -> types.getSelectedItemPosition() == 1 && background.getSelectedItemPosition() == 2);
        assertEquals(1, row(again, 0, true).getSelectedItemPosition());
        assertEquals("40 GPM", row(again, 0, false).getSelectedItem().toString());
        // Pump 1's speed bytes must still read 2000 after all of pump 2's edits.
        assertEquals(2000, rpm(0));
        again.findViewById(R.id.buttonFiltering).performClick();
        assertEquals("150000 Gal.", ((PentSpinner) again.findViewById(R.id.spinnerSize)).getSelectedItem().toString());
        assertEquals("130 GPM", ((PentSpinner) again.findViewById(R.id.spinnerFlow)).getSelectedItem().toString());
    }

    @Test
    public void spaSideRemotesSaveButtonsPumpAndStepSize() {
        synchronized (state()) {
            // Preset under the state's monitor before connecting, so the remotes page opens with
            // 200 RPM steps.
            state().spaFlow[6] = (byte) 200;               // 200 RPM steps
        }
        WorkActivity work = connectLocally();
        View pumpsPage = openPage(work, work.getString(R.string.SetupIntelliFlo));
        PentSpinner types = pumpsPage.findViewById(R.id.spinnerPumpType);
        // A second pump is added first so the spa-side pump spinner has three entries.
        pick((PentSpinner) pumpsPage.findViewById(R.id.spinnerPump), 1);
        waitFor("pump 2, none", () -> types.getSelectedItemPosition() == 0);
        pick(types, 1);                                    // a second pump, VF
        waitFor("the type saved", () -> state().flow[45] == 6);
        String title = work.getString(R.string.Spa_Side_Remotes);
        View page = openPage(work, title);
        PentSpinner remotes = page.findViewById(R.id.spinnerRemotes);
        PentSpinner top1 = page.findViewById(R.id.spinnerButton1TopRow);
        PentSpinner top2 = page.findViewById(R.id.spinnerButton2TopRow);
        PentSpinner bottom5 = page.findViewById(R.id.spinnerButton5BottomRow);
        PentSpinner pump = page.findViewById(R.id.spinnerPumpSpaSide);
        PentSpinner step = page.findViewById(R.id.spinnerStepSize);
        // The null check covers the time before the spinner has any selection.
        waitFor("remote 1", () -> top1.getSelectedItem() != null && "Spa".equals(top1.getSelectedItem().toString()));
        assertEquals("200 RPM", String.valueOf(step.getSelectedItem()));
        assertEquals(3, pump.getCount());                  // None, pump 1 (VS) and pump 2 (VF)
        pick(remotes, 1);
        waitFor("remote 2", () -> "None".equals(top1.getSelectedItem().toString()));
        pick(top1, 10);                                    // Pool
        pick(top2, 3);                                     // Increment Pump Speed
        pick(bottom5, 13);                                 // Fountain
        // Each button has its own byte in remote[]. Pool on remote 2's first button is stored as
        // 6, Increment Pump Speed as 0x87 (cast because it exceeds a signed byte) and Fountain as
        // device 41.
        waitFor("the buttons saved", () -> state().remote[10] == 6 && state().remote[11] == (byte) 0x87
                && state().remote[19] == 41);
        // On remote 2 the step spinner is hidden but keeps its space in the layout (INVISIBLE, not
        // GONE).
        assertEquals("no step size on remote 2", View.INVISIBLE, step.getVisibility());
        pick(remotes, 3);                                  // remote 4, the spa-side block
        waitFor("remote 4's step size", () -> step.getVisibility() == View.VISIBLE);
        pick(pump, 2);
        // Choosing pump 2, the VF pump, switches the step list from RPM to GPM, starting at 1 GPM.
        waitFor("the GPM steps", () -> "1 GPM".equals(String.valueOf(step.getSelectedItem())));
        pick(step, 2);
        // After picking pump 2 and the third step (3 GPM), spaFlow[5] and spaFlow[1] must read 2
        // and spaFlow[7] must read 3.
        waitFor("the pump and step saved", () -> state().spaFlow[5] == 2 && state().spaFlow[1] == 2 && state().spaFlow[7] == 3);

        page = openPage(work, title);
        pick(remotes, 0);
        waitFor("remote 1 again", () -> "Spa".equals(top1.getSelectedItem().toString()));
        pick(remotes, 1);
        waitFor("remote 2 again", () -> "Pool".equals(top1.getSelectedItem().toString())
                && "Fountain".equals(bottom5.getSelectedItem().toString()));
        assertEquals("Increment Pump Speed", top2.getSelectedItem().toString());
        assertEquals("3 GPM", step.getSelectedItem().toString());
        assertEquals(2, pump.getSelectedItemPosition());
        assertEquals(6, state().remote[1]);
    }

    /** The circuit or the flow spinner of a pump row. */
    private static PentSpinner row(View page, int index, boolean circuit) {
        // There are eight cells, so index runs 0 to 7. Every cell uses the same inner ids, so the
        // lookup has to be scoped to the cell.
        int[] cells = {R.id.cell_intelliflo1, R.id.cell_intelliflo2, R.id.cell_intelliflo3, R.id.cell_intelliflo4,
            R.id.cell_intelliflo5, R.id.cell_intelliflo6, R.id.cell_intelliflo7, R.id.cell_intelliflo8};
        return page.findViewById(cells[index]).findViewById(circuit ? R.id.spinnerPumpCircuit1 : R.id.spinnerFlow1);
    }

    /** Pump 1's saved speed for a row. */
    private int rpm(int row) {
        // The high byte sits at flow[5 + 2*row] and the low byte at flow[21 + row]. For 2000
        // (0x07D0), flow[5] is 0x07 and flow[21] is 0xD0. The & 0xFF stops the signed byte 0xD0
        // from sign-extending over the high byte.
        return (state().flow[5 + 2 * row] & 0xFF) << 8 | state().flow[21 + row] & 0xFF;
    }

    private static void back(WorkActivity work, View page) {
        pressBack(work);
        // Exactly one child must remain, so the sub-page opened from the main page has been
        // removed.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.pageSwitcherIntelliFlo)).getChildCount());
    }

    /** Opens a pump-circuit dialog and taps the given row (none if negative). */
    private static AlertDialog pumpCircuits(View page, int button, int row) {
        page.findViewById(button).performClick();
        // Drains the looper so the dialog opened by the click is showing before it is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (row >= 0) {
            shadowOf(dialog.getListView()).performItemClick(row);
            // The dialog is dismissed right after the tap, before the caller waits for the saved
            // value.
            dialog.dismiss();
        }
        return dialog;
    }

    /** Picks a spinner row as a user does. */
    private static void pick(PentSpinner spinner, int position) {
        spinner.setSelection(position, true);
    }
}
