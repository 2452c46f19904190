package com.elrolia;

import android.app.Application;

public class GPSApplication extends Application {
	public boolean sessionStarted = false;
}
