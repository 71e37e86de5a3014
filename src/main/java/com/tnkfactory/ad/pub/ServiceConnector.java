/*
 * ServiceConnection that passes the bound service's binder from the connection callback to one
 * waiting caller. onServiceConnected queues the binder, and takeBinder blocks until one arrives
 * and returns it. takeBinder works once; a second call reports through PreconditionErrors and
 * returns null.
 */
package com.tnkfactory.ad.pub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import unnamed.PreconditionErrors;

public final class ServiceConnector implements ServiceConnection {
    public boolean consumed = false;
    public final LinkedBlockingQueue bindings = new LinkedBlockingQueue();

    public ServiceConnector() {
        this.consumed = false;
    }

    public final IBinder takeBinder() throws InterruptedException {
        if (!this.consumed) {
            this.consumed = true;
            Object itr = this.bindings.take();
            return (IBinder) itr;
        }
        PreconditionErrors.reportAlreadyConsumed();
        return null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            LinkedBlockingQueue queue = this.bindings;
            // The queue is unbounded, so put doesn't wait; an interrupt is swallowed and the
            // binder dropped.
            queue.put(binder);
        } catch (InterruptedException e) {
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
