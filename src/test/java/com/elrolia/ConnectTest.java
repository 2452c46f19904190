package com.elrolia;

import static com.elrolia.AppTestSupport.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elrolia.stub.TrackerServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ConnectTest {

    /** The phone's contacts: e-mail rows (one address twice). */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"Bob", "bob@example.com"});
            c.addRow(new Object[] {"Bob at work", "bob@example.com"});
            c.addRow(new Object[] {"Cy", "cy@example.com"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    private String me;
    private String ann;

    @Before
    public void setUp() {
        AppTestSupport.freshStart();
        me = TrackerServer.addUser("Mia Stone", "mia@example.com");
        ann = TrackerServer.addUser("Ann Lee", "ann@example.com");
        TrackerServer.addFix(ann, 40.7128, -74.006, System.currentTimeMillis() / 1000 - 300);
        AppTestSupport.activated(me, "Ke$ha"); // a $ is no pattern in the mail text
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void connectFromImTrackingTabOpensAddPersonAndContactList() {
        // the tab's own activity (Robolectric's TabHost starts no tab content)
        AppTestSupport.open(ImTracking3.class).findViewById(R.id.btnConnect).performClick();
        Activity connect = AppTestSupport.open(started(ConnectActivity.class));
        connect.findViewById(R.id.btnOpenAddPerson).performClick();
        started(AddPerson.class);
        connect.findViewById(R.id.btnOpenContactList).performClick();
        started(ContactListActivity.class);
    }

    @Test
    public void inviteCodeMakesMeFollowItsSender() {
        String code = TrackerServer.invite(ann, "mia@example.com");
        addPerson(code.toLowerCase()); // typed in any case
        Intent next = started(TabPage.class);
        assertTrue(TrackerServer.follows(me, ann));
        assertTrue(settings().getString("History", "").contains("Ann Lee was added with activation code " + code));
        Activity tabs = AppTestSupport.open(next);
        assertFalse(tabs.isFinishing());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown == null || !shown.isShowing());
    }

    @Test
    public void wrongOrUsedCodeOpensTabsWithInvalidCodeDialog() {
        String code = TrackerServer.invite(ann, "mia@example.com");
        addPerson(code);
        started(TabPage.class);
        for (String bad : new String[] {"ZZZZZZ", code}) { // unknown, already used
            addPerson(bad);
            AppTestSupport.open(started(TabPage.class));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            assertEquals("Invalid code", shadowOf(d).getTitle().toString());
            assertTrue(settings().getString("History", "").contains("could not be added with " + bad));
        }
    }

    @Test
    public void contactListShowsAddressesAndPickingOneSendsInvite() {
        ContactListActivity list = AppTestSupport.open(ContactListActivity.class);
        ListView view = list.findViewById(R.id.contactList);
        shadowOf(view).populateItems();
        List<String> texts = new ArrayList<>();
        AppTestSupport.collect(view, texts);
        assertEquals(List.of("bob@example.com", "cy@example.com"), texts);
        view.performItemClick(view.getChildAt(1), 1, 1);
        AppTestSupport.settle();
        assertInviteMail("cy@example.com");
        assertTrue(list.isFinishing());
    }

    @Test
    public void typedEmailSendsInviteAndBadOneIsRefused() {
        AppTestSupport.open(ContactListActivity.class).findViewById(R.id.btnAddEmail).performClick();
        AddEmail add = (AddEmail) AppTestSupport.open(started(AddEmail.class));
        EditText field = add.findViewById(R.id.etInviteEmail);
        field.setText("carl@example");
        add.findViewById(R.id.btnSendInvite).performClick();
        AppTestSupport.settle();
        assertEquals(add.getString(R.string.PleaseEnterValidEmail), ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted());
        assertFalse(add.isFinishing());
        field.setText("carl@example.com");
        add.findViewById(R.id.btnSendInvite).performClick();
        AppTestSupport.settle();
        assertInviteMail("carl@example.com");
    }

    @Test
    public void longPressFollowedPersonOpensDetailsAndDeleteAsksFirst() {
        TrackerServer.follow(me, ann);
        ImTracking3 tracking = AppTestSupport.open(ImTracking3.class);
        ListView people = tracking.findViewById(R.id.personList);
        shadowOf(people).populateItems();
        row(people, "Me").findViewById(R.id.static_map).performLongClick();
        assertNull(AppTestSupport.nextStarted()); // not for me
        row(people, "Ann Lee").findViewById(R.id.static_map).performLongClick();
        Intent details = started(ContactDetailsActivity.class);
        assertEquals(ann, details.getStringExtra("ServerId"));
        Activity contact = AppTestSupport.open(details);
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(TrackerServer.follows(me, ann));
            contact.findViewById(R.id.btnStopFollowing).performClick();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Stop following Ann Lee?", shadowOf(ask).getMessage().toString());
            ask.getButton(button).performClick();
            AppTestSupport.settle();
        }
        assertFalse(TrackerServer.follows(me, ann));
        assertTrue(contact.isFinishing());
    }


    private static Intent started(Class<?> type) {
        Intent next = AppTestSupport.nextStarted();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void addPerson(String code) {
        AddPerson add = AppTestSupport.open(AddPerson.class);
        ((EditText) add.findViewById(R.id.etInviteCode)).setText(code);
        add.findViewById(R.id.btnAddPerson).performClick();
        AppTestSupport.settle();
    }

    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppTestSupport.collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The e-mail chooser with the invite to this address, the stand-in's code and my name filled in. */
    private void assertInviteMail(String to) {
        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {to}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("Ke$ha would like to share locations with you."));
        assertTrue(text, text.contains("add the code " + TrackerServer.invite(me, to) + "."));
    }
}
