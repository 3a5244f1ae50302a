package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import standin.ControllerState;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoAndClockTest extends AppHarness {

    /** General settings from the drawer, then one of its buttons: the sub-page shown. */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void savePassword(View page, String password, String confirm) {
        ((EditText) page.findViewById(R.id.editNewPassword)).setText(password);
        ((EditText) page.findViewById(R.id.editConfirmPassword)).setText(confirm);
        page.findViewById(R.id.buttonSave).performClick();
    }

    @Test
    public void systemInfoShowsTheControllerAndSetsTheServicePassword() {
        ControllerState s = state();
        // Bits 6-7 of controllerData count the slave load centres: 0xC0 >> 6 = 3.
        s.controllerData = 0xC0;                          // three slave load centres
        // The valve array grows to 24 bytes: 4 presence masks plus five valves for each of four
        // load centres, the main one and three slaves.
        s.valve = Arrays.copyOf(s.valve, 4 + 5 * 4);
        for (int device = 21; device <= 30; device++) {   // the second one has all ten relays named
            // Devices 21 to 30 get name indexes 1 to 10 and interface 5 (hidden), all off.
            s.circuits.add(new ControllerState.Circuit(device, device - 20, 0, 5, 0));
        }
        WorkActivity work = connectLocally();
        // The page is opened only once the app holds the adapter version, so the version row is
        // filled when read.
        waitFor("the version", () -> PentSystem.get().getAdapterVersion().equals(s.adapterVersion));
        View page = openSettings(work, R.id.buttonSystemInfo);

        assertEquals(s.controllerModel, text(page, R.id.textModelValue));
        assertEquals("1060", text(page, R.id.textFirmwareValue));
        assertEquals(s.adapterVersion, text(page, R.id.textAdapterVersionValue));
        ViewGroup rows = page.findViewById(R.id.page_system_info);
        // Row 3 is the first slave row and the only one carrying the header; rows 3 to 5 are the
        // three slaves in order.
        assertEquals(work.getString(R.string.SlaveControllers), text(rows.getChildAt(3), R.id.textViewSlaveHeader));
        assertEquals("5X", text(rows.getChildAt(3), R.id.textViewSlaveName));
        assertEquals("10X", text(rows.getChildAt(4), R.id.textViewSlaveName));
        assertEquals("5X", text(rows.getChildAt(5), R.id.textViewSlaveName));

        Throwable[] crash = new Throwable[1];
        // The save runs on a worker thread, so an exception there would not fail the test by
        // itself; the handler keeps it in crash[0] for the assert after the worker ends.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // on a device: the app ends
        savePassword(page, "n3wPass", "n3wPass");
        waitFor("the new SERVICE password", () -> {
            synchronized (s) {
                return s.systemPassword().equals("n3wPass");
            }
        });
        // Done when no live thread's stack mentions PageSystemInfo, so the handler is not reset
        // while the worker can still throw.
        waitFor("the page's worker to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("PageSystemInfo")));
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        // Only the SERVICE user's password changes; OWNER keeps its own.
        assertEquals("owner", s.userByName("OWNER").password);
        // The loaded SERVICE record is merged into its listed entry, not added as a user 0.
        StringBuilder users = new StringBuilder();
        for (PentUser user : PentSystem.get().getPoolConfig().getUsersList()) {
            users.append(user.getId()).append(' ').append(user.getName()).append(';');
        }
        // Ids and names in list order; a user 0 or a second SERVICE entry would change this
        // string.
        assertEquals("1 SERVICE;2 OWNER;", users.toString());
    }

    @Test
    public void passwordsThatDifferOrAreEmptyAreRefusedWithAMessage() {
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonSystemInfo);
        // Mismatched entries must give the PasswordsDoNotMatch alert and two empty entries
        // EmptyPassword, each read from the latest alert dialog.
        savePassword(page, "abc", "abd");
        assertEquals(work.getString(R.string.PasswordsDoNotMatch), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        savePassword(page, "", "");
        assertEquals(work.getString(R.string.EmptyPassword), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void clockShowsTheControllersTimeAndSavesTimeDstAndScale() {
        WorkActivity work = connectLocally();
        View page = openSettings(work, R.id.buttonClockAndTemp);
        DatePicker date = page.findViewById(R.id.datePicker2);
        TimePicker time = page.findViewById(R.id.timePicker);
        Switch dst = page.findViewById(R.id.switch2);
        waitFor("the controller's clock", () -> date.getYear() == 2024 && date.getMonth() == 5
                && date.getDayOfMonth() == 15 && time.getHour() == 10 && time.getMinute() == 30 && dst.isChecked());
        assertEquals(0, ((Spinner) page.findViewById(R.id.spinnerTemp)).getSelectedItemPosition());

        // DatePicker month 0 is January, which must reach the controller as month 1.
        date.updateDate(2025, 0, 20);
        time.setHour(7);
        time.setMinute(45);
        // The click turns the checked DST switch off, which must be saved as dst 0.
        dst.performClick();
        ((PentSpinner) page.findViewById(R.id.spinnerTemp)).setSelection(1, true);
        page.findViewById(R.id.buttonSave).performClick();
        ControllerState s = state();
        waitFor("the new clock and scale", () -> {
            synchronized (s) {
                return s.year == 2025 && s.month == 1 && s.day == 20 && s.hour == 7 && s.minute == 45
                        && s.dst == 0 && s.degC() == 1;
            }
        });

        // Leaving and reopening the page makes the checks below read the values as loaded again,
        // not the views that were just edited.
        pressBack(work);
        View again = openSettings(work, R.id.buttonClockAndTemp);
        DatePicker date2 = again.findViewById(R.id.datePicker2);
        TimePicker time2 = again.findViewById(R.id.timePicker);
        waitFor("the saved clock", () -> date2.getYear() == 2025 && date2.getMonth() == 0
                && date2.getDayOfMonth() == 20 && time2.getHour() == 7 && time2.getMinute() == 45);
        assertEquals(false, ((Switch) again.findViewById(R.id.switch2)).isChecked());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinnerTemp)).getSelectedItemPosition());
    }
}
