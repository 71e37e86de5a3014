/*
 * Runnable that fetches a cached string and posts it, wrapped in a PlayerTask, to the video
 * player's WebView.
 */
package com.tnkfactory.ad.pub;

public final class DelayedPlayTask implements Runnable {

	public final VideoJsBridge bridge;

	public DelayedPlayTask(VideoJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		VideoPlayer player = bridge.player;
		String payload = StringCache.decryptString("d674008fdf58956efc372d");
		player.webView.post(new PlayerTask(player, payload));
	}
}
