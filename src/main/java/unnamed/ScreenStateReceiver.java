/*
 * Broadcast receiver that tracks whether the device screen is in use and exposes that flag as a
 * signal. onReceive sets the flag true on USER_PRESENT and false on SCREEN_OFF. The three
 * add…Signals methods copy the current value into the caller's map under one fixed key. The flag
 * starts true and is read or written only while holding this object's lock, because broadcasts and
 * signal collection can run on different threads. collectAsync submits a ReceiverTask to the
 * stored executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ScreenStateReceiver extends BroadcastReceiver implements TrackingHandler, InfoProvider {
    public final Context context;
    public boolean screenActive = true;
    public final ExecutorService executor;

    public ScreenStateReceiver(Context context, ExecutorService executorService) {
        this.context = context;
        this.executor = executorService;
    }

    @Override // unnamed.TrackingHandler
    public final void addViewSignals(HashMap hashMap, Context context, View view) {
        boolean z;
        synchronized (this) {
            z = this.screenActive;
        }
        hashMap.put("", Boolean.valueOf(z));
    }

    @Override // unnamed.TrackingHandler
    public final void addRequestSignals(HashMap hashMap) {
        boolean z;
        synchronized (this) {
            z = this.screenActive;
        }
        hashMap.put("", Boolean.valueOf(z));
    }

    @Override // unnamed.TrackingHandler
    public final void addQuerySignals(HashMap hashMap) {
        boolean z;
        synchronized (this) {
            z = this.screenActive;
        }
        hashMap.put("", Boolean.valueOf(z));
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            synchronized (this) {
                this.screenActive = true;
            }
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            synchronized (this) {
                this.screenActive = false;
            }
        }
    }

    @Override // unnamed.InfoProvider
    public final Deferred2 collectAsync() {
        return ErrorFactory.submit(this.executor, new ReceiverTask(this, (byte) 14));
    }
}
