/*
 * Collects entries in a shared protobuf builder and sends them together in one HTTP request when
 * run, but only if the process-wide sampling decision allows it. submitPing schedules a
 * DispatchRunnable, holding this sender and the event, on SharedHandles.INSTANCE. run drains the
 * builder under cuiLock, serializes and clears it, then sends the bytes to the URL read from the
 * CUI_ENDPOINT flag. The sampling choice is computed once under sampleLock and cached in a static
 * field, so every sender shares it.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.List;

public final class CuiPingSender implements Runnable {
    /**
     * Cached sampling result shared by all instances; shouldSample fills it only while it is null.
     */
    public static Boolean sampleDecision;
    public int retryCount;
    public final List logNames;
    public final Context context;
    public final ClientFlags clientFlags;
    public final PingListener listener;
    public final VersionInfoParcel versionInfo;
    public static final Object sampleLock = new Object();
    public static final Object cuiLock = new Object();
    public static final Object spareLock = new Object();
    public final CuiPingBuilder cuiBuilder = CuiPing.newBuilder();
    public String requestId = "";
    public boolean sent = false;

    public CuiPingSender(Context context, VersionInfoParcel versionInfoParcel, ClientFlags clientFlags, TinkKeyHandler tinkKeyHandler, PingListener pingListener) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.clientFlags = clientFlags;
        this.listener = pingListener;
        // When the LOG_NAMES flag is off, logNames takes the TrackGroupArray.EMPTY constant
        // instead of calling zzs.zzj().
        if (((Boolean) zzba.zzc().get(Flags.LOG_NAMES)).booleanValue()) {
            this.logNames = zzs.zzj();
        } else {
            ListSentinel listSentinel = ListSentinels.DEFAULT;
            this.logNames = TrackGroupArray.EMPTY;
        }
    }

    /**
     * Decides whether pings are sent. If sampling is disabled the result is false; otherwise a
     * uniform draw in [0,1) below SAMPLE_RATE gives true, so a rate of 0.25 sends from about a
     * quarter of processes. The lock makes concurrent first callers agree on one decision.
     */
    public static boolean shouldSample() {
        Boolean bool;
        synchronized (sampleLock) {
            bool = sampleDecision;
            if (bool == null) {
                if (!((Boolean) CuiSampling.ENABLED.get()).booleanValue()) {
                    sampleDecision = Boolean.FALSE;
                } else {
                    double sampleRate = ((Double) CuiSampling.SAMPLE_RATE.get()).doubleValue();
                    sampleDecision = Boolean.valueOf(Math.random() < sampleRate);
                }
                bool = sampleDecision;
            }
        }
        return bool.booleanValue();
    }

    public final void submitPing(CuiEvent event) {
        SharedHandles.INSTANCE.execute(new DispatchRunnable(this, event, (byte) 20));
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An unsampled run does nothing, and queued entries stay in the builder.
        if (shouldSample()) {
            synchronized (cuiLock) {
                // Returns without making a request when nothing has been queued.
                if (((CuiPing) this.cuiBuilder.instance).getEntryCount() == 0) {
                    return;
                }
            }
            try {
                byte[] payload;
                // Serializing and clearing under the same lock ensures that entries added by
                // another thread cannot slip in between the snapshot and the clear and then be
                // lost.
                synchronized (cuiLock) {
                    payload = ((CuiPing) this.cuiBuilder.build()).toByteArray();
                    // copyOnWrite detaches the builder from the message just built, so clearing
                    // entries does not change the bytes already taken.
                    this.cuiBuilder.copyOnWrite();
                    ((CuiPing) this.cuiBuilder.instance).clearEntries();
                }
                // The body is the serialized bytes with content type application/x-protobuf and an
                // empty header map.
                HttpRequestSpec request = new HttpRequestSpec((String) zzba.zzc().get(Flags.CUI_ENDPOINT), 60000, new HashMap(), payload, "application/x-protobuf");
                Context context = this.context;
                VersionInfoParcel versionInfoParcel = this.versionInfo;
                Binder.getCallingUid();
                new HttpClient(false, context, versionInfoParcel.afmaVersion, null).send(request);
            } catch (Exception e) {
                // A RequestException with errorType 3 is dropped silently, and any other exception
                // is logged under CuiMonitor.sendCuiPing. In both cases the drained entries are
                // not queued again.
                if (!(e instanceof RequestException) || ((RequestException) e).errorType != 3) {
                    zzt.zzh().logError("CuiMonitor.sendCuiPing", e);
                    return;
                }
                return;
            }
        }
    }
}
