/*
 * Landscape video detail screen: it renders the ad texts, notice image, consent notice, toolbar
 * and player, then ties playback to how much of the player shows inside the scroll view.
 * bindDetail sets up the video through setUpVideoPlayer only when the URL, orientation and ratio
 * are all present, and only then registers scrollListener. Each scroll event runs
 * updatePlayerVisibility, which pauses the player below 70% visibility and resumes it at or above
 * that, recording its own pause in pausedByScroll. The base onResume calls the same check through
 * updatePlayback, and onDestroy unregisters the listener.
 */
package co.vellezo.offerwall.base.ui.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import co.vellezo.offerwall.base.ui.BaseVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.ui.common.view.aoSetTopCornerOutline
import com.quaranex.meeff.kr.R
import unnamed.LandscapeVideoDetailActivityBinding
import unnamed.SystemBarInsets
import unnamed.aoApplyText

/**
 * 横屏视频详情页实现，负责展示横向视频广告的详情及滚动时暂停/播放逻辑。
 */
class LandscapeVideoDetailActivity : BaseVideoDetailActivity() {

    /**
     * The binding is inflated once, on first access, and all views below come from it.
     */
    private val binding: LandscapeVideoDetailActivityBinding by lazy {
        LandscapeVideoDetailActivityBinding.inflate(layoutInflater)
    }

    private val toolbar: AOBaseToolbar by lazy { binding.toolbar }
    private val errorView: AONetworkErrorView by lazy { binding.errorView }
    // Its getter takes another JVM name: getLoadingView() is the overridden accessor.
    @get:JvmName("loadingViewValue")
    private val loadingView: View get() = binding.loadingView
    // Its getter takes another JVM name: getPlayerView() is the overridden accessor.
    @get:JvmName("playerViewValue")
    private val playerView: AOPlayerView by lazy { binding.playerView }
    // Its getter takes another JVM name: getActionButton() is the overridden accessor.
    @get:JvmName("actionButtonValue")
    private val actionButton: AOTextView get() = binding.button

    /**
     * These accessors let BaseVideoDetailActivity reach this layout's loading, button, error and
     * player views.
     */
    override fun getLoadingView(): View = loadingView
    override fun getActionButton(): AOTextView = actionButton
    override fun getNetworkErrorView(): AONetworkErrorView = errorView
    override fun getPlayerView(): AOPlayerView = playerView

    /** 横屏模式下根据滚动状态决定视频播放或暂停。 */
    override fun updatePlayback() {
        // The same check as a scroll event runs here, so resuming the screen respects how much of
        // the player is visible.
        this.updatePlayerVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the scroll listener that bindDetail adds to the scroll view's tree
        // observer.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    override fun applyWindowInsets(insets: SystemBarInsets) {
        // The whole root is padded by the system bar insets.
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /** 将视频详情信息同步到布局，并配置播放器与参与按钮。 */
    override fun bindDetail(detail: AOAdDetail) {
        // 设置广告标题
        binding.adTitle.aoApplyMarkHighlight(detail.title, binding.adTitle.context.getColor(R.color.colorVellezoPrimaryVariant))
        // 设置广告副标题
        binding.adSubtitle.aoApplyMarkHighlight(detail.subtitle, binding.adSubtitle.context.getColor(R.color.colorVellezoPrimaryVariant))
        // 设置参与说明
        binding.participationNoticeText.aoApplyMarkHighlight(detail.eventNotice, binding.participationNoticeText.context.getColor(R.color.colorVellezoPrimaryVariant))
        // Only the top corners are rounded, with a 5dp radius.
        binding.participationNoticeText.aoSetTopCornerOutline(5F.aoDp().toFloat())

        // 设置参与说明详情
        detail.noticeDetail?.let { noticeDetail ->
            if (noticeDetail.isNotBlank()) {
                // The "・" bullet is replaced by a hyphen before the markdown step; blank or null
                // text leaves the view as is.
                binding.participationNoticeDetailText.text = noticeDetail.replace("・", "-").aoApplyMarkdown()
            }
        }
        // 设置限时参与说明
        val eventNoticeImage = detail.eventNoticeImage
        val eventNoticeDarkImage = detail.eventNoticeDarkImage
        // 根据系统的深浅色模式切换图片
        val imageUrl = if (aoIsDarkMode() && !eventNoticeDarkImage.isNullOrBlank()) eventNoticeDarkImage else eventNoticeImage
        // The image is chosen the same way as in DetailActivity: the dark image in dark mode when
        // it is not blank, otherwise the light one. The card is hidden when the chosen URL is
        // blank.
        if (!imageUrl.isNullOrBlank()) {
            binding.eventImageCard.isVisible = true
            binding.participationNoticeImage.isVisible = true
            AOImageLoader.downloadFileAsync(imageUrl, binding.participationNoticeImage)
        } else {
            binding.eventImageCard.isVisible = false
            binding.participationNoticeImage.isVisible = false
        }

        // 设置第三方同意说明
        val thirdPartyConsentNotice = detail.thirdPartyConsentNotice
        // A null notice hides the consent text; any other value shows it and makes it open the
        // consent dialog.
        if (thirdPartyConsentNotice == null) {
            binding.thirdPartyConsentNoticeText.isVisible = false
        } else {
            binding.thirdPartyConsentNoticeText.isVisible = true
            binding.thirdPartyConsentNoticeText.aoApplyText(thirdPartyConsentNotice, getColor(R.color.ao_text_describe)) {
                AODialogUtils.showThirdPartyConsentDialog(this)
            }
        }

        // 绑定标题栏内容
        toolbar.apply(
            detail.titleBar,
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            },
            onInfoClick = {
                val bottomSheet = AODetailInfoBottomSheet()
                bottomSheet.show(supportFragmentManager, "DetailInfoBottomSheet")
        })

        // 初始化视频播放器
        val videoUrl = detail.videoUrl
        // When the URL, orientation or ratio is missing, there is no player setup and no scroll
        // listener, but the button is still bound below.
        if (videoUrl != null) {
            val videoOrientation = detail.videoOrientation
            if (videoOrientation != null) {
                val videoRatio = detail.videoRatio
                if (videoRatio != null) {
                    // A null delay is passed as 0.
                    setUpVideoPlayer(
                        detail.callToActionEnableDelayTime ?: 0,
                        videoOrientation,
                        videoUrl,
                        detail.image,
                        videoRatio
                    )
                    // The listener is registered only after a player was set up, so scrolling a
                    // screen without video never touches the player.
                    binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }
            }
        }

        // 设置参与按钮
        bindCallToAction(detail)
    }

    /**
     * 监听滚动视图可见区域，当视频 70% 以下露出时自动暂停，回到可视区后继续播放。
     */
    fun updatePlayerVisibility() {
        // This is the share of the player's height that must be visible for the player to keep
        // running.
        val scaleScreenLimit = 0.7f
        // 使用 playerView 自身高度作为判断标准
        val playerHeight = playerView.height
        // A height of 0 means the player is not laid out yet, so no ratio can be formed and
        // nothing changes.
        if (playerHeight == 0) return
        
        val playerBounds = Rect()
        // 使用 getGlobalVisibleRect 以获得屏幕绝对坐标的可见度
        val isPartiallyVisible = playerView.getGlobalVisibleRect(playerBounds)
        if (!isPartiallyVisible) {
            if (!pausedByScroll) {
                playerView.pause()
                pausedByScroll = true
            }
            // A fully hidden player is paused once, and later calls while it stays hidden do
            // nothing.
            return
        }
        
        val visibleHeight = playerBounds.height()
        // For a 600px player with 400px visible, the ratio is about 0.67, which pauses it; with
        // 450px visible, the ratio is 0.75, which resumes it only if the scroll caused the pause.
        val visibilityRatio = visibleHeight.toFloat() / playerHeight

        if (visibilityRatio < scaleScreenLimit) {
            if (!pausedByScroll) {
                playerView.pause()
                pausedByScroll = true
            }
        } else {
            // Only a pause recorded by this method is undone, so a player paused for any other
            // reason is not started by scrolling.
            if (pausedByScroll) {
                playerView.play()
                pausedByScroll = false
            }
        }
    }

    companion object {
        const val defaultOffset = 0
    }

    /**
     * While paused, the check is posted to the scroll view's queue and runs after the current
     * scroll callback; while playing, it runs at once so that the pause is immediate.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (pausedByScroll) {
            binding.scrollView.post {
                updatePlayerVisibility()
            }
        } else {
            updatePlayerVisibility()
        }
    }
}
