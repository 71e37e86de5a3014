/*
 * Client for the Google Play services App Set ID API that checks Play services availability before
 * submitting its remote call. The static block builds the API descriptor once for all instances.
 * Each instance keeps the context and availability checker that getAppSetIdInfo uses.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClientImpl extends ApiClientBase implements AppSetIdClient {
    public static final ChildContext API;
    public final Context context;
    public final PlayServicesAvailability checker;

    static {
        WebViewBridge clientKey = new WebViewBridge((byte) 10);
        ClientFactory clientFactory = new ClientFactory((byte) 13);
        API = new ChildContext("AppSet.API", clientFactory, clientKey);
    }

    public AppSetIdClientImpl(Context context, PlayServicesAvailability client) {
        super(context, null, AppSetIdClientImpl.API, ApiOptionDefaults.NONE, ApiSettings.DEFAULT);
        this.context = context;
        this.checker = client;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Only a result of 0 from checkAvailability, called with the fixed value 212800000, leads
        // to the remote call.
        int availability = this.checker.checkAvailability(this.context, 212800000);
        if (availability == 0) {
            TaskApiCallBuilder builder = TaskApiCallFactory.newBuilder();
            builder.features = new Feature[]{com.google.android.gms.appset.zze.zza};
            builder.call = new ClientCall(this, (byte) 21);
            // The request lists one required feature, turns off automatic resolution of missing
            // features and carries a fixed methodKey.
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;
            return this.submit(0, builder.build());
        }

        // Any other availability result is not thrown; it becomes an already failed task holding a
        // StatusException with status code 17.
        return Tasks.forException(new StatusException(new Status(17, null, null, null)));
    }
}
