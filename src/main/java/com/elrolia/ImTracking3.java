package com.elrolia;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrolia.data.PersonDao;
import com.elrolia.tasks.ImageLoadTask;
import com.elrolia.tasks.NetworkRefreshTask;
import com.elrolia.tracking.Friend;
import com.elrolia.tracking.MapRequest;

import java.util.ArrayList;
import java.util.HashSet;

public class ImTracking3 extends BaseActivity {

	Activity context;
	ArrayList rows = new ArrayList();
	boolean paused;

	Handler countdownHandler;
	Runnable countdownRunnable;
	Handler refreshHandler;
	Runnable refreshRunnable;

	private ListView personListView;
	private TextView countdownText;
	private ProgressBar spinner;
	private ArrayList persons;
	private PersonRowAdapter personAdapter;
	private PersonDao personStore;
	private NetworkRefreshTask mapTask;
	private BitmapCache bitmapCache;
	private HashSet pendingRequests = new HashSet();
	private GpsStatusReceiver gpsStatusReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imtracking);

		context = this;

		personStore = new PersonDao(this);
		personStore.open();

		bitmapCache = new BitmapCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024 / 8));

		countdownText = (TextView) findViewById(R.id.tvCountdown);
		spinner = (ProgressBar) findViewById(R.id.pbSpinner);
		personListView = (ListView) findViewById(R.id.personList);

		findViewById(R.id.btnReload).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.btnConnect).setOnClickListener(new ConnectClickListener(this));

		persons = new ArrayList();
		updateList(persons);

		countdownHandler = new Handler();
		countdownRunnable = new TimeTickRunnable(this);
		refreshHandler = new Handler();
		refreshRunnable = new RefreshRunnable(this);
		gpsStatusReceiver = new GpsStatusReceiver(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		paused = false;

		IntentFilter filter = new IntentFilter(GpsPollingService.broadcastLocationAction);
		filter.addAction(GpsPollingService.locationFailAction);
		registerReceiver(gpsStatusReceiver, filter);

		countdownHandler.post(countdownRunnable);
		refreshHandler.post(refreshRunnable);
	}

	@Override
	public void onPause() {
		super.onPause();

		paused = true;

		unregisterReceiver(gpsStatusReceiver);

		countdownHandler.removeCallbacks(countdownRunnable);
		refreshHandler.removeCallbacks(refreshRunnable);
	}

	@Override
	protected void onDestroy() {
		personStore.close();
		super.onDestroy();
	}

	final void startMapTask() {
		if (mapTask == null || mapTask.getStatus() == AsyncTask.Status.FINISHED) {
			mapTask = new NetworkRefreshTask(settingsHelper.getId(), settingsHelper.getUpdateTimeSetting(),
					personStore, persons, personAdapter, this);
			mapTask.execute();
		}
	}

	// A new adapter makes every row again, so each map is drawn for the person's new position.
	public final void updateList(ArrayList friends) {
		rows.clear();
		bitmapCache.evictAll();
		personAdapter = new PersonRowAdapter(this, friends, this, getLayoutInflater());
		personListView.setAdapter(personAdapter);
	}

	public final void refreshMapImages() {
		for (int i = 0; i < rows.size(); i++) {
			FriendViewHolder row = (FriendViewHolder) rows.get(i);
			showMap(row.mapImageView, row.friend);
		}
	}

	final void showMap(ImageView view, Friend friend) {
		String key = friend.getPersonId();
		Bitmap bitmap = bitmapCache.get(key);

		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else if (!pendingRequests.contains(key)) {
			pendingRequests.add(key);

			int width = getResources().getDisplayMetrics().widthPixels;
			int height = width * 250 / 720;

			MapRequest request = new MapRequest();
			request.apiKey = "";
			request.latitude = friend.getLatitude();
			request.longitude = friend.getLongitude();
			request.zoom = 15;
			request.mapWidth = width;
			request.mapHeight = height;

			new ImageLoadTask(view, friend, bitmapCache, this, width, height, this).execute(new MapRequest[] { request });
		}
	}

	public final void removePendingRequest(String personId) {
		pendingRequests.remove(personId);
	}

	final void updateCountdown() {
		countdownText.setText(settingsHelper.getUpdateCountdownText());
	}

	public final void showSpinner() {
		spinner.setVisibility(View.VISIBLE);
	}

	public final void hideSpinner() {
		spinner.setVisibility(View.GONE);
	}

	final View.OnClickListener mapClickListener(Friend friend) {
		return new PersonClickListener(this, friend);
	}
}
