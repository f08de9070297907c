/*
 * Activity base that fetches the device's position once per request and reports it through a
 * callback. initLocationInterface must run first, because it sets the callback and the
 * LocationManager that every later step uses. checkLocationStatus goes straight to fetchLocation
 * when either permission is held; otherwise it asks for both and lets onRequestPermissionsResult
 * decide. fetchLocation answers at once from the last known position, or listens until the first
 * update and then removes the listener. onDestroy removes the listener in case no update arrived.
 */
package com.app.anydeliver.Utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.anydeliver.Modules.Eatoo.View.Activities.BaseActivity;

/**
 * Base activity of the screens that need the device's position: checkLocationStatus() asks for the permission,
 * takes the last known position or waits for the next one, and hands it to the SendLocationDataInterface
 * given to initLocationInterface (onLocationFetched / onLocationFailed).
 */
public class LocationClass extends BaseActivity {
    /**
     * The permission result is matched against this code; results with any other code only reach
     * super.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1001;
    private SendLocationDataInterface sendLocationDataInterface;
    private LocationManager locationManager;

    /**
     * The listener removes itself on its first fix, so each request delivers exactly one position.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            locationManager.removeUpdates(this);
            sendLocationDataInterface.onLocationFetched(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    /**
     * getSystemService needs an attached activity, so call this from onCreate or later, and before
     * checkLocationStatus.
     */
    public void initLocationInterface(SendLocationDataInterface sendLocationDataInterface) {
        this.sendLocationDataInterface = sendLocationDataInterface;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    public void checkLocationStatus() {
        // Either permission is enough to start fetching.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            // Both permissions are asked for in one dialog, and the user may grant only the coarse
            // one.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        // approximate location alone allows the network's position only
        boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // With fine permission but GPS off and the network provider on, the network provider is
        // chosen; with both providers off, provider is null.
        String provider = fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            sendLocationDataInterface.onLocationFailed();
            return;
        }
        // The last known position may be old, and it is null when the provider has none, which
        // leads to listening for a new one.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            sendLocationDataInterface.onLocationFetched(location);
        } else {
            // With a time and distance of 0, the first update is taken whenever it comes, and it
            // is delivered on the calling thread's looper.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result array, as from a cancelled request, counts as a failure; a result
            // like [DENIED, GRANTED] still fetches, using the network provider only.
            if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                fetchLocation();
            } else {
                sendLocationDataInterface.onLocationFailed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is null when initLocationInterface was never called.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
