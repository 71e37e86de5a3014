package unnamed;

import android.widget.TextView;

import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo;
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ApiFailEventData;
import com.quaranex.meeff.util.Logg;

public final class VoiceBloomObserver implements ChangeListener {
    public final byte type;
    public final VoiceBloomMainFragment fragment;

    public VoiceBloomObserver(VoiceBloomMainFragment voiceBloomMainFragment, byte b10) {
        this.type = b10;
        this.fragment = voiceBloomMainFragment;
    }

    @Override
    public final void onChanged(Object object2) {
        byte n2 = this.type;
        VoiceBloomMainFragment object3 = this.fragment;
        switch (n2) {
            default: {
                ApiFailEventData data = (ApiFailEventData)object2;
                try {
                    Logg.d(object3.tag, data.toString());
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 0: 
        }
        VoiceBloomSignalingInfo info = (VoiceBloomSignalingInfo)object2;
        VoiceBloomSignalingInfo previous = object3.signalInfo;
        if (previous.room.seconds != info.room.seconds) {
            Object[] objectArray = new Object[1];
            int n = info.room.seconds - previous.room.seconds;
            TextView countdownView = (TextView)object3.binding.countdownView;
            objectArray[0] = n / 60;
            countdownView.setText(String.format(object3.getString(R.string.ids_voice_bloom_00047, objectArray)));
            ((TextView)object3.binding.countdownView).setVisibility(0);
            ((TextView)object3.binding.countdownView).getHandler().removeCallbacksAndMessages(null);
            ((TextView)object3.binding.countdownView).postDelayed(new VoiceBloomTask(object3, (byte)1), 2000L);
        }
        object3.signalInfo = info;
    }
}
