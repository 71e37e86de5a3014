/*
 * Requests a location fix through the application's location handler and, when it arrives, posts a
 * call on the main thread that sends the latitude and longitude to the server with
 * RestClient.userUpdateLocation. Errors and timeouts are only logged, and a successful reply is
 * ignored. When the object is finalized, any work still pending on the main-looper handler is
 * cleared.
 */
package com.quaranex.meeff.util.location;

import android.location.Location;
import android.os.Looper;

import com.badoo.mobile.util.WeakHandler;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.util.Logg;

import org.json.JSONObject;

@Deprecated
public class LocationUpdater {
    private final String TAG = "LocationUpdater";

    private final GlobalApplication gApp_;
    /**
     * Bound to the main looper, so the upload runs on the main thread whichever thread calls the
     * listener.
     */
    private final WeakHandler mainLooperHandler_;

    public LocationUpdater(GlobalApplication application) {
        this.gApp_ = application;
        mainLooperHandler_ = new WeakHandler(Looper.getMainLooper());
    }

    @Override
    protected void finalize() {
        // A null token removes every pending callback and message, so a queued upload is dropped.
        mainLooperHandler_.removeCallbacksAndMessages(null);
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void updateLocation() {
        gApp_.getLocationHandler().requestLocation(new LocationHandler.LocationUpdateListener() {
            @Override
            public void onLocationUpdated(final Location location) {
                mainLooperHandler_.post(() -> RestClient.userUpdateLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        new ResponseHandler() {
                            @Override
                            public void onError(int errorCode, JSONObject response) {
                                // Logs the server's errorCode and errorMessage fields; optString
                                // gives empty text for a missing field.
                                Logg.d(TAG, "updateLocation() error: " + response.optString("errorCode") + ", " + response.optString("errorMessage"));
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                            }
                        }));
            }

            @Override
            public void onLocationTimeout() {
                Logg.d(TAG, "updateLocation() timeout");
            }
        });
    }
}
