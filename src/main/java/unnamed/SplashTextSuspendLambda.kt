/*
 * Binds a splash fragment to its view model. Each reward name is shown in the info text, and each
 * total reward resets the fragment's animator to count from zero up to that total and starts it
 * again. Both collectors are launched in the given scope and end with it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import com.quaranex.meeff.kr.R

internal class SplashTextSuspendLambda(private val fragment: SplashFragment) {

    suspend fun showInfoText(text: String) {
        // binding!! throws if the fragment has no binding when a name arrives.
        var textView: AOTextView = fragment.binding!!.infoTextView as AOTextView
        textView.setText(fragment.getString(R.string.ao_splash_info_text, text))
    }

    suspend fun loadRewards(scope: CoroutineScope) {
        val viewModel: AOSplashViewModel = fragment.viewModel
        val coroutineScope: CoroutineScope = scope

        viewModel.rewardName.onEach { showInfoText(it) }.launchIn(coroutineScope)

        // The total counts up from zero to the screen's total.
        viewModel.totalReward.onEach { total ->
            fragment.xmlAnimator.setIntValues(0, total)
            fragment.xmlAnimator.start()
        }.launchIn(coroutineScope)
    }
}
