package unnamed;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;

public abstract class PlaybackSessionFactory {
    public static SampleStream createSession(Context context, PlayerController playerController, boolean z) {
        MediaMetricsManager mediaMetricsManagerC = MediaMetrics.asManager(context.getSystemService("media_metrics"));
        ProtoMessageBuilder protoMessageBuilderC = mediaMetricsManagerC == null ? null : new ProtoMessageBuilder(context, mediaMetricsManagerC.createPlaybackSession());
        if (protoMessageBuilderC == null) {
            ContentRendererHelper.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new SampleStream(MediaMetrics.noSessionId());
        }
        if (z) {
            ConfigManager2 configManager2 = playerController.configManager;
            configManager2.listeners.add(protoMessageBuilderC);
        }
        return new SampleStream(protoMessageBuilderC.session.getSessionId());
    }
}
