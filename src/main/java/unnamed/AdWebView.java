package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;

import java.util.ArrayList;

public interface AdWebView extends com.google.android.gms.ads.internal.client.zza, WebViewHost, JsMessageHandler, JsEventEmitter, AdLifecycleListener, zzn {
    void setRequestedOrientation(int orientation);

    boolean setWebViewFlags(int flags, boolean set);

    void setInteractionEnabled(boolean enabled);

    void finishLoading();

    void pauseRendering();

    void setTouchEnabled(boolean enabled);

    boolean isDestroyed();

    void setAdListener(AdSizeConfig adListener);

    void setDisplayState(int displayState);

    void postMessage(String message, String data);

    void onAdShown();

    void setInterstitialListener(InterstitialListener interstitialListener);

    void setCustomAdListener(CustomAdListener txnListener);

    void setHasOverlay(boolean hasOverlay);

    void setCloseButtonVisible(int flags, boolean isVisible);

    zzm getAdOverlay();

    void setAdOverlay(zzm overlay);

    boolean canGoBack();

    void setAdViewListener(AdViewListener adViewListener);

    void addJavascriptInterface(String str, ActionRequest helper);

    void destroy();

    boolean isLoading();

    void showOverlay(com.google.android.gms.ads.internal.overlay.zzc request, boolean ignoreLoading, boolean isFullScreen, String errorMessage);

    void setWebViewClientListener(WebViewClientListener webViewClient);

    AdViewListener getAdViewListener();

    void registerNativeCallback(String name, NativeCallback jsCallback);

    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] location);

    ViewParent getParent();

    int getWidth();

    void goBack();

    Context getActivityContext();

    void loadAdContent(boolean isIntent, int orientation, String baseUrl, boolean adInProgress, boolean viewerConfig);

    boolean isInitialized();

    void initialize();

    boolean isAttachedToWindow();

    void clearCache();

    AdSizeInfo getAdSizeInfo();

    void unregisterNativeCallback(String name, NativeCallback jsCallback);

    Deferred2 getAdTracker();

    boolean isPaused();

    void loadData(String data, String mimeType, String charset);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String charset, String historyUrl);

    void loadUrl(String url);

    void reload();

    ChatItemBinding getAdMetadata();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void setDownloadListener(AdDownloadListener downloadListener);

    void registerBridge(String name, JsBridge bridge);

    void setOverlay(zzm overlay);

    void setScrollStatus(int status);

    void onPause();

    void onResume();

    boolean isVisible();

    AdWebViewSettings getSettings();

    AdDownloadListener getDownloadListener();

    void destroyInternal();

    void sendJsEvent(String key, String jsonString);

    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener l);

    void setOnTouchListener(View.OnTouchListener l);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    WebViewClientListener getWebViewClientListener();

    void attachContext(Context context);

    void setTouchListener(AdTouchListener touchListener);

    AdTouchListener getTouchListenerValue();

    void setMeasureMode(int horizontalMeasureMode, boolean widthLocked, boolean heightLocked);

    void setFocusLock(boolean locked);

    void setHorizontalScroll(boolean scrollable);

    void scheduleRefresh(long refreshDelay, boolean shouldLoadContent);

    void setupSettings(AdResponse2 adResponse, AdWebViewSettings settings);

    void onAdResult(boolean isSuccess, int errorCode, String errorMessage, boolean isSecure, String url);

    AdResponse2 getAdConfig();

    WebView getWebView();

    View getContentView();

    ArrayList getHistory();

    void onAdAttached();

    void onAdDetached();

    zzm getLoaderOverlay();

    AdSizeConfig getAdListener();

    String getAdUnitId();

    AdRequestInfo getAdRequestInfo();

    boolean isAdLoaded();

    AdPolicy getPolicy();

    InterstitialListener getInterstitialListener();

    AdSizeSpec getAdSize();

    Activity getActivity();

    com.google.android.gms.ads.internal.zza getAdAdapter();

    void refreshAd();

    String getAdId();

    int getAdType();

    AdPayload getAdResponse();

    VersionInfoParcel getVersionInfo();

    void setAdType(int code);

    int getRefreshRate();

    int getRequestedWidth();

    void reloadAd();
}
