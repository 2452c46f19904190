package com.elrolia;

import static com.elrolia.AppTestSupport.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.elrolia.stub.TrackerServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Registration, CreateAccount, Activate. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        AppTestSupport.freshStart();
        settings().edit().putBoolean("IsFirstTime", false).commit(); // tutorial done
    }

    /** From the start: Splash → tabs → Registration; its text, its two dialogs (once each), then the tabs. */
    @Test
    public void registrationShowsTextDialogsAndOpensTabsOnceActivated() {
        Robolectric.buildActivity(Splash.class).setup();
        AppTestSupport.settle();
        AppTestSupport.open(AppTestSupport.nextStarted()); // TabPage, not activated
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Registration.class.getName(), next.getComponent().getClassName());
        ActivityController<Registration> reg = Robolectric.buildActivity(Registration.class, next).setup();
        assertEquals("Registration", text(reg.get(), R.id.tvTitle1));
        assertEquals(TrackerServer.text("help", "us"), text(reg.get(), R.id.tvRegistration));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        settings().edit().putBoolean("CreatedSuccessful", true).commit();
        reg.pause().resume();
        assertDialog("Account created successfully", "Your account was created. An activation code has been sent to your e-mail.");
        settings().edit().putBoolean("ResendCode", true).commit();
        reg.pause().resume();
        AlertDialog resent = assertDialog("Code resent", "Your activation code was sent again. Check your e-mail.");
        reg.pause().resume();
        assertSame(resent, ShadowAlertDialog.getLatestAlertDialog()); // each shown once
        assertNull(AppTestSupport.nextStarted());

        settings().edit().putBoolean("ActivationSuccessful", true).commit();
        reg.pause().resume();
        assertEquals(TabPage.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(reg.get().isFinishing());
    }

    /** Field checks, submit state, Created (with the e-mail ping), then Resend for the same e-mail. */
    @Test
    public void createAccountChecksFieldsThenCreatedThenResend() {
        ActivityController<Registration> reg = Robolectric.buildActivity(Registration.class).setup();
        CreateAccount ca = openCreateAccount(reg);
        Button submit = ca.findViewById(R.id.btnSubmit);
        assertFalse(submit.isEnabled());
        fill(ca, "ann.example.com", "", "", "");
        assertDialog("Error", "Please enter a valid e-mail address.");
        fill(ca, "ann@example.com", "anne@example.com", "Ann", "Lee");
        assertDialog("Error", "The e-mail addresses do not match.");
        assertTrue(submit.isEnabled());
        ca.lastNameField.setText("");
        assertFalse(submit.isEnabled());

        fill(ca, "ann@example.com", "ann@example.com", "Ann", "Lee");
        submit.performClick();
        AppTestSupport.settle();
        assertTrue(ca.isFinishing());
        assertEquals(Arrays.asList("help.locator.example ann@example.com&v1.0&Lite&us"), TrackerServer.pings());
        reg.resume();
        assertDialog("Account created successfully", "Your account was created. An activation code has been sent to your e-mail.");

        ca = openCreateAccount(reg);
        fill(ca, "ann@example.com", "ann@example.com", "Ann", "Lee");
        ca.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.settle();
        assertTrue(ca.isFinishing());
        reg.resume();
        assertDialog("Code resent", "Your activation code was sent again. Check your e-mail.");
        assertEquals(1, TrackerServer.pings().size());
    }

    /** A wrong code → Invalid key, nothing stored; the server's code (typed in lower case) → ID, name, tabs. */
    @Test
    public void activateWithServerCodeOpensTabsAndWrongCodeIsRefused() {
        String id = TrackerServer.addUser("Ann Lee", "ann@example.com");
        ActivityController<Registration> reg = Robolectric.buildActivity(Registration.class).setup();
        reg.get().findViewById(R.id.btnCode).performClick();
        reg.pause();
        Activate act = (Activate) AppTestSupport.open(AppTestSupport.nextStarted());
        Button activate = act.findViewById(R.id.btnActivate);
        assertFalse(activate.isEnabled());
        act.codeInput.setText("   ");
        assertFalse(activate.isEnabled());

        act.codeInput.setText("WRONG1");
        activate.performClick();
        AppTestSupport.settle();
        assertDialog("Invalid key", "Please enter a valid registration code.");
        assertFalse(act.isFinishing());
        assertFalse(settings().contains("ID"));

        act.codeInput.setText(TrackerServer.activationCode("ann@example.com").toLowerCase());
        activate.performClick();
        AppTestSupport.settle();
        assertTrue(act.isFinishing());
        assertEquals(id, settings().getString("ID", ""));
        assertEquals("Ann Lee", settings().getString("MyName", ""));
        reg.resume();
        Activity tabs = AppTestSupport.open(AppTestSupport.nextStarted());
        List<String> labels = new ArrayList<>();
        AppTestSupport.collect(tabs.findViewById(android.R.id.tabhost), labels);
        assertEquals(Arrays.asList("I'm tracking", "Tracking me", "Settings", "Help"), labels);
        assertDialog(null, "Account created successfully");
    }

    /** An address already activated: the server answers neither Created nor Resend → no flag, no ping, no dialog. */
    @Test
    public void existingAccountSetsNoFlagAndSendsNoPing() {
        TrackerServer.addUser("Ann Lee", "ann@example.com");
        ActivityController<Registration> reg = Robolectric.buildActivity(Registration.class).setup();
        CreateAccount ca = openCreateAccount(reg);
        fill(ca, "ann@example.com", "ann@example.com", "Ann", "Lee");
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // a valid, matching address: no dialog
        ca.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.settle();
        assertTrue(ca.isFinishing());
        reg.resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(settings().getBoolean("CreatedSuccessful", false) || settings().getBoolean("ResendCode", false));
        assertTrue(TrackerServer.pings().isEmpty());
    }

    private static CreateAccount openCreateAccount(ActivityController<Registration> reg) {
        reg.get().findViewById(R.id.btnCreateA).performClick();
        reg.pause();
        return (CreateAccount) AppTestSupport.open(AppTestSupport.nextStarted());
    }

    /** Types each field in turn, moving the focus on as a user does (the e-mail checks run when a field loses it). */
    private static void fill(CreateAccount ca, String email, String confirm, String first, String last) {
        TextView[] fields = {ca.emailField, ca.confirmEmailField, ca.firstNameField, ca.lastNameField};
        String[] values = {email, confirm, first, last};
        for (int i = 0; i < fields.length; i++) {
            fields[i].requestFocus();
            fields[i].setText(values[i]);
        }
        ca.emailField.requestFocus();
    }

    private static AlertDialog assertDialog(String title, String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        if (title != null) {
            assertEquals(title, String.valueOf(shadowOf(d).getTitle()));
        }
        assertEquals(message, String.valueOf(shadowOf(d).getMessage()));
        d.dismiss();
        return d;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
