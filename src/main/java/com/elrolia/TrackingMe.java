package com.elrolia;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrolia.data.PersonDao;
import com.elrolia.tasks.RefreshListTask;
import com.elrolia.tracking.Follower;

import java.util.ArrayList;

public class TrackingMe extends BaseActivity implements OnLongClickListener {

	private ListView followerListView;
	private ImageButton inviteButton;
	private ImageButton refreshButton;
	static int popupShown = 1;
	private SharedPreferences prefs;
	String userId;
	ArrayList followers;
	ArrayAdapter followerAdapter;
	private RefreshListTask friendsTask;
	PersonDao locationHelper;

	Handler handler;
	Runnable refreshRunnable;
	boolean dontRemind = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trackingme_layout);

		
		locationHelper = new PersonDao(this);
		locationHelper.open();
		
		prefs = getSharedPreferences("Settings", MODE_PRIVATE);

		dontRemind = prefs.getBoolean("TrackingMeDontRemind", false);

		refreshButton = (ImageButton) findViewById(R.id.btnRefresh2);

		inviteButton = (ImageButton) findViewById(R.id.btninviteFriends);

		refreshButton.setOnClickListener(new RefreshClickListener(this));
		inviteButton.setOnClickListener(new InviteFollowerClickListener(this));

		userId = prefs.getString("ID", "");

		followerListView = (ListView) findViewById(R.id.followerList);

		followers = new ArrayList();

		followerAdapter = new TrackingMeRowAdapter(this, this, followers);
		followerListView.setAdapter(followerAdapter);

		handler = new Handler();
		refreshRunnable = new FollowerRefreshRunnable(this);

		this.refreshFollowers();

	}

	

	@Override
	public void onResume() {
		super.onResume();

		dontRemind = settingsHelper.settings.getBoolean("TrackingMeDontRemind", false);
		boolean sessionStarted = ((GPSApplication) this.getApplication()).sessionStarted;

		if (dontRemind == false && sessionStarted == false) {

			((GPSApplication) this.getApplication()).sessionStarted = true;
			new AlertDialog.Builder(this).setMessage(Html.fromHtml(settingsHelper.localText.followingMeText)).setPositiveButton("OK", null)
					.setNegativeButton("Don't Remind", new DontRemindClickListener(this)).show();
		}

		
		handler.removeCallbacks(refreshRunnable);
		handler.postDelayed(refreshRunnable, 60000);
		
		if (popupShown == 0) {
			ImageView popupImage = (ImageView) findViewById(R.id.iVTrackingmepopup);
			popupImage.setVisibility(View.VISIBLE);
			popupImage.setOnClickListener(new HideOnClickListener(this));
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		
		handler.removeCallbacks(refreshRunnable);
	}

	final void refreshFollowers() {

		if (friendsTask == null || friendsTask.getStatus() == AsyncTask.Status.FINISHED) {
			friendsTask = new RefreshListTask(userId, followers, followerAdapter, this);
			friendsTask.execute();
		}
	}

	static void closePopup(TrackingMe trackingMe) {
		trackingMe.findViewById(R.id.iVTrackingmepopup).setVisibility(View.INVISIBLE);
	}

	public boolean onLongClick(View v) {

		Integer position = (Integer) v.getTag();

		Follower follower = (Follower) followers.get(position);
		String name = follower.getFullName();

		if (!name.equals("")) {
			new AlertDialog.Builder(this).setTitle(settingsHelper.getResourceString(R.string.permdelete)).setMessage(settingsHelper.getResourceString(R.string.WouldyouliketoPermdisableabilitytofollow))
					.setPositiveButton(settingsHelper.getResourceString(R.string.No), null).setNegativeButton(settingsHelper.getResourceString(R.string.Yes), new DeleteRowClickListener(this, v)).show();
		}
		return true;

	}

}
