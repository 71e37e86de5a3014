/*
 * Holds the settings for a remote API call, and build checks that a remote invocation is set
 * before wrapping those settings in a BuiltApiCall.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class ApiCallBuilder {
    public Feature[] features;
    public RemoteInvocation remoteCall;
    public boolean autoResolveMissingFeatures;
    public char methodKey;

    public final BuiltApiCall build() {
        boolean hasRemoteCall = this.remoteCall != null;
        SnapshotLock.checkArgument("execute parameter required", hasRemoteCall);
        return new BuiltApiCall(this, this.features, this.autoResolveMissingFeatures, this.methodKey);
    }
}
