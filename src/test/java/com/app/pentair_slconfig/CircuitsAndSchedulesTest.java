/*
 * Drives the work screen's circuit setup and schedule pages through their widgets, waits until the
 * gateway's controller state shows each change, then reopens the page to check that the app reads
 * the saved values back. Each test connects from the app's start, so state set before
 * connectLocally is what the app loads. The private helpers imitate user input: select picks a
 * spinner item by text, touch sends real down and up events, and longPress holds a touch for a
 * second of looper time.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.ControllerState;

@RunWith(RobolectricTestRunner.class)
public class CircuitsAndSchedulesTest extends AppHarness {

    @Test
    public void setupCircuitsSavesNameTypeShowOnFreezeAndLightPosition() {
        // The state object is shared with the gateway, so it is changed under its lock, and before
        // connecting so that the app loads these flags.
        synchronized (state()) {
            state().circuitById(500).flags = 3;            // the spa: freeze and flag bit 1
        }
        WorkActivity work = connectLocally();
        String title = work.getString(R.string.SetupCircuits);
        View page = openPage(work, title);
        select(page, R.id.spinnerCircuitAll, "(Air Blower)");
        select(page, R.id.spinnerCircuitName, "Deck Jets");
        select(page, R.id.spinnerCircuitFunction, "Color Wheel");
        select(page, R.id.spinnerShowOn, work.getString(R.string.PoolSection));
        // A real touch turns the freeze switch on for the blower; its flags field ends as 1.
        touch(page.findViewById(R.id.switchOnWithFreeze));
        save(page);
        // Taken before the wait; the light slot wait makes sure the save has reached the state
        // before these fields are compared.
        ControllerState.Circuit blower = state().circuitById(506);
        waitFor("the light slot the new colour light takes (12568)", () -> state().light[2] == 7);
        // The expected values are nameIndex, function, iface and flags: Pool Section ends as iface
        // 0 and the freeze switch as flag 1.
        assertEquals("14 12 0 1", blower.nameIndex + " " + blower.function + " " + blower.iface + " " + blower.flags);

        // Reopening the page makes the app show the circuit again, so the checks below test what
        // it reads back, not what was picked.
        page = openPage(work, title);
        select(page, R.id.spinnerCircuitAll, "(Deck Jets)");
        assertEquals("Deck Jets Color Wheel Pool Section", selected(page, R.id.spinnerCircuitName) + " "
                + selected(page, R.id.spinnerCircuitFunction) + " " + selected(page, R.id.spinnerShowOn));
        assertTrue(((CompoundButton) page.findViewById(R.id.switchOnWithFreeze)).isChecked());
        select(page, R.id.spinnerLightPosition, "2");
        save(page);
        // The spinner item "2" is stored as colorPos 1, so positions show one higher than the
        // stored value.
        waitFor("the light position (12520)", () -> blower.colorPos == 1);
        page = openPage(work, title);
        select(page, R.id.spinnerCircuitAll, "(Deck Jets)");
        assertEquals("2", selected(page, R.id.spinnerLightPosition));
        select(page, R.id.spinnerCircuitAll, "(Spa)");
        touch(page.findViewById(R.id.switchOnWithFreeze));   // freeze off, flag bit 1 stays
        save(page);
        // The spa's flags start at 3; turning freeze off clears bit 0 and leaves 2, which the next
        // line checks so that bit 1 is shown untouched.
        waitFor("the spa's freeze off (12520)", () -> (state().circuitById(500).flags & 1) == 0);
        assertEquals(2, state().circuitById(500).flags);
    }

    @Test
    public void circuitDialogsSaveCustomNamesSpecialLightsAndFeatureActions() {
        WorkActivity work = connectLocally();
        View page = openPage(work, work.getString(R.string.SetupCircuits));
        page.findViewById(R.id.buttonCustomNames).performClick();
        AlertDialog names = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second custom-name slot, which the state keeps as customNames index 1.
        shadowOf(names.getListView()).performItemClick(1);
        names.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens a second dialog for the name, and getLatestDialog now returns
        // that one.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editTextCustomName)).setText("Lazy River");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the custom name (12564)", () -> state().customNames.get(1).equals("Lazy River"));
        assertEquals("Lazy River", ((Spinner) page.findViewById(R.id.spinnerCircuitName)).getItemAtPosition(41));

        page.findViewById(R.id.buttonSpecialLihghts).performClick();
        // The third slot's spinner maps to light[2]; the change is sent without pressing OK, so
        // the wait runs while the dialog is still open.
        select(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.spinnerFirstSix3, "Spa Light");
        waitFor("the light slot (12568)", () -> state().light[2] == 5);
        // Choosing None empties the first slot, which the state stores as 0.
        select(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.spinnerFirstSix1, work.getString(R.string.None));
        waitFor("the emptied light slot (12568)", () -> state().light[0] == 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        page.findViewById(R.id.buttonSpecialLihghts).performClick();
        assertEquals("Spa Light", selected(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.spinnerFirstSix3));
        assertEquals(work.getString(R.string.None), selected(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.spinnerFirstSix1));

        select(page, R.id.spinnerCircuitAll, "(Fountain)");
        page.findViewById(R.id.buttonFeatureCircuitConfiguration).performClick();
        AlertDialog features = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = features.findViewById(R.id.featureTable);
        // Feature rows are used from child 1 on; each row's radio buttons set that circuit's
        // action.
        rows.getChildAt(1).findViewById(R.id.radioButtonOff).performClick();    // Cleaner
        rows.getChildAt(2).findViewById(R.id.radioButtonIgnore).performClick(); // Waterfall, was On
        features.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both macro entries together, so a save that changes only one still times out.
        waitFor("the macro (12568)", () -> state().macro[0] == 2 && state().macro[7] == 8);
        page.findViewById(R.id.buttonFeatureCircuitConfiguration).performClick();
        ViewGroup again = ShadowDialog.getLatestDialog().findViewById(R.id.featureTable);
        assertTrue(((CompoundButton) again.getChildAt(1).findViewById(R.id.radioButtonOff)).isChecked());
        assertTrue(((CompoundButton) again.getChildAt(2).findViewById(R.id.radioButtonIgnore)).isChecked());
        // Row 3 was left alone and must still read On.
        assertTrue(((CompoundButton) again.getChildAt(3).findViewById(R.id.radioButtonOn)).isChecked());
    }

    @Test
    public void schedulesAreListedAddedEditedAndDeleted() {
        WorkActivity work = connectLocally();
        View page = openPage(work, work.getString(R.string.Schedules));
        ViewGroup table = page.findViewById(R.id.scheduleTable);
        // Waits for the list to fill; the existing schedule sits at child 1.
        waitFor("the schedules (12542)", () -> table.getChildCount() == 2);
        assertEquals("Pool Light", text(table.getChildAt(1), R.id.buttonCircuit));

        page.findViewById(R.id.floatingActionButton).performClick();
        // The floating button has the gateway add a schedule, and the list grows by one row.
        waitFor("the added schedule (12544)", () -> table.getChildCount() == 3);
        table.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup days = page.findViewById(R.id.dayBar);
        assertEquals(7, days.getChildCount());
        // Every day cell must be laid out with a width above zero, or a user could not tap it.
        for (int i = 0; i < 7; i++) {
            assertTrue(days.getChildAt(i).getWidth() > 0);
        }
        select(page, R.id.spinnerCircuit, "Spa");
        select(page, R.id.spinnerHeatCommand, work.getString(R.string.Heater));
        select(page, R.id.spinnerChangeHeatPoint, work.getString(R.string.Yes));
        select(page, R.id.spinnerHeatSetPoint, "100");
        setTime(page, R.id.pickerStart, 6, 30);
        setTime(page, R.id.pickerStop, 19, 45);
        // Clicks day cells 5 and 6; the saved mask is expected as 31, five bits set, and cell 6
        // later reads unselected, so these clicks clear those days.
        days.getChildAt(5).performClick();
        days.getChildAt(6).performClick();
        page.findViewById(R.id.buttonSaveEdit).performClick();
        // Looked up before the wait; its fields are read only after circuitId turns 500, the spa.
        ControllerState.Schedule saved = state().scheduleById(3);
        waitFor("the saved schedule (12548)", () -> saved.circuitId == 500);
        // Start and stop are minutes after midnight: 6 × 60 + 30 = 390 and 19 × 60 + 45 = 1185.
        assertEquals("390 1185 31 2 3 100", saved.startMinute + " " + saved.stopMinute + " " + saved.dayMask + " "
                + saved.flags + " " + saved.heatCmd + " " + saved.heatSetPoint);

        openPage(work, work.getString(R.string.Schedules));
        waitFor("the list again", () -> table.getChildCount() == 3);
        View row = table.getChildAt(2);
        assertEquals("Spa 6:30 AM 7:45 PM", text(row, R.id.buttonCircuit) + " " + text(row, R.id.buttonStart) + " " + text(row, R.id.buttonStop));
        // Opening another row must reload the editor, which then shows Pool and not the spa values
        // just edited.
        table.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Pool", selected(page, R.id.spinnerCircuit));
        page.findViewById(R.id.buttonCancelEdit).performClick();
        // The row view kept from before still opens the saved schedule, checked field by field
        // against what was set.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Spa " + work.getString(R.string.Heater) + " 100° F", selected(page, R.id.spinnerCircuit) + " "
                + selected(page, R.id.spinnerHeatCommand) + " " + selected(page, R.id.spinnerHeatSetPoint));
        assertEquals(6, ((TimePicker) page.findViewById(R.id.pickerStart)).getHour());
        assertFalse(days.getChildAt(6).isSelected());
        page.findViewById(R.id.buttonCancelEdit).performClick();

        // A long press asks to delete instead of opening the editor.
        longPress(row);
        assertEquals("the editor stays closed", 0, ((ViewSwitcher) page.findViewById(R.id.editSwitcher)).getDisplayedChild());
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the gateway drops schedule 3, the list is back to two rows.
        waitFor("the deletion (12546)", () -> state().scheduleById(3) == null);
        assertEquals(2, table.getChildCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing selection into the text null rather than throwing.
     */
    private static String selected(View root, int id) {
        return String.valueOf(((Spinner) root.findViewById(id)).getSelectedItem());
    }

    /** Picks the first item containing text, as a user does (PentSpinner takes true as "by user"). */
    private static void select(View root, int spinnerId, String text) {
        // Matches by substring and takes the first hit, so item order decides which of several
        // matches is picked; it fails when nothing matches.
        com.app.pentair_slconfig.Controls.PentSpinner spinner = root.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().contains(text)) {
                spinner.setSelection(i, true);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private static void setTime(View page, int id, int hour, int minute) {
        TimePicker picker = page.findViewById(id);
        // The hour is 24-hour, so 19 shows later as 7 PM.
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static void save(View page) {
        // performClick runs a disabled button's listener too, so the enabled state is checked
        // first, since a user could not tap a disabled button.
        assertTrue("Save enabled", page.findViewById(R.id.buttonSave).isEnabled());
        page.findViewById(R.id.buttonSave).performClick();
    }

    private static void longPress(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // One second of looper time passes between down and up, longer than the platform's
        // long-press timeout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends down then up at the view's centre, so touch listeners see the events that
            // performClick would skip.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2, view.getHeight() / 2, 0));
        }
        ShadowLooper.idleMainLooper();
    }
}
