/*
 * Receives component callbacks for a MediaViewComponent, turns each recognised action into a
 * Runnable, and posts it through that component so the listeners are told later. onAdCallback
 * reads the action and data from the incoming map and asks the component whether the action
 * matches each event code in turn. For redirection and click events it also takes the first parsed
 * campaign and the URL. The posted Runnables call the static run methods here, which reach the
 * private dispatch methods. Each dispatch re-reads both listeners from the owner when it runs and
 * notifies whichever are non-null.
 */
package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.config.manager.callback.CallbackDataUtils;
import com.mbridge.msdk.config.manager.callback.ComponentCallbackListener;
import com.mbridge.msdk.foundation.tools.LogUtils;
import com.mbridge.msdk.mbnative.component.CampaignDataParser;
import com.mbridge.msdk.out.Campaign;

import java.util.List;
import java.util.Map;

/**
 * The component creates one instance, the first time either listener kind is set, and that one
 * instance serves both listeners.
 */
class MediaViewCallback implements ComponentCallbackListener {
    /**
     * Source of both listeners and of the matching, parsing and posting helpers; set once in the
     * constructor.
     */
    final MediaViewComponent owner;

    public MediaViewCallback(MediaViewComponent component) {
        this.owner = component;
    }

    @Override
    public void onAdCallback(Map<String, Object> params) {
        // A null map, or no listener of either kind, drops the event before any parsing, so
        // actions that arrive before a listener is set are lost rather than queued.
        if (params != null) {
            if (MediaViewComponent.getListener(this.owner) != null || MediaViewComponent.getListenerPlus(this.owner) != null) {
                String action = CallbackDataUtils.getAction(params);
                final Map<String, Object> data = CallbackDataUtils.getData(params);

                try {
                    // Actions are checked in a fixed order and only the first match is posted; an
                    // action that matches none of the codes is ignored without logging.
                    if (MediaViewComponent.isEnterFullscreenAction(this.owner ,action, "345")) {
                        MediaViewComponent.postEnterFullscreen(this.owner, new CallbackRunnable(this, (byte)0));
                    } else if (MediaViewComponent.isExitFullscreenAction(this.owner ,action, "346")) {
                        MediaViewComponent.postExitFullscreen(this.owner, new CallbackRunnable(this, (byte)1));
                    } else if (MediaViewComponent.isStartRedirectionAction(this.owner ,action, "349")) {
                        // An empty parse result gives a null campaign, which listeners still
                        // receive along with the URL; getUrl yields an empty string when data has
                        // no url entry.
                        List<Campaign> campaigns = CampaignDataParser.parseCampaigns(data);
                        Campaign campaign;
                        if (!campaigns.isEmpty()) {
                            campaign = campaigns.get(0);
                        } else {
                            campaign = null;
                        }

                        String url = MediaViewComponent.getUrl(data);
                        MediaViewComponent.postStartRedirection(this.owner, new CampaignCallbackRunnable(this, campaign, url, (byte)0));
                    } else if (MediaViewComponent.isFinishRedirectionAction(this.owner ,action, "350")) {
                        List<Campaign> campaigns = CampaignDataParser.parseCampaigns(data);
                        Campaign campaign;
                        if (!campaigns.isEmpty()) {
                            campaign = campaigns.get(0);
                        } else {
                            campaign = null;
                        }

                        String url = MediaViewComponent.getUrl(data);
                        MediaViewComponent.postFinishRedirection(this.owner, new CampaignCallbackRunnable(this, campaign, url, (byte)1));
                    } else if (MediaViewComponent.isRedirectionFailedAction(this.owner ,action, "351")) {
                        List<Campaign> campaigns = CampaignDataParser.parseCampaigns(data);
                        Campaign campaign;
                        if (!campaigns.isEmpty()) {
                            campaign = campaigns.get(0);
                        } else {
                            campaign = null;
                        }

                        String url = MediaViewComponent.getUrl(data);
                        MediaViewComponent.postRedirectionFailed(this.owner, new CampaignCallbackRunnable(this, campaign, url, (byte)2));
                    } else if (MediaViewComponent.isVideoAdClickedAction(this.owner ,action, "305")) {
                        List<Campaign> campaigns = CampaignDataParser.parseCampaigns(data);
                        Campaign campaign;
                        if (!campaigns.isEmpty()) {
                            campaign = campaigns.get(0);
                        } else {
                            campaign = null;
                        }

                        final Campaign clickedCampaign = campaign;
                        // The click event has no Runnable class of its own, so a lambda captures
                        // the campaign through a final local and calls the dispatch method
                        // directly.
                        MediaViewComponent.postVideoAdClicked(this.owner,()-> MediaViewCallback.this.dispatchVideoAdClicked(clickedCampaign));
                    } else if (MediaViewComponent.isVideoStartAction(this.owner ,action, "348")) {
                        // Video start and complete carry no campaign or URL, so they reuse
                        // CallbackRunnable with codes 2 and 3.
                        MediaViewComponent.postVideoStart(this.owner, new CallbackRunnable(this, (byte)2));
                    } else if (MediaViewComponent.isVideoCompleteAction(this.owner ,action, "303")) {
                        MediaViewComponent.postVideoComplete(this.owner, new CallbackRunnable(this, (byte)3));
                    }

                } catch (Throwable e) {
                    // Any Throwable from matching, parsing or posting is logged and swallowed
                    // rather than passed back to whoever delivered the callback.
                    LogUtils.error("ComponentMediaViewRuntime", "media view callback error: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Tells the basic listener first, then the extended one. Each is looked up afresh at run time,
     * so a listener set or cleared after posting is the one that counts.
     */
    private void dispatchVideoAdClicked(final Campaign campaign) {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onVideoAdClicked(campaign);
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onVideoAdClicked(campaign);
        }

    }

    /**
     * Same order as the other dispatch methods: basic listener, then extended, each only if
     * non-null.
     */
    private void dispatchVideoStart() {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onVideoStart();
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onVideoStart();
        }

    }

    /**
     * The campaign may be null and the URL empty when the callback data lacked them.
     */
    private void dispatchFinishRedirection(Campaign campaign, String url) {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onFinishRedirection(campaign, url);
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onFinishRedirection(campaign, url);
        }

    }

    private void dispatchStartRedirection(Campaign campaign, String url) {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onStartRedirection(campaign, url);
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onStartRedirection(campaign, url);
        }

    }

    private void dispatchRedirectionFailed(Campaign campaign, String url) {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onRedirectionFailed(campaign, url);
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onRedirectionFailed(campaign, url);
        }

    }

    // Only the extended listener is told about video completion
    private void dispatchVideoComplete() {
        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onVideoComplete();
        }

    }

    /**
     * Runs on whatever thread the component's threadConsistentCallback executes the posted
     * Runnable.
     */
    private void dispatchEnterFullscreen() {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onEnterFullscreen();
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onEnterFullscreen();
        }

    }

    private void dispatchExitFullscreen() {
        if (MediaViewComponent.getListener(this.owner) != null) {
            MediaViewComponent.getListener(this.owner).onExitFullscreen();
        }

        if (MediaViewComponent.getListenerPlus(this.owner) != null) {
            MediaViewComponent.getListenerPlus(this.owner).onExitFullscreen();
        }

    }

    /**
     * These static bridges let CallbackRunnable and CampaignCallbackRunnable reach the private
     * dispatch methods; each passes its arguments through unchanged.
     */
    public static void runFinishRedirection(MediaViewCallback mediaViewCallback, Campaign campaign, String url) {
        mediaViewCallback.dispatchFinishRedirection(campaign, url);
    }

    public static void runExitFullscreen(MediaViewCallback mediaViewCallback) {
        mediaViewCallback.dispatchExitFullscreen();
    }

    public static void runVideoComplete(MediaViewCallback mediaViewCallback) {
        mediaViewCallback.dispatchVideoComplete();
    }

    public static void runStartRedirection(MediaViewCallback mediaViewCallback, Campaign campaign, String url) {
        mediaViewCallback.dispatchStartRedirection(campaign, url);
    }

    public static void runVideoStart(MediaViewCallback mediaViewCallback) {
        mediaViewCallback.dispatchVideoStart();
    }

    public static void runEnterFullscreen(MediaViewCallback mediaViewCallback) {
        mediaViewCallback.dispatchEnterFullscreen();
    }

    public static void runRedirectionFailed(MediaViewCallback mediaViewCallback, Campaign campaign, String url) {
        mediaViewCallback.dispatchRedirectionFailed(campaign, url);
    }
}
