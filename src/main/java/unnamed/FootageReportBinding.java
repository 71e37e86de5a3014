package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the footage report screen (activity_footage_report), under the field names that
 * FootageReportClickListener and InputValidationWatcher read (VisitorViewHolder2's footage report
 * kind): platformInfo closes, osName sends, eventList holds the category buttons (screenDensity is
 * the third), inflatedRefs is the message, screenWidth/deviceBrand the name and its error,
 * batteryLevel/networkInfo/volumeLevel the phone prefix, number and its error, screenBrightness/osVersion
 * the email and its error, extras the agreement box and deviceModel the title.
 */
public final class FootageReportBinding {
    public final LinearLayout root;
    public final Object platformInfo;
    public final Object osName;
    public final Object batteryLevel;
    public final Object screenBrightness;
    public final Object osVersion;
    public final Object screenDensity;
    public final Object screenWidth;
    public final Object deviceBrand;
    public final Object deviceModel;
    public final Object networkInfo;
    public final Object volumeLevel;
    public final Object inflatedRefs;
    public final Object eventList;
    public final Object extras;

    public FootageReportBinding(LinearLayout root, ImageView platformInfo, TextView osName, Spinner batteryLevel,
            TextInputEditText screenBrightness, TextView osVersion, RadioButton screenDensity,
            TextInputEditText screenWidth, TextView deviceBrand, TextView deviceModel, TextInputEditText networkInfo,
            TextView volumeLevel, EditText inflatedRefs, RadioGroup eventList, CheckBox extras) {
        this.root = root;
        this.platformInfo = platformInfo;
        this.osName = osName;
        this.batteryLevel = batteryLevel;
        this.screenBrightness = screenBrightness;
        this.osVersion = osVersion;
        this.screenDensity = screenDensity;
        this.screenWidth = screenWidth;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.networkInfo = networkInfo;
        this.volumeLevel = volumeLevel;
        this.inflatedRefs = inflatedRefs;
        this.eventList = eventList;
        this.extras = extras;
    }
}
