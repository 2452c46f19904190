package com.elrolia;

import static com.elrolia.AppTestSupport.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elrolia.stub.TrackerServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;
import org.robolectric.shadows.ShadowToast;

/** The "Tracking me" tab and inviting a follower by e-mail. */
@RunWith(AppTestRunner.class)
public class TrackingMeTest {

	private String me;

	@Before
	public void setUp() {
		AppTestSupport.freshStart();
		me = TrackerServer.addUser("Ann Lee", "ann@mail.example");
		AppTestSupport.activated(me, "Ann Lee");
	}


	/** Opens the tabs, then their "I'm tracking" page (the first a user sees) and their "Tracking me" page. */
	private static TrackingMe trackingMeTab() {
		TabPage tabs = Robolectric.buildActivity(TabPage.class).setup().get();
		ShadowTabHost host = Shadow.extract(tabs.findViewById(android.R.id.tabhost));
		AppTestSupport.open(((ShadowTabSpec) Shadow.extract(host.getSpecByTag(tabs.getString(R.string.imTracking)))).getContentAsIntent());
		return (TrackingMe) AppTestSupport.open(((ShadowTabSpec) Shadow.extract(host.getSpecByTag(tabs.getString(R.string.Trackingme)))).getContentAsIntent());
	}

	private static String names(TrackingMe tab) {
		ListView list = tab.findViewById(R.id.followerList);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.textView1);
			out.append(out.length() > 0 ? "," : "").append(name.getText());
		}
		return out.toString();
	}

	/** Long-presses the first follower and answers "Yes". */
	private static void deleteFirstRow(TrackingMe tab) {
		ListView list = tab.findViewById(R.id.followerList);
		list.getAdapter().getView(0, null, list).findViewById(R.id.textView1).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Yes"
		AppTestSupport.settle();
	}

	private static boolean reminderShown() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() && "Don't Remind".contentEquals(d.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void listsFollowersRefreshesRemindsOnceAndDeletesOnLongPress() {
		String bob = TrackerServer.addUser("Bob Ray", "bob@mail.example");
		String cy = TrackerServer.addUser("Cy Dee", "cy@mail.example");
		TrackerServer.follow(bob, me);
		TrackerServer.follow(me, bob);
		TrackingMe tab = trackingMeTab();
		assertEquals("Bob Ray", names(tab));

		assertTrue(reminderShown());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Don't Remind"
		AppTestSupport.settle();
		assertTrue(settings().getBoolean("TrackingMeDontRemind", false));
		((GPSApplication) tab.getApplication()).sessionStarted = false; // a new run
		ShadowAlertDialog.reset();
		trackingMeTab();
		assertFalse(reminderShown());

		TrackerServer.follow(cy, me);
		tab.findViewById(R.id.btnRefresh2).performClick();
		AppTestSupport.settle();
		assertEquals("Bob Ray,Cy Dee", names(tab));

		deleteFirstRow(tab);
		assertEquals("Cy Dee", names(tab));
		assertFalse(TrackerServer.follows(bob, me));
		assertTrue(TrackerServer.follows(cy, me));
	}

	@Test
	public void openedAloneKeepsFollowersOnAServerErrorAndDeletes() {
		String bob = TrackerServer.addUser("Bob Ray", "bob@mail.example");
		TrackerServer.follow(bob, me);
		TrackingMe tab = AppTestSupport.open(TrackingMe.class);
		TrackerServer.failing("api.tracker.example/people_following_me");
		tab.findViewById(R.id.btnRefresh2).performClick();
		AppTestSupport.settle();
		assertEquals("Error accessing followers", ShadowToast.getTextOfLatestToast());
		assertEquals("Bob Ray", names(tab));
		// no "I'm tracking" list, so no own row, is stored yet
		deleteFirstRow(tab);
		assertEquals("", names(tab));
		assertFalse(TrackerServer.follows(bob, me));
	}

	@Test
	public void okOnlyRemindsAgainNextRunWithTheFetchedText() {
		TrackingMe tab = trackingMeTab();
		assertEquals("", names(tab));
		assertTrue(reminderShown());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // OK
		AppTestSupport.settle();
		assertFalse(settings().getBoolean("TrackingMeDontRemind", false));
		((GPSApplication) tab.getApplication()).sessionStarted = false; // a new run
		trackingMeTab();
		assertTrue(reminderShown());
		assertEquals(TrackerServer.text("following-me", "en"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static InviteFollower inviteScreen() {
		TrackingMe tab = trackingMeTab();
		while (AppTestSupport.nextStarted() != null) {
			// drop what the tabs started
		}
		tab.findViewById(R.id.btninviteFriends).performClick();
		return (InviteFollower) AppTestSupport.open(AppTestSupport.nextStarted());
	}

	@Test
	public void invitesByEmail() {
		InviteFollower screen = inviteScreen();
		screen.emailInput.setText("dan@mail.example");
		screen.findViewById(R.id.btnInvite).performClick();
		AppTestSupport.settle();

		Intent chooser = AppTestSupport.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("dan@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String code = TrackerServer.invite(me, "dan@mail.example");
		assertFalse(code.isEmpty());
		String text = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(text, text.startsWith("Ann Lee would like") && text.contains(code)
				&& text.contains("https://market.android.com/details?id=com.elrolia"));
		assertTrue(TrackerServer.pings().toString(),
				TrackerServer.pings().contains("help.tracker-service.example dan@mail.example&v1.0&Paid&us"));
		String history = settings().getString("History", "");
		assertTrue(history, history.contains("User Added To Follow") && history.contains("dan@mail.example"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void refusesBadAddresses() {
		InviteFollower screen = inviteScreen();
		for (String bad : new String[] {"dan.mail.example", "dan@mail", ""}) {
			ShadowAlertDialog.reset();
			screen.emailInput.setText(bad);
			screen.findViewById(R.id.btnInvite).performClick();
			AppTestSupport.settle();
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(bad, "Please enter a valid e-mail address.", shadowOf(error).getMessage().toString());
		}
		assertNull(AppTestSupport.nextStarted());
		assertTrue(TrackerServer.pings().isEmpty());
		assertFalse(screen.isFinishing());
	}
}
