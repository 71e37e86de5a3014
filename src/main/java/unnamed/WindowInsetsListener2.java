package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.datatransport.TransportRegistrar;
import com.quaranex.meeff.activity.TodayReportActivity;
import com.tapjoy.TJActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

public final class WindowInsetsListener2 implements
    Listener3,
    InsetsDelegate,
    Mapper2,
    ListenerHolder3,
    WindowInsetsHandler,
    FailureListener,
    RegistrarFactory
{
    public final byte type;
    public static final WindowInsetsListener2 INSTANCE_22 = new WindowInsetsListener2((byte) 22);
    public static final WindowInsetsListener2 INSTANCE_23 = new WindowInsetsListener2((byte) 23);
    public static final WindowInsetsListener2 INSTANCE_24 = new WindowInsetsListener2((byte) 24);
    public static final WindowInsetsListener2 INSTANCE_25 = new WindowInsetsListener2((byte) 25);
    public static final WindowInsetsListener2 INSTANCE_26 = new WindowInsetsListener2((byte) 26);


    public static CameraCharacteristics.Key getStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    public static void throwAssertion(Object env, String motion) {
        throw new AssertionError(new StringBuilder(motion).append(env).toString());
    }

    public static void throwNoSuchElement(String motion) {
        throw new NoSuchElementException(motion);
    }

    public static void throwIllegalState(String motion, Object env, Object position, Object measurementCount) {
        throw new IllegalStateException(
            new StringBuilder(motion)
                .append(env)
                .append(position)
                .append(measurementCount)
                .toString()
        );
    }

    @Override
    public final BundleResult fromBundle(Bundle bundle) {
        boolean matches;
        int count;
        ArrayList parcelables;
        switch (type) {
            case 3:
                matches = bundle.getInt(ConstantsHolder.KEY_TYPE, -1) == 2;

                BundleUtils.checkCondition(matches);
                count = bundle.getInt(StarScore.KEY_MAX_STARS, 5);
                float rating = bundle.getFloat(StarScore.KEY_RATING, -1.0F);
                return (BundleResult) (rating == -1.0F ? new StarScore(count) : new StarScore(count, rating));
            case 12:
                matches = bundle.getInt(ConstantsHolder.KEY_TYPE, -1) == 3;

                BundleUtils.checkCondition(matches);
                return (BundleResult) (bundle.getBoolean(ThumbScore.KEY_RATED, false) ?
                                    new ThumbScore(bundle.getBoolean(ThumbScore.KEY_THUMBS_UP, false))
                :
                    new ThumbScore()
                );
            case 13:
                count = bundle.getInt(qsa.h, 0);
                long duration = bundle.getLong(qsa.i, -9223372036854775807L);
                long position = bundle.getLong(qsa.j, 0L);
                boolean placeholder = bundle.getBoolean(qsa.k, false);
                Bundle scheduleBundle = bundle.getBundle(qsa.l);
                AdSchedule schedule = (AdSchedule) (scheduleBundle != null ?
                                    (AdSchedule) AdSchedule.FROM_BUNDLE.fromBundle(scheduleBundle)
                :
                                    AdSchedule.EMPTY);
                qsa period = new qsa();
                period.i((Object)null, (Object)null, count, duration, position, schedule, placeholder);
                return period;
            case 14:
                Bundle itemBundle = bundle.getBundle(Window2.KEY_1);
                kz6 mediaItem = (kz6) (itemBundle != null ? (kz6) kz6.n.fromBundle(itemBundle) : kz6.g);
                long presentationStartTime = bundle.getLong(Window2.KEY_2, -9223372036854775807L);
                long windowStartTime = bundle.getLong(Window2.KEY_3, -9223372036854775807L);
                long elapsedRealtime = bundle.getLong(Window2.KEY_4, -9223372036854775807L);
                boolean seekable = bundle.getBoolean(Window2.KEY_5, false);
                boolean dynamic = bundle.getBoolean(Window2.KEY_6, false);
                Bundle liveBundle = bundle.getBundle(Window2.KEY_7);
                LiveSettings liveSettings = liveBundle != null ? (LiveSettings) LiveSettings.FROM_BUNDLE.fromBundle(liveBundle) : null;
                boolean prepared = bundle.getBoolean(Window2.KEY_8, false);
                long defaultPosition = bundle.getLong(Window2.KEY_9, 0L);
                long windowDuration = bundle.getLong(Window2.KEY_EMPTY_1, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Window2.KEY_EMPTY_2, 0);
                int lastPeriodIndex = bundle.getInt(Window2.KEY_EMPTY_3, 0);
                long positionInFirstPeriod = bundle.getLong(Window2.KEY_EMPTY_4, 0L);
                Window2 window = new Window2();
                window.set(
                    Window2.PLACEHOLDER_TAG,
                    mediaItem,
                    presentationStartTime,
                    windowStartTime,
                    elapsedRealtime,
                    seekable,
                    dynamic,
                    liveSettings,
                    defaultPosition,
                    windowDuration,
                    firstPeriodIndex,
                    lastPeriodIndex,
                    positionInFirstPeriod
                );
                window.isPrepared = prepared;
                return window;
            case 18:
                parcelables = bundle.getParcelableArrayList(ImageSet.KEY_ENTRIES);
                ReadOnlyList entries;
                if (parcelables == null) {
                    ListCursor emptyCursor = ReadOnlyListSupport.EMPTY_CURSOR;
                    entries = ArrayReadOnlyList.EMPTY;
                } else {
                    entries = ContentRendererHelper.fromBundleList(oe4.p0, parcelables);
                }

                String id = bundle.getString(ImageSet.KEY_ID, "");
                return new ImageSet(id, (oe4[]) entries.toArray(new oe4[0]));
            case 19:
                parcelables = bundle.getParcelableArrayList(ImageSetArray.KEY_GROUPS);
                return parcelables == null ? (BundleResult) (new ImageSetArray()) : new ImageSetArray((ImageSet[]) (
                                        ContentRendererHelper.fromBundleList(ImageSet.FROM_BUNDLE, parcelables)
                                            .toArray(new ImageSet[0])
                                    )
                );
            case 20:
                Bundle groupBundle = bundle.getBundle(ImageSetSelection.KEY_GROUP);
                ImageSet mediaTrackGroup = (ImageSet) ImageSet.FROM_BUNDLE.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(ImageSetSelection.KEY_TRACKS);
                return new ImageSetSelection(
                    mediaTrackGroup,
                    intArray.length == 0 ? Collections.EMPTY_LIST : new IntArrayView(0, intArray.length, intArray)
                );
            default:
                WindowInsetsListener2 creator = ImageSet.FROM_BUNDLE;
                Bundle bundle2 = bundle.getBundle(ImageSetInfo.KEY_GROUP);
                ImageSet group = (ImageSet) creator.fromBundle(bundle2);
                int[] intArray2 = bundle.getIntArray(ImageSetInfo.KEY_SUPPORT);
                int length = group.length;
                int[] support = (int[]) SharedUtils.firstNonNull(intArray2, new int[length]);
                boolean[] selected = (boolean[]) SharedUtils.firstNonNull(bundle.getBooleanArray(ImageSetInfo.KEY_SELECTED), new boolean[length]);
                boolean adaptiveSupported = bundle.getBoolean(ImageSetInfo.KEY_ADAPTIVE, false);
                return new ImageSetInfo(group, adaptiveSupported, support, selected);
        }
    }



    public WindowInsetsListener2(byte type) {
        this.type = type;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams params;
        int reportValue;
        switch (this.type) {
            case 7:
                int tapjoyValue = TJActivity.e;
                return insets;
            case 15:
                view.setPadding(0, insets.getInsets(519).top, 0, 0);
                return insets;
            case 16:
                reportValue = TodayReportActivity.initialValue;
                int top = insets.getInsets(519).top;
                params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                params.topMargin = top;
                view.setLayoutParams((ViewGroup.LayoutParams) params);
                return insets;
            default:
                reportValue = TodayReportActivity.initialValue;
                int bottom = insets.getInsets(519).bottom;
                params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                params.bottomMargin = bottom;
                view.setLayoutParams((ViewGroup.LayoutParams) params);
                return insets;
        }
    }

    @Override
    public final Object getRegistrar(Continuation2 container) {
        return TransportRegistrar.c(container);
    }

    @Override
    public final Object apply(Object value) {
        return (byte[]) value;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onFailure(Exception exception) {
    }
}
