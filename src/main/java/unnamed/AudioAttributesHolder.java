/*
 * Lazily builds and caches a single AudioAttributes for media playback, adding capture, haptic and
 * spatialization settings only on API levels that offer them. Every instance compares equal to
 * every other and reports the same hash code.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder instance = new AudioAttributesHolder();
    public AudioAttributes attributes;

    static {
        // Reading the field forces SharedStrings to be initialized first.
        String value = SharedStrings.value;
    }

    /**
     * The first call builds the attributes and stores them in the field. Later calls return that
     * same object, so any builder setting only takes effect if it is in place before the first
     * call.
     */
    public final AudioAttributes getAttributes(){
        if(attributes == null){
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
            int version = Build.VERSION.SDK_INT;
            // The capture-policy and haptic-mute setters exist only from API 29, so older releases
            // skip them.
            if(version >= 29){
                builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
                builder.setHapticChannelsMuted(true);
            }
            // The spatialization setters exist only from API 32.
            if(version >= 32){
                builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
                builder.setIsContentSpatialized(false);
            }
            attributes = builder.build();
        }
        return attributes;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o != null){
            Class c = o.getClass();
            // Equality depends only on the exact runtime class, which matches the constant hash
            // code.
            if(AudioAttributesHolder.class == c){
                AudioAttributesHolder helper = (AudioAttributesHolder)o;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int retval = -436042064;
        return retval;
    }
}
