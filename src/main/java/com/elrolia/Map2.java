package com.elrolia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrolia.data.PersonDao;
import com.elrolia.tasks.LocationLoadTask;
import com.elrolia.util.SettingsHelper;
import com.elrolia.util.ThumbnailHolder;
import com.elrolia.tracking.LocationFix;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.b.o;
import com.google.android.gms.maps.b.p;

import java.util.ArrayList;
import java.util.HashMap;

public class Map2 extends BaseFragmentActivity implements com.google.android.gms.maps.h, com.google.android.gms.maps.i {

	private PersonDao locationHelper;
	private String userId;
	private Button displayChangeButton;
	private ImageButton backButton;
	private ImageButton changeTimeButton;
	ArrayList locations;
	private SupportMapFragment mapFragment;
	c map;

	private HashMap markerLocations = new HashMap();
	TextView hourText;

	private ProgressDialog progressDialog;

	private ArrayList tinyIcons;
	private ArrayList smallIcons;

	public static final int[] tinyPinIcons = { R.drawable.n_pin_blue_tiny, R.drawable.n_pin_red_tiny,
			R.drawable.n_pin_darkblue_tiny, R.drawable.n_pin_darkgreen_tiny, R.drawable.n_pin_darkpink_tiny,
			R.drawable.n_pin_red_tiny, R.drawable.n_pin_white_tiny, R.drawable.n_pin_darkyellow_tiny,
			R.drawable.n_pin_green_tiny, R.drawable.n_pin_pink_tiny, R.drawable.n_pin_yellow_tiny, };
	
	public static final int[] smallPinIcons = { R.drawable.n_pin_red_small, R.drawable.n_pin_darkblue_small,
		R.drawable.n_pin_green_small, R.drawable.n_pin_darkpink_small, R.drawable.n_pin_white_small,
		R.drawable.n_pin_yellow_small, R.drawable.n_pin_red_small, R.drawable.n_pin_yellow_small, };

	static int lastMapDisplayMode = 0;
	LocationLoadTask locationTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);

		tinyIcons = new ArrayList();

		for (int i = 0; i < tinyPinIcons.length; i++) {
			int resId = tinyPinIcons[i];
			int shrink = 2;
			if (resId == 1) {
				shrink = 1;
			}

			Bitmap b_org = BitmapFactory.decodeResource(getResources(), resId);
			Bitmap b_out = Bitmap.createScaledBitmap(b_org, b_org.getWidth() / shrink, b_org.getHeight() / shrink,
					false);
			
			ThumbnailHolder holder = new ThumbnailHolder(i,b_out);
			
			tinyIcons.add(holder);
		}

		this.loadSmallIcons();
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		locationHelper = new PersonDao(this);
		locationHelper.open();

		mapFragment = (SupportMapFragment) this.getFragmentManager().findFragmentById(R.id.map);
		map = mapFragment.b();
		locations = new ArrayList();

		Intent intent = getIntent();
		userId = intent.getStringExtra("userId");

		displayChangeButton = (Button) findViewById(R.id.btnDisplayChange);
		backButton = (ImageButton) findViewById(R.id.BTN_back);
		changeTimeButton = (ImageButton) findViewById(R.id.btnChangeTime);
		hourText = (TextView) findViewById(R.id.tvshowhour);

		this.resetHourPreference();
		this.loadLocations(0);

		displayChangeButton.setOnClickListener(new MapTypeClickListener(this));
		backButton.setOnClickListener(new MapCloseListener(this));
		changeTimeButton.setOnClickListener(new ChangeTimeClickListener(this));

		settingsHelper = new SettingsHelper(this);
		settingsHelper.startGpsService(this);

	}

	@Override
	public void onStop() {
		super.onStop();
		this.resetHourPreference();
	}

	// label text for the selected number of hours
	String getHourRangeText(SeekBar seekBar) {
		return settingsHelper.getResourceString(R.string.showlocationsforthelastxhours1) + " " + seekBar.getProgress() + " "
				+ settingsHelper.getResourceString(R.string.showlocationsforthelastxhours2);
	}

	private void loadSmallIcons() {
		smallIcons = new ArrayList();
		
		for (int i=0; i<smallPinIcons.length; i++) {
			int resId = smallPinIcons[i];
			Bitmap b_org = BitmapFactory.decodeResource(getResources(), resId);
			Bitmap b_out = Bitmap.createScaledBitmap(b_org, b_org.getWidth()/3, b_org.getHeight()/3, false);
			
			ThumbnailHolder holder = new ThumbnailHolder(i,b_out);
			smallIcons.add(holder);
		}
	}
	
	final void resetHourPreference() {
		SharedPreferences.Editor editor = settingsHelper.settings.edit();
		editor.putInt("Hour_Range", 0); // value to store
		editor.putString("Hour_notification", getResources().getString(R.string.showOnlymostrecentlocations)); // value to store
		editor.commit();
	}

	void loadLocations(int hourRange) {

		if (hourRange == 0) {
			LocationFix fix = locationHelper.getByServerId(userId).toLocationFix();
			locations.add(fix);
			showLocations(locations);
		} else {
			this.locationTask = new LocationLoadTask(userId, hourRange, locationHelper, locations, this);		
			locationTask.execute();
		}

	}

	public final void showLocations(ArrayList locations) {
		
		this.locations = locations;
		
		if (this.locations.size() == 0) {
			return;
		}

		com.google.android.gms.maps.b.l builder = new com.google.android.gms.maps.b.l();

		c m = mapFragment.b();
		if (map == null || m == null) {
			return;
		}

		com.google.android.gms.maps.b.p lastMarker = null;

		for (int i = 0; i < this.locations.size(); i++) {

			LocationFix fix = (LocationFix) this.locations.get(i);

			builder.a(fix.toLatLng());

			p options = new p();
			options.a(fix.toLatLng());
			options.b(fix.getTimeText() + " " + fix.formatSpeedAndHeading(getApplicationContext()));
			options.a(fix.getPerson().getPersonId());
			fix.getPerson().getFullName();
			
			if (i == 0) {
				ThumbnailHolder holder = (ThumbnailHolder) tinyIcons.get(1);
			
				p lastOptions = new p();
				lastOptions.a(fix.toLatLng());
				lastOptions.b(fix.getTimeText() + " " + fix.formatSpeedAndHeading(getApplicationContext()));
				lastOptions.a(fix.getPerson().getPersonId());
				lastOptions.a(com.google.android.gms.maps.b.b.a(holder.getBitmap()));
				lastMarker = lastOptions;
			} else {
				ThumbnailHolder holder = (ThumbnailHolder) tinyIcons.get(0);
				options.a(com.google.android.gms.maps.b.b.a(holder.getBitmap()));
				
				o mker = map.a(options);
				map.a(new InfoWindowAdapter(this));
				map.a((com.google.android.gms.maps.i) this);
				markerLocations.put(mker, fix);
			}

			map.a((com.google.android.gms.maps.h) this);

			if (lastMarker != null) {
				o mkrMarker = map.a(lastMarker);
				map.a(new InfoWindowAdapter(this));
				map.a((com.google.android.gms.maps.i) this);

				markerLocations.put(mkrMarker, fix);
			}

		}

		if (this.locations.size() == 1) {
			LocationFix one = (LocationFix) this.locations.get(0);
			map.a(com.google.android.gms.maps.b_2.a(one.toLatLng()));
		} else {
			com.google.android.gms.maps.a_2 cu = com.google.android.gms.maps.b_2.a(builder.a());
			map.a(cu);
			map.b(cu);
		}

	}

	public final void showProgress() {

		progressDialog = ProgressDialog.show(this, null, null, true, true, new MapCancelListener(this));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(null);
		progressDialog.show();

	}

	public final void hideProgress() {
		progressDialog.hide();

	}

	public final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		locationHelper.close();
		super.onDestroy();
	}

	@Override
	public final void a(o marker) {

		LocationFix fix = (LocationFix) markerLocations.get(marker);

		Intent intent = new Intent(this, StreetView.class);
		intent.putExtra("latitude", fix.getLatitude());
		intent.putExtra("longitude", fix.getLongitude());
		intent.putExtra("speed", fix.getSpeed());
		intent.putExtra("course", fix.getBearing());
		this.startActivity(intent);
		finish();
	}

}
