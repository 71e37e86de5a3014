/*
 * Shows a splash screen whose root view dismisses it on click, counts with a one-second animator,
 * and loads reward text in the view lifecycle scope. The view binding lives from onCreateView to
 * onDestroyView. The animator listeners are attached in onViewCreated and removed on teardown, so
 * the same animator is reused across view recreations.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.splash.AOSplashEvent
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView

import com.quaranex.meeff.kr.R

import kotlinx.coroutines.launch

internal class SplashFragment : BaseViewModelFragment<AOSplashEvent, AOSplashViewModel>() {
    var binding: AOFragmentSplashBinding? = null
    override val viewModel: AOSplashViewModel by vellezoViewModels(AOSplashViewModel::class)
    override val themeResId: Int
        get() = R.style.AO_AppTheme_Splash

    val xmlAnimator = ValueAnimator().apply {
        duration = 1000
    }

    private val updateListener = SplashCountUpdate(this)

    /**
     * Same object as the update listener, registered a second time as the lifecycle listener.
     */
    private val animatorListener = updateListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set the binding, which it does or else throws.
        val binding = binding!!
        binding.root.setOnClickListener { viewModel.dismiss(0L) }
        xmlAnimator.addUpdateListener(updateListener)
        xmlAnimator.addListener(animatorListener)
        lifecycleScope.launch { SplashTextSuspendLambda(this@SplashFragment).loadRewards(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled while the listeners are still attached, so they receive the cancel and end
        // callbacks before removal.
        xmlAnimator.cancel()
        xmlAnimator.removeUpdateListener(updateListener)
        xmlAnimator.removeListener(animatorListener)
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onEvent(event: AOSplashEvent) {
        when (event) {
            AOSplashEvent.Dismiss -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ao_fragment_splash, container, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.ao_splash_info
        val splashInfo = ViewFinder.findChildViewById(R.id.ao_splash_info, root) as AOTextView?
        if (splashInfo != null) {
            missingId = R.id.ao_splash_reward
            val splashReward = ViewFinder.findChildViewById(R.id.ao_splash_reward, root) as AOTextView?
            if (splashReward != null) {
                val layout = root as ConstraintLayout
                binding = AOFragmentSplashBinding(layout, splashInfo, splashReward)
                return layout
            }
        }
        // Reached when either view is missing; missingId names the lookup that failed, e.g. the
        // reward view when only the info view exists.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
