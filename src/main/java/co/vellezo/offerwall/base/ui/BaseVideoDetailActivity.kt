/*
 * Shared base for video ad detail screens: it ties the player to the activity lifecycle, sets the
 * player up once per video source, and drives the call-to-action button from the view model.
 * Subclasses supply the player view and their own playback rule. On resume a prepared player is
 * restarted or started and then updatePlayback runs, on pause the player stops, and on stop the
 * played seconds are reported. bindCallToAction picks between a countdown collected from remainSec
 * and a watcher on detailAd; both share repeatJob, which is cancelled before each new collector
 * starts.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import androidx.core.view.isVisible
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import co.vellezo.offerwall.ui.common.view.aoSetCornerOutline
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import com.quaranex.meeff.kr.R
import unnamed.PlayerListener
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 视频详情页基类，统一处理视频播放、暂停与参与领取逻辑，
 * 子类只需提供视频播放视图与布局容器填充实现。
 */
abstract class BaseVideoDetailActivity : BaseDetailActivity() {

    /**
     * It is final so every video screen uses the same AOVideoDetailViewModel, which supplies
     * remainSec, isPlayed, trackVideoComplete and processVideoParticipate below.
     */
    final override val viewModel: AOVideoDetailViewModel by vellezoViewModels(AOVideoDetailViewModel::class)

    /**
     * Subclasses set this when scrolling paused the player, so that a later visibility check
     * resumes only a pause it caused itself.
     */
    var pausedByScroll = false

    /** 提供视频播放控件，由子类实现并包含视频插槽布局。 */
    abstract fun getPlayerView(): AOPlayerView

    /** 页面可见时决定播放或暂停视频，由子类实现。 */
    abstract fun updatePlayback()

    final override fun onCompleted(data: Unit) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aoRepeatOnStarted {
            viewModel.detailAd.collect {
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        // The player is paused whenever the screen leaves the foreground; onResume decides again
        // whether it runs.
        getPlayerView().pause()
    }

    final override fun onResume() {
        super.onResume()
        val playerView = getPlayerView()
        // An unprepared player is left alone here, but updatePlayback still runs afterwards.
        if (playerView.prepared) {
            if (playerView.playing) playerView.reStart() else playerView.start()
        }
        updatePlayback()
    }

    final override fun onStop() {
        super.onStop()
        val playerView = getPlayerView()
        // Milliseconds are truncated to whole seconds before reporting, so 12,900 ms is sent as
        // 12.
        val videoTime = (playerView.totalPlayedTimeMs / 1000).toInt()
        viewModel.trackVideoComplete(videoTime)
    }

    fun setUpVideoPlayer(
        delayTime: Int,
        videoOrientation: AOVideoOrientation,
        videoUrl: String,
        imageUrl: String,
        videoRatio: String
    ) {
        // Setup is skipped when the URL is empty or the player already holds this source, so
        // binding the same detail again neither reloads the video nor replaces its listener.
        if (videoUrl.isNotEmpty() && getPlayerView().mediaSource != videoUrl) {
            getPlayerView().apply {
                if (videoOrientation == AOVideoOrientation.LANDSCAPE) {
                    aoSetCornerOutline(10F)
                }
                isVisible = true
                ratio = videoRatio
                // 按视频比例调整播放容器尺寸
                val container = videoContainer
                (container.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
                // The layout is requested again so that the new dimensionRatio on the container
                // takes effect.
                container.requestLayout()
                setUpThumbnail(imageUrl)
                setUpVideo(videoUrl)
                // The listener gets this activity and the call-to-action delay; per the comment in
                // bindCallToAction, the countdown it runs is what shows on the button.
                setPlayerListener(PlayerListener(this@BaseVideoDetailActivity, delayTime))
                play()
            }
        }
    }

    /**
     * Sets the button text, enabled state and click action, then takes one of two branches: a
     * countdown branch for details that are neither next-participate nor delay-completed, or a
     * watcher on detailAd for the rest.
     */
    fun bindCallToAction(detail: AOAdDetail) {
        getActionButton().text = detail.callToAction
        actionEnabled = detail.callToActionEnabled
        // A null delay counts as 0, which means no countdown.
        val delayTime = detail.callToActionEnableDelayTime ?: 0
        getActionButton().setOnAODebounceClickListener {
            viewModel.processVideoParticipate()
        }
        if (!detail.isNextParticipate && !detail.isDelayCompleted) {
            // With a delay of 5 and a detail that is not completed, the button is disabled and
            // shows the suffix string formatted with 5 and the call to action; otherwise it shows
            // the plain call to action.
            val text = if (delayTime > 0 && !detail.isCompleted) {
                actionEnabled = false
                getString(
                    R.string.ao_detail_video_remain_time_suffix,
                    delayTime,
                    detail.callToAction
                )
            } else {
                detail.callToAction
            }
            getActionButton().text = text
            // The countdown the player runs (PlayerListener) shows on the button; once it has run
            // to zero the button takes the ad's call to action.
            if (delayTime > 0 && !detail.isCompleted) {
                // Any earlier collector is cancelled first so that two collectors never write to
                // the same button.
                repeatJob?.cancel()
                repeatJob = aoRepeatOnStarted {
                    viewModel.remainSec.collect { sec ->
                        if (sec > 0) {
                            getActionButton().text = getString(R.string.ao_detail_video_remain_time_suffix, sec, detail.callToAction)
                        } else if (viewModel.isPlayed()) {
                            actionEnabled = detail.callToActionEnabled
                            getActionButton().text = detail.callToAction
                        }
                    }
                }
            }
            // Returning here keeps the countdown branch from also installing the detailAd watcher
            // below.
            return
        }
        repeatJob?.cancel()
        // 监听状态变化以展示参与完成后的引导文案
        repeatJob = aoRepeatOnStarted {
            viewModel.detailAd.collect { state ->
                val data = state ?: return@collect
                // The button takes the call to action only when the delay has completed and the
                // detail is not next-participate.
                if (!data.isNextParticipate && data.isDelayCompleted) {
                    actionEnabled = data.callToActionEnabled
                    getActionButton().text = data.callToAction
                }
            }
        }
    }
}
