package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class MultiEventReceiver extends BroadcastReceiver {

    public final byte type;

    public MultiEventReceiver(byte type) {
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type){
            case 0:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // 0 = unplugged, 1 = plugged; other values are ignored
                    int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (state == 0) {
                        AudioPlugHolderA.currentStatus = AudioPlugStateA.NOT_DETECTED;
                    }
                    else if (state == 1) {
                        AudioPlugHolderA.currentStatus = AudioPlugStateA.UNKNOWN;
                    }
                }
                break;
            case 1:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (state == 0) {
                        AudioPlugHolderB.currentStatus = AudioPlugStateB.NOT_DETECTED;
                    }
                    else if (state == 1) {
                        AudioPlugHolderB.currentStatus = AudioPlugStateB.UNKNOWN;
                    }
                }
                break;
            case 2:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (state == 0) {
                        AudioPlugHolderC.currentStatus = AudioPlugStateC.NOT_DETECTED;
                    }
                    else if (state == 1) {
                        AudioPlugHolderC.currentStatus = AudioPlugStateC.UNKNOWN;
                    }
                }
                break;
            case 3:
                ScreenStateMonitorA monitor = ScreenStateMonitorA.instance;
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    monitor.updateLockState(true, monitor.unlockedFlag);
                    monitor.lockedFlag = true;
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    monitor.updateLockState(false, monitor.unlockedFlag);
                    monitor.lockedFlag = false;
                }
                break;
            case 4:
                ScreenStateMonitorB monitorB = ScreenStateMonitorB.instance;
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    monitorB.updateLockState(true, monitorB.screenLocked);
                    monitorB.keyguardLocked = true;
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    monitorB.updateLockState(false, monitorB.screenLocked);
                    monitorB.keyguardLocked = false;
                }
                break;
            case 5:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (state == 0) {
                        HdmiStateHolder.hdmiState = 1;
                    }
                    else if (state == 1) {
                        HdmiStateHolder.hdmiState = 2;
                    }
                }
                break;
            default:
                JSONObject newBatteryInfo = new JSONObject();
                if (intent != null) {
                    try {
                        int temperature, voltage, scale, batteryLevel;
                        temperature = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        newBatteryInfo.put(DeviceInfoHolder.KEY_CHANNELS, temperature);
                        voltage = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        scale = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        batteryLevel = Math.round((voltage * 100.0F) / scale);
                        newBatteryInfo.put(DeviceInfoHolder.KEY_DEPTH, batteryLevel);
                    } catch (Throwable e) {
                        ErrorLogger.logError(DeviceInfoHolder.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
                    }
                }

                synchronized (DeviceInfoHolder.class) {
                    DeviceInfoHolder.cachedInfo = newBatteryInfo;
                }
        }
    }
}
