/*
 * Finds the device location through a chain of fallbacks and caches each accepted fix in obscured
 * preferences. requestLocation checks permission and app activity, then tries the Play services
 * fused last location, then the stored location, then the best last-known fix across the platform
 * providers. As a last resort it asks for a single live update guarded by a 10-second timer. Each
 * candidate passes through isFakeLocation first, and accepted fixes go to setLastLocation so that
 * getLastLocation can serve them later. Results reach the listener either on the main thread or on
 * the timer's own thread.
 */
package com.quaranex.meeff.util.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationHandler5 extends LocationHandler {
    public static final String DEFAULT_LATITUDE = "37.565623";
    public static final String DEFAULT_LONGITUDE = "126.9760587";
    private static final String TAG = "LocationHandler5";
    private LocationManager locationManager_;
    private FusedLocationProviderClient fusedLocationProviderClient_;

    public LocationHandler5(Context context) {
        super(context);
        locationManager_ = (LocationManager) context_.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public boolean canUseGps() {
        Logg.e(TAG, "canUseGps");
        // Either an enabled GPS provider or an enabled network provider is enough.
        return locationManager_.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager_.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void requestLocation(LocationUpdateListener listener) {
        Logg.e(TAG, "requestLocation");
        FirebaseCrashlytics.getInstance().log("requestLocation");

        // Either permission suffices; with neither, the method returns without any listener
        // callback.
        if (ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logg.e(TAG, "location permission not authorized?");
            return;
        }

        // Also returns with no callback while the app is not active.
        if (!GlobalApplication.getInstance().isAppActive()) {
            Logg.e(TAG, "Application not isAppActive");
            return;
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context_) == ConnectionResult.SUCCESS) {
            Logg.e(TAG, "isGooglePlayServicesAvailable");
            FirebaseCrashlytics.getInstance().log("isGooglePlayServicesAvailable");

            // Created lazily on first use and reused on later requests.
            if (fusedLocationProviderClient_ == null) {
                fusedLocationProviderClient_ = LocationServices.getFusedLocationProviderClient(context_);
            }

            if (fusedLocationProviderClient_ != null) {
                // The completion runs on the main thread. A failed task, a null result or a mock
                // fix falls through to the stored location, and then to the provider scan.
                fusedLocationProviderClient_.getLastLocation().addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        Location location = task.getResult();
                        if (!isFakeLocation(location)) {
                            setLastLocation(location);
                            listener.onLocationUpdated(location);
                            return;
                        } else {
                            FirebaseCrashlytics.getInstance().log("isGooglePlayServicesAvailable>isFakeLocation");
                        }
                    }
                    if (getLastLocation() != null) {
                        listener.onLocationUpdated(getLastLocation());
                    } else {
                        requsetLastLoation(listener);
                    }
                });
            }
        } else {
            FirebaseCrashlytics.getInstance().log("isNotGooglePlayServicesAvailable");
            // Without Play services the stored location is not tried first, because the provider
            // scan runs straight away and only falls back to it afterwards.
            requsetLastLoation(listener);
        }
    }

    /**
     * Keeps the real last-known fix with the smallest accuracy radius; for example, 50 m from
     * network and 12 m from GPS keeps the GPS fix. An accuracy of exactly 0 means the fix has no
     * accuracy, so it is skipped.
     */
    private void requsetLastLoation(LocationUpdateListener listener) {
        List<String> matchingProviders = locationManager_.getAllProviders();
        Location bestLocation = null;
        for (String provider : matchingProviders) {
            // The permission check repeats for each provider, and a failure returns with no
            // callback at all.
            if (ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logg.e(TAG, "location permission not authorized?");
                return;
            }

            Location location = locationManager_.getLastKnownLocation(provider);
            if (location != null && location.getAccuracy() != 0.0) {
                if (!isFakeLocation(location)) {
                    if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = location;
                    }
                }
            }
        }

        // The stored location is used only when no provider had a usable fix, and a live request
        // is made only when nothing is stored either.
        if (bestLocation != null) {
            setLastLocation(bestLocation);
            listener.onLocationUpdated(bestLocation);
        } else if (getLastLocation() != null) {
            listener.onLocationUpdated(getLastLocation());
        } else {
            requestRealTimeLocation(listener);
        }
    }

    private void requestRealTimeLocation(LocationUpdateListener listener) {
        // Checks the stored location once, after 10 s: it reports that location, or a timeout if
        // there is none, and stops.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Location location = getLastLocation();
                if (location == null) {
                    listener.onLocationTimeout();
                    timer.cancel();
                } else {
                    listener.onLocationUpdated(location);
                    timer.cancel();
                }
            }
        }, LOCATION_TIMEOUT_IN_MILLISECONDS, LOCATION_TIMEOUT_IN_MILLISECONDS);

        // Fine accuracy with any power cost lets the platform choose the provider for the single
        // update.
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        try {
            if (ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logg.e(TAG, "location permission not authorized?");
                return;
            }
            // Asks for one update on the main looper. A real fix cancels the timer so the timeout
            // task never runs. A mock fix is ignored and leaves the timer to report the stored
            // location or a timeout.
            locationManager_.requestSingleUpdate(criteria, new LocationListener() {

                @Override
                public void onLocationChanged(Location location) {
                    if (!isFakeLocation(location)) {
                        timer.cancel();
                        setLastLocation(location);
                        listener.onLocationUpdated(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            }, context_.getMainLooper());
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Rebuilds a Location whose provider is "cached" and which holds only latitude and longitude,
     * with no accuracy or time. Float.MIN_VALUE in either key marks it absent, and a
     * NullPointerException while reading is treated the same, giving null.
     */
    @Override
    public Location getLastLocation() {
        Logg.e(TAG, "getLastLocation");
        float lastLat;
        float lastLng;

        try {
            lastLat = ObscuredSharedPreferences.getPrefs(context_, "meeff", Context.MODE_PRIVATE).getFloat("lastLat", Float.MIN_VALUE);
            lastLng = ObscuredSharedPreferences.getPrefs(context_, "meeff", Context.MODE_PRIVATE).getFloat("lastLng", Float.MIN_VALUE);
        } catch (NullPointerException e) {
            lastLat = Float.MIN_VALUE;
            lastLng = Float.MIN_VALUE;
        }

        if (lastLat != Float.MIN_VALUE && lastLng != Float.MIN_VALUE) {
            Location lastLocation = new Location("cached");
            lastLocation.setLatitude(lastLat);
            lastLocation.setLongitude(lastLng);

            return lastLocation;
        }

        return null;
    }

    /**
     * Overwrites the single cached fix; every caller in this class passes only fixes that were
     * already screened by isFakeLocation.
     */
    protected void setLastLocation(Location location) {
        Logg.e(TAG, "setLastLocation");

        SharedPreferences pref = ObscuredSharedPreferences.getPrefs(context_, "meeff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Storing as float coarsens coordinates: near latitude 37 the float step is 2^-18, about
        // 0.0000038 degrees, or roughly 0.4 m.
        editor.putFloat("lastLat", (float) location.getLatitude());
        editor.putFloat("lastLng", (float) location.getLongitude());
        editor.apply();
    }
}
