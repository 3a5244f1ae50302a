/*
 * Tests the stored list of remote controllers on the connection screen. It covers adding, editing
 * and deleting entries, the dialogs for a short name part or a taken name, connecting through a
 * row's button, and failed logins. Entries are made as a user would: addEntry opens the edit page
 * from the drawer and the floating button, fill types the five fields with focus changes, and Save
 * stores them. Results are read back from the controller table (rows, row), from the drawer's
 * remote submenu (openDrawer) and from ControllerListHelper's descriptors. A descriptor's key is
 * "Pentair: " followed by the three name parts joined by hyphens.
 */
package com.app.pentair_slconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.SystemHelper;
import com.app.pentair_slconfig.communication.CommServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteConnectionTest extends AppHarness {

    @Test
    public void storedControllersAreAddedEditedAndDeleted() {
        LoginActivity login = startApp();
        // A fresh start holds only the Demo Server entry.
        assertEquals(Arrays.asList("Demo Server"), rows(login));
        addEntry(login, "12", "34", "56", "Backyard", "service");
        assertEquals(Arrays.asList("Backyard", "Demo Server"), rows(login));
        assertTrue(openDrawer(login).contains("Backyard"));

        row(login, "Backyard").findViewById(R.id.buttonControllerEdit).performClick();
        // Edit fills the page from the entry, so the second name part shows 34.
        assertEquals("34", ((TextView) login.findViewById(R.id.editTextSystemName2)).getText().toString());
        fill(login, "AB", "34", "56", "Cabana", "secret");
        click(login, R.id.buttonSave);
        assertEquals(Arrays.asList("Cabana", "Demo Server"), rows(login));
        // Changing the first part changes the descriptor key to "Pentair: AB-34-56", where the new
        // password must be stored.
        assertEquals("secret", ControllerListHelper.get(login).getDescriptor("Pentair: AB-34-56").getPassword());
        assertEquals(Arrays.asList("Cabana", "Demo Server"), openDrawer(login));

        row(login, "Cabana").findViewById(R.id.buttonControllerEdit).performClick();
        click(login, R.id.buttonDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Demo Server"), rows(login));
    }

    @Test
    public void aShortNamePartOrAnExistingNameIsReported() {
        LoginActivity login = startApp();
        tap(drawerItem(login, login.getString(R.string.AddNewRemoteAdapter)));
        click(login, R.id.floatingActionButtonAddController);
        TextView part1 = login.findViewById(R.id.editTextSystemName);
        part1.requestFocus();
        part1.setText("1");
        // Moving focus away from a one-character first part is what raises the No_space dialog.
        login.findViewById(R.id.editTextSystemName2).requestFocus();
        assertEquals(login.getString(R.string.No_space), message(ShadowDialog.getLatestDialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // 00-00-00 is the Demo Server's name, as its descriptor below shows, so Save must be
        // refused.
        fill(login, "00", "00", "00", "Copy", "other");
        click(login, R.id.buttonSave);
        assertEquals(login.getString(R.string.SystemNameExists), message(ShadowDialog.getLatestDialog()));
        assertEquals(Arrays.asList("Demo Server"), rows(login));
        // The refused save must leave the Demo Server's password as it was.
        assertEquals("guest", ControllerListHelper.get(login).getDescriptor("Pentair: 00-00-00").getPassword());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        click(login, R.id.buttonBack);
        addEntry(login, "12", "34", "56", "Backyard", "service");
        row(login, "Backyard").findViewById(R.id.buttonControllerEdit).performClick();
        // Editing an existing entry to a taken name is refused too, and the entry's own descriptor
        // keeps its password.
        fill(login, "00", "00", "00", "Backyard", "service");
        click(login, R.id.buttonSave);
        assertEquals(login.getString(R.string.SystemNameExists), message(ShadowDialog.getLatestDialog()));
        assertEquals("service", ControllerListHelper.get(login).getDescriptor("Pentair: 12-34-56").getPassword());
    }

    @Test
    public void aRowsConnectButtonLogsInThroughTheLocatorAndLoadsTheController() {
        LoginActivity login = startApp();
        // Uses the password the state holds, so the login can succeed.
        addEntry(login, "12", "34", "56", "Backyard", state().systemPassword());
        row(login, "Backyard").findViewById(R.id.buttonControllerConnect).performClick();
        waitFor("the login", login::isFinishing);
        WorkActivity work = waitForLoad(next(login, WorkActivity.class));
        assertEquals("Backyard", ((AppCompatActivity) work).getSupportActionBar().getTitle().toString());
        assertEquals(CommServer.CONNECTION_TYPE_REMOTE, CommServer.get().getConnectionType());
        // A remote connection is remembered by the gateway's system name, not by the nickname.
        assertEquals(gateway.getSystemName(), SystemHelper.get().getLastRemoteConection(work));
    }

    @Test
    public void aWrongPasswordOrAnUnknownSystemEndsInLoginFailed() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        addEntry(login, "12", "34", "56", "Backyard", "wrong");
        openDrawer(login);
        tap(drawerItem(login, "Backyard"));
        // The failed attempt finishes this screen and starts a new one; the old one is then taken
        // through pause, stop and destroy.
        LoginActivity restarted = acceptLoginFailed(login);
        screen.pause().stop().destroy();

        // The Demo Server entry must end in Login_failed the same way.
        row(restarted, "Demo Server").findViewById(R.id.buttonControllerConnect).performClick();
        acceptLoginFailed(restarted);
    }

    /** Waits for the Login_failed dialog (the app's login timer ends the attempt), taps OK and
     *  returns the restarted connection screen. */
    private LoginActivity acceptLoginFailed(LoginActivity login) {
        String failed = login.getString(R.string.Login_failed);
        waitFor("Login_failed", () -> failed.equals(message(ShadowDialog.getLatestDialog())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After OK, the old screen must be finishing, and next then picks up the new connection
        // screen.
        assertTrue(login.isFinishing());
        return next(login, LoginActivity.class);
    }

    private static String message(Dialog dialog) {
        // A missing or closed dialog gives null, so waitFor keeps polling instead of reading a
        // dismissed dialog's text.
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** From the drawer's "Add New Remote Adapter": the floating button, the edit page, Save. */
    private static void addEntry(LoginActivity login, String... values) {
        tap(drawerItem(login, login.getString(R.string.AddNewRemoteAdapter)));
        click(login, R.id.floatingActionButtonAddController);
        fill(login, values);
        click(login, R.id.buttonSave);
    }

    private static List<String> rows(LoginActivity login) {
        ViewGroup table = login.findViewById(R.id.controllerTable);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            names.add(((TextView) table.getChildAt(i).findViewById(R.id.textSystemNameValue)).getText().toString());
        }
        return names;
    }

    private static View row(LoginActivity login, String nickName) {
        ViewGroup table = login.findViewById(R.id.controllerTable);
        // A nickname not in the table gives index -1, for which getChildAt returns null.
        return table.getChildAt(rows(login).indexOf(nickName));
    }

    /** Closes and opens the drawer, which rebuilds its remote section; returns that section's entries. */
    private static List<String> openDrawer(LoginActivity login) {
        DrawerLayout drawer = login.findViewById(R.id.drawer_layout);
        // Closing first makes the open below a real open, so the submenu is rebuilt even when the
        // drawer was already open.
        drawer.closeDrawer(GravityCompat.START);
        ShadowLooper.idleMainLooper();
        drawer.openDrawer(GravityCompat.START);
        ShadowLooper.idleMainLooper();
        List<String> entries = new ArrayList<>();
        Menu remote = drawerItem(login, login.getString(R.string.Connect_Remote)).getSubMenu();
        // Item 0 of the remote submenu is skipped; only the entries after it are collected, with
        // their titles trimmed.
        for (int i = 1; i < remote.size(); i++) {
            entries.add(remote.getItem(i).getTitle().toString().trim());
        }
        return entries;
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the edit page's fields, each after a tap that gives it focus. */
    private static void fill(LoginActivity login, String... values) {
        int[] ids = {R.id.editTextSystemName, R.id.editTextSystemName2, R.id.editTextSystemName3,
                R.id.editTextNickName, R.id.editTextPassword};
        // values needs at least five entries, in field order: three name parts, the nickname and
        // the password.
        for (int i = 0; i < ids.length; i++) {
            TextView field = login.findViewById(ids[i]);
            // Each field gets focus before its text, so checks that run on a focus change fire for
            // the previous field as a user would trigger them.
            field.requestFocus();
            field.setText(values[i]);
        }
        // Runs the work posted by the focus changes and text edits before the caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
