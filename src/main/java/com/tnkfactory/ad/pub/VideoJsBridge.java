package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.tnkfactory.ad.Logger;

/**
 * JavaScript-facing methods that turn player events into state on the shared VideoPlayer and into
 * messages on the owner's Handler. The messages are 100 on the first start, 200 on the first end,
 * and 125, 150 and 175 at 25, 50 and 75 percent progress. A flag is set before each message so it
 * goes out once per player. Progress counts only after sendVideoDuration has set a positive
 * duration.
 */
public final class VideoJsBridge {

	public final VideoPlayer player;

	public VideoJsBridge(VideoPlayer player) {
		this.player = player;
	}

	@JavascriptInterface
	public void sendError(int code) {
		// Codes outside the listed cases log an empty message.
		String errMsg = "";
		switch (code) {
		case 2:
			errMsg = "invalid parameter.";
			break;
		case 5:
			errMsg = "HTML5 error.";
			break;
		case 100:
			errMsg = "video not found.";
			break;
		case 101:
		case 150:
			errMsg = "not authorized play.";
			break;
		default:
			break;
		}
		Logger.e("error #2902 : " + errMsg);
	}

	@JavascriptInterface
	public void sendReady() {
		if (player.ready) {
			// Playback is scheduled only when player.ready is set, and then only after a
			// one-second delay.
			new Handler().postDelayed(new DelayedPlayTask(this), 1000L);
		}
	}

	@JavascriptInterface
	public void sendStateChange(int state) {
		// The raw state is stored first, so the player keeps even states this switch ignores.
		player.state = state;
		VideoCallback cb;
		switch (state) {
		case 0:
			cb = player.callback;
			if (cb != null && !player.ended) {
				player.ended = true;
				// The cast assumes the callback is a VideoCallbackImpl. A null owner handler drops
				// the message while the ended flag stays set.
				Handler handler = ((VideoCallbackImpl) cb).owner.handler;
				if (handler != null) {
					handler.sendEmptyMessage(200);
				}
			}
			break;
		case 1:
			cb = player.callback;
			if (cb != null && !player.started) {
				player.started = true;
				Handler handler = ((VideoCallbackImpl) cb).owner.handler;
				if (handler != null) {
					handler.sendEmptyMessage(100);
				}
			}
			break;
		default:
			break;
		}
	}

	@JavascriptInterface
	public void sendVideoCurrentTime(float currentTime) {
		// This reduces to currentTime / duration. For example, 15 of 60 seconds gives 0.25 and
		// sends 125. With a duration of 0 the value is infinite or NaN, but the guard below skips
		// every message.
		double rate = (player.duration - (player.duration - currentTime)) / player.duration;
		if (player.duration > 0 && player.callback != null) {
			// The checks are not exclusive, so a jump straight to 80 percent sends 125, 150 and
			// 175 in one call.
			if (rate >= 0.25 && !player.quarter) {
				player.quarter = true;
				Handler handler = ((VideoCallbackImpl) player.callback).owner.handler;
				if (handler != null) {
					handler.sendEmptyMessage(125);
				}
			}
			if (rate >= 0.50) {
				if (!player.half) {
					player.half = true;
					Handler handler = ((VideoCallbackImpl) player.callback).owner.handler;
					if (handler != null) {
						handler.sendEmptyMessage(150);
					}
				}
			}
			if (rate >= 0.75) {
				if (!player.threeQuarter) {
					player.threeQuarter = true;
					Handler handler = ((VideoCallbackImpl) player.callback).owner.handler;
					if (handler != null) {
						handler.sendEmptyMessage(175);
					}
				}
			}
		}
	}

	@JavascriptInterface
	public void sendVideoDuration(float duration) {
		player.duration = duration;
	}
}
