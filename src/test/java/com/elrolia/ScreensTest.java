package com.elrolia;


import static com.elrolia.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.elrolia.stub.TrackerServer;
import com.elrolia.util.SettingsHelper;

import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ScreensTest {
    private static final String NOTICE = "com.elrolia.LOCATIONSERVICENOTIFICATION";

    @Before
    public void setUp() {
        AppTestSupport.freshStart();
    }

    @Test
    public void splashFetchesTextsThenOpensTabsOrNotice() {
        assertEquals("com.elrolia.TABPAGE", splashRoute());
        assertEquals(TrackerServer.text("splash", "us"), app().getSharedPreferences("LocalText", Context.MODE_PRIVATE).getString("Splash", null));
        gpsOff();
        assertEquals(NOTICE, splashRoute());
        deviceOn();
        networkOff();
        assertEquals(NOTICE, splashRoute());
    }

    @Test
    public void noticeButtonOpensLocationSettings() {
        gpsOff();
        Activity notice = open(new Intent(splashRoute()));
        assertTrue(notice instanceof LocationServiceNotification);
        click(dialogWith(R.string.location_services_message), AlertDialog.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void tutorialPagesByTapAndSwipeThenTabsOnce() {
        activated();
        settings().edit().putBoolean("IsFirstTime", true).commit();
        open(TabPage.class);
        TutorialAndHelp tutorial = (TutorialAndHelp) open(nextStarted());
        assertEquals(tutorial.topTexts[0], tutorial.topTextView.getText().toString());
        assertEquals(tutorial.bottomTexts[0], tutorial.bottomTextView.getText().toString());
        View page = tutorial.backgroundImage;
        gesture(page, 150, 150);
        assertEquals(1, tutorial.pageIndex);
        gesture(page, 20, 300);
        assertEquals(0, tutorial.pageIndex);
        gesture(page, 300, 20);
        gesture(page, 150, 150);
        gesture(page, 150, 150);
        assertEquals(3, tutorial.pageIndex);
        gesture(page, 150, 150);
        assertTrue(tutorial.isFinishing());
        Activity tabs = open(nextStarted());
        assertTrue(tabs instanceof TabPage);
        assertFalse(tabs.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void tabsShowFourTabsActivationMessageOnceAndRecordClose() throws Exception {
        activated();
        settings().edit().remove("ShowActivationSuccessMessage").commit();
        ActivityController<TabPage> controller = Robolectric.buildActivity(TabPage.class).setup();
        settle();
        TabHost tabs = controller.get().findViewById(android.R.id.tabhost);
        String[] labels = {"I'm tracking", "Tracking me", "Settings", "Help"};
        Class<?>[] screens = {ImTracking3.class, TrackingMe.class, Settings.class, help.class};
        for (int i = 0; i < 4; i++) {
            tabs.setCurrentTab(i);
            ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(tabs).getCurrentTabSpec());
            assertEquals(labels[i], text(tab.getIndicatorAsView(), R.id.tab_text));
            assertEquals(screens[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
        }
        tabs.setCurrentTab(4);
        assertNull(tabs.getCurrentTabTag());
        assertEquals("Application Activated", lastEvent());
        open(TabPage.class);
        assertEquals(1, dialogsWith(R.string.AccountCreationSuccessful).size());
        controller.pause().stop().destroy();
        assertEquals("App Closed", lastEvent());

        open(new Intent(app(), TabPage.class).putExtra("verificationfailed", true));
        dialogWith(R.string.Authorizationcodeisinvalid);
    }

    @Test
    public void tabsRouteWhenNotReadyOrDeviceOff() {
        open(TabPage.class);
        assertEquals(TutorialAndHelp.class.getName(), nextStarted().getComponent().getClassName());
        settings().edit().putBoolean("IsFirstTime", false).commit();
        open(TabPage.class);
        assertEquals(Registration.class.getName(), nextStarted().getComponent().getClassName());
        activated();
        networkOff();
        assertTrue(open(TabPage.class).isFinishing());
        assertEquals(NOTICE, nextStarted().getAction());
    }

    @Test
    public void settingsSavesIntervalShowsNameDeletesAndOpensHistory() {
        activated();
        Settings settings = open(Settings.class);
        assertEquals("Ann Lee", text(settings.getWindow().getDecorView(), R.id.tVName));
        settings.findViewById(R.id.r10mins).performClick();
        assertEquals(10, settings().getInt("Update_time", 0));
        settings.findViewById(R.id.r30mins).performClick();
        assertEquals(30, settings().getInt("Update_time", 0));
        settings.findViewById(R.id.r1mins).performClick();
        assertEquals(30, settings().getInt("Update_time", 0));
        click(dialogWith(R.string.update1MinuteMsg), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, settings().getInt("Update_time", 0));

        settings.findViewById(R.id.btnhistory).performClick();
        assertTrue(open(nextStarted()) instanceof History);

        settings.findViewById(R.id.btnDeleteAccount).performClick();
        click(dialogWith(R.string.selectingyeswill), AlertDialog.BUTTON_NEGATIVE); // "Yes"
        assertFalse(settings().getBoolean("ActivationSuccessful", true));
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsShowsStoredIntervalAndCancelsKeepState() {
        activated();
        settings().edit().putInt("Update_time", 10).commit();
        Settings settings = open(Settings.class);
        assertTrue(((CompoundButton) settings.findViewById(R.id.r10mins)).isChecked());
        settings.findViewById(R.id.r1mins).performClick();
        click(dialogWith(R.string.update1MinuteMsg), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(10, settings().getInt("Update_time", 0));
        settings.findViewById(R.id.btnDeleteAccount).performClick();
        click(dialogWith(R.string.selectingyeswill), AlertDialog.BUTTON_POSITIVE); // "No"
        assertTrue(settings().getBoolean("ActivationSuccessful", false));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void historyListsNewestFirstAndCloses() {
        assertEquals(0, ((ListView) open(History.class).findViewById(R.id.lvHistory)).getCount());
        SettingsHelper.recordHistory(app(), "First", "one");
        SettingsHelper.recordHistory(app(), "Second", "two");
        History history = open(History.class);
        ListView list = history.findViewById(R.id.lvHistory);
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Second", text(row, R.id.historyEvent));
        assertEquals("two", text(row, R.id.historyMessage));
        assertEquals("First", text(list.getAdapter().getView(1, null, list), R.id.historyEvent));
        history.findViewById(R.id.btnHistoryClose).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void helpShowsFaq() {
        String faq = text(open(help.class).getWindow().getDecorView(), R.id.tvfaq);
        assertTrue(faq.startsWith("What does this app do?"));
        assertFalse(faq.contains("<"));
    }

    @Test
    public void reviewLinkFailureIsShownAndTheButtonStaysOff() {
        TrackerServer.failing("help.app-host.example/");
        Review review = open(Review.class);
        assertFalse(review.websiteButton.isEnabled());
        assertEquals("Cannot Access Review Link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewShowsTextAndEnablesLinkFromServer() {
        splashRoute();
        Review review = open(Review.class);
        assertEquals("Finding your family and friends...", text(review.getWindow().getDecorView(), R.id.tvreview).trim());
        assertTrue(review.websiteButton.isEnabled());
        review.websiteButton.performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://market.android.com/details?id=com.elrolia&hl=us", link.getDataString());
    }

    @Test
    public void tabFollowAndFragmentTabsOpen() {
        assertFalse(open(TabFollow.class).isFinishing());
        assertFalse(open(TrackingFragmentTabs.class).isFinishing());
    }

    /** The action Splash started at its end. */
    private static String splashRoute() {
        assertTrue(open(Splash.class).isFinishing());
        return nextStarted().getAction();
    }

    /** A press at fromX moved to toX (a tap when equal), then time for a tap to be confirmed. */
    private static void gesture(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; fromX != toX && i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 3, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void activated() {
        AppTestSupport.activated(TrackerServer.addUser("Ann Lee", "ann@example.com"), "Ann Lee");
    }

    private static void gpsOff() {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    private static void networkOff() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static List<AlertDialog> dialogsWith(int message) {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).equals(app().getString(message))) {
                found.add((AlertDialog) d);
            }
        }
        return found;
    }

    private static AlertDialog dialogWith(int message) {
        List<AlertDialog> found = dialogsWith(message);
        assertFalse(found.isEmpty());
        return found.get(found.size() - 1);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String lastEvent() throws Exception {
        return new JSONObject(settings().getString("History", "")).getJSONArray("OldHistory").getJSONObject(0).getString("event");
    }


    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
