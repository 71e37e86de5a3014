package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceCallbacks {
    public static void register(Context context, AudioDeviceCallback callback, Handler handler) {
        AudioManager manager = (AudioManager) context.getSystemService("audio");
        manager.getClass();
        manager.registerAudioDeviceCallback(callback, handler);
    }

    public static void unregister(Context context, AudioDeviceCallback callback) {
        AudioManager manager = (AudioManager) context.getSystemService("audio");
        manager.getClass();
        manager.unregisterAudioDeviceCallback(callback);
    }
}
