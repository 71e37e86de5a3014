/*
 * Loads a native ad by chaining three Result-returning steps: fetch the bid response from the
 * given JSON, resolve the ad by its id, then get the show result. If any step fails, its exception
 * is returned at once and the later steps do not run. Between the first two steps the bid is
 * reported to the publisher on the main dispatcher. On success the three outputs are bundled into
 * one NativeAdResult.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.acm.EventGroup
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.internal.client_metrics_data.ClientMetricName
import com.moloco.sdk.internal.client_metrics_data.MetricsKey
import com.moloco.sdk.internal.publisher.PublisherContext
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal suspend fun NativeAdLoader.loadAd(
        bidResponseJson: String,
        metrics: TimerEvent,
        publisher: PublisherContext
    ): Result<NativeAdResult> {
        // This wall-clock start is passed to both the publisher report and getAdShowResult,
        // separately from the timer's own start stamp set next.
        val startTime = System.currentTimeMillis()
        metrics.timing.startTime.set(System.currentTimeMillis())

        metricsRecorder.start(loadTimer)

        // One load-attempt event is recorded per call, tagged with the lowercased ad format,
        // before any step can fail.
        EventGroup(ClientMetricName.LoadAdAttempt.metricName()).also {
            it.addTag(MetricsKey.AdType.keyName(), adFormat.name.lowercase())
        }.also { metricsRecorder.record(it) }

        val adGetBidResponseResult = fetchBidResponse(bidResponseJson, metrics, publisher)
        // The failure is returned with its exception unchanged, so getOrThrow below only runs on a
        // successful result.
        adGetBidResponseResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }
        val adGetBidResponse = adGetBidResponseResult.getOrThrow()

        // Reports the received bid to the publisher on the main thread
        withContext(Dispatchers.Main) {
            val ad = createAdInfo(
                this@loadAd.adUnitId,
                adGetBidResponse.price,
                adGetBidResponse.extra
            )
            val eventEntries = adGetBidResponse.ext.info
            publisher.reportAd(ad, startTime, eventEntries)
        }

        val adId = adGetBidResponse.adId
        val extras = adGetBidResponse.ext.info
        // Resolution uses the bid's ad id and the same ext.info extras that went into the
        // publisher report.
        val resolveAdResult = resolveAd(
            adId,
            extras,
            publisher
        )
        resolveAdResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }
        val nativeDisplayAd = resolveAdResult.getOrThrow()

        val bidResponse = adGetBidResponse.ext.info
        val getAdShowResultResult = getAdShowResult(
            bidResponse,
            nativeDisplayAd,
            publisher,
            startTime
        )
        getAdShowResultResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }
        val getAdShowResponse = getAdShowResultResult.getOrThrow()

        return Result.success(
            NativeAdResult(
                adGetBidResponse,
                nativeDisplayAd,
                getAdShowResponse
            )
        )
    }
