/*
 * Supplies one of many unrelated values on demand, chosen by a byte fixed at construction. Each
 * invoke computes its value again and nothing is cached. The cases range from constants and Unit
 * to fresh UUIDs, a UI dispatcher tied to the main looper, a map of runtime version details, and
 * calls to static factories. Any throwable, including checked reflection exceptions from the
 * version-map case, leaves through rethrowUnchecked unwrapped, so callers see the original
 * exception type.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.amplifyframework.predictions.aws.models.liveness.ChallengeEvent;
import com.amplifyframework.statemachine.codegen.data.AuthChallenge;
import com.amplifyframework.ui.liveness.ui.ComposableSingletons$CancelChallengeButtonKt;
import com.amplifyframework.ui.liveness.ui.ComposableSingletons$PhotosensitivityViewKt;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

// Each switchId selects one of several lazily produced values.
public final class LazyProvider implements Function0 {
    public final byte switchId;

    public LazyProvider(byte switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.switchId) {
                case 0:
                    // Cases 0 and 1 never return a value: after ak.a is called with a name, throw
                    // null raises NullPointerException if ak.a itself returns.
                    ak.a("LocalResourceIdCache");
                    throw null;

                case 1:
                    ak.a("LocalView");
                    throw null;

                case 2:
                    // Each call yields a new random UUID, so repeated invocations give different
                    // values.
                    return UUID.randomUUID();
                case 3:
                    return "DEFAULT_TEST_TAG";
                case 4: {
                    Object companion = vm.l;
                    Choreographer choreographer;
                    // Choreographer.getInstance binds to the calling thread's looper, so it is
                    // called directly only on the main thread; other threads obtain one through
                    // bu0.a with a tm task on tp6.a.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        choreographer = Choreographer.getInstance();
                    } else {
                        jn2 dispatcher = p03.a;
                        choreographer = (Choreographer) bu0.a(tp6.a, new tm(2, null, (byte) 0));
                    }
                    // The handler always uses the main looper, whichever thread runs this case.
                    Handler handler = lme.v(Looper.getMainLooper());
                    vm uiDispatcher = new vm(choreographer, handler);
                    // Returns the dispatcher combined through plus with its own k member.
                    return uiDispatcher.plus(uiDispatcher.k);
                }
                case 5:
                    return Unit.INSTANCE;
                case 6:
                    return Unit.INSTANCE;
                case 7:
                    return Unit.INSTANCE;
                case 8: {
                    e83 local = cs.a;
                    return rn2.a;
                }
                case 9: {
                    final e83 local = cs.a;
                    return n47.d;
                }
                case 10:
                    return AppForegroundDurationObserver.a();

                case 11:
                    return AppForegroundDurationObserver.b();

                case 12:
                    return AuthChallenge.a();

                case 13:
                    return AuthChallenge.b();

                case 14: {
                    // Starts with three entries read from JVM system properties; the two Android
                    // entries are added only when kha.c yields true.
                    Map<String, String> mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("javaVersion", pd0.a("java.version")), TuplesKt.to("jvmName", pd0.a("java.vm.name")), TuplesKt.to("jvmVersion", pd0.a("java.vm.version")));
                    Object platform = va8.a;
                    Object platformInfo = ua8.b;
                    if (((Boolean) kha.c.getValue())) {
                        // Build.VERSION is reached by reflection, so this case has no compile-time
                        // dependency on Android classes; a missing class or field throws, and that
                        // exception leaves through the catch below.
                        Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                        Field sdkIntField = buildVersionClass.getDeclaredField("SDK_INT");
                        Field releaseField = buildVersionClass.getDeclaredField("RELEASE");
                        Map<String, String> map = mutableMapOf;
                        // Static fields are read with a null receiver, and SDK_INT is stored as
                        // its decimal string, for example 30 becomes "30".
                        map.put("androidApiVersion", String.valueOf(sdkIntField.getInt(null)));
                        map.put("androidRelease", (String) releaseField.get(null));
                    }
                    return mutableMapOf;
                }

                // Cases 15 and 16 both produce null.
                case 15:
                case 16:
                    return null;
                case 17:
                    return "refreshing credentials cache";
                case 18:
                    return ChallengeEvent.a();

                case 19:
                    return CharDirectionality.d();

                case 20:
                    return Unit.INSTANCE;
                case 21:
                    return Unit.INSTANCE;
                case 22:
                    // Cases 22 and 23 supply log messages about the service's Date header, which
                    // is used for the clock-skew calculation.
                    return "Error while parsing \"Date\" header from service response";
                case 23:
                    return "service did not return \"Date\" header, skipping skew calculation";
                case 24:
                    return sn1.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, -1, 65535);
                case 25:
                    return Boolean.TRUE;

                case 26:
                    return co1.c(4095, 0L, 0L, 0L);
                case 27:
                    return ComposableSingletons$CancelChallengeButtonKt.c();

                case 28:
                    return ComposableSingletons$CancelChallengeButtonKt.d();

                // Every switchId above 28, and every negative byte, lands here.
                default:
                    return ComposableSingletons$PhotosensitivityViewKt.b();
            }
        } catch (Throwable th) {
            // Rethrows the original exception instead of wrapping it, because Function0.invoke
            // declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so th is thrown as it is; the RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) th;
    }
}
