/*
 * Click handler for the custom-location screen, with its behaviour chosen by the action byte given
 * at construction. Action 0 closes the screen; 1 moves the map to the last known device location;
 * 2 saves the map's current center as the custom location; 3 removes the custom location; any
 * other value opens the Places autocomplete overlay. Saving and removing both update the
 * custom-location flag on dataHandler.getMe(), show a toast, call emitMeChanged and finish with
 * RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.CustomLocationActivity;
import com.quaranex.meeff.kr.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class CustomLocationClickListener implements View.OnClickListener {
    public final byte action;
    public final CustomLocationActivity activity;

    public CustomLocationClickListener(CustomLocationActivity customLocationActivity, byte action) {
        this.action = action;
        this.activity = customLocationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CustomLocationActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int screenId = CustomLocationActivity.SCREEN_ID;
                activity.finish();
                return;
            }
            case 1: {
                int screenId = CustomLocationActivity.SCREEN_ID;
                // getLastLocation may return null, in which case the click does nothing.
                Location lastLocation = GlobalApplication.instance.locationHandler.getLastLocation();
                if (lastLocation != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    // The flag is set before map is checked for null, so it becomes true even when
                    // no camera move happens.
                    activity.movedToCurrentLocation = true;
                    GoogleMap map = activity.map;
                    if (map != null) {
                        // Zoom 14 with tilt 0 and bearing 0 looks straight down, north up, on the
                        // device position.
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14.0f, 0.0f, 0.0f)));
                    }
                }
                return;
            }
            case 2: {
                GoogleMap map = activity.map;
                CameraPosition position;
                LatLng center;
                // The center is null when the map or its camera position is missing; the click is
                // then ignored and the screen stays open.
                if (map != null && (position = map.getCameraPosition()) != null) {
                    center = position.target;
                } else {
                    center = null;
                }
                if (center != null) {
                    // Coordinates are narrowed from double to float before being stored, which
                    // keeps only about seven significant digits.
                    float latitude = (float) center.latitude;
                    float longitude = (float) center.longitude;
                    GlobalApplication.instance.locationHandler.setCustomLocation(latitude, longitude);
                    Object result;
                    // A failure while setting the flag is only printed; the toast, the change
                    // event and RESULT_OK still follow, so the stored location stays even if the
                    // flag update throws.
                    try {
                        Result.Companion companion = Result.Companion;
                        GlobalApplication.instance.dataHandler.getMe().setIsCustomLoc(true);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        result = new Result.Failure(th);
                    }
                    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (error != null) {
                        error.printStackTrace();
                    }
                    Toast.makeText(activity, R.string.ids_renewal_00975, Toast.LENGTH_SHORT).show();
                    // emitMeChanged runs after the flag update, so anything it notifies sees the
                    // new value.
                    GlobalApplication.instance.dataHandler.emitMeChanged();
                    // RESULT_OK tells the caller that the location changed.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return;
            }
            // Removing follows case 2 in reverse: the stored location is removed first, then the
            // flag is set to false, with the same error handling and exit.
            case 3: {
                int screenId = CustomLocationActivity.SCREEN_ID;
                GlobalApplication.instance.locationHandler.removeCustomLocation();
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    GlobalApplication.instance.dataHandler.getMe().setIsCustomLoc(false);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    result = new Result.Failure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    error.printStackTrace();
                }
                Toast.makeText(activity, R.string.ids_renewal_01048, Toast.LENGTH_SHORT).show();
                GlobalApplication.instance.dataHandler.emitMeChanged();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            // Any action outside 0 to 3 opens the Places autocomplete overlay and asks only for
            // coordinates and name; the result comes back to the activity under request code 1.
            default: {
                int screenId = CustomLocationActivity.SCREEN_ID;
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    List fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME);
                    Intent build = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(activity);
                    activity.startActivityForResult(build, 1);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    result = new Result.Failure(th);
                }
                // If building or launching the autocomplete intent throws, a long toast is shown
                // and a back press is sent to the activity's dispatcher.
                if (result instanceof Result.Failure) {
                    Toast.makeText(activity, R.string.ids_renewal_01038, Toast.LENGTH_LONG).show();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
        }
    }
}
