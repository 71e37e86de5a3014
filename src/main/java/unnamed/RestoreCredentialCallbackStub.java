/*
 * Binder callback stub for IGetRestoreCredentialCallback that completes a Task. Transaction code 1
 * reads a Status and then a GetRestoreCredentialResponse, requires the parcel to be fully
 * consumed, and passes both to UserContextSerializers.setResultOrException with the
 * TaskCompletionSource. Any other code returns false, marking it unhandled.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RestoreCredentialCallbackStub extends CallbackStub {

    public RestoreCredentialCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.auth.blockstore.restorecredential.internal.IGetRestoreCredentialCallback", (byte)3);
        completionSource = taskCompletionSource;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        switch (i)
        {
        default:
            return false;

        case 1:
            // The two reads must stay in this order, Status first, to match the parcel layout.
            Status status = (Status)ParcelReader.readTyped(parcel, Status.CREATOR);
            GetRestoreCredentialResponse getRestoreCredentialResponse = (GetRestoreCredentialResponse)ParcelReader.readTyped(parcel, GetRestoreCredentialResponse.CREATOR);
            int marker = ParcelReader.marker;
            int dataAvail = parcel.dataAvail();
            // Any leftover data, for example 4 unread bytes, throws BadParcelableException before
            // the task is completed.
            if (dataAvail > 0) {
                throw new BadParcelableException(StringUtils.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
            UserContextSerializers.setResultOrException(status, getRestoreCredentialResponse, completionSource);
            break;
        }
        // Reached only after code 1 has been handled.
        return true;
    }

    public final TaskCompletionSource completionSource;
}
