package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.ui.VellezoBaseActivity
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted

abstract class BaseViewModelFragment2<E, VM : AOViewModel<E>> : Fragment() {
    abstract fun createViewModel(): VM
    abstract fun render(event: E)

    /**
     * The view model is created on first access, not at construction.
     */
    val mViewModel: VM by lazy { createViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the lifecycle is started, and collection starts again on
        // each restart.
        aoRepeatOnStarted {
            mViewModel.eventFlow.collect { event -> render(event) }
        }
        // Its common events (a tapped ad's detail, progress, dialogs) are the screen's to handle,
        // as the screen's own view model's are (CommonEventCollector).
        aoRepeatOnStarted {
            mViewModel.commonEventChannel.collect { event -> (requireActivity() as VellezoBaseActivity).handleCommonEvent(event) }
        }
    }
}
