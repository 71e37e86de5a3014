/*
 * Extends the base detail view model with a video countdown that gates participation and with a
 * video-complete tracking event. setTimerCount clamps the duration and starts a coroutine that
 * lowers remainSec by one each second until zero. pauseVideo cancels that coroutine, and
 * resumeTimer restarts it only while seconds remain and no job exists. processVideoParticipate
 * calls onParticipateClick only when the ad has no call-to-action delay or the countdown has
 * finished. trackVideoComplete sends the play time, ad id and a per-instance session id, launched
 * on VellezoBase.vellezoGlobalScope instead of viewModelScope.
 */
package co.vellezo.offerwall.base.presenter.detail

import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID
import androidx.lifecycle.SavedStateHandle

class AOVideoDetailViewModel internal constructor(
    adDetailRepository: AdDetailRepository,
    parameterRepository: ParameterRepository,
    participateRepository: ParticipateRepository,
    installPackageRepository: InstallPackageRepository,
    postbackRepository: PostbackRepository,
    uriHandlerRepository: UriHandlerRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    savedStateHandle: SavedStateHandle,
) : AOBaseDetailViewModel<Unit>(
    adDetailRepository,
    parameterRepository,
    participateRepository,
    installPackageRepository,
    postbackRepository,
    uriHandlerRepository,
    savedStateHandle,
) {
    /**
     * Null whenever no countdown runs; resumeTimer relies on that to avoid starting a second loop.
     */
    private var timerJob: Job? = null
    private val _remainSec = MutableStateFlow(0)
    val remainSec: StateFlow<Int> = _remainSec.asStateFlow()

    /**
     * Becomes true the first time any countdown starts and is never reset here.
     */
    private var isPlayed = false
    // 상세 화면 진입 시마다 새로운 UUID 생성
    private val detailViewUUID: String by lazy { UUID.randomUUID().toString() }

    fun isPlayed(): Boolean {
        return isPlayed
    }

    fun pauseVideo() {
        timerJob?.cancel()
        timerJob = null
    }

    fun resumeTimer() {
        if (_remainSec.value > 0 && timerJob == null) startTimer()
    }

    fun setTimerCount(time: Int) {
        if (time <= 0) return

        // 영상 카운트가 30초가 넘어갈경우 30초로 지정
        val defaultCount = time.coerceIn(1, TIMER_MAX_COUNT)
        _remainSec.value = defaultCount
        startTimer()
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            if (!isPlayed) {
                isPlayed = true
            }

            // Cancellation from pauseVideo ends this loop and leaves remainSec at its current
            // value, so resumeTimer continues from there.
            while (isActive && _remainSec.value > 0) {
                delay(1000L)
                _remainSec.value = (_remainSec.value - 1)
            }
        }
    }

    fun processVideoParticipate() {
        val enableDelayTime = detailAd.value?.callToActionEnableDelayTime ?: 0
        val nowRemainingSec = remainSec.value

        // Example: a delay of 5 with 3 seconds left returns without participating; a delay of 0
        // participates at once whatever the timer shows.
        if (enableDelayTime > 0 && nowRemainingSec > 0) return

        onParticipateClick()
    }

    fun trackVideoComplete(videoPlayTime: Int) {
        val adDetail = detailAd.value ?: return
        val map = mapOf(
            "video_play_time" to videoPlayTime,
            "video_session_id" to detailViewUUID, // 고유한 세션 ID 포함
            "ad_id" to adDetail.id
        )
        eventTrackingRepository.track(
            page = "ad_detail",
            value = "video_complete",
            info = map
        ).catch { AOLogger.e("Error tracking video tracking : ${it.message}") }
            .launchIn(VellezoBase.vellezoGlobalScope)
    }

    companion object {
        private const val TIMER_MAX_COUNT = 30
    }
}
