package unnamed;

public final class AudioOffloadPredicate implements TrackFilter {
    public final AudioTrackManager tracker;

    public AudioOffloadPredicate(AudioTrackManager audioTrackManager) {
        this.tracker = audioTrackManager;
    }

    @Override
    public final boolean apply(Object object) {
        AudioTrackManager audioTrackManager = this.tracker;
        Format format = (Format)object;
        Object lock = audioTrackManager.lock;
        synchronized (lock) {
            if (audioTrackManager.player.offloadEnabled) {
                if (!audioTrackManager.released) {
                    int n2 = format.channelCount;
                    if (n2 <= 2) return true;
                    String mimeType = format.sampleMimeType;
                    int n = -1;
                    if (mimeType != null) {
                        switch (mimeType) {
                            default: {
                                n = -1;
                                break;
                            }
                            case "audio/eac3-joc": {
                                n = 0;
                                break;
                            }
                            case "audio/eac3": {
                                n = 3;
                                break;
                            }
                            case "audio/ac4": {
                                n = 2;
                                break;
                            }
                            case "audio/ac3": {
                                n = 1;
                            }
                        }
                    }
                    OffloadConfig offloadConfig;
                    switch (n) {
                        default: {
                            break;
                        }
                        case 0: 
                        case 1: 
                        case 2: 
                        case 3: {
                            // AC-3 family formats pass unless an enabled config exists on API 32+
                            if (ClassCompat.sdkInt < 32) return true;
                            offloadConfig = audioTrackManager.offloadConfig;
                            if (offloadConfig == null) return true;
                            if (!offloadConfig.enabled) return true;
                        }
                    }
                    if (ClassCompat.sdkInt < 32) return false;
                    offloadConfig = audioTrackManager.offloadConfig;
                    if (offloadConfig == null) return false;
                    if (!offloadConfig.enabled) return false;
                    if (!offloadConfig.isAvailable()) return false;
                    if (!audioTrackManager.offloadConfig.isEnabledForTrack()) return false;
                    return audioTrackManager.offloadConfig.supportsFormat(audioTrackManager.audioAttributes, format);
                }
            }
            return true;
        }
    }
}
