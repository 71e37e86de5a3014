/*
 * Serves two unrelated uses through one set of fourteen Object fields. The no-argument constructor
 * reads device facts through platform services: volume, battery, brightness, screen width and
 * density, and network. It stores each fact, or null when its lookup is unavailable or fails, next
 * to fixed identity values. The other constructors only store the views of several inflated
 * layouts. inflate builds item_visitor_content, finds its thirteen children one after another and
 * passes them with the root to the constructor that matches their types. Which constructor filled
 * an instance decides what every field holds, so the field names fit only the snapshot case.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.base.ui.view.AOTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranex.meeff.kr.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Holds either a snapshot of device properties or the views of one of several inflated layouts.
 */
public final class VisitorViewHolder2 {
    
    /**
     * Snapshot: DeviceInfo.brand. From inflate: list_time_textview, the list mode's time text.
     */
    public Object deviceBrand;
    
    /**
     * Snapshot: Build.MODEL. From inflate: thumb_name_textview.
     */
    public Object deviceModel;
    
    /**
     * Snapshot: a Float between 0 and 1 rounded to two places, or null. From inflate:
     * thumb_time_textview.
     */
    public Object volumeLevel;
    
    /**
     * Snapshot: the charge as a Float fraction of one, or null without a battery service. From
     * inflate: the inflated root LinearLayout.
     */
    public Object batteryLevel;
    
    /**
     * Snapshot: system brightness as a Float rounded to two places, or null. From inflate:
     * list_gender_imageview.
     */
    public Object screenBrightness;
    
    /**
     * Snapshot: an Integer width in pixels, or null when the lookup fails. From inflate:
     * list_mode_layout.
     */
    public Object screenWidth;
    
    /**
     * Snapshot: SdkInfo.platform. From inflate: list_flag_imageview.
     */
    public Object platformInfo;
    
    /**
     * Snapshot: whatever Connectivity.describe returns for the context. From inflate:
     * list_photo_imageview.
     */
    public Object networkInfo;
    
    /**
     * Snapshot: densityDpi as an Integer, or null. From inflate: thumb_flag_imageview.
     */
    public Object screenDensity;
    
    /**
     * Final, so every constructor must assign it. Snapshot: a new RefTracker. From inflate:
     * thumb_gender_imageview.
     */
    public final Object inflatedRefs;
    
    /**
     * Final. Snapshot: a new EventBuffer. From inflate: thumb_mode_layout.
     */
    public final Object eventList;
    
    /**
     * Final. Snapshot: a new ExtraData. From inflate: thumb_photo_imageview.
     */
    public final Object extras;
    
    /**
     * Snapshot: always "android". From inflate: list_name_textview.
     */
    public Object osName;
    
    /**
     * Snapshot: DeviceInfo.osVersion. From inflate: list_show_textview.
     */
    public Object osVersion;

    /**
     * Takes a device snapshot; any value that cannot be read is left null instead of throwing.
     */
    public VisitorViewHolder2() {
        // The objects for the three final fields are created first; in a snapshot these three
        // fields are never null.
        RefTracker refTracker = new RefTracker();
        EventBuffer eventBuffer = new EventBuffer();
        ExtraData extraData = new ExtraData();
        // Fallback log text for exceptions that carry no message.
        String empty = "";
        // Stays null unless one of the density lookups below succeeds.
        Integer density = null;
        platformInfo = null;
        osName = null;
        osVersion = null;
        this.deviceBrand = null;
        this.deviceModel = null;
        volumeLevel = null;
        batteryLevel = null;
        screenBrightness = null;
        screenWidth = null;
        networkInfo = null;
        screenDensity = null;
        inflatedRefs = refTracker;
        eventList = eventBuffer;
        extras = extraData;
        // These identity values need no context, so they are set even when the context turns out
        // to be null.
        platformInfo = SdkInfo.platform;
        osName = "android";
        osVersion = DeviceInfo.osVersion;
        this.deviceBrand = DeviceInfo.brand;
        this.deviceModel = Build.MODEL;
        // A null context is allowed here; every lookup below then yields null.
        Context context = SdkContext.instance().getContext();
        Float volume;
        try {
            Object audioService;
            if (context != null) {
                audioService = context.getSystemService("audio");
            } else {
                audioService = null;
            }
            AudioManager audioManager;
            // Checked with instanceof so that a missing service or one of an unexpected type both
            // give null.
            if (audioService instanceof AudioManager) {
                audioManager = (AudioManager) audioService;
            } else {
                audioManager = null;
            }
            if (audioManager != null) {
                // Stream 3 is the music stream
                float ratio = (float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3);
                // Rounded half up to two places; for example, 7 of 15 gives 0.4666… which becomes
                // 0.47.
                volume = new BigDecimal(ratio).setScale(2, RoundingMode.HALF_UP).floatValue();
            } else {
                volume = null;
            }
        } catch (Exception e) {
            // Also reached when the stream's maximum is 0. Then 0f/0 is NaN, and new
            // BigDecimal(NaN) throws NumberFormatException, so the volume becomes null.
            SdkLog.error("Unable to fetch volume");
            volume = null;
        }
        volumeLevel = volume;
        Object batteryService;
        // The battery lookup has no try block, so an exception from it leaves the constructor; a
        // null context just gives a null level.
        if (context != null) {
            batteryService = context.getSystemService("batterymanager");
        } else {
            batteryService = null;
        }
        BatteryManager batteryManager;
        if (batteryService instanceof BatteryManager) {
            batteryManager = (BatteryManager) batteryService;
        } else {
            batteryManager = null;
        }
        // Property 4 is the remaining capacity in percent
        batteryLevel = batteryManager == null ? null : Float.valueOf(batteryManager.getIntProperty(4) / 100.0F);
        Float brightness;
        // Brightness is read through the content resolver, so a null context gives null without
        // any lookup.
        if (context != null) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    // Brightness runs from 0 to 255, so 128 gives 0.50196… which rounds to 0.5.
                    float ratio = Settings.System.getInt(contentResolver, "screen_brightness") / 255.0F;
                    brightness = new BigDecimal(ratio).setScale(2, RoundingMode.HALF_UP).floatValue();
                } else {
                    brightness = null;
                }
            } catch (Settings.SettingNotFoundException e) {
                // A missing brightness setting is caught here; its message is logged and the
                // brightness becomes null.
                SdkLog.error(e.getMessage());
                brightness = null;
            }
        } else {
            brightness = null;
        }
        screenBrightness = brightness;
        Integer width;
        try {
            // From API 30 on, the width comes from resource display metrics instead of the
            // deprecated default Display.
            if (Build.VERSION.SDK_INT >= 30) {
                Resources resources;
                DisplayMetrics displayMetrics;
                // A null anywhere along the context, resources and metrics chain gives a null
                // width.
                if (context != null && (resources = context.getResources()) != null
                        && (displayMetrics = resources.getDisplayMetrics()) != null) {
                    width = displayMetrics.widthPixels;
                } else {
                    width = null;
                }
            } else {
                // Before API 30 the width comes from the window service's default display; a
                // missing service, or one of another type, gives null.
                Object windowService;
                if (context != null) {
                    windowService = context.getSystemService("window");
                } else {
                    windowService = null;
                }
                WindowManager windowManager;
                if (windowService instanceof WindowManager) {
                    windowManager = (WindowManager) windowService;
                } else {
                    windowManager = null;
                }
                if (windowManager != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    // If there is no display, the metrics stay at their defaults, so the width
                    // reads 0 rather than null.
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(metrics);
                    }
                    width = metrics.widthPixels;
                } else {
                    width = null;
                }
            }
        } catch (Exception e) {
            // Any exception in either branch is logged by its message and leaves the width null.
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            SdkLog.error(message);
            width = null;
        }
        screenWidth = width;
        // Network details are read from the same context, which may be null.
        networkInfo = Connectivity.describe(context);
        // Density repeats the width's two lookup paths. Its null starting value stands in for
        // every failed step, so no else branches are needed.
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        if (displayMetrics != null) {
                            // densityDpi is stored as an Integer, for example 480 on an xxhdpi
                            // screen.
                            density = displayMetrics.densityDpi;
                        }
                    }
                }
            } else {
                Object windowService;
                if (context != null) {
                    windowService = context.getSystemService("window");
                } else {
                    windowService = null;
                }
                WindowManager windowManager;
                if (windowService instanceof WindowManager) {
                    windowManager = (WindowManager) windowService;
                } else {
                    windowManager = null;
                }
                if (windowManager != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(metrics);
                    }
                    // On the older path, the density is taken even when the metrics were never
                    // filled in.
                    density = metrics.densityDpi;
                }
            }
        } catch (Exception e) {
            // Failures are only logged. Assignment is the last step of each path, so a failed
            // lookup leaves the density null.
            String message = e.getMessage();
            SdkLog.error(message != null ? message : empty);
        }
        screenDensity = density;
    }
    
    /**
     * Binding for one inflated layout; it only stores the given views in the shared fields in this
     * order.
     */
    public VisitorViewHolder2(LinearLayout deviceBrand, View deviceModel, View volumeLevel, View batteryLevel,
            View screenBrightness, View screenWidth, ImageView platformInfo, ImageView networkInfo,
            ImageView screenDensity, ImageView inflatedRefs, ImageView eventList, ImageView extras, TextView osName,
            TextView osVersion) {
        // Each argument goes into the field of the same name, and no argument is checked for null.
        super();
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.volumeLevel = volumeLevel;
        this.batteryLevel = batteryLevel;
        this.screenBrightness = screenBrightness;
        this.screenWidth = screenWidth;
        this.platformInfo = platformInfo;
        this.networkInfo = networkInfo;
        this.screenDensity = screenDensity;
        this.inflatedRefs = inflatedRefs;
        this.eventList = eventList;
        this.extras = extras;
        this.osName = osName;
        this.osVersion = osVersion;
    }
    
    /**
     * Inflates the visitor item without attaching it to the parent and binds all fourteen child
     * views.
     */
    public static VisitorViewHolder2 inflate(LayoutInflater inflater, ViewGroup group) {
        // The parent only lends its layout parameters. The returned root is not attached, since
        // RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.item_visitor_content, group, false);
        // id always holds the view being looked up, so the error message names the first view that
        // is missing.
        int id = R.id.list_flag_imageview;
        // Each lookup runs only after all earlier ones succeed, so at most one missing view is
        // ever named.
        ImageView listFlagImageview = (ImageView) BindingViews.findById(R.id.list_flag_imageview, view);
        if (listFlagImageview != null) {
            id = R.id.list_gender_imageview;
            ImageView listGenderImageview = (ImageView) BindingViews.findById(R.id.list_gender_imageview, view);
            if (listGenderImageview != null) {
                id = R.id.list_mode_layout;
                LinearLayout listModeLayout = (LinearLayout) BindingViews.findById(R.id.list_mode_layout, view);
                if (listModeLayout != null) {
                    id = R.id.list_name_textview;
                    TextView listNameTextview = (TextView) BindingViews.findById(R.id.list_name_textview, view);
                    if (listNameTextview != null) {
                        id = R.id.list_photo_imageview;
                        ImageView listPhotoImageview =
                                (ImageView) BindingViews.findById(R.id.list_photo_imageview, view);
                        if (listPhotoImageview != null) {
                            id = R.id.list_show_textview;
                            TextView listShowTextview =
                                    (TextView) BindingViews.findById(R.id.list_show_textview, view);
                            if (listShowTextview != null) {
                                id = R.id.list_time_textview;
                                TextView listTimeTextview =
                                        (TextView) BindingViews.findById(R.id.list_time_textview, view);
                                if (listTimeTextview != null) {
                                    id = R.id.thumb_flag_imageview;
                                    ImageView thumbFlagImageview =
                                            (ImageView) BindingViews.findById(R.id.thumb_flag_imageview, view);
                                    if (thumbFlagImageview != null) {
                                        id = R.id.thumb_gender_imageview;
                                        ImageView thumbGenderImageview =
                                                (ImageView) BindingViews.findById(R.id.thumb_gender_imageview, view);
                                        if (thumbGenderImageview != null) {
                                            id = R.id.thumb_mode_layout;
                                            LinearLayout thumbModeLayout =
                                                    (LinearLayout) BindingViews.findById(R.id.thumb_mode_layout, view);
                                            if (thumbModeLayout != null) {
                                                id = R.id.thumb_name_textview;
                                                TextView thumbNameTextview = (TextView) BindingViews
                                                        .findById(R.id.thumb_name_textview, view);
                                                if (thumbNameTextview != null) {
                                                    id = R.id.thumb_photo_imageview;
                                                    ImageView thumbPhotoImageview = (ImageView) BindingViews
                                                            .findById(R.id.thumb_photo_imageview, view);
                                                    if (thumbPhotoImageview != null) {
                                                        id = R.id.thumb_time_textview;
                                                        TextView thumbTimeTextview = (TextView) BindingViews
                                                                .findById(R.id.thumb_time_textview, view);
                                                        if (thumbTimeTextview != null) {
                                                            // The field order must match the constructor's
                                                            // parameters, since the fields' names do not
                                                            // describe these views.
                                                            return new VisitorViewHolder2((LinearLayout) view,
                                                                    listFlagImageview, listGenderImageview,
                                                                    listModeLayout, listNameTextview,
                                                                    listPhotoImageview, listShowTextview,
                                                                    listTimeTextview, thumbFlagImageview,
                                                                    thumbGenderImageview, thumbModeLayout,
                                                                    thumbNameTextview, thumbPhotoImageview,
                                                                    thumbTimeTextview);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws when any required view is absent; the null return is never reached after the
        // throw.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
    
    /**
     * Binding for a layout whose root is a RecyclerView; it only stores the views.
     */
    public VisitorViewHolder2(RecyclerView platformInfo, CollapsingToolbarLayout osName, FrameLayout osVersion,
            ConstraintLayout deviceBrand, AOTextView deviceModel, AOTextView volumeLevel,
            AppCompatImageView batteryLevel, AppBarLayout screenBrightness, AppCompatImageView screenWidth,
            AppCompatImageView networkInfo, ConstraintLayout screenDensity, AOTextView inflatedRefs,
            AOTextView eventList, AOTextView extras) {
        super();
        // The RecyclerView is kept in platformInfo, and the three final fields take the last three
        // text views.
        this.platformInfo = platformInfo;
        this.osName = osName;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.volumeLevel = volumeLevel;
        this.batteryLevel = batteryLevel;
        this.screenBrightness = screenBrightness;
        this.screenWidth = screenWidth;
        this.networkInfo = networkInfo;
        this.screenDensity = screenDensity;
        this.inflatedRefs = inflatedRefs;
        this.eventList = eventList;
        this.extras = extras;
    }
    
    /**
     * Binding for a layout rooted at a LinearLayout; parameter names do not describe the views.
     */
    public VisitorViewHolder2(LinearLayout batteryLevel, ImageView platformInfo, ImageView screenBrightness,
            LinearLayout screenWidth, TextView osName, ImageView networkInfo, TextView osVersion, TextView deviceBrand,
            ImageView screenDensity, ImageView inflatedRefs, LinearLayout eventList, TextView deviceModel,
            ImageView extras, TextView volumeLevel) {
        super();
        // The sixth parameter separates this overload from the other LinearLayout-rooted one: it
        // is an ImageView here and a TextView there, and neither type fits the other.
        this.batteryLevel = batteryLevel;
        this.platformInfo = platformInfo;
        this.screenBrightness = screenBrightness;
        this.screenWidth = screenWidth;
        this.osName = osName;
        this.networkInfo = networkInfo;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.screenDensity = screenDensity;
        this.inflatedRefs = inflatedRefs;
        this.eventList = eventList;
        this.deviceModel = deviceModel;
        this.extras = extras;
        this.volumeLevel = volumeLevel;
    }
    
    /**
     * Binding for a layout rooted at a ConstraintLayout.
     */
    public VisitorViewHolder2(ConstraintLayout batteryLevel, TextView osName, ImageView platformInfo,
            ImageView screenBrightness, TextView osVersion, View screenWidth, ImageView networkInfo,
            TextView deviceBrand, ImageView screenDensity, TextView deviceModel, ImageView inflatedRefs,
            TextView volumeLevel, TextView eventList, View extras) {
        super();
        // screenWidth and extras are typed View, so any view fits there, while the other arguments
        // must match their declared types.
        this.batteryLevel = batteryLevel;
        this.osName = osName;
        this.platformInfo = platformInfo;
        this.screenBrightness = screenBrightness;
        this.osVersion = osVersion;
        this.screenWidth = screenWidth;
        this.networkInfo = networkInfo;
        this.deviceBrand = deviceBrand;
        this.screenDensity = screenDensity;
        this.deviceModel = deviceModel;
        this.inflatedRefs = inflatedRefs;
        this.volumeLevel = volumeLevel;
        this.eventList = eventList;
        this.extras = extras;
    }
    
    /**
     * The root layout passed in is not stored; only the fourteen child views are kept.
     */
    public VisitorViewHolder2(LinearLayout layout, ImageView platformInfo, TextView osName, Spinner batteryLevel,
            TextInputEditText screenBrightness, TextView osVersion, RadioButton screenDensity,
            TextInputEditText screenWidth, TextView deviceBrand, TextView deviceModel, TextInputEditText networkInfo,
            TextView volumeLevel, EditText inflatedRefs, RadioGroup eventList, CheckBox extras) {
        super();
        // Its fifteen parameters set it apart from every fourteen-parameter overload, even though
        // it also starts with a LinearLayout.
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
    
    /**
     * Binding for another LinearLayout-rooted layout.
     */
    public VisitorViewHolder2(LinearLayout batteryLevel, View screenBrightness, ImageView platformInfo,
            View screenWidth, TextView osName, TextView osVersion, ImageView networkInfo, FrameLayout screenDensity,
            TextView deviceBrand, LinearLayout inflatedRefs, TextView deviceModel, View eventList,
            TextView volumeLevel, View extras) {
        super();
        // Its second and fourth parameters are plain Views, so they accept any view; the sixth, a
        // TextView, keeps calls from matching the inflate overload by mistake.
        this.batteryLevel = batteryLevel;
        this.screenBrightness = screenBrightness;
        this.platformInfo = platformInfo;
        this.screenWidth = screenWidth;
        this.osName = osName;
        this.osVersion = osVersion;
        this.networkInfo = networkInfo;
        this.screenDensity = screenDensity;
        this.deviceBrand = deviceBrand;
        this.inflatedRefs = inflatedRefs;
        this.deviceModel = deviceModel;
        this.eventList = eventList;
        this.volumeLevel = volumeLevel;
        this.extras = extras;
    }
    
    /**
     * Binding for a FrameLayout-rooted layout that includes a Lottie animation view.
     */
    public VisitorViewHolder2(FrameLayout deviceBrand, View deviceModel, FrameLayout volumeLevel,
            LottieAnimationView batteryLevel, View screenBrightness, EditText inflatedRefs, FrameLayout screenWidth,
            LinearLayout networkInfo, ImageView platformInfo, TextView osName, ImageView screenDensity,
            TextView osVersion, ImageView eventList, View extras) {
        super();
        // The Lottie view is kept in batteryLevel and the EditText in the final inflatedRefs
        // field.
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.volumeLevel = volumeLevel;
        this.batteryLevel = batteryLevel;
        this.screenBrightness = screenBrightness;
        this.inflatedRefs = inflatedRefs;
        this.screenWidth = screenWidth;
        this.networkInfo = networkInfo;
        this.platformInfo = platformInfo;
        this.osName = osName;
        this.screenDensity = screenDensity;
        this.osVersion = osVersion;
        this.eventList = eventList;
        this.extras = extras;
    }
}
