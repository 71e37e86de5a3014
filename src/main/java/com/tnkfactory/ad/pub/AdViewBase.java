/*
 * Builds an ad view from an AdData2 record and runs its life on screen. The constructor gets a
 * layout tree from ViewBuilder and fills the views it finds by key with images, web content,
 * video, rating, text and a hide timer. If the build throws or returns null, loaded stays false
 * and every later step is skipped, including storing adData. onAttachedToWindow registers layout
 * and scroll listeners and pings event trackers. startDisplay sends the impression on its first
 * run, then starts timed tracks and motion animations. reportClick turns a click into a browser
 * launch, click pings and onClicked.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DispatchRunnable2;

public abstract class AdViewBase extends RelativeLayout {
    /**
     * AnimationFactory picks the enter and exit animations by ad category; show2 plays inAnimation
     * and defers focus by its duration.
     */
    public Animation inAnimation = null;
    public Animation outAnimation = null;

    /**
     * Receives onShown from startDisplay and onClicked from reportClick; both calls are skipped
     * while it is null.
     */
    public ResultListener eventListener = null;
    public AdData2 adData = null;

    /**
     * Created at the end of the constructor and stored as the layout's infoView, which tap
     * gestures and the web and MRAID children send messages to.
     */
    public AdTouchController touchController = null;

    /**
     * Set true only when a ToggleController is found and the ad's forceEnable is 1.
     */
    public boolean mediaPlaying = false;

    /**
     * Zero means not shown yet; startDisplay stamps it once, and reportClick measures its click
     * delay from it.
     */
    public long startTime = 0;

    public AdLayout contentView = null;
    /**
     * Passed to AdUtil.replaceMacros when a click URL is built.
     */
    public HashMap extraParams = null;

    public boolean loaded = false;
    /**
     * When set, reportClick adds a clickable anchor to the host's banner instead of opening a
     * page.
     */
    public LayoutHolder adHost = null;

    /**
     * Runs on the main looper; the constructor sends it an empty message whose what value is the
     * ad weight.
     */
    public final CountdownHandler uiHandler = new CountdownHandler(this, Looper.getMainLooper());

    /**
     * A TextView shows the number itself, and its first text is kept in its tag. Any other view
     * gets a sibling TextView overlay, made once and kept in the tag, which needs the widget's
     * parent to be a ViewGroup. Either way the widget stops taking clicks.
     */
    public static void showCountdown(View widget, int remaining) {
        if (widget instanceof TextView) {
            // 원래 텍스트를 태그에 저장
            if (widget.getTag() == null) {
                widget.setTag(((TextView) widget).getText());
            }
            ((TextView)widget).setText(String.valueOf(remaining));
        }
        else {
            TextView countLabel;
            // 최초실행
            if (widget.getTag() == null) {
                countLabel = new TextView(widget.getContext());
                ((ViewGroup)widget.getParent()).addView(countLabel);
                widget.setTag(countLabel);
            }
            else {
                countLabel = (TextView)widget.getTag();
            }

            // The overlay copies the widget's position and size on each call, so it follows the
            // widget if the widget moved.
            countLabel.setX(widget.getX());
            countLabel.setY(widget.getY());
            countLabel.setWidth(widget.getWidth());
            countLabel.setHeight(widget.getHeight());
            countLabel.setTextColor(Color.WHITE);
            countLabel.setBackgroundResource(R.drawable.btn_close_timer);

            countLabel.setGravity(Gravity.CENTER);
            countLabel.setIncludeFontPadding(false);
            // Height in pixels divided by density gives dp, and half of that is the text size in
            // sp: a 96 px widget at density 2.0 gets 96 / 2 / 2 = 24.
            countLabel.setTextSize(widget.getHeight() / Resources.getSystem().getDisplayMetrics().density / 2);
            countLabel.setText(String.valueOf(remaining));
            // Only the overlay stays visible; the tag still points to it, so later calls reuse it.
            widget.setVisibility(View.INVISIBLE);
        }
        widget.setClickable(false); // 카운트다운 표시 중에는 클릭 금지
    }

    public void onAdReady() {
    }

    /**
     * Each fill step below looks views up by key in the built root and silently skips keys that
     * are missing or that name the wrong type of view.
     */
    public AdViewBase(Context context, int containerWidth, int containerHeight,
                      AdData2 adData, boolean isInApp) {
        super(context);

        try {
            // 리소스 빌드
            AdLayout container = ViewBuilder.buildRoot(context, containerWidth, containerHeight, adData.placeLayout,
                    adData.adLayout, adData.trackUrlArray, isInApp, adData);
            contentView = container;
            // A null root or any exception from the build leaves loaded false and returns before
            // adData, the animations or the touch controller are set.
            if (contentView == null) {
                this.loaded = false;
                return;
            }

            this.loaded = true;
            addView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
            return;
        }
        this.adData = adData;

        // 입장, 퇴장 애니메이션 셋팅
        final Animation[] animationArray = AnimationFactory.createEnterAnimations(adData.adCategory);
        // Index 0 is the enter animation, index 1 the exit one.
        this.inAnimation = animationArray[0];
        this.outAnimation = animationArray[1];

        final AdLayout root = this.contentView;

        // 이미지 데이터 셋팅용 순회
        for (Object imageKey : adData.images.keySet()) {
            // Each image key names a view: an ImageView gets the normal bitmap, and any other
            // result, even a null lookup, is handed to bindTo.
            final BitmapResult imageHolder = (BitmapResult) adData.images.get(imageKey);
            if (imageHolder != null) {
                View imageTarget = root.findViewByKey((String) imageKey);
                Bitmap bitmapData = imageHolder.normalBitmap;
                if (imageTarget instanceof ImageView) {
                    if (bitmapData != null) {
                        ImageView imageView = (ImageView) imageTarget;
                        // MATRIX 인 경우 이미지와 뷰의 비율로 스케일 타입 결정
                        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                            // Both ratios are width over height, and the view's comes from its
                            // layout params, not from measured size. For a 200x300 view (0.67), a
                            // 400x300 bitmap (1.33) is wider and gets FIT_CENTER. For a 300x100
                            // view (3.0), the same bitmap is narrower and also gets FIT_CENTER,
                            // while a 400x100 bitmap (4.0) gets CENTER_CROP.
                            double imageRatio = (double) bitmapData.getWidth() / bitmapData.getHeight();
                            double viewRatio = (double) imageView.getLayoutParams().width / imageView.getLayoutParams().height;
                            if (viewRatio <= 1.0) {
                                if (imageRatio > viewRatio) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            } else if (imageRatio > viewRatio) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                        imageView.setImageBitmap(bitmapData);

                        // For this one key, the bitmap also colors the edge panels. getEdgePixel
                        // is called with 2 for leftIds, 3 for rightIds, 0 for topIds and 1 for
                        // bottomIds, and each panel found gets that color as its background.
                        if (StringCodec.decryptString("c77c089be85694").equals(imageKey)) {
                            // 테두리 색상 설정
                            if (root.leftIds != null && root.leftIds.size() > 0) {
                                int fillColor = ViewUtils.getEdgePixel(bitmapData, 2);
                                for (Object elementId : root.leftIds) {
                                    View targetPanel = root.findViewByKey((String) elementId);
                                    if (targetPanel != null) {
                                        targetPanel.setBackgroundColor(fillColor);
                                    }
                                }
                            }
                            if (root.rightIds != null && root.rightIds.size() > 0) {
                                int fillColor = ViewUtils.getEdgePixel(bitmapData, 3);
                                for (Object elementId : root.rightIds) {
                                    View targetPanel = root.findViewByKey((String) elementId);
                                    if (targetPanel != null) {
                                        targetPanel.setBackgroundColor(fillColor);
                                    }
                                }
                            }
                            if (root.topIds != null && root.topIds.size() > 0) {
                                int fillColor = ViewUtils.getEdgePixel(bitmapData, 0);
                                for (Object elementId : root.topIds) {
                                    View targetPanel = root.findViewByKey((String) elementId);
                                    if (targetPanel != null) {
                                        targetPanel.setBackgroundColor(fillColor);
                                    }
                                }
                            }
                            if (root.bottomIds != null && root.bottomIds.size() > 0) {
                                int fillColor = ViewUtils.getEdgePixel(bitmapData, 1);
                                for (Object elementId : root.bottomIds) {
                                    View targetPanel = root.findViewByKey((String) elementId);
                                    if (targetPanel != null) {
                                        targetPanel.setBackgroundColor(fillColor);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    imageHolder.bindTo(imageTarget);
                }
            }
        }

        // WebView에서 데이터 직접 로딩
        if (adData.resources != null) {
            View webViewContainer = null;

            if (adData.adType == 4) {
                webViewContainer = root.findViewByKey(StringCodec.decryptString("c77c0982e45d"));
            } else if (adData.adType == 5) {
                webViewContainer = root.findViewByKey(StringCodec.decryptString("c77c0c84e85895"));
            } else {
                Logger.e("can't find webview");
            }
            if (webViewContainer instanceof ViewGroup) {
                FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The web view is stretched to fill its container.
                adData.resources.setLayoutParams(webViewParams);

                ((ViewGroup) webViewContainer).addView(adData.resources);
                // showLimit 이 3 이상일 때만 데이터 로드
                if (adData.showLimit >= 3) {
                    // clickUrl is passed as the HTML markup with serverUrl as its base URL; when
                    // showLimit is above 3, startDisplay later ties the impression to this page.
                    adData.resources.loadDataWithBaseURL(adData.serverUrl, adData.clickUrl, "text/html", "utf-8", null);
                }
            }
        }

        // 비디오 미디어 설정
        if (adData.ctaUrl != null) {
            View videoWidget = root.findViewByKey(StringCodec.decryptString("c77c179fed549e"));
            ToggleController toggleView = null;
            if (videoWidget instanceof ToggleController) {
                toggleView = (ToggleController) videoWidget;
            }
            // Autostart is on only when wifiRequired is 1; forceEnable 1 forces the player on and
            // sets mediaPlaying; wifiCheck 1 mutes it at start.
            if (toggleView != null) {
                toggleView.setAdData(adData);
                toggleView.setAutoStart(adData.wifiRequired == 1);
                toggleView.setMediaPath(adData.ctaUrl);
                if (adData.forceEnable == 1) {
                    this.mediaPlaying = true;
                    toggleView.forceEnabled = true;
                }
                if (adData.wifiCheck == 1) {
                    toggleView.setMuteOnStart(true);
                }
            }
        }
        if (adData.vdoUrl != null) {
            View streamWidget = root.findViewByKey(StringCodec.decryptString("c77c1899fc458469f6"));
            // vdoUrl is handed to the player as a YouTube id, and autostart follows the same
            // wifiRequired rule.
            if (streamWidget instanceof VideoPlayer) {
                VideoPlayer streamView = (VideoPlayer) streamWidget;
                streamView.setAutoStart(adData.wifiRequired == 1);
                streamView.setYoutubeId(adData.vdoUrl);
            }
        }

        // 숨김 / 탭 제어 자료구조
        ArrayList hiddenList = root.hiddenViews;
        ArrayList tapList = root.tapViews;

        // 숨김 또는 탭 제어 요소가 있으면 카운트다운 시작
        if (!hiddenList.isEmpty() || !tapList.isEmpty()) {
            // A weight of 0 or less sends nothing, so no countdown starts even when such views
            // exist.
            if (this.adData.weight > 0) {
                this.uiHandler.sendEmptyMessage(this.adData.weight);
            }
        }

        // 별점 설정
        if (this.adData.ratio > 0) {
            Object ratingRef = root.findViewByKey(StringCodec.decryptString("c77c1397fd589f6c"));
            if (ratingRef instanceof RatingView) {
                RatingView ratingPanel = (RatingView) ratingRef;
                ratingPanel.setRating(this.adData.ratio);
            } else if (ratingRef instanceof TextView) {
                ((TextView) ratingRef).setText(String.valueOf(this.adData.ratio));
            }

            Object interactiveRef = root.findViewByKey(StringCodec.decryptString("c86d0c84e8459865f4"));
            if (interactiveRef instanceof TextView) {
                ((TextView) interactiveRef).setText(String.valueOf(this.adData.ratio));
            } else if (interactiveRef instanceof RatingView) {
                ((RatingView) interactiveRef).setRating(this.adData.ratio);
            }
        }

        // 텍스트 셋팅
        setTextOf(adData.thumbUrl, StringCodec.decryptString("c77c159ffd5d94"));
        setTextOf(adData.thumbUrl, StringCodec.decryptString("c77c159ffd5d9439"));
        setTextOf(adData.videoPreviewUrl, StringCodec.decryptString("c77c0593fa52"));
        setTextOf(adData.videoUrl, StringCodec.decryptString("c77c0593fa52c3"));
        setTextOf(adData.bannerImageUrl, StringCodec.decryptString("c77c0282e8"));
        setTextOf(adData.bannerImageUrl, StringCodec.decryptString("c77c0282e803"));

        // 시:분:초 또는 분:초 형식의 시간을 초로 변환
        if (adData.skipOffset != null) {
            long displaySeconds = 0;
            AdLayout contentPanel = this.contentView;
            String skipValue = adData.skipOffset;

            // The fraction is cut only from a three-part value: 01:02:03.500 gives 3600 + 120 + 3
            // = 3723 seconds, and 05:30 gives 330. One part, four or more parts, a bad number, or
            // a fraction on a two-part value all leave 0, and hideAfter is still called with it.
            String[] timeParts = skipValue.split(":");
            if (timeParts.length != 0) {
                try {
                    if (timeParts.length == 3) {
                        int dotPos = timeParts[2].indexOf(".");
                        if (dotPos != -1) {
                            timeParts[2] = timeParts[2].substring(0, dotPos);
                        }
                        displaySeconds = (long) (Integer.parseInt(timeParts[0]) * 60 * 60) +
                                Integer.parseInt(timeParts[1]) * 60 +
                                Integer.parseInt(timeParts[2]);
                    } else if (timeParts.length == 2) {
                        displaySeconds = (long) (Integer.parseInt(timeParts[0]) * 60) +
                                Integer.parseInt(timeParts[1]);
                    }
                } catch (NumberFormatException ignored) {
                    // ignored
                }
            }

            contentPanel.hideAfter(displaySeconds);
        }

        // 입력제어기 등록
        touchController = new AdTouchController(this);
        root.infoView = this.touchController;

        // 웹/Mraid 광고에 제어기 연결
        ArrayList<AdWebView> webViews = ViewUtils.findChildrenOfType(root, AdWebView.class);
        for (AdWebView webView : webViews) {
            webView.setHandler(root.infoView);
        }
        ArrayList<MraidView> mraidViews = ViewUtils.findChildrenOfType(root, MraidView.class);
        for (MraidView mraidView : mraidViews) {
            mraidView.setHandler(root.infoView);
        }
    }


    public abstract void onStateChanged(int state, boolean five);

    /**
     * A null value, or a target that is missing or not a TextView, does nothing.
     */
    public final void setTextOf(String labelText, String targetId) {
        if (labelText != null) {
            View widget = this.contentView.findViewByKey(targetId);
            if (widget instanceof TextView) {
                TextView labelWidget = (TextView) widget;
                labelWidget.setText(labelText);
            }
        }
    }

    /**
     * Nulling both fields lets the next onAttachedToWindow register fresh listeners, and restart
     * does nothing until then.
     */
    public final void removeListeners() {
        if (this.layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        if (this.scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            this.scrollListener = null;
        }
    }

    /**
     * Only the first call, while startTime is 0, stamps the time and sends the impression. Every
     * call reschedules the timed tracks, restarts the motion animations and fires onShown, so each
     * restart repeats these.
     */
    public final void startDisplay() {
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();

            // 노출 콜백 요청
            AdCallback callback = new AdCallback(getContext(), this.adData);

            // The impression waits on the web page only when clickUrl is non-blank, web resources
            // exist and showLimit is above 3; then the callback goes to a ForwardingListener on
            // the page. Every other case sends at once: showLimit 3 sends now, while showLimit 4
            // hands the callback to the page.
            if (!AdUtil.isBlank(this.adData.clickUrl) && this.adData.resources != null) {
                if (this.adData.showLimit >= 3) {
                    if (this.adData.showLimit == 3) {
                        callback.startRequest();
                    } else {
                        this.adData.resources.setPageListener(new ForwardingListener(callback));
                    }
                } else {
                    callback.startRequest();
                }
            } else {
                callback.startRequest();
            }
        }

        final AdLayout contentRoot = this.contentView;

        // 지연 실행 예약
        for (Object track : contentRoot.idSet) {
            DeferredCallRunnable trackExecution = new DeferredCallRunnable(contentRoot, (TimedKey) track);
            contentRoot.postDelayed(trackExecution, ((TimedKey) track).timestamp);
        }

        // 움직임 동작 추출
        for (Object widgetRef : contentRoot.directionMap.keySet()) {

            final View widget = contentRoot.findViewByKey((String) widgetRef);
            // Only visible widgets animate; a motion name other than blink, shake or shrink gives
            // no animation.
            if (widget != null && widget.getVisibility() == View.VISIBLE) {

                final String motionType = (String) contentRoot.directionMap.get(widgetRef);
                Animation motionAnim = null;

                if (motionType != null) {
                    switch (motionType.trim()) {

                        case "blink":
                            // Fades from opaque to clear in 500 ms, repeating forever after a 2 s
                            // start offset.
                            motionAnim = new AlphaAnimation(1.0f, 0.0f);
                            motionAnim.setDuration(500);
                            motionAnim.setRepeatCount(Animation.INFINITE);
                            motionAnim.setFillAfter(true);
                            motionAnim.setStartOffset(2000);
                            motionAnim.setInterpolator(new AccelerateInterpolator(2.0f));
                            break;

                        case "shake":
                            // Moves 10 px right and back, seven cycles per 700 ms pass, reversing
                            // forever after 2 s.
                            motionAnim = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
                            motionAnim.setDuration(700);
                            motionAnim.setRepeatCount(Animation.INFINITE);
                            motionAnim.setRepeatMode(Animation.REVERSE);
                            motionAnim.setInterpolator(new CycleInterpolator(7.0F));
                            motionAnim.setFillAfter(true);
                            motionAnim.setStartOffset(2000);
                            break;

                        case "shrink":
                            // Shrinks to half size around its center over 1 s and grows back,
                            // forever, with no start delay and no fill after.
                            motionAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            motionAnim.setDuration(1000);
                            motionAnim.setRepeatCount(Animation.INFINITE);
                            motionAnim.setRepeatMode(Animation.REVERSE);
                            motionAnim.setInterpolator(new AccelerateInterpolator(4.0F));
                            break;
                    }
                }

                if (motionAnim != null) {
                    widget.startAnimation(motionAnim);
                }
            }
        }

        // 이벤트 리스너 전송
        if (this.eventListener != null) {
            eventListener.onShown();
        }
    }

    /**
     * With an enter animation, focus is deferred by the animation's duration through
     * ViewFocusRunnable. Without one, focus is requested at once unless displayType is 4, and only
     * this branch calls onAdReady here.
     */
    public final void show2() {
        setFocusableInTouchMode(true);
        setFocusable(true);
        if (this.inAnimation != null) {
            postDelayed(new ViewFocusRunnable(this), this.inAnimation.getDuration());
            startAnimation(this.inAnimation);
        }
        else {
            // 유형 4 는 포커스 요청 제외
            if (adData.displayType != 4) {
                requestFocus();
            }

            onAdReady();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 레이아웃 리스너 등록
        if (layoutListener == null) {
            // The null checks stop a repeat attach from adding listeners twice;
            // onDetachedFromWindow clears them, so the next attach registers again.
            layoutListener = new LayoutVisibilityListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // 스크롤링 리스너 등록
        if (scrollListener == null) {
            scrollListener = new ScrollListener(this);
            try {
                // 이벤트 트랙커 실행하기
                AdItemLists eventTracks = this.adData.eventTracks;
                if (eventTracks != null && eventTracks.eventItems.isEmpty() == false) {
                    TrackerManager.getInstance().pingAll(eventTracks.eventItems);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }

        // 100ms 후 실행 예약
        postDelayed(new DispatchRunnable2(this, (byte) 0x1), 100L);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeListeners();
    }

    // 스크롤/레이아웃 리스너 등록하여 startDisplay 재호출로 화면에 다시 보일때 화면 갱신에 대응
    public LayoutVisibilityListener layoutListener = null;
    public ScrollListener scrollListener = null;

    public final void restart() {
        // Runs only while the view counts as visible and both listeners are still registered;
        // removing them first limits this to one restart per attach.
        if (ViewUtils.isViewVisible(this, true) && layoutListener != null && scrollListener != null) {
            removeListeners();
            startDisplay();
        }
    }

    /**
     * A click counts only after startDisplay has stamped startTime and at least pollIntervalMs has
     * passed. With startTime 10000 and an interval of 1500, a click at 11000 is ignored and one at
     * 12000 goes through. landingUrl is stored even when the click is ignored.
     */
    public final void reportClick(String label, int itemCode) {
        if (label == null) {
            Logger.e("error #2103");
        } else {
            adData.landingUrl = label;
            if (startTime != 0 && System.currentTimeMillis() - startTime >= adData.pollIntervalMs) {
                // With a host, a new TextView with a ClickReportListener for itemCode is wrapped
                // and added to the host's banner. The browser, the pings and onClicked are then
                // all skipped here.
                if (adHost != null) {
                    TextView anchorLabel = new TextView(getContext());
                    anchorLabel.setOnClickListener(new ClickReportListener(this, itemCode));

                    adHost.anchor.bannerView.addView(adHost.anchor.wrapLabel(anchorLabel.getContext(), anchorLabel), adHost.params);
                    return;
                }

                // 클릭이벤트 발생 ResultListener 전송, 브라우저 호출
                String placeId = AdUtil.replaceMacros(this.adData.name, this.adData.landingUrl, this.adData.linkUrl, itemCode, this.extraParams);
                AdUtil.openWebPage(getContext(), placeId, true);

                if (this.adData.clickUrls != null) {
                    // Click pings start through UrlPinger after the page has been asked to open.
                    UrlPinger urlPinger = new UrlPinger(this.adData.clickUrls);
                    urlPinger.start();
                }

                if (eventListener != null) {
                    eventListener.onClicked();
                }
            }
        }
    }
}
