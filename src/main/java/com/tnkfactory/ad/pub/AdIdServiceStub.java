/*
 * Binder bridge for the advertising-identifier interface named by the descriptor string; the
 * wrapped remote binder does the real work. The outgoing calls getAdvertisingId and sendOptOut put
 * an interface token and arguments into pooled Parcels, call transact with codes 1 and 2, rethrow
 * any remote failure and unpack the answer. onTransact serves incoming calls with the same codes.
 * Codes 1 and 2 reuse those proxy methods, and codes 3 and 4 are relayed straight to the remote,
 * so every incoming call ends in a call on remote.
 */
package com.tnkfactory.ad.pub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceStub extends Binder implements IInterface {
    public final IBinder remote;

    public AdIdServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        // The wrapped remote is returned instead of this object, so anything that passes this
        // interface on passes the remote binder.
        return this.remote;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
        // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. That query is answered with
        // the descriptor alone, and every other code goes through the switch.
        if (code != 1598968902) {
            switch (code) {
                case 1:
                    // enforceInterface checks the token that the caller wrote with
                    // writeInterfaceToken and throws when it does not match, before any argument
                    // is read.
                    data.enforceInterface(descriptor);
                    String id = this.getAdvertisingId();
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    // Booleans travel as ints. Any nonzero int counts as true, and the reply
                    // carries 1 or 0.
                    boolean flag = data.readInt() != 0;
                    boolean result = this.sendOptOut(flag);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String argument = data.readString();
                    // Both pooled Parcels are recycled in the finally block even when transact or
                    // readException throws. value is written to the caller only after they are
                    // returned.
                    Parcel request = Parcel.obtain();
                    Parcel response = Parcel.obtain();

                    String value;
                    try {
                        request.writeInterfaceToken(descriptor);
                        request.writeString(argument);
                        this.remote.transact(3, request, response, 0);
                        response.readException();
                        value = response.readString();
                    } finally {
                        response.recycle();
                        request.recycle();
                    }

                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // The incoming int is reduced to 1 or 0 before it is relayed, so 5 goes out as
                    // 1.
                    int enabled = data.readInt() != 0 ? 1 : 0;

                    Parcel outgoing = Parcel.obtain();
                    Parcel incoming = Parcel.obtain();

                    try {
                        outgoing.writeInterfaceToken(descriptor);
                        outgoing.writeString(name);
                        outgoing.writeInt(enabled);
                        this.remote.transact(4, outgoing, incoming, 0);
                        // Only readException is called, because code 4 returns no value. A failure
                        // written by the remote is rethrown here, and in that case no reply is
                        // written.
                        incoming.readException();
                    } finally {
                        incoming.recycle();
                        outgoing.recycle();
                    }

                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        } else {
            reply.writeString(descriptor);
            return true;
        }
    }

    /**
     * Blocking proxy call for code 1: it waits for the remote, then returns the string the remote
     * wrote, which can be null.
     */
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.remote.transact(1, data, reply, 0);
            // readException must come before readString, because the reply starts with the status
            // header that the other side writes with writeNoException or writeException.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Proxy call for code 2: the flag is sent as 1 or 0, and any nonzero int in the reply counts
     * as true.
     */
    public final boolean sendOptOut(boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(flag ? 1 : 0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
