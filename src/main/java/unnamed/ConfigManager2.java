package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.IOException;
import java.util.List;

public final class ConfigManager2 implements Visitor2, CallbackHandler, TaskResultListener {
    public final Clock clock;
    public final ConfigBuilder2 eventState;
    public ListenerSet2 listeners;
    public HandlerWrapper handler;
    public PlayerController player;
    public boolean isSeeking;
    public final SparseArray eventTimes = new SparseArray();
    public final Window2 windowHolder = new Window2();
    public final Period periodHolder = new Period();

    public ConfigManager2(Clock clock) {
        clock.getClass();
        this.clock = clock;
        int i = ClassCompat.sdkLevel;
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        ErrorReporter2 errorReporter2 = new ErrorReporter2((byte) 21);
        this.listeners = new ListenerSet2(myLooper, clock, errorReporter2);
        ConfigBuilder2 configBuilder2 = new ConfigBuilder2(0);
        configBuilder2.context = this.periodHolder;
        CueInfo cueInfo = ImmutableList.cueInfo;
        configBuilder2.cacheDir = ImageOptions.emptyList;
        configBuilder2.downloadingUrls = PeriodTimelineMap.emptyMap;
        this.eventState = configBuilder2;
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
        ModelBinder eventTimeForPeriod;
        if (!(error instanceof RendererException) || ((RendererException) error).periodReference == null) {
            eventTimeForPeriod = currentEventTime();
        } else {
            eventTimeForPeriod = eventTimeForPeriod(new ConfigValue(((RendererException) error).periodReference));
        }
        emitEvent(eventTimeForPeriod, 10, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails mediaDetails) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 14, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onDrmSessionReleased(int i, ConfigValue configValue) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1027, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 12, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onAvailableCommandsChanged(CommandSet commandSet) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 13, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 7, new ErrorReporter2((byte) 19));
    }

    public final ModelBinder currentEventTime() {
        return eventTimeForPeriod((ConfigValue) this.eventState.executor);
    }

    public final ModelBinder eventTimeForPeriod(ConfigValue configValue) {
        BaseTimeline baseTimeline;
        this.player.getClass();
        if (configValue == null) {
            baseTimeline = null;
        } else {
            baseTimeline = (BaseTimeline) ((PeriodTimelineMap) this.eventState.downloadingUrls).get(configValue);
        }
        if (configValue != null && baseTimeline != null) {
            return createEventTime(baseTimeline, baseTimeline.getPeriod(configValue.uid, this.periodHolder).windowIndex, configValue);
        }
        int windowIndex = this.player.getCurrentWindowIndex();
        BaseTimeline timeline = this.player.getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = BaseTimeline.EMPTY;
        }
        return createEventTime(timeline, windowIndex, null);
    }

    public final ModelBinder createEventTime(BaseTimeline baseTimeline, int i, ConfigValue configValue) {
        long currentPosition;
        if (baseTimeline.isEmpty()) {
            configValue = null;
        }
        ConfigValue configValue2 = configValue;
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean samePosition = false;
        boolean isCurrent = baseTimeline.equals(this.player.getCurrentTimeline()) && i == this.player.getCurrentWindowIndex();
        if (configValue2 != null && configValue2.isInGroup()) {
            if (isCurrent && this.player.getCurrentGroupIndex() == configValue2.groupIndex && this.player.getCurrentIndexInGroup() == configValue2.indexInGroup) {
                samePosition = true;
            }
            if (samePosition) {
                this.player.verifyThread();
                currentPosition = this.player.computePosition(this.player.playbackInfo);
            } else {
                currentPosition = 0;
            }
        } else if (isCurrent) {
            currentPosition = this.player.getContentPosition();
        } else if (!baseTimeline.isEmpty()) {
            currentPosition = ClassCompat.convertTime(baseTimeline.getWindow(i, this.windowHolder, 0L).duration);
        } else {
            currentPosition = 0;
        }
        ConfigValue currentPeriod = (ConfigValue) this.eventState.executor;
        BaseTimeline currentTimeline = this.player.getCurrentTimeline();
        int currentWindowIndex = this.player.getCurrentWindowIndex();
        long contentPosition = this.player.getContentPosition();
        PlayerController playerController2 = this.player;
        playerController2.verifyThread();
        long bufferedDuration = ClassCompat.convertTime(playerController2.playbackInfo.bufferedDuration);
        return new ModelBinder(elapsedRealtime, baseTimeline, i, configValue2, currentPosition, currentTimeline, currentWindowIndex, currentPeriod, contentPosition, bufferedDuration);
    }

    public final ModelBinder eventTimeForWindow(int i, ConfigValue configValue) {
        BaseTimeline baseTimeline;
        this.player.getClass();
        if (configValue != null) {
            boolean known = ((BaseTimeline) ((PeriodTimelineMap) this.eventState.downloadingUrls).get(configValue)) != null;
            if (known) {
                return eventTimeForPeriod(configValue);
            }
            baseTimeline = BaseTimeline.EMPTY;
            return createEventTime(baseTimeline, i, configValue);
        }
        BaseTimeline timeline = this.player.getCurrentTimeline();
        if (i < timeline.getWindowCount()) {
            baseTimeline = timeline;
        } else {
            baseTimeline = BaseTimeline.EMPTY;
        }
        return createEventTime(baseTimeline, i, null);
    }

    public final ModelBinder currentPlaybackEventTime() {
        return eventTimeForPeriod((ConfigValue) this.eventState.fileCache);
    }

    public final void emitEvent(ModelBinder modelBinder, int i, FailureHandler failureHandler) {
        this.eventTimes.put(i, modelBinder);
        this.listeners.sendEvent(i, failureHandler);
    }

    public final void setPlayer(PlayerController playerController, Looper looper) {
        ConfigBuilder2 configBuilder2 = this.eventState;
        BundleUtils.checkFlag(this.player == null || ((ImmutableList) configBuilder2.cacheDir).isEmpty());
        playerController.getClass();
        this.player = playerController;
        this.handler = this.clock.createHandler(looper, null);
        ListenerSet2 listenerSet2 = this.listeners;
        MultiplexListener multiplexListener = new MultiplexListener(this, playerController, (byte) 15);
        Clock clock = (Clock) listenerSet2.thread;
        this.listeners = new ListenerSet2(listenerSet2.listeners, looper, clock, multiplexListener, listenerSet2.checkThread);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 6, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onEvents(EventFlags eventFlags) {
    }

    @Override
    public final void onDrmSessionManagerError(int i, ConfigValue configValue, Exception exception) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1024, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 4, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onDrmSessionAcquired(int i, ConfigValue configValue, int state) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1022, new ErrorReporter2(eventTimeForWindow, state));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 28, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onLoadError(int i, ConfigValue configValue, IdGenerator idGenerator, ModelSlot modelSlot, IOException iOException, boolean wasCanceled) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1003, new ErrorReporter2(eventTimeForWindow, idGenerator, modelSlot, iOException, wasCanceled));
    }

    @Override
    public final void onDrmKeysRestored(int i, ConfigValue configValue) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1025, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo positionInfo, PositionInfo positionInfo2) {
        if (i == 1) {
            this.isSeeking = false;
        }
        PlayerController player = this.player;
        player.getClass();
        ConfigBuilder2 configBuilder2 = this.eventState;
        configBuilder2.executor = ConfigBuilder2.findMatchingItem(player, (ImmutableList) configBuilder2.cacheDir, (ConfigValue) configBuilder2.cacheStore, (Period) configBuilder2.context);
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 11, new DiscontinuityEvent(currentEventTime, i, positionInfo, positionInfo2));
    }

    @Override
    public final void onTimelineChanged(int i) {
        PlayerController player = this.player;
        player.getClass();
        ConfigBuilder2 configBuilder2 = this.eventState;
        configBuilder2.executor = ConfigBuilder2.findMatchingItem(player, (ImmutableList) configBuilder2.cacheDir, (ConfigValue) configBuilder2.cacheStore, (Period) configBuilder2.context);
        configBuilder2.rebuildPeriods(player.getCurrentTimeline());
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 0, new ErrorReporter2(currentEventTime, i));
    }

    @Override
    public final void onDrmKeysLoaded(int i, ConfigValue configValue) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1023, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        ModelBinder currentPlaybackEventTime = currentPlaybackEventTime();
        emitEvent(currentPlaybackEventTime, 23, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 1, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        ModelBinder currentPlaybackEventTime = currentPlaybackEventTime();
        emitEvent(currentPlaybackEventTime, 24, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onDownstreamFormatChanged(int i, ConfigValue configValue, ModelSlot modelSlot) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1004, new MultiplexListener(eventTimeForWindow, modelSlot, (byte) 14));
    }

    @Override
    public final void onCues(List list) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 27, new TabCueListener(currentEventTime, list));
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int i) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, -1, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 8, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 9, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onVideoSizeChanged(SizeSpec sizeSpec) {
        ModelBinder currentPlaybackEventTime = currentPlaybackEventTime();
        emitEvent(currentPlaybackEventTime, 25, new VideoSizeEvent(currentPlaybackEventTime, sizeSpec));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionSettings trackSelectionSettings) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 19, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 3, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean playWhenReady) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 5, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onLoadStarted(int i, ConfigValue configValue, IdGenerator idGenerator, ModelSlot modelSlot) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1000, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onVolumeChanged(float f) {
        ModelBinder currentPlaybackEventTime = currentPlaybackEventTime();
        emitEvent(currentPlaybackEventTime, 22, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onLoadCanceled(int i, ConfigValue configValue, IdGenerator idGenerator, ModelSlot modelSlot) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1002, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onLoadCompleted(int i, ConfigValue configValue, IdGenerator idGenerator, ModelSlot modelSlot) {
        ModelBinder eventTimeForWindow = eventTimeForWindow(i, configValue);
        emitEvent(eventTimeForWindow, 1001, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onCueGroup(CueGroupData cueGroupData) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 27, new ErrorReporter2((byte) 19));
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        ModelBinder eventTimeForPeriod;
        if (!(error instanceof RendererException) || ((RendererException) error).periodReference == null) {
            eventTimeForPeriod = currentEventTime();
        } else {
            eventTimeForPeriod = eventTimeForPeriod(new ConfigValue(((RendererException) error).periodReference));
        }
        emitEvent(eventTimeForPeriod, 10, new SwitchingCallback2(eventTimeForPeriod, error, (byte) 1));
    }

    @Override
    public final void onTracksChanged(TrackGroups trackGroups) {
        ModelBinder currentEventTime = currentEventTime();
        emitEvent(currentEventTime, 2, new ErrorReporter2((byte) 19));
    }
}
