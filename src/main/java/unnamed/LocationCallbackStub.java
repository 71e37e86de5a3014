package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends BinderStubBase implements LocationCallbackInterface {
    public static final int DEFAULT_STATE;
    public final AdSignalHandler listener;

    static {
        DEFAULT_STATE = 0;
    }

    public LocationCallbackStub(AdSignalHandler adSignalHandlerVar) {
        super("com.google.android.gms.location.ILocationCallback", (byte) 6);
        this.listener = adSignalHandlerVar;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel) {
        AdSignalHandler adSignalHandlerVar = this.listener;
        LocationResult locationResult;
        switch (i) {
            case 1:
                locationResult = (LocationResult) ParcelUtils.readParcelable(parcel, LocationResult.CREATOR);
                ParcelUtils.checkParcelEnd(parcel);
                ((ResultHolder2) adSignalHandlerVar.resultHolder).post(new LocationResultTask(this, locationResult));
                return true;
            case 2:
                LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readParcelable(parcel, LocationAvailability.CREATOR);
                ParcelUtils.checkParcelEnd(parcel);
                ((ResultHolder2) adSignalHandlerVar.resultHolder).post(new KeyVariant((byte) 7));
                return true;
            case 3:
                notifyEmpty();
                return true;
            default:
                return false;
        }
    }

    public final void notifyEmpty() {
        ((ResultHolder2) this.listener.resultHolder).post(new NotifyEmptyTask(this, (byte) 8));
    }
}
