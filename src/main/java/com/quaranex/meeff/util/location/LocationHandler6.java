/*
 * Finds the device location through Google Play services and keeps the last known fix in
 * preferences. The constructor creates a GoogleApiClient and a shared update callback, then starts
 * checkGpsEnabled. That method sends one settings query per entry of LOCATION_PRIORITY_ARRAY and,
 * once every query has answered, stores the preferred satisfied request and sets canUseGps_.
 * requestLocation tries the fused provider's last location, then the cached coordinates, then
 * requestRealTimeLocation, which registers for live updates behind a ten-second timer.
 * gpsSettingLock_ guards the state shared with the settings callbacks.
 */
package com.quaranex.meeff.util.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationHandler6 extends LocationHandler {
    private static final String TAG = "LocationHandler6";

    /**
     * Five minutes between regular updates; the ten second fastest interval also serves as the
     * timeout in requestRealTimeLocation.
     */
    private static final long LOCATION_REQUEST_INTERVAL = 5 * 60 * 1000;
    private static final long LOCATION_REQUEST_FASTEST_INTERVAL = 10 * 1000;

    /**
     * Order is preference: index 0 is the most wanted. If only LOW_POWER and HIGH_ACCURACY pass
     * the settings check, LOW_POWER (index 1) is chosen over HIGH_ACCURACY (index 3).
     */
    private static final int[] LOCATION_PRIORITY_ARRAY = new int[]{
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            LocationRequest.PRIORITY_LOW_POWER,
            LocationRequest.PRIORITY_NO_POWER,
            LocationRequest.PRIORITY_HIGH_ACCURACY,
    };

    /**
     * Held by checkGpsEnabled, canUseGps and every settings result callback. Those callbacks run
     * asynchronously and update the count, the set, the flags and locationRequest_.
     */
    private final Object gpsSettingLock_ = new Object();

    /**
     * True from the start of a check until the fourth result arrives. While it is set, further
     * checkGpsEnabled calls return at once.
     */
    private boolean isCheckingGpsSetting_;
    private boolean canUseGps_;
    private HashSet<LocationRequest> availableLocationRequests_ = new HashSet<>();
    /**
     * Counts settings results of both outcomes. The check is complete when this reaches
     * LOCATION_PRIORITY_ARRAY.length, which is 4.
     */
    private int checkedGpsCount_ = 0;

    /**
     * Stays null until a check finds a satisfied request, or until createLocationRequest fills it
     * with a request of default priority.
     */
    private LocationRequest locationRequest_;
    private LocationCallback locationCallback_;
    /**
     * Set by each requestRealTimeLocation call, so only the latest caller receives live fixes
     * through locationCallback_.
     */
    private LocationUpdateListener listener_;

    private GoogleApiClient googleApiClient_;

    private FusedLocationProviderClient fusedLocationClient_;

    /**
     * googleApiClient_ must exist before checkGpsEnabled runs, because each settings query is sent
     * through it.
     */
    public LocationHandler6(Context context) {
        super(context);
        Logg.d(TAG, "LocationHandler()");

        fusedLocationClient_ = LocationServices.getFusedLocationProviderClient(context_);

        createGoogleApiClient();
        createLocationCallback();
        checkGpsEnabled();
    }

    /**
     * Reports the result of the last completed check. It is false until the first check finishes.
     */
    public boolean canUseGps() {
        Logg.d(TAG, "canUseGps("+canUseGps_+")");
        synchronized (gpsSettingLock_) {
            return canUseGps_;
        }
    }

    /**
     * Falls back in order: the fused last location, then the cached coordinates, then a live
     * request. Without fine-location permission it returns without ever calling the listener.
     */
    public void requestLocation(final LocationUpdateListener listener) {
        Logg.d(TAG, "requestLocation()");

        if (ActivityCompat.checkSelfPermission(context_, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logg.e(TAG, "location permission not authorized?");
            return;
        }
        fusedLocationClient_.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            Logg.d(TAG, "received location: " + location.getLatitude() + ", " + location.getLongitude());
                            // The fix is persisted so that later calls can fall back to it.
                            setLastLocation(location);
                            listener.onLocationUpdated(location);
                        } else {
                            // The fused provider can succeed with a null location when it knows
                            // none, so the cached coordinates are tried next.
                            Location lastLocation = getLastLocation();
                            if (lastLocation != null) {
                                setLastLocation(lastLocation);
                                listener.onLocationUpdated(lastLocation);
                            } else {
                                requestRealTimeLocation(listener);
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup takes the same path as a null result: cached coordinates
                        // if present, otherwise a live request.
                        Location lastLocation = getLastLocation();
                        if (lastLocation != null) {
                            setLastLocation(lastLocation);
                            listener.onLocationUpdated(lastLocation);
                        } else {
                            requestRealTimeLocation(listener);
                        }
                    }
                });
    }

    public synchronized void checkGpsEnabled() {

        // 중복 설정 확인 방지
        synchronized (gpsSettingLock_) {
            if (isCheckingGpsSetting_) {
                return;
            }
            Logg.d(TAG, "checkGpsEnabled()");

            isCheckingGpsSetting_ = true;
            checkedGpsCount_ = 0;
            availableLocationRequests_.clear();
        }

        // The four requests differ only in priority. Each is checked on its own, and the results
        // may arrive in any order.
        for (final int priority : LOCATION_PRIORITY_ARRAY) {
            // Create the location request to start receiving updates
            final LocationRequest locationRequest = new LocationRequest();

            locationRequest.setInterval(LOCATION_REQUEST_INTERVAL);
            locationRequest.setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL);
            locationRequest.setPriority(priority);

            // Create LocationSettingsRequest object using location request
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();

            // Check whether location settings are satisfied
            Logg.d(TAG, "checkGpsSetting("+priority+")");

            LocationServices.SettingsApi.checkLocationSettings(googleApiClient_, locationSettingsRequest)
                    .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult locationSettingsResult) {
                            final Status status = locationSettingsResult.getStatus();
                            locationSettingsResult.getLocationSettingsStates();
                            synchronized (gpsSettingLock_) {
                                // Counted before the status test, so the selection below runs
                                // after the fourth result whether or not any query succeeded.
                                checkedGpsCount_++;

                                if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
                                    Logg.d(TAG, "checkGpsSetting(" + priority + ") OOO");
                                    availableLocationRequests_.add(locationRequest);
                                } else {
                                    Logg.d(TAG, "checkGpsSetting("+priority+") XXX");
                                }

                                // Only the callback that delivers the last result reaches this
                                // block.
                                if (checkedGpsCount_ == LOCATION_PRIORITY_ARRAY.length) {
                                    boolean canUseGps_before = canUseGps_;

                                    if (availableLocationRequests_.size() > 0) {
                                        LocationRequest selectedRequest = null;

                                        // Earlier entries in LOCATION_PRIORITY_ARRAY are preferred
                                        List<Integer> priorityList = new ArrayList<>();
                                        for (int p : LOCATION_PRIORITY_ARRAY) {
                                            priorityList.add(p);
                                        }
                                        for (LocationRequest request : availableLocationRequests_) {
                                            // The HashSet's iteration order does not matter,
                                            // because the lowest index wins. If HIGH_ACCURACY
                                            // (index 3) is seen first and LOW_POWER (index 1)
                                            // next, 3 > 1 replaces the selection with LOW_POWER.
                                            if (selectedRequest == null || priorityList.indexOf(selectedRequest.getPriority()) > priorityList.indexOf(request.getPriority())) {
                                                selectedRequest = request;
                                            }
                                        }
                                        if (selectedRequest != null) {
                                            Logg.d(TAG, "best priority: "+selectedRequest.getPriority());
                                        }
                                        // Later requestRealTimeLocation calls use this request.
                                        // Updates already registered keep the request they were
                                        // started with.
                                        locationRequest_ = selectedRequest;

                                        canUseGps_ = true;
                                    } else {
                                        canUseGps_ = false;
                                    }
                                    // Cleared only once all results are in, which lets the next
                                    // checkGpsEnabled start.
                                    isCheckingGpsSetting_ = false;

                                    // Fires only on a transition, such as false to true. A
                                    // repeated true or false emits nothing, and the event is sent
                                    // while gpsSettingLock_ is held.
                                    if (canUseGps_before != canUseGps_) {
                                        emitLocationSettingChanged();
                                    }
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Synchronized on the instance, separately from gpsSettingLock_.
     */
    private synchronized void requestRealTimeLocation(final LocationUpdateListener listener) {
        Logg.d(TAG, "requestRealTimeLocation()");

        // Checks the cache once, after ten seconds: it reports the cached location, or a timeout if
        // there is none, and stops; a live fix from the request below still reaches the listener.
        final Timer timer = new Timer();
        // java.util.Timer runs this on its own background thread, so the listener is called off
        // the main thread here. If a live fix arrives within the ten seconds, locationCallback_
        // caches it, and the timer then reports that same fix again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Location lastLocation = getLastLocation();
                if (lastLocation == null) {
                    listener.onLocationTimeout();
                    timer.cancel();
                } else {
                    listener.onLocationUpdated(lastLocation);
                    timer.cancel();
                }
            }
        }, LOCATION_REQUEST_FASTEST_INTERVAL, LOCATION_REQUEST_FASTEST_INTERVAL);

        // The timer is already running when permission is missing, so the listener still gets
        // a timeout even though no updates are requested.
        if (ActivityCompat.checkSelfPermission(context_, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logg.e(TAG, "location permission not authorized?");
            return;
        }
        // Stored only after the permission check, so a call without permission leaves the previous
        // listener in place.
        listener_ = listener;

        // locationRequest_ is set only by a successful settings check, so it may be null if that
        // has not completed with success yet; a request with the default priority is used then.
        if (locationRequest_ == null) {
            createLocationRequest();
        }
        // Updates are delivered on the calling thread's looper. When reached from
        // requestLocation's task listeners, which run on the main thread, that is the main looper.
        fusedLocationClient_.requestLocationUpdates(locationRequest_, locationCallback_, Looper.myLooper());
    }

    /**
     * Rebuilds a location with provider "cached" from two floats in the "meeff" preferences. Only
     * latitude and longitude are restored, with no time or accuracy.
     */
    public Location getLastLocation() {
        Logg.d(TAG, "getLastLocation()");

        float lat;
        float lng;
        try {
            // Float.MIN_VALUE is the smallest positive float and serves as the "never stored"
            // default. A NullPointerException while reading is treated the same way.
            lat = ObscuredSharedPreferences
                    .getPrefs(context_, "meeff", Context.MODE_PRIVATE)
                    .getFloat("lastLat", Float.MIN_VALUE);
            lng = ObscuredSharedPreferences
                    .getPrefs(context_, "meeff", Context.MODE_PRIVATE)
                    .getFloat("lastLng", Float.MIN_VALUE);
        } catch (NullPointerException e) {
            lat = Float.MIN_VALUE;
            lng = Float.MIN_VALUE;
        }

        // Both coordinates must be present. A stored latitude with a missing longitude yields
        // null.
        if (lat != Float.MIN_VALUE && lng != Float.MIN_VALUE) {
            Location location = new Location("cached");
            location.setLatitude(lat);
            location.setLongitude(lng);
            return location;
        } else {
            return null;
        }
    }

    /**
     * Each write replaces the previous pair, and apply() queues the disk write without blocking
     * the caller.
     */
    protected void setLastLocation(Location location) {
        Logg.d(TAG, "setLastLocation("+location.getLatitude()+", "+location.getLongitude()+")");

        SharedPreferences.Editor editor = ObscuredSharedPreferences
                .getPrefs(context_, "meeff", Context.MODE_PRIVATE)
                .edit();
        // Narrowing to float keeps about seven significant digits. Near 37 degrees one float step
        // is about 3.8e-6 degrees, or roughly 0.4 m of latitude.
        editor.putFloat("lastLat", (float) location.getLatitude());
        editor.putFloat("lastLng", (float) location.getLongitude());
        editor.apply();
    }

    /**
     * No priority is set here, so the LocationRequest default priority applies.
     */
    private void createLocationRequest() {
        Logg.d(TAG, "createLocationRequest()");

        // Create the location request to start receiving updates
        locationRequest_ = new LocationRequest();

        locationRequest_.setInterval(LOCATION_REQUEST_INTERVAL);
        locationRequest_.setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL);
    }

    private void createGoogleApiClient() {
        // The null check keeps repeated calls from building and connecting a second client. The
        // connection callbacks are left empty.
        if (googleApiClient_ == null) {
            googleApiClient_ = new GoogleApiClient.Builder(context_)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient_.connect();
        }
    }

    private void createLocationCallback() {
        Logg.d(TAG, "createLocationCallback()");

        // One callback instance is shared by every live request. Each fix is persisted first and
        // forwarded only when a listener has been set.
        locationCallback_ = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A result can carry several fixes, and getLastLocation returns the most recent of
                // them.
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    setLastLocation(location);
                    if (listener_ != null) {
                        listener_.onLocationUpdated(location);
                    }
                }
            }
        };
    }
}
