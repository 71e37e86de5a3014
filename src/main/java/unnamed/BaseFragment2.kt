/*
 * Offers BaseFragment's helpers to Kotlin screens under several names. prefs, prefs() and
 * getPreferences() return the same preferences; logEvent forwards to logAnalyticsEvent; and
 * showProgress and hideProgress forward to the loading calls. Every helper that reaches the
 * activity does nothing when the host is not a BaseActivity, except getMainActivity.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.util.ObscuredSharedPreferences

/**
 * Base of the newer screens' fragments: the app's "meeff" preferences, the host MainActivity,
 * analytics events and the loading dialog, which go through the host BaseActivity.
 */
open class BaseFragment2 : Fragment() {

    val prefs: ObscuredSharedPreferences
        get() = ObscuredSharedPreferences.getPrefs(requireContext(), "meeff", Context.MODE_PRIVATE)

    fun prefs(): ObscuredSharedPreferences = prefs

    fun getPreferences(): ObscuredSharedPreferences = prefs

    /**
     * Throws ClassCastException when the host is not MainActivity, and IllegalStateException when
     * the fragment is detached.
     */
    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    fun logAnalyticsEvent(params: Bundle?, eventName: String) {
        (activity as? BaseActivity)?.logAnalyticsEvent(params, eventName)
    }

    fun logEvent(params: Bundle?, eventName: String) = logAnalyticsEvent(params, eventName)

    /**
     * This is the runtime subclass's simple name, so each screen logs under its own name.
     */
    val TAG: String
        get() = javaClass.simpleName

    // The host BaseActivity's loading dialog; the screens call it under both names.
    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    /** Back to the previous sign-up step (the container's back stack). */
    fun back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
