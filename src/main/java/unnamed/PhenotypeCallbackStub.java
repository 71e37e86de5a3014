/*
 * Binder callback stub that serves one of three interface descriptors, chosen by the constructor
 * used, and completes a pending result from incoming transactions. The kind byte set by that
 * constructor decides how handleTransaction reads the Parcel and what target is. Kind 1 maps codes
 * 1 to 16 to a Status plus an optional typed result and completes a TaskCompletionSource. Kind 0
 * accepts only code 2 and parses a protobuf storage message when the status succeeds. Kind 2
 * accepts only code 2 and hands the raw bytes to a ResultHolder2 as a ByteArrayTask. Codes a kind
 * does not handle return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzll;
import com.google.android.gms.internal.measurement.zzln;
import com.google.android.gms.internal.measurement.zzlq;
import com.google.android.gms.internal.measurement.zzlu;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhenotypeCallbackStub extends BinderStub {
    /**
     * Holds 0, 1 or 2, fixed by the constructor; it decides both the descriptor and how target is
     * cast in handleTransaction.
     */
    public final byte kind;
    /**
     * A TaskCompletionSource for kinds 0 and 1, and a ResultHolder2 for kind 2.
     */
    public final Object target;

    /**
     * Kind 2: the flag update listener, whose incoming bytes go to the given holder.
     */
    public PhenotypeCallbackStub(PhenotypeClient config, ResultHolder2 results) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.kind = 2;
        this.target = results;
    }

    /**
     * Kind 0: the storage info callbacks, which complete the given source.
     */
    public PhenotypeCallbackStub(PhenotypeClient config, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.kind = 0;
        this.target = taskCompletionSource;
    }

    /**
     * Kind 1: the general callbacks, which complete the given source for each recognized code.
     */
    public PhenotypeCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.kind = 1;
        this.target = taskCompletionSource;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        Status status;
        TaskCompletionSource source;
        // Starts false, so codes a kind does not recognize report the transaction as unhandled.
        boolean handled = false;
        switch (this.kind) {
            case 1:
                source = (TaskCompletionSource)this.target;
                // Every code reads a Status first, then that code's extra payload if it has one.
                // enforceNoData is called after all reads and before the source is completed.
                switch (code) {
                    case 1:
                        // Codes 1, 2, 3, 5, 8, 12, 14 and 15 carry only a Status and complete with
                        // a null result.
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 2:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 3:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    // Codes 4, 6, 7, 9, 10 and 13 each read one extra object after the Status,
                    // using that type's CREATOR, and complete with it. Codes 4 and 10 share the
                    // type zzlj.
                    case 4: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzlj result = (zzlj)ParcelReader.readTyped(data, zzlj.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 5:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 6: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzln result = (zzln)ParcelReader.readTyped(data, zzln.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 7: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzll result = (zzll)ParcelReader.readTyped(data, zzll.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 8:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 9: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzlq result = (zzlq)ParcelReader.readTyped(data, zzlq.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 10: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzlj result = (zzlj)ParcelReader.readTyped(data, zzlj.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 11:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        // Code 11 reads a long to move past it but completes with null, unlike
                        // code 16, which completes with the long.
                        data.readLong();
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 12:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 13: {
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        zzlu result = (zzlu)ParcelReader.readTyped(data, zzlu.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, result, source);
                        break;
                    }
                    case 16:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        long readLong = data.readLong();
                        ParcelReader.enforceNoData(data);
                        // The long is boxed and becomes the task's result.
                        TaskCompletion.complete(status, readLong, source);
                        break;
                    case 15:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    case 14:
                        status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.enforceNoData(data);
                        TaskCompletion.complete(status, null, source);
                        break;
                    // An unknown code, such as 17, returns false without reading the Parcel.
                    default:
                        return handled;
                }
                // Every recognized kind 1 code reports the transaction as handled.
                return true;
            case 0:
                // Kind 0 handles only code 2; other codes leave handled false.
                if (code != 2) {
                    break;
                }
                status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
                // The byte array is read before the status is checked, so the Parcel is fully read
                // in both outcomes.
                byte[] byteArray = data.createByteArray();
                ParcelReader.enforceNoData(data);
                source = (TaskCompletionSource)this.target;
                // Only a successful status parses the bytes. A failed status completes with null
                // and leaves the bytes unparsed.
                if (status.isSuccess()) {
                    StorageInfoMessage storageInfo;
                    try {
                        ExtensionRegistryLite registry = ExtensionRegistryLite.instance;
                        int initMarker = ProtobufRuntime.initMarker;
                        // Parsing uses the empty extension registry.
                        storageInfo = StorageInfoMessage.parseFrom(byteArray, ExtensionRegistryLite.emptyRegistry);
                    } catch (InvalidProtoException parseError) {
                        // A parse failure sets the exception on the task instead of completing it
                        // with the status, and the transaction still counts as handled.
                        source.trySetException(parseError);
                        handled = true;
                        break;
                    }
                    TaskCompletion.complete(status, storageInfo, source);
                } else {
                    TaskCompletion.complete(status, null, source);
                }
                handled = true;
                break;
            default:
                // Kind 2 also handles only code 2.
                if (code != 2) {
                    break;
                }
                byte[] bytes = data.createByteArray();
                ParcelReader.enforceNoData(data);
                // The bytes are wrapped with this stub in a kind 11 ByteArrayTask and passed to
                // the holder's dispatch instead of being handled inline.
                ByteArrayTask task = new ByteArrayTask(this, bytes, (byte) 11);
                ((ResultHolder2)this.target).dispatch(task);
                handled = true;
                break;
        }
        return handled;
    }
}
