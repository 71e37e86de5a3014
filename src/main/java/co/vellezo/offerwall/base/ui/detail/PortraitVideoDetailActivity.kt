/*
 * Portrait video detail screen: it renders the title, subtitle, toolbar, video player and
 * call-to-action button. An info bottom sheet, tagged "DetailInfoBottomSheet", opens from the
 * toolbar or from the ad image area. updatePlayback calls play only when no sheet under that tag
 * is added. Video setup and button behavior come from BaseVideoDetailActivity.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View
import co.vellezo.offerwall.base.ui.BaseVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import com.quaranex.meeff.kr.R
import unnamed.PortraitVideoDetailActivityBinding
import unnamed.SystemBarInsets

/**
 * 竖屏视频详情页实现，封装播放器与底部信息浮层的交互。
 */
class PortraitVideoDetailActivity : BaseVideoDetailActivity() {

    /**
     * The binding is inflated once, on first access, and all views below come from it.
     */
    private val binding: PortraitVideoDetailActivityBinding by lazy {
        PortraitVideoDetailActivityBinding.inflate(layoutInflater)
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

    /** 竖屏模式下仅在无信息浮层遮挡时播放视频。 */
    override fun updatePlayback() {
        /* 当BottomSheet显示时不播放视频 */
        val fragment = supportFragmentManager.findFragmentByTag("DetailInfoBottomSheet")
        // The lookup uses the same tag with which both entry points show the sheet; a sheet that
        // is found and added skips play.
        if (fragment != null && fragment.isAdded) return
        playerView.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun applyWindowInsets(insets: SystemBarInsets) {
        // The whole root is padded by the system bar insets.
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /** 将视频详情信息同步到布局，并配置播放器与信息弹窗。 */
    override fun bindDetail(detail: AOAdDetail) {
        // 设置广告标题
        binding.adTitle.aoApplyMarkHighlight(detail.title, binding.adTitle.context.getColor(R.color.colorVellezoPrimaryVariant))
        // 设置广告副标题
        binding.adSubtitle.aoApplyMarkHighlight(detail.subtitle, binding.adSubtitle.context.getColor(R.color.colorVellezoPrimaryVariant))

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
        // When the URL, orientation or ratio is missing, there is no player setup, but the button
        // is still bound below.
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
                }
            }
        }

        // 设置参与按钮
        bindCallToAction(detail)

        // The sheet opened here is built from this detail and shown under the tag that
        // updatePlayback checks.
        binding.adImageContainer.setOnAODebounceClickListener {
            val bottomSheet = AODetailInfoBottomSheet.newInstance(detail)
            bottomSheet.show(supportFragmentManager, "DetailInfoBottomSheet")
        }
    }

    companion object {
        const val defaultOffset = 0
    }
}
