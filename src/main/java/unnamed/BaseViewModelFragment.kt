/*
 * A subclass supplies the view model, an optional theme and onEvent. This base wires them together
 * so that every event the view model emits is passed to onEvent while the view exists.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted

/**
 * The offerwall's dialog screens (the splash before the web list): a full dialog in the screen's
 * theme whose view model's events reach onEvent while the screen is started.
 */
abstract class BaseViewModelFragment<E, VM : AOViewModel<E>> : DialogFragment() {
    internal abstract val viewModel: VM
    open val themeResId: Int = 0

    abstract fun onEvent(event: E)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate;
        // a themeResId of 0 lets DialogFragment pick its default theme.
        setStyle(STYLE_NO_TITLE, themeResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aoRepeatOnStarted {
            viewModel.eventFlow.collect { event -> onEvent(event) }
        }
    }
}
