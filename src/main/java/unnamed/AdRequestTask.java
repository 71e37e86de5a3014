/*
 * Runs one ad request step. When an ad unit id is present, it builds a request tied to the SDK
 * environment and a cache holder, then posts a load runnable carrying every field to the main
 * thread. With no id, it posts the result callback straight to the main thread, so the caller
 * hears back either way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdRequestTask extends Task4 {
    public final String adSlot;
    public final String adUnitId;
    public final Context context;
    public final String placementId;
    public final ListenerHolder2 sdkContext;
    public final AbstractStringSource requestConfig;
    public final RunOnceRunnable resultCallback;
    public final TrackingParams trackingParams;

    public AdRequestTask(ListenerHolder2 sdkContext, Context context, String adUnitId, AbstractStringSource requestConfig, String placementId, String adSlot, TrackingParams trackingParams, RunOnceRunnable resultCallback) {
        this.sdkContext = sdkContext;
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestConfig = requestConfig;
        this.placementId = placementId;
        this.adSlot = adSlot;
        this.trackingParams = trackingParams;
        this.resultCallback = resultCallback;
    }

    @Override  // unnamed.Task4
    public final void execute() {
        String unitId = this.adUnitId;
        CacheHolder cacheHolder = null;
        // TextUtils.isEmpty treats null and "" alike, so either one skips the request and leaves
        // cacheHolder null.
        if(!TextUtils.isEmpty(unitId)) {
            AdUnitRequest request = new AdUnitRequest(unitId, this.sdkContext.environment);
            cacheHolder = new CacheHolder(this.context, request, this.sdkContext.executor, this.sdkContext.tracker, this.requestConfig);
        }
        if(cacheHolder != null) {
            // The early return keeps the plain result callback from also being posted here when
            // the load runnable has been queued.
            MainHandler.post(new AdLoadRunnable(this.sdkContext, cacheHolder, this.trackingParams, this.adSlot, true, this.resultCallback, this.placementId, this.requestConfig));
            return;
        }
        MainHandler.post(this.resultCallback);
    }
}
