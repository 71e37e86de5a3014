package com.quaranex.meeff.util.apprtc;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Routes a call's audio: while started, the device is in communication mode and the audio goes to
 * a wired headset when one is plugged in, else to the speaker phone. The events hear the selected
 * device and the available ones whenever they change; the devices are looked at again every
 * second. stop() puts the mode, speaker and microphone back as they were.
 */
public class PeerAudioManager {
	private static final String TAG = "PeerAudioManager";
	private static final long CHECK_PERIOD_MS = 1000;

	public enum AudioDevice {
		SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE
	}

	public interface AudioManagerEvents {
		void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
	}

	private final AudioManager audioManager_;
	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final Runnable checkTask_ = () -> runScheduledTask(this);
	private AudioManagerEvents events_;
	private boolean running_;
	private int savedAudioMode_ = AudioManager.MODE_INVALID;
	private boolean savedIsSpeakerPhoneOn_;
	private boolean savedIsMicrophoneMute_;
	private AudioDevice selectedAudioDevice_ = AudioDevice.NONE;
	private Set<AudioDevice> audioDevices_ = new HashSet<>();

	private PeerAudioManager(Context context) {
		audioManager_ = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static PeerAudioManager create(Context context) {
		return new PeerAudioManager(context);
	}

	/** The periodic device check. */
	public static void runScheduledTask(PeerAudioManager manager) {
		if (manager.running_) {
			manager.updateAudioDeviceState();
			manager.handler_.postDelayed(manager.checkTask_, CHECK_PERIOD_MS);
		}
	}

	public void start(AudioManagerEvents events) {
		if (running_) {
			return;
		}
		running_ = true;
		events_ = events;
		savedAudioMode_ = audioManager_.getMode();
		savedIsSpeakerPhoneOn_ = audioManager_.isSpeakerphoneOn();
		savedIsMicrophoneMute_ = audioManager_.isMicrophoneMute();
		audioManager_.setMode(AudioManager.MODE_IN_COMMUNICATION);
		audioManager_.setMicrophoneMute(false);
		selectedAudioDevice_ = AudioDevice.NONE;
		audioDevices_.clear();
		updateAudioDeviceState();
		handler_.postDelayed(checkTask_, CHECK_PERIOD_MS);
	}

	public void stop() {
		if (!running_) {
			return;
		}
		running_ = false;
		handler_.removeCallbacks(checkTask_);
		audioManager_.setSpeakerphoneOn(savedIsSpeakerPhoneOn_);
		audioManager_.setMicrophoneMute(savedIsMicrophoneMute_);
		audioManager_.setMode(savedAudioMode_);
		events_ = null;
	}

	public AudioDevice getSelectedAudioDevice() {
		return selectedAudioDevice_;
	}

	public Set<AudioDevice> getAudioDevices() {
		return Collections.unmodifiableSet(new HashSet<>(audioDevices_));
	}

	private boolean hasWiredHeadset() {
		for (AudioDeviceInfo device : audioManager_.getDevices(AudioManager.GET_DEVICES_ALL)) {
			int type = device.getType();
			if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_USB_DEVICE) {
				return true;
			}
		}
		return false;
	}

	private void updateAudioDeviceState() {
		Set<AudioDevice> devices = new HashSet<>();
		boolean wired = hasWiredHeadset();
		if (wired) {
			devices.add(AudioDevice.WIRED_HEADSET);
		} else {
			devices.add(AudioDevice.SPEAKER_PHONE);
			devices.add(AudioDevice.EARPIECE);
		}
		AudioDevice selected = wired ? AudioDevice.WIRED_HEADSET : AudioDevice.SPEAKER_PHONE;
		boolean changed = !devices.equals(audioDevices_) || selected != selectedAudioDevice_;
		audioDevices_ = devices;
		if (selected != selectedAudioDevice_) {
			audioManager_.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
			selectedAudioDevice_ = selected;
		}
		if (changed && events_ != null) {
			events_.onAudioDeviceChanged(selectedAudioDevice_, getAudioDevices());
		}
	}
}
