package unnamed

import kotlinx.coroutines.CoroutineScope
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import com.quaranex.meeff.kr.R

/**
 * Starts flow collectors that copy the splash view model's reward name and total reward into the
 * UI.
 */
class SplashTextSuspendLambda(private val fragment: SplashFragment) {

    suspend fun showInfoText(text: String) {
        var textView: AOTextView = fragment.binding.infoTextView as AOTextView
        // The reward name is put into the localized info text template.
        textView.setText(fragment.getString(R.string.ao_splash_info_text, text))
    }

    suspend fun loadRewards(scope: CoroutineScope) {
        val viewModel: AOSplashViewModel = fragment.viewModelLazy.value as AOSplashViewModel
        val coroutineScope: CoroutineScope = scope

        // The collectors run in the given scope and stop when that scope is cancelled.
        Checks.launchIn(FlowCollectJob(Listener7(viewModel.rewardName, 2), { showInfoText(it as String) }, 3), coroutineScope)

        val viewModel2: AOSplashViewModel = fragment.viewModelLazy.value as AOSplashViewModel

        Checks.launchIn(FlowCollectJob(Listener7(viewModel2.totalReward, 2), SplashRewardLambda(fragment, null, 2), 3), coroutineScope)
    }
}
