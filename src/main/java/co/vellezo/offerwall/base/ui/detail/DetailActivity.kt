/*
 * A generic ad detail screen without video: it inflates its view binding, hands the loading, error
 * and button views to BaseDetailActivity, and renders an AOAdDetail. bindDetail is the entry
 * point. It fills the image, title, subtitle, notices, consent text, toolbar and button one after
 * another, and hides optional sections when their data is null or blank. The button calls
 * onParticipateClick on the view model. For details that are already next-participate or
 * delay-completed, it keeps collecting detailAd so that later state changes update the button.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.ui.BaseDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import com.quaranex.meeff.kr.R
import unnamed.DetailActivityBinding
import unnamed.SystemBarInsets
import unnamed.aoApplyText

/**
 * 通用广告详情页 Activity，基于 [BaseDetailActivity]
 * 将详情数据渲染到布局并处理按钮交互。
 */
class DetailActivity : BaseDetailActivity() {

    /**
     * This overrides the base view model with AODetailViewModel, which provides onParticipateClick
     * and detailAd.
     */
    override val viewModel: AODetailViewModel by vellezoViewModels(AODetailViewModel::class)

    /**
     * The binding is inflated once, on first access, and is the source of every view below.
     */
    private val binding: DetailActivityBinding by lazy {
        DetailActivityBinding.inflate(layoutInflater)
    }

    private val toolbar: AOBaseToolbar by lazy { binding.toolbar }
    private val errorView: AONetworkErrorView by lazy { binding.errorView }
    // Its getter takes another JVM name: getLoadingView() is the overridden accessor.
    @get:JvmName("loadingViewValue")
    private val loadingView: View get() = binding.loadingView
    // Its getter takes another JVM name: getActionButton() is the overridden accessor.
    @get:JvmName("actionButtonValue")
    private val actionButton: AOTextView get() = binding.button

    /**
     * These accessors are how BaseDetailActivity reaches this layout's loading, button and error
     * views.
     */
    override fun getLoadingView(): View = loadingView
    override fun getActionButton(): AOTextView = actionButton
    override fun getNetworkErrorView(): AONetworkErrorView = errorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is first built here, and its root becomes the content view.
        setContentView(binding.root)
    }

    override fun applyWindowInsets(insets: SystemBarInsets) {
        // The whole root is padded by the system bar insets so that no content sits under the
        // bars.
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /** 将详情内容绑定到 UI，并初始化操作按钮。 */
    override fun bindDetail(detail: AOAdDetail) {
        // 设置广告展示图片
        if (detail.image.isNotBlank()) {
            // The image is loaded only for a non-blank URL; otherwise adImage keeps its layout
            // defaults.
            AOImageLoader.downloadFileAsync(detail.image, binding.adImage)
            binding.adImage.clipToOutline = true
            // The corners are clipped at a 14dp radius, converted to pixels by aoDp.
            binding.adImage.outlineProvider = AOCornerOutlineProvider(14f.aoDp().toFloat())
        }
        // 设置广告标题
        binding.adTitle.aoApplyMarkHighlight(detail.title, binding.adTitle.context.getColor(R.color.colorVellezoPrimaryVariant))
        // 设置广告副标题
        binding.adSubtitle.aoApplyMarkHighlight(detail.subtitle, binding.adSubtitle.context.getColor(R.color.colorVellezoPrimaryVariant))
        // 设置参与说明
        binding.participationNoticeText.aoApplyMarkHighlight(detail.eventNotice, binding.participationNoticeText.context.getColor(R.color.colorVellezoPrimaryVariant))
        binding.participationNoticeText.clipToOutline = true
        // The notice box is clipped to 8dp rounded corners.
        binding.participationNoticeText.outlineProvider = AOCornerOutlineProvider(8f.aoDp().toFloat())
        // 设置参与说明详情
        detail.noticeDetail?.let { noticeDetail ->
            if (noticeDetail.isNotBlank()) {
                // The "・" bullet is replaced by a hyphen before the markdown step; blank or null
                // detail text leaves the view unchanged.
                binding.participationNoticeDetailText.text = noticeDetail.replace("・", "-").aoApplyMarkdown()
            }
        }
        // 设置第三方同意说明
        val thirdPartyConsentNotice = detail.thirdPartyConsentNotice
        // Only null hides the consent text; an empty string still shows the view.
        if (thirdPartyConsentNotice == null) {
            binding.thirdPartyConsentNoticeText.isVisible = false
        } else {
            binding.thirdPartyConsentNoticeText.isVisible = true
            // Tapping the consent text opens the third-party consent dialog.
            binding.thirdPartyConsentNoticeText.aoApplyText(thirdPartyConsentNotice, getColor(R.color.ao_text_describe)) {
                AODialogUtils.showThirdPartyConsentDialog(this)
            }
        }
        // 设置限时参与说明
        val eventNoticeImage = detail.eventNoticeImage
        val eventNoticeDarkImage = detail.eventNoticeDarkImage
        /* 根据系统的深浅色模式切换图片 */
        val imageUrl = if (aoIsDarkMode() && !eventNoticeDarkImage.isNullOrBlank()) eventNoticeDarkImage else eventNoticeImage
        // The dark image is used only in dark mode and only when it is not blank; for example, in
        // dark mode with a blank dark URL the light image is used. When no URL remains, the card
        // and the image are hidden together.
        if (!imageUrl.isNullOrBlank()) {
            binding.eventImageCard.isVisible = true
            binding.participationNoticeImage.isVisible = true
            AOImageLoader.downloadFileAsync(imageUrl, binding.participationNoticeImage)
        } else {
            binding.eventImageCard.isVisible = false
            binding.participationNoticeImage.isVisible = false
        }
        // 绑定标题栏内容
        toolbar.apply(detail.titleBar, onBackClick = {
            onBackPressedDispatcher.onBackPressed()
        }, onInfoClick = {
            val bottomSheet = AODetailInfoBottomSheet()
            bottomSheet.show(supportFragmentManager, "DetailInfoBottomSheet")
        })
        // 设置操作按钮
        actionButton.text = detail.callToAction
        // actionEnabled belongs to the base class and sets whether the button can be pressed.
        actionEnabled = detail.callToActionEnabled
        // 设置按钮点击事件
        actionButton.setOnAODebounceClickListener {
            // The click listener is debounced, so rapid taps do not each trigger participation.
            viewModel.onParticipateClick()
        }
        // 监听状态变化以展示参与完成后的引导文案
        if (!detail.isNextParticipate && !detail.isDelayCompleted) return
        // The previous watcher is cancelled so that a rebind leaves only one collector on
        // detailAd.
        repeatJob?.cancel()
        repeatJob = aoRepeatOnStarted {
            viewModel.detailAd.collect { state ->
                val data = state ?: return@collect
                // The button switches to the call to action only once the delay has completed and
                // the detail is not next-participate; null states are skipped.
                if (!data.isNextParticipate && data.isDelayCompleted) {
                    actionEnabled = data.callToActionEnabled
                    actionButton.text = data.callToAction
                }
            }
        }
    }
}
