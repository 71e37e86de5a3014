/*
 * A composable lambda whose behavior depends on a byte chosen at construction. In mode 0 it
 * remembers four values across recompositions: a RenderState, an event flow built from the web
 * view and that render state, a mutable copy of the observed state's value, and an effect made
 * from that copy and the source state. It then launches the effect and passes the copy, the flow
 * and the stored callbacks to the web view rendering call. Every other mode rebuilds the same
 * lambda in mode 0 and renders it inside a theme wrapper.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.facebook.d0;
import com.moloco.sdk.internal.services.bidtoken.BidTokenSync;
import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlowUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdServiceProviderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambda2;
import unnamed.ConstantHolder;
import unnamed.DataStoreFactory;
import unnamed.DimensionUtils;
import unnamed.EmptyValue;
import unnamed.EventFlow;
import unnamed.LaunchedEffects;
import unnamed.LiveDataHolder;
import unnamed.MultiCaseCoroutine;
import unnamed.MutableStateRef;
import unnamed.ObservableValue;
import unnamed.ServiceHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public final class WebViewContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the content, and any other value wraps it.
     */
    public final byte variant;
    public final WebView webView;
    public final ObservableValue $state;
    public final int $widthPx;
    public final Function1 $onLoadError;
    public final Function0 $onReady;
    public final Function0 $onDispose;
    public final long $timeoutMillis;
    public final Function2 $contentBuilder;
    public final d0 $adOptions;
    public final DimensionUtils $dimens;
    public final boolean $showControls;

    /**
     * All arguments are stored unchanged. The variant comes last so a wrapper can copy every other
     * field and swap in 0.
     */
    public WebViewContent(WebView webView, ObservableValue state, int widthPx, Function1 onLoadError, Function0 onReady, Function0 onDispose, long timeoutMillis, Function2 contentBuilder, d0 adOptions, DimensionUtils dimens, boolean showControls, byte variant) {
        this.variant = variant;
        this.webView = webView;
        this.$state = state;
        this.$widthPx = widthPx;
        this.$onLoadError = onLoadError;
        this.$onReady = onReady;
        this.$onDispose = onDispose;
        this.$timeoutMillis = timeoutMillis;
        this.$contentBuilder = contentBuilder;
        this.$adOptions = adOptions;
        this.$dimens = dimens;
        this.$showControls = showControls;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // variant 0 renders the web view itself; any other variant wraps variant 0 in the theme
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl skippingComposer;
                // The second argument is the change-flags integer. When its low two bits equal 2
                // (for example 6 & 3 = 2) and the composer reports it is skipping, the group is
                // skipped and none of the remembered values are touched.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipGroup();
                } else {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startGroup(1335704684);
                    Object it = composerImpl.getRememberedValue();
                    EmptyValue sDefaultSetting = ConstantHolder.DEFAULT_SETTING;
                    // The sentinel means nothing is remembered yet, so a RenderState is created
                    // only on the first composition and reused after that.
                    if (it == sDefaultSetting) {
                        // reading the service locator forces its initialization
                        ServiceHolder serviceHolder = ServiceLocator.shared;
                        it = new RenderState();
                        composerImpl.setRememberedValue(it);
                    }
                    RenderState renderState = (RenderState) it;
                    composerImpl.endGroup(false);
                    composerImpl.startGroup(1335709510);
                    WebView webView = this.webView;
                    boolean changed = composerImpl.hasChanged(webView);
                    Object it2 = composerImpl.getRememberedValue();
                    // The flow is rebuilt when a different WebView is passed or on first
                    // composition, so a new web view never reuses the old view's flow.
                    if (changed || it2 == sDefaultSetting) {
                        MultiCaseCoroutine webViewWrapper = new MultiCaseCoroutine(webView, renderState, null, (byte) 6);
                        it2 = FlowUtils.toEventFlow(DataStoreFactory.create(webViewWrapper));
                        composerImpl.setRememberedValue(it2);
                    }
                    EventFlow eventFlow = (EventFlow) it2;
                    composerImpl.endGroup(false);
                    composerImpl.startGroup(1335714159);
                    Object it3 = composerImpl.getRememberedValue();
                    ObservableValue state = this.$state;
                    // The copy is seeded from the state's current value only once. Later changes
                    // to the source reach it through the effect remembered below, not through this
                    // step.
                    if (it3 == sDefaultSetting) {
                        it3 = androidx.compose.runtime.e.e(((LiveDataHolder) state).getValue());
                        composerImpl.setRememberedValue(it3);
                    }
                    MutableStateRef stateRef = (MutableStateRef) it3;
                    composerImpl.endGroup(false);
                    composerImpl.startGroup(1335717996);
                    // The non-short-circuit `|` makes both hasChanged calls run on every pass. The
                    // effect is recreated if either the copy or the source state changes.
                    boolean changed2 = composerImpl.hasChanged(stateRef) | composerImpl.hasChanged(state);
                    Object it4 = composerImpl.getRememberedValue();
                    if (changed2 || it4 == sDefaultSetting) {
                        it4 = new BidTokenSync(stateRef, state, null, (byte) 25);
                        composerImpl.setRememberedValue(it4);
                    }
                    Function2 effect = (Function2) it4;
                    composerImpl.endGroup(false);
                    // The key is the constant Unit.INSTANCE.
                    LaunchedEffects.run(composerImpl, Unit.INSTANCE, effect);
                    // The content builder is invoked with this composer and 0, and its result is
                    // used as an eleven-argument function.
                    Function11 contentBuilder = (Function11) $contentBuilder.invoke(composerImpl, 0);
                    float dimensValue = this.$dimens.value;
                    boolean showControls = this.$showControls;
                    // The remembered copy stateRef is passed instead of $state, so the renderer
                    // reads the value the effect maintains.
                    com.facebook.appevents.j.k(webView, this.$widthPx, stateRef, this.$onLoadError, this.$onReady, this.$onDispose, null, this.$timeoutMillis, contentBuilder, this.$adOptions, dimensValue, showControls, eventFlow, composerImpl, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipGroup();
                } else {
                    boolean showControls = this.$showControls;
                    // Same fields, but with variant 0, so the nested invoke takes the rendering
                    // branch.
                    WebViewContent content = new WebViewContent(this.webView, this.$state, this.$widthPx, this.$onLoadError, this.$onReady, this.$onDispose, this.$timeoutMillis, this.$contentBuilder, this.$adOptions, this.$dimens, showControls, (byte) 0);
                    // The content is held in a remembered composable lambda under a fixed key, so
                    // recompositions reuse it rather than allocating a new one.
                    AdServiceProviderImpl.render(false, ComposableLambda2.remember(-101529568, composer, content), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
