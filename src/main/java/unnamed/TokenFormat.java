package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenFormat implements RemoteCall, JsonConvertible {
    public static final TokenFormat FLAT_TOKEN = new TokenFormat("FLAT", (byte) 0);

    public static final TokenFormat HALF_OPENED_TOKEN = new TokenFormat("HALF_OPENED", (byte) 0);

    public static final TokenFormat TINK_TOKEN = new TokenFormat("TINK", (byte) 1);

    public static final TokenFormat NO_PREFIX_TOKEN = new TokenFormat("NO_PREFIX", (byte) 1);

    public String token;
    public final byte kind;

    public TokenFormat() {
        this.kind = 2;
        this.token = null;
        TokenEnvironment.getInstance().getClass();
        this.token = "";
    }

    @Override
    public final void sendToken(ApiClient googleApi, TaskCompletionSource taskCompletionSource) throws DeadObjectException {
        ServiceClient client = (PhenotypeServiceClient) googleApi;
        int version = PhenotypeClientConstants.VERSION;
        PhenotypeCallbackStub phenotypeCallbackStub = new PhenotypeCallbackStub(taskCompletionSource);
        ServiceProxy service = (PhenotypeServiceProxy) client.getService();
        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeInterface(parcel, phenotypeCallbackStub);
        parcel.writeString(this.token);
        parcel.writeString("");
        parcel.writeString(null);
        service.transact(11, parcel);
    }

    @Override
    public final String toString() {
        byte b = this.kind;
        String str = this.token;
        switch (b) {
            case 0:
            case 1:
                return str;
            default:
                return super.toString();
        }
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObj = new JSONObject();
        jSONObj.put("idToken", this.token);
        return jSONObj.toString();
    }

    public TokenFormat(String str, byte b) {
        this.kind = b;
        this.token = str;
    }

    public TokenFormat(String str) {
        this.kind = 3;
        Preconditions4.validate(str);
        this.token = str;
    }
}
