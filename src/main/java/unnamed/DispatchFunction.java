/*
 * Packs up to seven captured objects, an int of flags and a kind byte, and on invoke casts them
 * back to the types its kind expects and forwards them with the composer to one rendering
 * function. Kind 0 calls ActionCallback2.render, kind 1 calls Dispatchers.renderScene, and every
 * other kind, including the 2 set by the typed constructor, calls a static web view helper. The
 * second invoke argument must be an Integer, though its value is never used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final int flags;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;

   /**
    * Typed constructor for the web view case; it fixes kind at 2, which invoke handles in its
    * default branch.
    */
   public DispatchFunction(Activity activity, WebView webView, int flags, Function1 function, Function0 function1,
         com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.f webViewFactory, com.facebook.d0 dataHolder,
         Function0 function2, int unusedFlags) {
      this.kind = 2;
      this.first = activity;
      this.second = webView;
      this.flags = flags;
      this.third = function;
      this.fourth = function1;
      this.fifth = webViewFactory;
      this.sixth = dataHolder;
      this.seventh = function2;
   }

   /**
    * Each field's runtime type must match the cast its kind's branch applies, or invoke throws
    * ClassCastException; nothing checks the types at construction.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {

      switch (this.kind) {
         case 0: {
            ActionCallback2 contentFunction = (ActionCallback2) this.first;
            Context context = (Context) this.second;
            com.moloco.sdk.internal.services.events.c events = (com.moloco.sdk.internal.services.events.c) this.third;
            com.moloco.sdk.internal.ortb.model.z ortbModel = (com.moloco.sdk.internal.ortb.model.z) this.fourth;
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f mediaFactory =
                  (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f) this.fifth;
            com.facebook.d0 dataHolder = (com.facebook.d0) this.sixth;
            com.moloco.sdk.internal.c configuration = (com.moloco.sdk.internal.c) this.seventh;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // Here the low bit is set after spreading the flags; kind 1 below sets it before
            // spreading.
            contentFunction.render(context, events, ortbModel, mediaFactory, dataHolder, configuration,
                  composer, MiscHelpers.spreadBits(this.flags) | 1);
            return Unit.a;
         }
         case 1: {
            SceneState sceneState = (SceneState) this.first;
            ScreenState screenState = (ScreenState) this.second;
            ContentScope contentScope = (ContentScope) this.third;
            ContentTarget contentTarget = (ContentTarget) this.fourth;
            LayoutSpec layoutSpec = (LayoutSpec) this.fifth;
            LayoutSpec secondLayoutSpec = (LayoutSpec) this.sixth;
            ComposeNodeInit nodeInit = (ComposeNodeInit) this.seventh;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            Dispatchers.renderScene(
                  sceneState, screenState, contentScope, contentTarget, layoutSpec, secondLayoutSpec, nodeInit, composer,
                  MiscHelpers.spreadBits(this.flags | 1)
            );
            return Unit.a;
         }
         default: {
            Activity activity = (Activity) this.first;
            WebView webView = (WebView) this.second;
            Function1 function = (Function1) this.third;
            Function0 function1 = (Function0) this.fourth;
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.f webViewFactory =
                  (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.f) this.fifth;
            com.facebook.d0 dataHolder = (com.facebook.d0) this.sixth;
            Function0 function2 = (Function0) this.seventh;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // This branch passes the stored flags as an argument but always hands over the same
            // fixed mask, whatever the flags are.
            com.facebook.appevents.j.h(activity, webView, this.flags, function, function1, webViewFactory, dataHolder,
                  function2, composer, 12582913);
            return Unit.a;
         }
      }
   }

   /**
    * General constructor: kind picks the invoke branch, and the seven objects must be given in the
    * order that branch casts them.
    */
   public DispatchFunction(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
         Object seventh, int flags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.flags = flags;
   }
}
