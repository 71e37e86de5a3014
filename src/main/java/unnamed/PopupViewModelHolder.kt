/*
 * Dialog fragment that shows the offerwall popups in a ViewPager2. onViewCreated connects the
 * pager to bannerAdapter and PopupPageChangeCallback, sends the two close buttons to the view
 * model, and collects viewModel.popups, submitting each new list and resetting the page. A popup
 * tap reaches the view model first, then onPopupClicked, then onConfirmClicked; the view model's
 * Dismiss event closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.vellezo.offerwall.base.presenter.popup.AOPopupEvent
import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.Job

/**
 * The offerwall's popup dialog: the popups it was opened with in a pager (endless with more than
 * one, turning every 3 seconds, with its "n / total" indicator); a popup opens its landing and runs
 * onConfirmClicked, the close buttons close it for now or for a week.
 */
internal class PopupViewModelHolder : BaseViewModelFragment<AOPopupEvent, AOPopupViewModel>() {
    override val viewModel: AOPopupViewModel by vellezoViewModels(AOPopupViewModel::class)
    override val themeResId: Int get() = R.style.AOTransparentWindow

    var onConfirmClicked: (() -> Unit)? = null

    /** Told of a tap on a popup, by the screen that opened the dialog (the list opens its landing). */
    var onPopupClicked: ((Int, AOPopup) -> Unit)? = null

    /**
     * Set in onViewCreated; PopupPageChangeCallback reads it, so no page event may arrive before
     * the view exists.
     */
    lateinit var binding: PopupDialogBinding
    /**
     * Shared with PopupPageChangeCallback, which starts it on idle and cancels and clears it on
     * drag; null means no auto-scroll is running.
     */
    var autoScrollJob: Job? = null

    /**
     * Created on first use and kept for the fragment instance, so recreated views reuse the same
     * adapter.
     */
    val bannerAdapter by lazy {
        PopupAdapter { position, popup ->
            viewModel.onPopupClick(position, popup)
            onPopupClicked?.invoke(position, popup)
            onConfirmClicked?.invoke()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ao_dialog_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PopupDialogBinding(view)
        val pager = binding.viewPager
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(PopupPageChangeCallback(this))
        view.findViewById<View>(R.id.ao_popup_close).setOnClickListener { viewModel.onCloseClick() }
        view.findViewById<View>(R.id.ao_popup_weekly_close).setOnClickListener { viewModel.onWeeklyCloseClick() }
        aoRepeatOnStarted {
            // With 3 popups the start page is 3000, which is 0 modulo 3, so the first popup shows
            // first and the indicator reads 1 of 3.
            viewModel.popups.collect { popups: List<AOPopup> ->
                bannerAdapter.submitList(popups) {
                    // With two or more popups the pager starts far from both ends so it can wrap.
                    pager.setCurrentItem(if (popups.size <= 1) 0 else popups.size * 1000, false)
                }
            }
        }
    }

    override fun onEvent(event: AOPopupEvent) {
        when (event) {
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            AOPopupEvent.Dismiss -> dismissAllowingStateLoss()
        }
    }
}
