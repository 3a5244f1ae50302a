package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.System.PentSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.ControllerState;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoAndClockTest extends AppHarness {

    /** General settings from the drawer, then one of its buttons: the sub-page shown. */
    private static View openSettingsPage(WorkActivity work, int button) {
        View page = openPage(work, work.getString(R.string.GeneralSettings));
        page.findViewById(button).performClick();
        return ((ViewSwitcher) page.findViewById(R.id.pageSwitcherGeneralSettings)).getCurrentView();
    }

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
        s.controllerData = 0x80;                          // two slave load centres
        s.valve = Arrays.copyOf(s.valve, 4 + 5 * 3);
        for (int device = 11; device <= 20; device++) {   // the first one has all ten relays named
            s.circuits.add(new ControllerState.Circuit(device, device - 10, 0, 5, 0));
        }
        WorkActivity work = connectLocally();
        waitFor("the version", () -> PentSystem.get().getAdapterVersion().equals(s.adapterVersion));
        View page = openSettingsPage(work, R.id.buttonSystemInfo);

        assertEquals(s.controllerModel, text(page, R.id.textModelValue));
        assertEquals("1060", text(page, R.id.textFirmwareValue));
        assertEquals(s.adapterVersion, text(page, R.id.textAdapterVersionValue));
        ViewGroup rows = page.findViewById(R.id.page_system_info);
        assertEquals(work.getString(R.string.SlaveControllers), text(rows.getChildAt(3), R.id.textViewSlaveHeader));
        assertEquals("10X", text(rows.getChildAt(3), R.id.textViewSlaveName));
        assertEquals("5X", text(rows.getChildAt(4), R.id.textViewSlaveName));

        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // on a device: the app ends
        savePassword(page, "n3wPass", "n3wPass");
        waitFor("the new SERVICE password", () -> {
            synchronized (s) {
                return s.systemPassword().equals("n3wPass");
            }
        });
        waitFor("the page's worker to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("PageSystemInfo")));
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        assertEquals("owner", s.userByName("OWNER").password);
    }
}
