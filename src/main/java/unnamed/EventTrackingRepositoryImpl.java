package unnamed;

import co.vellezo.offerwall.core.data.repo.EventTrackingRepository;

import java.util.Map;

public final class EventTrackingRepositoryImpl implements EventTrackingRepository {
    public final EventTrackingDataSource trackerWrapper;
    public final CoroutineContextHolder dispatcher;

    public EventTrackingRepositoryImpl(EventTrackingDataSource trackerWrapper, CoroutineContextHolder coroutineContextHolder) {
        this.trackerWrapper = trackerWrapper;
        this.dispatcher = coroutineContextHolder;
    }

    @Override
    public final EventFlow flush() {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        BackgroundJobCoroutine job = new BackgroundJobCoroutine(wrapper, null, (byte) 10);
        SortTypesSource dispatched = new SortTypesSource(job);
        EventFlow flowed = FlowExtensions.flowOn(dispatched, dispatcher);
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
    public final void setEndPoint(String s) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        wrapper.tracker.setEndPoint(s);
    }

    @Override
    public final void setNAdvertisingId(String s) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        wrapper.tracker.setNAdvertiserId(s);
    }

    @Override
    public final void setNUid(String s) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        wrapper.tracker.setNUid(s);
    }

    @Override
    public final EventFlow track(String s, String s2, Map map) {
        EventTrackingDataSource wrapper = this.trackerWrapper;
        CoroutineBlock innerBlock = new CoroutineBlock(wrapper, s, s2, map, null);
        SortTypesSource block = new SortTypesSource(innerBlock);
        EventFlow combined = FlowExtensions.flowOn(block, dispatcher);
        SortTypesMapper mapper = new SortTypesMapper(null, null, (byte) 7);
        return new SortTypesCombinedFlow(combined, mapper, (byte) 1);
    }
}
