package com.elrolia;

import static com.elrolia.AppTestSupport.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import com.elrolia.stub.TrackerServer;
import com.google.android.gms.maps.b.o;
import com.google.android.gms.maps.b.p;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ImTrackingTest {

    private String me;
    private String bob;
    private long now;

    @Before
    public void setUp() {
        AppTestSupport.freshStart();
        now = Instant.now().getEpochSecond();
        me = TrackerServer.addUser("Ann Lee", "ann@mail.example");
        bob = TrackerServer.addUser("Bob Stone", "bob@mail.example");
        TrackerServer.follow(me, bob);
        TrackerServer.addFix(bob, 41.0, -75.0, now - 5 * 3600);
        TrackerServer.addFix(bob, 40.6, -74.1, now - 3600);
        TrackerServer.addFix(bob, 40.5, -74.25, now - 1200);
        settings().edit().putString("ID", me).putInt("Update_time", 1).commit();
    }

    @Test
    public void listShowsMeAndPeopleIFollowAndRefreshes() {
        ImTracking3 tab = openTab();
        ListView list = tab.findViewById(R.id.personList);
        assertEquals(2, list.getCount());
        View mine = row(list, 0);
        View bobs = row(list, 1);
        assertEquals("Me", text(mine, R.id.user_name));
        assertEquals(tab.getString(R.string.waitfirstdrop), text(mine, R.id.address));
        assertEquals("Bob Stone", text(bobs, R.id.user_name));
        assertEquals("406 1st Street, Sector 40N 74W", text(bobs, R.id.address));
        assertTrue(text(bobs, R.id.time_remaining).matches("2\\d minutes ago"));
        assertEquals(" (0 mph N)", text(bobs, R.id.bearing));
        assertNotNull(((ImageView) bobs.findViewById(R.id.static_map)).getDrawable());
        TextView countdown = tab.findViewById(R.id.tvCountdown);
        assertEquals("Next location drop in 2 minutes", countdown.getText().toString());
        settings().edit().putLong("myLastUpdatedSeconds", now - 600).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Waiting for GPS", countdown.getText().toString());

        tab.findViewById(R.id.btnReload).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GpsPollingService.class.getName(), service.getComponent().getClassName());
        assertEquals(GpsPollingService.locationRequestAction, service.getAction());
        assertTrue(service.getBooleanExtra("notificable", false));
        AppTestSupport.settle();

        followNew("Carl Day");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppTestSupport.settle();
        assertEquals(3, list.getCount());

        followNew("Dora Fox");
        tab.sendBroadcast(new Intent(GpsPollingService.broadcastLocationAction));
        AppTestSupport.settle();
        assertEquals(4, list.getCount());
    }

    @Test
    public void tappingAPersonOpensTheMapWithTimeRangeAndMapType() {
        ImTracking3 tab = openTab();
        row((ListView) tab.findViewById(R.id.personList), 1).findViewById(R.id.static_map).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(bob, intent.getStringExtra("userId"));
        Map2 map = (Map2) AppTestSupport.open(intent);
        List<o> markers = new ArrayList<>(map.map.markers.keySet());
        assertEquals(1, markers.size());
        assertEquals(40.5, map.map.markers.get(markers.get(0)).c().b, 1e-9);
        View window = map.map.infoWindowAdapter.a(markers.get(0));
        assertEquals(markers.get(0).a(), text(window, R.id.TV_name)); // Map2's title: the id
        assertTrue(text(window, R.id.TV_heading).matches("\\d\\d:\\d\\d [AP]M \\d\\d/\\d\\d/\\d{4}  \\(0 mph N\\)"));

        changeTime(map, 2);
        assertEquals(map.getString(R.string.showlocationsforthelastxhours1) + " 2 "
                + map.getString(R.string.showlocationsforthelastxhours2), map.hourText.getText().toString());
        assertEquals(2, settings().getInt("Hour_Range", 0));
        List<Double> lats = new ArrayList<>();
        for (p options : map.map.markers.values()) {
            lats.add(options.c().b);
        }
        assertTrue(lats.contains(40.6));
        assertFalse(lats.contains(41.0));

        changeTime(map, 0);
        assertEquals(map.getString(R.string.MostRecentLocation), map.hourText.getText().toString());
        assertEquals(0, settings().getInt("Hour_Range", -1));

        map.findViewById(R.id.btnDisplayChange).performClick();
        AppTestSupport.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(2, map.map.mapType);
    }

    @Test
    public void tappingTheInfoWindowOpensStreetViewThere() {
        ImTracking3 tab = openTab();
        row((ListView) tab.findViewById(R.id.personList), 1).findViewById(R.id.static_map).performClick();
        Map2 map = (Map2) AppTestSupport.open(AppTestSupport.nextStarted());
        map.map.infoWindowClickListener.a(map.map.markers.keySet().iterator().next());
        assertTrue(map.isFinishing());
        StreetView street = (StreetView) AppTestSupport.open(AppTestSupport.nextStarted());
        WebView web = street.webView;
        assertEquals("file:///android_asset/streetview.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/streetview.html");
        assertEquals("javascript:showMapAt(40.5, -74.25)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rowsWithoutLocationAndTheirTaps() {
        followNew("Carl Day");
        ImTracking3 tab = openTab();
        ListView list = tab.findViewById(R.id.personList);
        View carls = row(list, 2);
        assertEquals("Carl Day", text(carls, R.id.user_name));
        assertEquals(tab.getString(R.string.norecentlocations), text(carls, R.id.address));
        assertEquals("", text(carls, R.id.time_remaining));

        row(list, 0).findViewById(R.id.static_map).performClick();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tab.getString(R.string.waitfirstdropwarning), shadowOf(wait).getMessage().toString());
        assertTrue(row(list, 0).findViewById(R.id.static_map).performLongClick());
        assertNull(AppTestSupport.nextStarted());

        row(list, 1).findViewById(R.id.static_map).performLongClick();
        Intent details = AppTestSupport.nextStarted();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(bob, details.getStringExtra("ServerId"));
        assertEquals("Bob Stone", details.getStringExtra("Name"));
    }

    @Test
    public void gpsFailureAndOfflineReloadKeepTheStoredList() {
        ImTracking3 tab = openTab();
        ListView list = tab.findViewById(R.id.personList);
        tab.sendBroadcast(new Intent(GpsPollingService.locationFailAction));
        AppTestSupport.settle();
        assertEquals("No gps right now", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());

        followNew("Carl Day");
        ConnectivityManager cm = (ConnectivityManager) tab.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tab.findViewById(R.id.btnReload).performClick();
        AppTestSupport.settle();
        assertEquals(2, list.getCount());
        assertEquals("406 1st Street, Sector 40N 74W", text(row(list, 1), R.id.address));
    }

    @Test
    public void aRecycledRowShowsItsNewPersonAndMap() {
        ImTracking3 tab = openTab();
        ListView list = tab.findViewById(R.id.personList);
        View mine = row(list, 0);
        View bobs = row(list, 1);
        Object bobsMap = ((BitmapDrawable) ((ImageView) bobs.findViewById(R.id.static_map)).getDrawable()).getBitmap();
        View reused = list.getAdapter().getView(1, mine, list);
        assertEquals(" (0 mph N)", text(reused, R.id.bearing));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.bearing).getVisibility());
        assertSame(bobsMap, ((BitmapDrawable) ((ImageView) reused.findViewById(R.id.static_map)).getDrawable()).getBitmap());
        reused = list.getAdapter().getView(0, bobs, list);
        assertEquals("", text(reused, R.id.time_remaining));
        assertEquals(View.GONE, reused.findViewById(R.id.bearing).getVisibility());
    }

    @Test
    public void aServerErrorKeepsTheStoredListAndSaysSo() {
        ImTracking3 tab = openTab();
        ListView list = tab.findViewById(R.id.personList);
        TrackerServer.failing("api.tracker.example/people_i_follow");
        tab.findViewById(R.id.btnReload).performClick();
        AppTestSupport.settle();
        assertEquals("Error accessing people you follow", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        assertEquals("Bob Stone", text(row(list, 1), R.id.user_name));
    }

    @Test
    public void anAddressWithoutSectorIsShownWhole() {
        TrackerServer.addFix(bob, 86.0, -74.25, now - 60);
        ListView list = openTab().findViewById(R.id.personList);
        assertEquals("861 1st Street, Earth", text(row(list, 1), R.id.address));
    }

    private void followNew(String name) {
        TrackerServer.follow(me, TrackerServer.addUser(name, name.replace(' ', '.') + "@mail.example"));
    }

    private ImTracking3 openTab() {
        ImTracking3 tab = Robolectric.buildActivity(ImTracking3.class).setup().get();
        AppTestSupport.settle();
        return tab;
    }

    private void changeTime(Map2 map, int hours) {
        map.findViewById(R.id.btnChangeTime).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBarChangeTime)).setProgress(hours);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle();
    }

    private static View row(ListView list, int position) {
        AppTestSupport.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
