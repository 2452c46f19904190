package com.elrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.elrolia.stub.TrackerServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Push registration and messages on any BaseActivity screen, local texts. */
@RunWith(AppTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() {
        AppTestSupport.freshStart();
    }

    @Test
    public void pushRegistrationIsRecordedAndMessageShownWhileResumed() throws Exception {
        Robolectric.buildActivity(History.class).setup();
        AppTestSupport.settle();
        broadcast(new Intent(RegisterBroadcastReceiver.ACTION).putExtra("REGISTER_EVENT", "token-42"));
        JSONObject entry = history().getJSONObject(0);
        assertEquals("Push Registration", entry.getString("event"));
        assertEquals("Registered for push messages: token-42", entry.getString("Message"));
        broadcast(new Intent(BasePushMessageReceiver.ACTION).putExtra(BasePushMessageReceiver.EXTRA_DATA, "Dinner at 7"));
        assertEquals("push message is Dinner at 7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushIgnoredWhilePausedAndServiceShowsOnlyReceivedEvents() throws Exception {
        ActivityController<History> screen = Robolectric.buildActivity(History.class).setup();
        AppTestSupport.settle();
        screen.pause();
        broadcast(new Intent(RegisterBroadcastReceiver.ACTION).putExtra("REGISTER_EVENT", "token-42"));
        broadcast(new Intent(BasePushMessageReceiver.ACTION).putExtra(BasePushMessageReceiver.EXTRA_DATA, "Hi"));
        assertEquals(0, history().length());
        assertNull(ShadowToast.getTextOfLatestToast());
        // back on screen, it hears them again
        screen.resume();
        broadcast(new Intent(BasePushMessageReceiver.ACTION).putExtra(BasePushMessageReceiver.EXTRA_DATA, "Hi"));
        assertEquals("push message is Hi", ShadowToast.getTextOfLatestToast());

        // the delivery service shows a received event, and nothing for data alone
        Robolectric.buildService(PushWooshReceiver.class, new Intent().putExtra("pw_data_json_string", "{}"))
                .create().startCommand(0, 1);
        assertEquals(1, ShadowToast.shownToastCount());
        Robolectric.buildService(PushWooshReceiver.class, new Intent().putExtra("PUSH_RECEIVE_EVENT", "Call home"))
                .create().startCommand(0, 2);
        assertEquals("push message is Call home", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textsFetchedWhenOnlyDefaultsStored() {
        History screen = Robolectric.buildActivity(History.class).setup().get();
        AppTestSupport.settle();
        SharedPreferences texts = prefs("LocalText");
        assertEquals(TrackerServer.text("email", "us"), texts.getString("InviteEmail", null));
        assertEquals(TrackerServer.text("help", "us"), texts.getString("Help", null));
        assertEquals(TrackerServer.text("email", "us"), screen.settingsHelper.localText.inviteEmailText);
        assertEquals(TrackerServer.text("splash", "us"), screen.settingsHelper.localText.splashText);
        assertEquals(TrackerServer.text("following-me", "us"), screen.settingsHelper.localText.followingMeText);
    }

    @Test
    public void storedTextsAreNotFetchedAgain() {
        prefs("LocalText").edit().putString("InviteEmail", "Stored invite").putString("Help", "Stored help").commit();
        History screen = Robolectric.buildActivity(History.class).setup().get();
        AppTestSupport.settle();
        assertEquals("Stored help", prefs("LocalText").getString("Help", null));
        assertEquals("Default Value", prefs("LocalText").getString("Splash", "Default Value"));
        assertEquals("Stored invite", screen.settingsHelper.localText.inviteEmailText);
    }

    @Test
    public void noTextIsStoredWhenOneFailsAndAllAreFetchedNextStart() {
        TrackerServer.failing("help.app-site.example/googleplay.nsf/splash-");
        Robolectric.buildActivity(History.class).setup();
        AppTestSupport.settle();
        assertEquals("Default Value", prefs("LocalText").getString("Splash", "Default Value"));
        assertEquals("Default Value", prefs("LocalText").getString("InviteEmail", "Default Value"));
        TrackerServer.reset();
        Robolectric.buildActivity(History.class).setup();
        AppTestSupport.settle();
        assertEquals(TrackerServer.text("splash", "us"), prefs("LocalText").getString("Splash", null));
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static JSONArray history() throws Exception {
        return new JSONObject(prefs("Settings").getString("History", "{\"OldHistory\":[]}")).getJSONArray("OldHistory");
    }
}
