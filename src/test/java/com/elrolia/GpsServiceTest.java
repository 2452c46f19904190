package com.elrolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.elrolia.stub.TrackerServer;
import com.elrolia.tracking.Friend;
import com.elrolia.util.SettingsHelper;

import java.time.Instant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The GPS polling service. */
@RunWith(AppTestRunner.class)
public class GpsServiceTest {

	private Application app;
	private Activity activity;
	private String me;

	@Before
	public void setUp() {
		AppTestSupport.freshStart();
		app = RuntimeEnvironment.getApplication();
		me = TrackerServer.addUser("Ann Lee", "ann@mail.example");
		AppTestSupport.activated(me, "Ann Lee").putInt("Update_time", 5).commit();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Starts the service with the intent the app (or an alarm) asked the system to start. */
	private ServiceController<GpsPollingService> start(ServiceController<GpsPollingService> running) {
		Intent intent = shadowOf(app).getNextStartedService();
		ServiceController<GpsPollingService> c = running == null
				? Robolectric.buildService(GpsPollingService.class, intent).create() : running.withIntent(intent);
		return c.startCommand(0, 1);
	}

	private void gps(double lat, double lon, float accuracy) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setAccuracy(accuracy);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(locations()).simulateLocation(fix);
		AppTestSupport.settle();
	}

	private LocationManager locations() {
		return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private ScheduledAlarm alarm(String action) {
		for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
			if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
				return a;
			}
		}
		return null;
	}

	private boolean broadcast(String action) {
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	private String notified() {
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	private String history() {
		return app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("History", "");
	}

	@Test
	public void pollsSavesPublishesBroadcastsAndNotifiesAGoodFix() {
		SettingsHelper.startGpsService(activity);
		ServiceController<GpsPollingService> service = start(null);
		ScheduledAlarm poll = alarm(GpsPollingService.locationRequestAction);
		ScheduledAlarm timeout = alarm(GpsPollingService.timeoutAction);
		assertEquals(5 * 60000 - GpsPollingService.timeoutMillis, poll.triggerAtTime - timeout.triggerAtTime, 1000);
		assertTrue(shadowOf(poll.operation).isServiceIntent());

		gps(48.8566, 2.3522, 12f);
		Friend self = SettingsHelper.loadSelf(activity);
		assertEquals(48.8566, self.getLatitude(), 1e-9);
		assertEquals(2.3522, self.getLongitude(), 1e-9);
		double[] published = TrackerServer.lastFix(me);
		assertEquals(48.8566, published[0], 1e-9);
		assertEquals(2.3522, published[1], 1e-9);
		assertEquals(self.getLastUpdatedSeconds(), (long) published[2]);
		assertEquals(Instant.now().getEpochSecond(), self.getLastUpdatedSeconds(), 60);
		assertFalse(self.getLastUpdatedText().isEmpty());
		assertTrue(broadcast(GpsPollingService.broadcastLocationAction));
		assertTrue(history(), history().contains("\"event\":\"Location Update\"") && history().contains("Lat: 48.8566"));
		assertEquals("Location updated|Lat: 48.856600 Lon: 2.352200", notified());
		assertNull(alarm(GpsPollingService.timeoutAction)); // the timeout is cancelled
		assertTrue(shadowOf(locations()).getLocationUpdateListeners().isEmpty()); // GPS off until the next poll

		alarms().fireAlarm(poll);
		start(service);
		assertEquals(1, shadowOf(locations()).getLocationUpdateListeners().size());
		assertNotNull(alarm(GpsPollingService.timeoutAction));
		assertNotNull(alarm(GpsPollingService.locationRequestAction));
	}

	@Test
	public void fixOf40MetresOrWorseIsRecordedAsFailedAndNotified() {
		SettingsHelper.startGpsServiceNotifiable(activity);
		start(null);
		gps(10.5, 20.5, 40f);
		assertTrue(history(), history().contains("Location Update Failed") && history().contains("(40.0) threshold is 40.0 meters"));
		assertEquals("GPS Not Accurate|Accuracy: 40.0 m", notified());
		assertTrue(broadcast(GpsPollingService.locationFailAction));
		assertFalse(broadcast(GpsPollingService.broadcastLocationAction));
		assertEquals(0.0, SettingsHelper.loadSelf(activity).getLatitude(), 0);
		assertNull(TrackerServer.lastFix(me));
		assertNotNull(alarm(GpsPollingService.timeoutAction)); // still waiting

		gps(10.5, 20.5, 39f);
		assertEquals(10.5, SettingsHelper.loadSelf(activity).getLatitude(), 1e-9);
		assertEquals(10.5, TrackerServer.lastFix(me)[0], 1e-9);
	}

	@Test
	public void timeoutWithoutFixGivesUp() {
		SettingsHelper.startGpsService(activity);
		ServiceController<GpsPollingService> service = start(null);
		alarms().fireAlarm(alarm(GpsPollingService.timeoutAction));
		start(service);
		assertTrue(broadcast(GpsPollingService.locationFailAction));
		assertTrue(shadowOf(locations()).getLocationUpdateListeners().isEmpty());
		gps(10.5, 20.5, 5f);
		assertNull(TrackerServer.lastFix(me));
	}

	@Test
	public void singleManualRequestNeedsUnder20Metres() {
		app.startService(new Intent(app, GpsPollingService.class).setAction(SettingsHelper.REQUEST_UPDATE));
		ServiceController<GpsPollingService> service = start(null);
		gps(30.25, -97.75, 25f);
		assertTrue(broadcast(GpsPollingService.locationFailAction));
		assertTrue(shadowOf(locations()).getLocationUpdateListeners().isEmpty());
		assertNull(TrackerServer.lastFix(me));

		app.startService(new Intent(app, GpsPollingService.class).setAction(SettingsHelper.REQUEST_UPDATE));
		start(service);
		gps(30.25, -97.75, 10f);
		assertTrue(broadcast(SettingsHelper.SINGLE_REQUEST_CALLBACK));
		assertEquals(30.25, SettingsHelper.loadSelf(activity).getLatitude(), 1e-9);
		assertEquals(-97.75, TrackerServer.lastFix(me)[1], 1e-9);
		assertTrue(history(), history().contains("User Manual Request"));
		assertTrue(shadowOf(locations()).getLocationUpdateListeners().isEmpty());
	}
}
