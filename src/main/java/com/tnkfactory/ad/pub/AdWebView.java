/*
 * A WebView for ad pages that turns link loads into handler messages and pauses itself while
 * hidden. The constructor turns on JavaScript and cookies, removes scrolling and installs the
 * chrome client, page client and touch listener. handleUrl reports every URL as handled but
 * forwards it only after a recent touch. Visibility callbacks drive onPause and onResume through
 * setLifeCycle.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class AdWebView extends WebView {

	public AdWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDefaultTextEncodingName("utf-8");
		int sdkVer = Build.VERSION.SDK_INT;

		// Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so HTTPS pages may load HTTP
		// resources.
		getSettings().setMixedContentMode(0);
		
		CookieManager.getInstance().setAcceptCookie(true);
		
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

		if (sdkVer >= 26) {
			// setSafeBrowsingEnabled exists only from API 26, hence the version guard.
			getSettings().setSafeBrowsingEnabled(false);
		}

		this.setFocusableInTouchMode(false);
		this.setVerticalScrollBarEnabled(false);
		this.setHorizontalScrollBarEnabled(false);
		this.setScrollContainer(false);
		this.setWebChromeClient(new AdWebChromeClient());
		this.setWebViewClient(new PageViewClient(this));
		this.clickHelper = new WebViewClientHolder(context);
		this.setOnTouchListener(new HostTouchListener(this));
	}

	public Handler handler = null;
	public AdLifecycle pageListener = null;
	public boolean paused = false;
	public boolean blocked = false;

	public final WebViewClientHolder clickHelper;

	public static int pageIndexFor(AdWebView view) {
		return view.pageIndexOf();
	}

	/**
	 * The tag is cast to String outside the try; a null tag or text that isn't a decimal integer
	 * gives 0, e.g. "3" gives 3 and "x" gives 0.
	 */
	private int pageIndexOf() {
		String tmpIdx = (String) getTag();

		if (tmpIdx == null)
			return 0;

		int retIdx = 0;
		try {
			retIdx = Integer.parseInt(tmpIdx);
		} catch (Exception e) {
			retIdx = 0;
		}
		return retIdx;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean handleUrl(String url) {
		if (blocked) {
			return true;
		}

		// Forward the URL only when it follows a touch within the last 500 ms
		TouchTimeTracker tracker = clickHelper.listener;
		boolean recentTouch = System.currentTimeMillis() - tracker.lastTouchTime < 500L;
		// Clearing the time lets one touch forward at most one URL; a second load right after it
		// finds no recent touch.
		tracker.lastTouchTime = 0L;
		if (recentTouch) {
			if (handler != null) {
				// Message what 9 carries the page index in arg1 and the URL as obj.
				Message msg = handler.obtainMessage(9, pageIndexOf(), 0, url);
				handler.sendMessage(msg);
			}
		}
		
		// Always true, even when blocked or not forwarded, so no URL is ever passed back as
		// unhandled.
		return true;
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		setLifeCycle(visibility);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		setLifeCycle(visibility);
	}

	public void setLifeCycle(int visiblity) {
		// INVISIBLE or GONE pauses every time; onResume runs only after a pause, so repeated
		// VISIBLE events resume once.
		if (visiblity != View.VISIBLE) {
			paused = true;
			onPause();
		} else {
			if (paused) {
				paused = false;
				onResume();
			}
		}
	}

	public void setPageListener(AdLifecycle listener) {
		pageListener = listener;

	}
}
