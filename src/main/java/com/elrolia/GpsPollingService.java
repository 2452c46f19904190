package com.elrolia;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.elrolia.tasks.GpsUpdateTask;
import com.elrolia.util.SettingsHelper;

import java.util.Calendar;

/**
 * Polls the GPS every Update_time minutes: saves, publishes and broadcasts each good fix.
 * A single manual request (SettingsHelper.REQUEST_UPDATE) answers with SettingsHelper.SINGLE_REQUEST_CALLBACK.
 */
public final class GpsPollingService extends Service {
	public static final String locationRequestAction = "com.elrolia.LOCATION_REQUEST";
	public static final String broadcastLocationAction = "com.elrolia.BROADCAST_LOCATION";
	public static final String locationFailAction = "com.elrolia.LOCATION_FAIL";
	static final String timeoutAction = "com.elrolia.REQUEST_TIME_OUT";
	static final String logTag = "GpsPollingService";
	static final int timeoutMillis = 60000;

	static Location lastLocation;
	static Calendar lastCalendar;
	static Location fixLocation;

	Context context;
	boolean waitingForFix;
	boolean notificable;
	PendingIntent timeoutIntent;
	private LocationManager locationManager;
	private AlarmManager alarmManager;
	private GpsLocationListener gpsListener;
	private SingleLocationListener singleListener;

	static void log(String message) {
		Log.d(logTag, message);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		gpsListener = new GpsLocationListener(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (locationRequestAction.equals(intent.getAction())) {
			notificable = intent.getBooleanExtra("notificable", false);
			requestLocation();
		} else if (SettingsHelper.REQUEST_UPDATE.equals(intent.getAction())) {
			requestSingleLocation();
		} else if (timeoutAction.equals(intent.getAction())) {
			timeOut();
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Listens for a fix until the timeout alarm and schedules the next poll.
	 */
	private void requestLocation() {
		log("Requesting location");
		waitingForFix = true;
		timeoutIntent = setTimeoutAlarm(162534);

		Intent poll = new Intent(this, GpsPollingService.class);
		poll.setAction(locationRequestAction);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + getUpdateTime() * 60000L,
				PendingIntent.getService(this, 0, poll, PendingIntent.FLAG_IMMUTABLE));

		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
	}

	private void requestSingleLocation() {
		log("Requesting single location");
		singleListener = new SingleLocationListener(this, SettingsHelper.SINGLE_REQUEST_CALLBACK, SettingsHelper.REQUEST_UPDATE);
		singleListener.pendingIntent = setTimeoutAlarm(162535);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, singleListener);
	}

	private PendingIntent setTimeoutAlarm(int requestCode) {
		Intent timeout = new Intent(this, GpsPollingService.class);
		timeout.setAction(timeoutAction);
		PendingIntent pending = PendingIntent.getService(this, requestCode, timeout, PendingIntent.FLAG_IMMUTABLE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeoutMillis, pending);
		return pending;
	}

	private void timeOut() {
		log("Request timed out");
		clearWaiting();
		stopGps();
		if (singleListener != null) {
			locationManager.removeUpdates(singleListener);
		}
		sendBroadcast(new Intent(locationFailAction));
	}

	void clearWaiting() {
		waitingForFix = false;
	}

	void cancelAlarm(PendingIntent pendingIntent) {
		alarmManager.cancel(pendingIntent);
	}

	int getUpdateTime() {
		return getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("Update_time", 1);
	}

	void stopGps() {
		locationManager.removeUpdates(gpsListener);
	}

	void stopSingleRequest(SingleLocationListener listener) {
		locationManager.removeUpdates(listener);
	}

	void singleRequestFailed(String request) {
		log(request + " failed: accuracy is bad");
		stopSingleRequest(singleListener);
		sendBroadcast(new Intent(locationFailAction));
	}

	/**
	 * Saves the fix where SettingsHelper.loadSelf reads it.
	 */
	void saveFix(Location location, Calendar calendar) {
		SharedPreferences.Editor ed = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
		ed.putLong("myLat", Double.doubleToLongBits(location.getLatitude()));
		ed.putLong("myLon", Double.doubleToLongBits(location.getLongitude()));
		ed.putLong("myLastUpdatedSeconds", calendar.getTimeInMillis() / 1000);
		ed.putString("myLastUpdated", HistoryHelper.formatTimestamp(calendar));
		ed.commit();
	}

	void broadcastLocation(Location location, String action) {
		lastLocation = location;
		lastCalendar = Calendar.getInstance();
		saveFix(location, lastCalendar);
		sendBroadcast(new Intent(action));
	}

	/**
	 * Sends the last fix to the server.
	 */
	void publishLocation() {
		TimestampedLocation stamp = new TimestampedLocation();
		stamp.location = lastLocation;
		stamp.timestamp = lastCalendar;
		String userId = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("ID", "");
		new GpsUpdateTask(userId, this, lastCalendar).execute(new TimestampedLocation[] { stamp });
	}

	void notifyLocation(Location location) {
		publishLocation();
		showNotification(getResources().getString(R.string.gps_location_updated),
				String.format("Lat: %.6f Lon: %.6f", location.getLatitude(), location.getLongitude()));
	}

	void notifyBadAccuracy(String title, Location location) {
		showNotification(title, "Accuracy: " + location.getAccuracy() + " m");
	}

	private void showNotification(String title, String text) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(logTag, "GPS", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, logTag);
		}
		manager.notify(1, builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
				.setContentTitle(title).setContentText(text).build());
	}
}
