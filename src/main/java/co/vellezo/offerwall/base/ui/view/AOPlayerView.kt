/*
 * Keeps playback state for the detail screens' video view and shows a thumbnail, loaded by URL,
 * inside a container that spans the view's width. setUpVideo must run first: it records the
 * source, zeroes the played time and marks the player prepared, and until then play() returns
 * early. play() and pause() flip the playing flag, stamp or fold the running interval into the
 * played total, and tell the listener. reStart() chains the two. Time is measured on the monotonic
 * elapsed-realtime clock, so wall-clock changes do not skew it.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.common.utils.AOImageLoader
import unnamed.PlayerListener

/**
 * The video detail screens' player: a plain stand-in for the SDK's video renderer. It shows the
 * thumbnail in a container sized by the video's ratio and keeps the player's state (prepared,
 * playing, time played), telling the listener when playback starts and pauses; it decodes no video.
 */
class AOPlayerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val frame = ConstraintLayout(context)
    val videoContainer = FrameLayout(context)
    private val thumbnail = ImageView(context)

    var ratio: String? = null
    var mediaSource: String? = null
        private set
    var prepared = false
        private set
    var playing = false
        private set

    private var listener: PlayerListener? = null
    private var playedMs = 0L
    private var playingSince = 0L

    /**
     * Stored time plus the open interval while playing. For example, 4000 ms stored, play stamped
     * at 10000 and now 12500 gives 6500.
     */
    val totalPlayedTimeMs: Long
        get() = playedMs + if (playing) SystemClock.elapsedRealtime() - playingSince else 0L

    init {
        addView(frame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A width of 0 with start and end tied to the parent makes the container stretch across
        // the frame.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        frame.addView(videoContainer, params)
        thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        videoContainer.addView(thumbnail, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setUpThumbnail(imageUrl: String) {
        AOImageLoader.downloadFileAsync(imageUrl, thumbnail)
    }

    fun setUpVideo(videoUrl: String) {
        mediaSource = videoUrl
        playedMs = 0L
        prepared = true
    }

    fun setPlayerListener(listener: PlayerListener) {
        this.listener = listener
    }

    /** Plays from where it stopped; does nothing before a video is set up or while playing. */
    fun play() {
        if (!prepared || playing) return
        playing = true
        playingSince = SystemClock.elapsedRealtime()
        listener?.onPlay()
    }

    fun start() = play()

    /** Resumes a player that was left playing when the screen paused. */
    fun reStart() {
        // A playing player gets onPause and then onPlay, which restarts its interval; a paused one
        // just plays.
        if (playing) pause()
        play()
    }

    fun pause() {
        if (!playing) return
        // The interval is folded in before playing is cleared, so totalPlayedTimeMs neither drops
        // it nor counts it twice.
        playedMs += SystemClock.elapsedRealtime() - playingSince
        playing = false
        listener?.onPause()
    }
}
