/*
 * Drives the video detail screen's countdown from player events: a first play starts the timer at
 * delayTime, any later play resumes it, and a pause calls the view model's pauseVideo.
 */
package unnamed

import co.vellezo.offerwall.base.ui.BaseVideoDetailActivity

/**
 * The video detail screen's player listener: the first play starts the call-to-action countdown
 * of delayTime seconds, a pause holds it and a later play resumes it.
 */
class PlayerListener(private val activity: BaseVideoDetailActivity, private val delayTime: Int) {
    fun onPlay() {
        val viewModel = activity.viewModel
        if (viewModel.isPlayed()) viewModel.resumeTimer() else viewModel.setTimerCount(delayTime)
    }

    fun onPause() {
        activity.viewModel.pauseVideo()
    }
}
