/*
 * Serves as one object for many small callbacks: player listener events, component factories,
 * window-inset handling, tab setup, task logging listeners and task continuations. Most callbacks
 * pick their behaviour from the byte kind, so an instance is meaningful only for the callbacks its
 * kind was chosen for, and any unmatched kind falls to that method's default branch.
 * onIterationFinished, onFailure and onSuccess ignore kind. Static helpers supply the empty log
 * session id and a metrics manager cast, and they throw for the unreachable and missing-file
 * cases.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity;

import java.io.FileNotFoundException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.KotlinNothingValueException;

public final class FirebaseInitHelper
implements ListenerHolder3,
FailureHandler,
SuccessHandler,
InsetsDelegate,
TabConfigurator,
Continuation,
OnFailureListener,
OnSuccessListener,
SuccessContinuation {
    /**
     * Set once at construction. For example, 4 makes invoke report a release timeout, 14 makes the
     * Task continuation return 403, and 26 makes the payload continuation expect a
     * DefaultsContainer.
     */
    public final byte kind;

    /**
     * The controller argument is ignored and kind is always 5, which takes the default branch in
     * invoke and reports the first rendered frame.
     */
    public FirebaseInitHelper(PlayerController controller) {
        this.kind = 5;
    }

    public FirebaseInitHelper(byte kind) {
        this.kind = kind;
    }

    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static MediaMetricsManager castMetricsManager(Object object) {
        return (MediaMetricsManager)object;
    }

    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }

    /**
     * The message comes first and the object's string form is appended, so "missing: " with
     * "a.txt" gives "missing: a.txt". The outer throw only satisfies the compiler, because
     * sneakyThrow throws before it can return.
     */
    public static void throwFileNotFound(Object object, String message) {
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(object).toString()));
    }

    /**
     * Wraps the flags in a PlayerEvents and delivers them to the listener through one onEvents
     * call, whatever kind is.
     */
    @Override
    public final void onIterationFinished(Object object, ProtoWriter flags) {
        ((Visitor2)object).onEvents(new PlayerEvents(flags));
    }

    @Override
    public final void invoke(Object object) {
        byte kind = this.kind;
        Visitor2 listener = (Visitor2)object;
        switch (kind) {
            default: {
                listener.onRenderedFirstFrame();
                return;
            }
            case 4: 
        }
        // Only kind 4 reaches this point: the listener gets a player error whose cause is a
        // timeout exception carrying this message.
        OperationTimeoutException timeout = new OperationTimeoutException("Player release timed out.", (byte)2);
        listener.onPlayerError(new RendererException(2, timeout, 1003));
    }

    /**
     * Kinds 0 to 2 each return a different lazily held scheduled executor and 3 returns the
     * main-thread executor. Kinds 24 and 25 delegate to the installations and performance
     * registrars. Every other kind, including 5, delegates to the sessions registrar.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0: {
                return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
            }
            case 1: {
                return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
            }
            case 2: {
                return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
            }
            case 3: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            }
            case 24: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            case 25: {
                return FirebasePerfRegistrar.a(componentContainer);
            }
        }
        return FirebaseSessionsRegistrar.b(componentContainer);
    }

    /**
     * Every kind does the same work: the view's top margin is set to the top of the insets for
     * type mask 519, and the insets are returned unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 9: {
                view.getClass();
                int topInset = insets.impl.getInsets(519).top;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The view must have layout params and they must be MarginLayoutParams; otherwise
                // the null check or the cast throws.
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginParams.topMargin = topInset;
                // Setting the params again applies the changed margin and requests a new layout.
                view.setLayoutParams(marginParams);
                return insets;
            }
            case 10: {
                view.getClass();
                int topInset = insets.impl.getInsets(519).top;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginParams.topMargin = topInset;
                view.setLayoutParams(marginParams);
                return insets;
            }
            default: {
                view.getClass();
                int topInset = insets.impl.getInsets(519).top;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginParams.topMargin = topInset;
                view.setLayoutParams(marginParams);
                return insets;
            }
        }
    }

    /**
     * Kind 12 reads FaceTalkUserActivity's default index and every other kind reads
     * FaceVerificationMatchActivity's. The tab itself is not touched.
     */
    @Override
    public final void onConfigureTab(TabViewState tab, int position) {
        switch (this.kind) {
            case 12: {
                int tabIndex = FaceTalkUserActivity.DEFAULT_INDEX;
                return;
            }
            default: {
                int tabIndex = FaceVerificationMatchActivity.DEFAULT_INDEX;
                return;
            }
        }
    }

    /**
     * Logs the settings fetch failure and swallows it; kind is not consulted.
     */
    @Override
    public final void onFailure(Exception exception) {
        Log.e((String)"FirebaseCrashlytics", (String)"Error fetching settings.", (Throwable)exception);
    }

    /**
     * Expects the successful result to be the installation id string; any other type fails the
     * cast.
     */
    @Override
    public final void onSuccess(Object object) {
        CoroutineUtils.logInfo("Starting InAppMessaging runtime with Installation ID " + (String)object);
    }

    @Override
    public final Task then(Object object) {
        // Both branches ignore the payload and complete with a null result. Kind 26 expects
        // the defaults container and the others expect SettingsPayload.
        switch (this.kind) {
            default: {
                SettingsPayload settings = (SettingsPayload)object;
                return Tasks.forResult((Object)null);
            }
            case 26: 
        }
        DefaultsContainer payload = (DefaultsContainer)object;
        return Tasks.forResult((Object)null);
    }

    /**
     * Ignores the task. Kind 14 yields 403 and every other kind yields -1, both boxed as Integer.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            default: {
                return -1;
            }
            case 14: 
        }
        return 403;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape. Callers infer T as an unchecked
        // type, so no throws clause is needed.
        throw (T) thrown;
    }
}
