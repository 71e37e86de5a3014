/*
 * Backs a media view by keeping the current campaign, root view and developer settings. It turns
 * each view event or setter into a named API call on the base strategy, adding the root view to
 * the call's parameters when absent. Setters first record their value in developerSettingMap, then
 * send a call with no parameters of their own. Registering either listener creates one shared
 * MediaViewCallback. Static accessors and post and match helpers give that callback access to the
 * listeners and the base class's callback methods. The class also derives the media's aspect ratio
 * from the campaign's size strings.
 */
package com.mbridge.msdk.nativex.view;

import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.config.component.common.util.ComponentUtils;
import com.mbridge.msdk.config.manager.callback.ComponentCallbackListener;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.LogUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.OnMBMediaViewListenerPlus;
import com.mbridge.msdk.out.strategy.component.BaseComponentStrategy;

import java.util.HashMap;
import java.util.Map;

final class MediaViewComponent extends BaseComponentStrategy implements ViewCallback {
    /**
     * Basic listener, null until set; MediaViewCallback checks it and listenerPlus both when an
     * event arrives and when it is dispatched.
     */
    private OnMBMediaViewListener listener;
    private OnMBMediaViewListenerPlus listenerPlus;
    /**
     * Campaign last given to setNativeAd; read by getMediaContentAspectRatio and cleared by
     * destroy.
     */
    private Campaign campaign;
    /**
     * Added as rootView to each API call whose parameters lack one; null until setRootView.
     */
    private View rootView;

    public MediaViewComponent() {
        // Passes empty strings and -1 to the base; unitId is set later by setNativeAd, and destroy
        // resets unitId and placementId to empty strings.
        super("", "", -1);
        this.adType = 42;
    }

    /**
     * Returns an empty string for a null map or a missing or null url entry. Otherwise it returns
     * String.valueOf of the value, so a non-string url such as 5 becomes "5".
     */
    private static String parseUrl(Map<String, Object> params) {
        if (params == null) {
            return "";
        } else {
            Object url = params.get("url");
            if (url == null) {
                return "";
            } else {
                String result = String.valueOf(url);
                return result;
            }
        }
    }

    /**
     * Copies params into a fresh HashMap so the caller's map is not changed when rootView is
     * added; a null map becomes an empty one.
     */
    private void sendApiCall(final String apiName, final Map<String, Object> params) {
        try {
            final Map<String, Object> callParams;
            if (params == null) {
                callParams = new HashMap();
            } else {
                callParams = new HashMap(params);
            }

            // A rootView entry supplied by the caller wins over the field; if setRootView was
            // never called, a null value is put.
            if (!callParams.containsKey("rootView")) {
                callParams.put("rootView", this.rootView);
            }

            // "c2" (set by setNativeAd) runs asynchronously, all other calls synchronously
            if (apiName.equals("c2")) {
                this.executeAsyncApiCall(ComponentUtils.getComponentName(), apiName, callParams);
            } else {
                this.executeSyncApiCall(ComponentUtils.getComponentName(), apiName, callParams);
            }
        } catch (Throwable e) {
            // Errors from building or sending the call are logged and swallowed, so the lifecycle
            // and setter methods that use this helper do not throw from it.
            LogUtils.error("ComponentMediaViewRuntime", "sendApiCall error: " + e.getMessage(), e);
        }
    }

    @Override
    public void destroy() {
        // The call goes out before the state is cleared, so it still carries the current root
        // view; afterwards the aspect ratio is 0 until a new campaign is set.
        this.sendApiCall("c34", null);
        this.campaign = null;
        this.placementId = "";
        this.unitId = "";
    }

    @Override
    public float getMediaContentAspectRatio() {
        try {
            String resolution = "";
            Campaign current = this.campaign;
            if (current instanceof CampaignEx) {
                CampaignEx campaignEx = (CampaignEx)current;
                // A CampaignEx with a non-empty encoded video URL uses its video resolution;
                // otherwise its image size is used.
                if (!TextUtils.isEmpty(campaignEx.getVideoUrlEncode())) {
                    resolution = campaignEx.getVideoResolution();
                } else {
                    resolution = campaignEx.getImageSize();
                }
            }

            // If that gave nothing, or the campaign is not a CampaignEx, the generic size string
            // is used; with no campaign at all the ratio ends up 0.
            if (TextUtils.isEmpty(resolution) && this.campaign != null) {
                resolution = this.campaign.getSize();
            }

            // For example, "1280x720" gives 1280 / 720, about 1.778.
            float ratio = this.parseAspectRatio(resolution);
            return ratio;
        } catch (Throwable e) {
            LogUtils.error("ComponentMediaViewRuntime", "getMediaContentAspectRatio error: " + e.getMessage(), e);
            return 0.0F;
        }
    }

    @Override
    public void onAttachedToWindow() {
        this.sendApiCall("c41", null);
    }

    @Override
    public void onDetachedFromWindow() {
        this.sendApiCall("c42", null);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // The visibility int is boxed into this call's own map; unlike the setters, nothing is
        // stored in developerSettingMap.
        HashMap params = new HashMap();
        params.put("visibility", visibility);
        this.sendApiCall("visibility_changed", params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        HashMap params = new HashMap();
        // The boolean goes out as 1 or 0, the same encoding the setters use.
        params.put("has_window_focus", hasWindowFocus ? 1 : 0);
        this.sendApiCall("window_focus_changed", params);
    }

    @Override
    public void setAllowLoopPlay(boolean allow) {
        // Each setter stores its value in developerSettingMap, booleans as 1 or 0, then sends a
        // call whose own parameters hold only rootView.
        this.developerSettingMap.put("auto_loop", allow ? 1 : 0);
        this.sendApiCall("allow_loop_play", null);
    }

    @Override
    public void setAllowScreenChange(boolean allow) {
        this.developerSettingMap.put("allow_screen_change", allow ? 1 : 0);
        this.sendApiCall("allow_screen_change", null);
    }

    @Override
    public void setAllowVideoRefresh(boolean allow) {
        this.developerSettingMap.put("video_refresh", allow ? 1 : 0);
        this.sendApiCall("allow_video_refresh", null);
    }

    @Override
    public void setFollowActivityOrientation(boolean follow) {
        this.developerSettingMap.put("follow_activity_orientation", follow ? 1 : 0);
        this.sendApiCall("follow_activity_orientation", null);
    }

    @Override
    public void setFullScreenViewBackgroundColor(int color) {
        // The colour int is stored exactly as given, with no conversion.
        this.developerSettingMap.put("full_screen_bg_color", color);
        this.sendApiCall("full_screen_view_bg_color", null);
    }

    @Override
    public void setIsAllowFullScreen(boolean allow) {
        this.developerSettingMap.put("allow_fullscreen", allow ? 1 : 0);
        this.sendApiCall("allow_full_screen", null);
    }

    @Override
    public void setNativeAd(Campaign campaignEx) {
        // The campaign is stored even when it is not a CampaignEx. In that case unitId keeps its
        // previous value, which is empty after destroy.
        this.campaign = campaignEx;
        if (campaignEx instanceof CampaignEx) {
            CampaignEx ex = (CampaignEx)campaignEx;
            final Map<String, Object> adModel = ex.getOriginPassingData();
            this.unitId = ex.getCampaignUnitId();
            // An empty unit id is still sent in the call's params but is not recorded in the
            // settings map.
            if (!TextUtils.isEmpty(this.unitId)) {
                this.developerSettingMap.put("unit_id", this.unitId);
            }

            // A null passing-data map leaves any earlier ad_model entry in place rather than
            // removing it.
            if (adModel != null) {
                this.developerSettingMap.put("ad_model", adModel);
            }
        }

        final Map<String, Object> params = new HashMap();
        params.put("unit_id", this.unitId);
        this.sendApiCall("c2", params);
    }

    @Override
    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
        // The callback is created only once and serves both listener kinds. Passing null clears
        // this listener but keeps the callback, which then drops events while the other listener
        // is also null.
        if (this.mComponentCallbackListener == null) {
            this.mComponentCallbackListener = this.createCallback();
        }

    }

    @Override
    public void setProgressVisibility(boolean visible) {
        this.developerSettingMap.put("show_progress_bar", visible ? 1 : 0);
        this.sendApiCall("set_progress_visibility", null);
    }

    @Override
    public void setSoundIndicatorVisibility(boolean visible) {
        this.developerSettingMap.put("show_sound_indicator", visible ? 1 : 0);
        this.sendApiCall("set_sound_indicator_visibility", null);
    }

    @Override
    public void setVideoSoundOnOff(boolean soundOn) {
        // The flag is inverted: sound on stores mute 0, and sound off stores mute 1.
        this.developerSettingMap.put("mute", soundOn ? 0 : 1);
        this.sendApiCall("c13", null);
    }

    /**
     * Static accessors let MediaViewCallback read the private listener fields.
     */
    public static OnMBMediaViewListener getListener(MediaViewComponent mediaViewComponent) {
        return mediaViewComponent.listener;
    }

    /**
     * Every post helper hands its Runnable to the base class's threadConsistentCallback; they
     * differ only by name, one per event.
     */
    public static void postStartRedirection(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postRedirectionFailed(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postFinishRedirection(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postVideoComplete(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postExitFullscreen(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postVideoStart(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postEnterFullscreen(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static void postVideoAdClicked(MediaViewComponent mediaViewComponent, Runnable runnable) {
        mediaViewComponent.threadConsistentCallback(runnable);
    }

    public static OnMBMediaViewListenerPlus getListenerPlus(MediaViewComponent mediaViewComponent) {
        return mediaViewComponent.listenerPlus;
    }

    @Override
    public void setOnMediaViewListener(OnMBMediaViewListenerPlus listenerPlus) {
        this.listenerPlus = listenerPlus;
        if (this.mComponentCallbackListener == null) {
            this.mComponentCallbackListener = this.createCallback();
        }

    }

    /**
     * Every match helper delegates to the base isCallbackAction with the action and the expected
     * code supplied by MediaViewCallback.
     */
    public static boolean isEnterFullscreenAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isRedirectionFailedAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isVideoStartAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isFinishRedirectionAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isVideoCompleteAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isVideoAdClickedAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isStartRedirectionAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    public static boolean isExitFullscreenAction(MediaViewComponent component,String actionValue, String expectedValue) {
        return component.isCallbackAction(actionValue, expectedValue);
    }

    /**
     * Entry point to parseUrl for MediaViewCallback.
     */
    public static String getUrl(final Map<String, Object> url2) {
        return parseUrl(url2);
    }

    /**
     * Returns width divided by height for a string of the form WIDTHxHEIGHT, ignoring letter case
     * and spaces around each number; anything else gives 0.
     */
    private float parseAspectRatio(String resolution) {
        if (TextUtils.isEmpty(resolution)) {
            return 0.0F;
        } else {
            try {
                // Exactly two parts are required. "1280x720x1" gives three, and "1280x" gives one
                // because split drops trailing empty strings, so both yield 0.
                String[] parts = resolution.toLowerCase().split("x");
                if (parts.length == 2) {
                    int width = Integer.parseInt(parts[0].trim());
                    int height = Integer.parseInt(parts[1].trim());
                    // Zero or negative sizes return 0, which avoids dividing by zero and avoids a
                    // negative ratio.
                    if (width > 0 && height > 0) {
                        return (float)width / (float)height;
                    }
                }
            } catch (Throwable e) {
                // Non-numeric or out-of-range parts such as "abcx720" make parseInt throw, which
                // lands here and returns 0.
                return 0.0F;
            }

            return 0.0F;
        }
    }

    private ComponentCallbackListener createCallback() {
        // Callers assign the result only while mComponentCallbackListener is still null, so one
        // instance serves the component.
        return new MediaViewCallback(this);
    }

    public void setRootView(View rootView) {
        // The field feeds sendApiCall, and the same view is also recorded in developerSettingMap.
        this.rootView = rootView;
        this.developerSettingMap.put("rootView", rootView);
    }
}
