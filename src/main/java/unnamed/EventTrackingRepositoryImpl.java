/*
 * Implements EventTrackingRepository on top of an EventTrackingDataSource. flush() and track()
 * each wrap a block in a SortTypesSource, run it on the injected dispatcher with flowOn, and wrap
 * the result in a SortTypesCombinedFlow together with a SortTypesMapper. getTrackingId and the
 * setters skip the flows and call the wrapper's tracker directly on the caller's thread.
 */
package unnamed;

import co.vellezo.offerwall.core.data.repo.EventTrackingRepository;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EventTrackingRepositoryImpl implements EventTrackingRepository {
    public final EventTrackingDataSource trackerWrapper;
    public final CoroutineDispatcher dispatcher;

    public EventTrackingRepositoryImpl(EventTrackingDataSource trackerWrapper, CoroutineDispatcher coroutineContextHolder) {
        this.trackerWrapper = trackerWrapper;
        this.dispatcher = coroutineContextHolder;
    }

    @Override
    public final Flow flush() {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        LumberjackFlushBlock job = new LumberjackFlushBlock(wrapper);
        SortTypesSource dispatched = new SortTypesSource(job);
        // flowOn only moves the upstream block onto the dispatcher; the combined flow built after
        // it runs in whatever context collects it.
        Flow flowed = FlowKt.flowOn(dispatched, dispatcher);
        SortTypesMapper mapper = new SortTypesMapper(null, null, (byte) 7);
        SortTypesCombinedFlow combined = new SortTypesCombinedFlow(flowed, mapper, (byte) 1);
        return combined;
    }

    @Override
    public final String getTrackingId() {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        return wrapper.tracker.getTrackingId();
    }

    @Override
    public final void setEndPoint(String endPoint) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        // The endpoint is handed straight to the tracker, so it takes effect for events the
        // tracker handles after this call.
        wrapper.tracker.setEndPoint(endPoint);
    }

    @Override
    public final void setNAdvertisingId(String advertisingId) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        wrapper.tracker.setNAdvertiserId(advertisingId);
    }

    @Override
    public final void setNUid(String uid) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        wrapper.tracker.setNUid(uid);
    }

    @Override
    public final Flow track(String page, String value, Map info) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        // page, value and info are captured now, so the block uses these values even if the caller
        // changes info later.
        LumberjackTrackBlock innerBlock = new LumberjackTrackBlock(wrapper, page, value, info);
        SortTypesSource block = new SortTypesSource(innerBlock);
        Flow combined = FlowKt.flowOn(block, dispatcher);
        SortTypesMapper mapper = new SortTypesMapper(null, null, (byte) 7);
        return new SortTypesCombinedFlow(combined, mapper, (byte) 1);
    }
}
