/*
 * Checks four General Settings sub-pages: Location, Home Page, Sensor Calibration and Email
 * Alerts. Some tests preset a controller-state field before connectLocally so the page starts from
 * a known value. Each test waits for the page to fill from that state, edits widgets, presses Save
 * and polls the state until the change arrives. It then uses reopen, which is back followed by the
 * same button, to confirm the saved values. The spinner, text and edit helpers only look up and
 * cast views; edit sets text directly, without focus changes.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.app.pentair_slconfig.Controls.PentSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The sub-pages of General Settings: each is opened from the drawer, changed, saved and reopened. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends AppHarness {

    @Test
    public void locationSavesZipCoordinatesTimeZoneAndWeatherSource() {
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonLocation);
        // The page fills after opening; 33.448 is the latitude stored before the test changes
        // anything.
        waitFor("the location", () -> text(page, R.id.editTextLatitude).equals("33.448"));
        assertEquals(5, spinner(page, R.id.spinnerTimeZone).getSelectedItemPosition());   // GMT -7
        edit(page, R.id.editTextLocation, "60601");
        edit(page, R.id.editTextLatitude, "41.886");
        edit(page, R.id.editTextLongitude, "-87.618");
        spinner(page, R.id.spinnerTimeZone).setSelection(13, true);                       // GMT +1
        spinner(page, R.id.spinnerWeatherSource).setSelection(0, true);                   // None
        page.findViewById(R.id.buttonSave).performClick();
        waitFor("the location to be saved", () -> "60601".equals(state().zip));
        // Coordinates are stored as whole thousandths, so "41.886" becomes 41886 and "-87.618"
        // becomes -87618. GMT +1 at position 13 is stored as 1, and the None weather source as -1.
        assertEquals(Arrays.asList(41886, -87618, 1, -1),
                Arrays.asList(state().latitude, state().longitude, state().timeZone, state().weatherType));

        View again = reopen(work, R.id.buttonLocation);
        waitFor("the saved location", () -> text(again, R.id.editTextLatitude).equals("41.886"));
        assertEquals("-87.618", text(again, R.id.editTextLongitude));
        // The saved time zone is compared by its label.
        assertEquals("GMT +1", spinner(again, R.id.spinnerTimeZone).getSelectedItem());
        assertEquals(0, spinner(again, R.id.spinnerWeatherSource).getSelectedItemPosition());
    }

    @Test
    public void locationKeepsTheStoredCoordinatesOfAZipMissingFromTheTable() {
        // Set before connecting, so the page opens on a zip that the test expects to be missing
        // from the page's table.
        state().zip = "85004";
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonLocation);
        waitFor("the location", () -> text(page, R.id.editTextLocation).equals("85004"));
        assertEquals("33.448", text(page, R.id.editTextLatitude));
        // The shown coordinates come from the stored state, not from a zip lookup.
        assertEquals("-112.074", text(page, R.id.editTextLongitude));
        spinner(page, R.id.spinnerTimeZone).setSelection(13, true);                       // GMT +1
        page.findViewById(R.id.buttonSave).performClick();
        waitFor("the location to be saved", () -> state().timeZone == 1);
        // Saving a change elsewhere writes the shown coordinates back unchanged: 33.448 and
        // -112.074 as 33448 and -112074.
        assertEquals(Arrays.asList(33448, -112074), Arrays.asList(state().latitude, state().longitude));
    }

    @Test
    public void homePageSavesTheChoiceAndTheAlertsSwitch() {
        // Starting on home page 1 makes the change to 0 show up in the state.
        state().homePage = 1;
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonHomePage);
        waitFor("the home page", () -> spinner(page, R.id.spinnerHomePage).getSelectedItemPosition() == 1);
        Switch alerts = page.findViewById(R.id.switchShowAlerts);
        // Alerts start on, so the single click below turns them off and showAlarms must become 0.
        assertTrue(alerts.isChecked());
        spinner(page, R.id.spinnerHomePage).setSelection(0, true);
        alerts.performClick();
        page.findViewById(R.id.buttonSave).performClick();
        waitFor("the home page to be saved", () -> state().homePage == 0 && state().showAlarms == 0);

        View again = reopen(work, R.id.buttonHomePage);
        assertFalse(((Switch) again.findViewById(R.id.switchShowAlerts)).isChecked());
        assertEquals(0, spinner(again, R.id.spinnerHomePage).getSelectedItemPosition());
    }

    @Test
    public void sensorCalibrationSavesEveryChangedTemperature() {
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonSensorCalibration);
        // Spinner positions equal degrees: position 72 is an air reading of 72 and position 80 a
        // pool reading of 80.
        waitFor("the readings", () -> spinner(page, R.id.spinnerAirtemp).getSelectedItemPosition() == 72);
        assertEquals(80, spinner(page, R.id.spinnerPoolTemp).getSelectedItemPosition());
        spinner(page, R.id.spinnerAirtemp).setSelection(75, true);
        spinner(page, R.id.spinnerPoolTemp).setSelection(82, true);
        page.findViewById(R.id.buttonSave).performClick();
        // The untouched spa reading must still read 100 after the save, alongside the two changed
        // readings.
        waitFor("the calibration", () -> state().airTemp == 75 && state().pool.temp == 82 && state().spa.temp == 100);

        View again = reopen(work, R.id.buttonSensorCalibration);
        waitFor("the new readings", () -> spinner(again, R.id.spinnerAirtemp).getSelectedItemPosition() == 75);
        assertEquals(82, spinner(again, R.id.spinnerPoolTemp).getSelectedItemPosition());
    }

    @Test
    public void sensorCalibrationKeepsAnAirReadingBelowZero() {
        // A reading below zero has no spinner position; saving the pool change must keep -5 rather
        // than replace it.
        state().airTemp = -5;
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonSensorCalibration);
        waitFor("the readings", () -> spinner(page, R.id.spinnerPoolTemp).getSelectedItemPosition() == 80);
        spinner(page, R.id.spinnerPoolTemp).setSelection(82, true);
        page.findViewById(R.id.buttonSave).performClick();
        waitFor("the calibration", () -> state().pool.temp == 82);
        assertEquals(-5, state().airTemp);
    }

    @Test
    public void emailAlertsFillFromTheAlertsServerAndSaveTheChangedList() {
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonEmailAlertSettings);
        // These values come from the alerts server, so the test waits for the address to arrive.
        waitFor("the alert settings", () -> text(page, R.id.editTextAddEditEmail).equals("owner@example.com"));
        assertEquals("Phoenix", text(page, R.id.editTextCity));
        Switch chlorinator = page.findViewById(R.id.switchEmailChlorinator);
        assertFalse(chlorinator.isChecked());
        assertTrue(((Switch) page.findViewById(R.id.switchEmailFreeze)).isChecked());
        chlorinator.performClick();
        edit(page, R.id.editTextCity, "Tucs\u00f3n");          // a non-ASCII name goes as UTF-16
        edit(page, R.id.editTextAddEditEmail, "pool@example.com");
        page.findViewById(R.id.buttonAdd).performClick();
        PentSpinner list = spinner(page, R.id.spinnerEmailList);
        // getSelectedView is null until the spinner has laid out a row, hence the null check.
        waitFor("the list to show the new address", () -> list.getSelectedView() != null
                && ((TextView) list.getSelectedView()).getText().toString().equals("pool@example.com"));
        list.setSelection(0, true);
        waitFor("the first address", () -> text(page, R.id.editTextAddEditEmail).equals("owner@example.com"));
        // Remove drops the address currently selected, the first one, which leaves only the added
        // address.
        page.findViewById(R.id.buttonRemove).performClick();
        page.findViewById(R.id.buttonSave).performClick();
        waitFor("the alert settings to be stored", () -> state().alerts.emails.equals(Arrays.asList("pool@example.com")));
        assertEquals("Tucs\u00f3n", state().alerts.city);
        // One click on the chlorinator switch, which started off, must store 1.
        assertEquals(1, state().alerts.chlorinator);

        // Reopening reads the system name over the work screen's connection again, so that
        // connection outlived the alerts server's socket.
        View again = reopen(work, R.id.buttonEmailAlertSettings);
        waitFor("the saved settings", () -> text(again, R.id.editTextAddEditEmail).equals("pool@example.com"));
        assertEquals("Tucs\u00f3n", text(again, R.id.editTextCity));
        assertTrue(((Switch) again.findViewById(R.id.switchEmailChlorinator)).isChecked());
    }

    /** Back, then the general settings sub-page's button again. */
    private static View reopen(WorkActivity work, int button) {
        pressBack(work);
        return openSettings(work, button);
    }

    private static PentSpinner spinner(View page, int id) {
        return page.findViewById(id);
    }

    private static String text(View page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text with no focus change, so only Save makes the page act on it.
     */
    private static void edit(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
