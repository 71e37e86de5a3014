/*
 * Answers location requests by trying the fused provider's last location, then the newest fix
 * among the device's enabled providers, then the coordinates stored after the last delivery. Each
 * delivered fix is stored for next time. A mock-provider fix ends the request silently and sets a
 * flag that stays set for the handler's life and is replayed to fake-location listeners. A
 * user-set custom location is kept in the same preferences, and getAddress turns coordinates into
 * a place name on a background thread.
 */
package com.quaranex.meeff.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app-wide location source: the fused last location first, then the device's last known fix,
 * then the coordinates cached in the obscured "meeff" preferences. A fix from a mock provider is
 * never delivered; it marks the fake location as detected and tells the fake-location listeners.
 */
public class LocationHandler {

    public interface LocationUpdateListener {
        void onLocationUpdated(Location location);

        void onLocationTimeout();
    }

    public interface OnFakeLocationDetectedListener {
        void onFakeLocationDetected();
    }

    public interface GeoAddressListener {
        void onResult(String address);
    }

    private final Context context_;

    /**
     * A record that a mock fix has been seen, which registerFakeLocationDetectedListener replays
     * to each new listener.
     */
    private boolean isFakeDetected_;

    private final ListenerSet<OnFakeLocationDetectedListener> fakeLocationDetectedListeners_ = new ListenerSet<OnFakeLocationDetectedListener>() {
        @Override
        public void notifyTo(OnFakeLocationDetectedListener listener) {
            listener.onFakeLocationDetected();
        }
    };

    public LocationHandler(Context context) {
        context_ = context;
    }

    private SharedPreferences prefs() {
        return ObscuredSharedPreferences.getPrefs(context_, "meeff", Context.MODE_PRIVATE);
    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(context_, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean canUseGps() {
        LocationManager locationManager = (LocationManager) context_.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is on.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Does nothing without the location permission; the splash screen asks for it first. */
    public void requestLocation(LocationUpdateListener listener) {
        if (!hasPermission()) {
            // Without the permission the listener is never called.
            return;
        }
        // Runs the fallback chain in requestLocationComplete once the fused task finishes, whether
        // or not it succeeded.
        LocationServices.getFusedLocationProviderClient(context_).getLastLocation()
                .addOnCompleteListener(task -> requestLocationComplete(this, listener, task));
    }

    /** The end of requestLocation: a failed or empty fused result falls back to getLastLocation. */
    public static void requestLocationComplete(LocationHandler handler, LocationUpdateListener listener, Task task) {
        // A failed task and a successful one with no fix both go on to the device's own providers.
        Location location = task.isSuccessful() ? (Location) task.getResult() : null;
        if (location == null) {
            location = handler.getLastKnownLocation();
        }
        // A fake fix ends the request here: the listener gets neither an update nor a timeout.
        if (location != null && handler.isFakeLocation(location)) {
            return;
        }
        if (location == null) {
            // This is reached only when there is no live fix. The cached copy skips the mock check
            // because only setLastLocation writes it, and only after a fix has passed that check.
            location = handler.getLastLocation();
        }
        if (location == null) {
            listener.onLocationTimeout();
            return;
        }
        // Caching the fix here is what later lets getLastLocation answer without a live fix.
        handler.setLastLocation(location);
        listener.onLocationUpdated(location);
    }

    /** The newest fix any enabled provider of the device holds, or null. */
    private Location getLastKnownLocation() {
        if (!hasPermission()) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context_.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked, and the newest fix by time wins; for example, a GPS
        // fix from 10 minutes ago loses to a network fix from 1 minute ago.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** The last delivered location, as cached in the preferences (float precision), or null. */
    public Location getLastLocation() {
        float lat = prefs().getFloat("lastLat", Float.MIN_VALUE);
        float lng = prefs().getFloat("lastLng", Float.MIN_VALUE);
        // Float.MIN_VALUE marks an unset key. Storing coordinates as floats rounds them by less
        // than two metres.
        if (lat == Float.MIN_VALUE || lng == Float.MIN_VALUE) {
            return null;
        }
        Location location = new Location("cached");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private void setLastLocation(Location location) {
        prefs().edit()
                .putFloat("lastLat", (float) location.getLatitude())
                .putFloat("lastLng", (float) location.getLongitude())
                .apply();
    }

    public LatLng getCustomLocation() {
        float lat = prefs().getFloat("customLat", Float.MIN_VALUE);
        float lng = prefs().getFloat("customLng", Float.MIN_VALUE);
        // Only the latitude is checked, since setCustomLocation always writes both keys together.
        return lat != Float.MIN_VALUE ? new LatLng(lat, lng) : null;
    }

    public void setCustomLocation(float lat, float lng) {
        // The custom location is stored as given; it does not change the cached last location that
        // requestLocation falls back to.
        prefs().edit().putFloat("customLat", lat).putFloat("customLng", lng).apply();
    }

    public void removeCustomLocation() {
        prefs().edit().remove("customLat").remove("customLng").apply();
    }

    /**
     * Looks the address up off the main thread and answers "locality, admin area, country"
     * (missing parts skipped), or null when there is no result.
     */
    public void getAddress(final double lat, final double lng, final GeoAddressListener listener) {
        // The listener is called on this background thread, not on the main thread, so it must
        // switch threads before touching views.
        new Thread(() -> {
            String result = null;
            try {
                List<Address> addresses = new Geocoder(context_, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    List<String> parts = new ArrayList<>();
                    // For example, a missing locality gives "admin area, country", and an address
                    // with all three parts missing gives an empty string, not null.
                    for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
                        if (part != null) parts.add(part);
                    }
                    result = TextUtils.join(", ", parts);
                }
            } catch (Exception e) {
                // A failed lookup, such as one made without a network connection, answers null.
                result = null;
            }
            listener.onResult(result);
        }).start();
    }

    /** A mock-provider fix sets the sticky fake flag and tells the fake-location listeners. */
    public boolean isFakeLocation(Location location) {
        // A null location counts as real.
        boolean fake = location != null && location.isFromMockProvider();
        if (fake) {
            // Every detection notifies the listeners again, and this class never clears the flag.
            isFakeDetected_ = true;
            fakeLocationDetectedListeners_.notifyToAll();
        }
        return fake;
    }

    /** A listener that registers after a fake fix was seen is told at once. */
    public synchronized void registerFakeLocationDetectedListener(OnFakeLocationDetectedListener listener) {
        fakeLocationDetectedListeners_.add(listener);
        if (isFakeDetected_) {
            // Every registered listener is told again, not only the new one.
            fakeLocationDetectedListeners_.notifyToAll();
        }
    }

    public synchronized void unregisterFakeLocationDetectedListener(OnFakeLocationDetectedListener listener) {
        fakeLocationDetectedListeners_.remove(listener);
    }
}
