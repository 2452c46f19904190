package com.elrolia;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class NoOpLocationListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        // Does not respond to location updates
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Does not respond to location updates
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Does not respond to location updates
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Does not respond to location updates
    }
}
