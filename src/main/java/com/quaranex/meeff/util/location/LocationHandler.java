/*
 * Holds the location logic that does not depend on how a fix is obtained, and leaves fix
 * acquisition to subclasses through three abstract methods. Static helpers turn coordinates into a
 * readable place name and keep a user-set override location in obscured preferences.
 * isFakeLocation screens each fix for the mock provider, sets a lasting flag and fires the
 * fake-location listener set. Listener registration, removal and emission lock on the handler
 * instance.
 */
package com.quaranex.meeff.util.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.util.ListenerSet;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class LocationHandler {
    /**
     * Ten seconds; LocationHandler5 uses it as both the delay and the period of its timeout timer.
     */
    protected static final long LOCATION_TIMEOUT_IN_MILLISECONDS = 10 * 1000;

    /**
     * Set once a mock-provider fix is seen and never cleared here, so a fake-location listener
     * registered later is told straight away.
     */
    protected boolean isFakeDetected_;

    protected Context context_;

    public LocationHandler(Context context) {
        context_ = context;
    }

    /**
     * Reverse-geocodes a single result with the app context and the default locale, then joins
     * locality, admin area and country with ", ", skipping nulls. For example, a set locality and
     * country with a null admin area give "locality, country", and three nulls give an empty
     * string. Any failure returns null, including an empty result list, whose get(0) throws.
     */
    public static String getAddress(double mlat, double mlng) {
        Geocoder mCoder = new Geocoder(GlobalApplication.getInstance(), Locale.getDefault());

        try {
            List<Address> mResultEmail = mCoder.getFromLocation(mlat, mlng, 1);
            List<String> addressList = new ArrayList<>();

            String sigungu = mResultEmail.get(0).getLocality();     //시군(서울시)
            String sido = mResultEmail.get(0).getAdminArea();       //시도(서울특별시)
            String country = mResultEmail.get(0).getCountryName();  //국가(대한민국)

            if (sigungu != null) addressList.add(sigungu);
            if (sido != null) addressList.add(sido);
            if (country != null) addressList.add(country);

            return TextUtils.join(", ", addressList);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing key reads as Float.MIN_VALUE, and only the latitude is tested against it, so a
     * stored latitude alone decides whether an override exists. A NullPointerException while
     * reading preferences also yields null.
     */
    public static LatLng getCustomLocation() {
        try {
            float lat = ObscuredSharedPreferences.getPrefs(GlobalApplication.getInstance().getApplicationContext(), "meeff", Context.MODE_PRIVATE).getFloat("customLat", Float.MIN_VALUE);
            float lng = ObscuredSharedPreferences.getPrefs(GlobalApplication.getInstance().getApplicationContext(), "meeff", Context.MODE_PRIVATE).getFloat("customLng", Float.MIN_VALUE);

            if (lat != Float.MIN_VALUE) {
                return new LatLng(lat, lng);
            }
        } catch (NullPointerException e) {

        }

        return null;
    }

    /**
     * Both coordinates go through one editor, and apply writes them asynchronously.
     */
    public static void setCustomLocation(float lat, float lng) {
        SharedPreferences pref = ObscuredSharedPreferences.getPrefs(GlobalApplication.getInstance(), "meeff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        try {
            editor.putFloat("customLat", lat);
            editor.putFloat("customLng", lng);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes both override keys, after which getCustomLocation returns null.
     */
    public static void removeCustomLocation() {
        SharedPreferences pref = ObscuredSharedPreferences.getPrefs(GlobalApplication.getInstance(), "meeff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        try {
            editor.remove("customLat");
            editor.remove("customLng");
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract boolean canUseGps();

    /**
     * Implementations answer through the listener callbacks and return nothing.
     */
    public abstract void requestLocation(LocationUpdateListener listener);

    public abstract Location getLastLocation();

    /**
     * A null location counts as real. Every mock-provider fix, not just the first, sets the flag
     * and notifies the fake-location listeners.
     */
    public boolean isFakeLocation(Location location) {
        boolean result = (location != null) && location.isFromMockProvider();
        if (result) {
            isFakeDetected_ = true;
            emitFakeLocationDetected();
        }

        return result;
    }

    /**
     * Binds this listener type to its single callback, which notifyToAll reaches through notifyTo.
     */
    private ListenerSet<OnLocationSettingChangedListener> locationSettingChangedListeners_ = new ListenerSet<OnLocationSettingChangedListener>() {

        @Override
        public void notifyTo(OnLocationSettingChangedListener object) {
            object.onLocationSettingChanged();
        }
    };

    /**
     * Registration, removal and emission all lock on this handler, so they do not interleave.
     */
    public synchronized void registerLocationSettingChangedListener(OnLocationSettingChangedListener listener) {
        locationSettingChangedListeners_.add(listener);
    }

    public synchronized void unregisterLocationSettingChangedListener(OnLocationSettingChangedListener listener) {
        locationSettingChangedListeners_.remove(listener);
    }

    protected synchronized void emitLocationSettingChanged() {
        locationSettingChangedListeners_.notifyToAll();
    }

    private ListenerSet<OnFakeLocationDetectedListener> fakeLocationDetectedListenerListeners_ = new ListenerSet<OnFakeLocationDetectedListener>() {

        @Override
        public void notifyTo(OnFakeLocationDetectedListener object) {
            object.onFakeLocationDetected();
        }
    };

    /**
     * Replays a past detection at registration. It emits through the whole set rather than calling
     * notifyTo on the new listener, so listeners that are already registered hear it again.
     */
    public synchronized void registerFakeLocationDetectedListener(OnFakeLocationDetectedListener listener) {
        fakeLocationDetectedListenerListeners_.add(listener);

        if (isFakeDetected_) {
            emitFakeLocationDetected();
        }
    }

    public synchronized void unregisterFakeLocationDetectedListener(OnFakeLocationDetectedListener listener) {
        fakeLocationDetectedListenerListeners_.remove(listener);
    }

    private synchronized void emitFakeLocationDetected() {
        fakeLocationDetectedListenerListeners_.notifyToAll();
    }

    public interface OnLocationSettingChangedListener {
        void onLocationSettingChanged();
    }

    public interface LocationUpdateListener {
        void onLocationUpdated(Location location);

        /**
         * Called by the timer path when no stored location exists after the wait.
         */
        void onLocationTimeout();
    }

    public interface OnFakeLocationDetectedListener {
        void onFakeLocationDetected();
    }
}
