/*
 * Process-wide holder for the one set of participate result listeners that is active at a time:
 * register stores up to three listeners, the invoke methods forward a result to whichever are
 * stored, and consume drops them all. Every read and write locks on this object, so registering,
 * invoking and checking from different threads see a consistent set.
 */
package co.vellezo.offerwall.base

import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoException

internal object AOParticipateResultRegistry {
    private var onSuccess: VellezoParticipateSuccessListener? = null
    private var onFailure: VellezoParticipateFailureListener? = null
    private var onError: VellezoErrorListener? = null

    /**
     * The listener runs while the object lock is held, so it delays any register or consume from
     * other threads until it returns.
     */
    @Synchronized
    fun invokeSuccess(landingUrl: String) {
        onSuccess?.onSuccess(landingUrl)
    }

    @Synchronized
    fun invokeFailure(adId: Int, error: VellezoException) {
        onFailure?.onFailure(adId, error)
    }

    @Synchronized
    fun invokeError(exception: Throwable) {
        onError?.onError(exception)
    }

    /**
     * Replaces any previously registered set outright; passing all nulls leaves nothing in
     * progress.
     */
    @Synchronized
    fun register(
        successListener: VellezoParticipateSuccessListener?,
        failureListener: VellezoParticipateFailureListener?,
        errorListener: VellezoErrorListener?,
    ) {
        AOParticipateResultRegistry.onSuccess = successListener
        AOParticipateResultRegistry.onFailure = failureListener
        AOParticipateResultRegistry.onError = errorListener
    }

    @Synchronized
    fun consume() {
        onSuccess = null
        onFailure = null
        onError = null
    }

    /**
     * True while at least one listener is registered, so a single non-null failure listener counts
     * as in progress.
     */
    fun isParticipateInProgress(): Boolean = synchronized(this) {
        onSuccess != null || onFailure != null || onError != null
    }

    fun hasFailureListener(): Boolean {
        synchronized(this) {
            return onFailure != null
        }
    }
}
