/*
 * Handles the result of a setIsViewable script evaluation by recording a
 * TemplateBridgeViewVisibleCompleted metric, tagged with the requested viewability and whether the
 * renderer view is attached, then logging the returned value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge

import android.webkit.ValueCallback
import com.facebook.internal.y
import com.moloco.sdk.acm.EventGroup
import com.moloco.sdk.acm.recorder.ViewCallback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.client_metrics_data.ClientMetricsData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRendererView

class SetIsViewableCallback(
    val holder: y,
    val viewable: Boolean,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val result = value
        (holder.c as ViewCallback).record(
            EventGroup(
                ClientMetricsData.TemplateBridgeViewVisibleCompleted.value,
            ).apply {
                withTag("viewable", viewable.toString())
                // Attachment is read when the result arrives, not when the call was made; a
                // non-matching cast throws ClassCastException.
                withTag("attached", (holder.b as TemplateRendererView).isAttachedToWindow.toString())
            },
        )
        MolocoLogger.info("TemplateBridgeImpl", "setIsViewable call completed, result: $result")
    }
}
