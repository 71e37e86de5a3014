/*
 * Named constants that each carry a prefix name and a kind byte, and that also serve as a remote
 * call sending that name to a Phenotype service. invoke casts the client, wraps the completion
 * source in a callback stub, writes the callback and the name into a parcel, then transacts it
 * with code 5. toString returns prefixName for kinds 0, 1 and 2, which covers all seven constants;
 * any other kind falls back to the inherited toString.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeyPrefix implements RemoteCall {
    public static final KeyPrefix FOLD;
    public static final KeyPrefix HINGE;

    public static final KeyPrefix TINK;
    public static final KeyPrefix CRUNCHY;
    public static final KeyPrefix NO_PREFIX;

    public static final KeyPrefix TINK_LEGACY;
    public static final KeyPrefix NO_PREFIX_LEGACY;

    public final String prefixName;
    public final byte kind;

    public KeyPrefix(String prefixName, byte kind) {
        this.prefixName = prefixName;
        this.kind = kind;
    }

    @Override
    public final void invoke(RemoteClient client, TaskCompletionSource taskCompletionSource) throws DeadObjectException {
        // The cast throws ClassCastException unless the client is a PhenotypeClient.
        GmsClientBase gmsClient = (PhenotypeClient) client;
        // Read for its class-initialization side effect.
        int apiVersion = PhenotypeApiInfo.apiVersion;
        PhenotypeCallbackStub callback = new PhenotypeCallbackStub(taskCompletionSource);
        // The service is taken from the client on each call, so these shared constants hold no
        // connection state.
        RemoteServiceProxy service = (PhenotypeServiceProxy) gmsClient.getService();
        Parcel data = service.obtainData();
        // The callback is written before the name, and the receiving side must read them in that
        // same order.
        ParcelHelper.writeStrongInterface(data, callback);
        data.writeString(this.prefixName);
        service.transact(5, data);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return this.prefixName;
            }
            case 1: {
                return this.prefixName;
            }
            case 2: {
                return this.prefixName;
            }
            default: {
                return super.toString();
            }
        }
    }

    static {
        FOLD = new KeyPrefix("FOLD", (byte) 0);
        HINGE = new KeyPrefix("HINGE", (byte) 0);
        TINK = new KeyPrefix("TINK", (byte) 1);
        CRUNCHY = new KeyPrefix("CRUNCHY", (byte) 1);
        NO_PREFIX = new KeyPrefix("NO_PREFIX", (byte) 1);
        // TINK_LEGACY and NO_PREFIX_LEGACY reuse the names of TINK and NO_PREFIX with kind 2, so
        // their toString output is identical and they differ only as distinct objects.
        TINK_LEGACY = new KeyPrefix("TINK", (byte) 2);
        NO_PREFIX_LEGACY = new KeyPrefix("NO_PREFIX", (byte) 2);
    }
}
