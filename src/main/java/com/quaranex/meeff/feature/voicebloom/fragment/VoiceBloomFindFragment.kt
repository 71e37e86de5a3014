/*
 * Shows the Voice Bloom find screen, sets its title and runs a VoiceBloomTimer, tied to this
 * fragment, from view creation until the view is destroyed. Back press and the top-left image both
 * leave Voice Bloom through the host activity, and gotoFeed finishes a plain activity when the
 * host is another type. Any value posted to the activity-scoped VoiceBloomSignalingHolder's
 * signalLiveData cancels the running timer, so the timer field is shared by onViewCreated, that
 * observer and onDestroyView.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.kr.databinding.FragmentVoiceBloomFindBinding

import unnamed.BaseFragment2
import unnamed.VoiceBloomSignalingHolder
import unnamed.VoiceBloomTimer

class VoiceBloomFindFragment : BaseFragment2() {

    lateinit var mainActivity: VoiceBloomMainActivity

    lateinit var binding: FragmentVoiceBloomFindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                gotoFeed(requireActivity())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceBloomFindBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling and clearing the timer here stops a destroyed view's timer from running on;
        // the next onViewCreated creates a fresh one.
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View model is shared with the hosting activity
        ViewModelProvider(requireActivity())[VoiceBloomSignalingHolder::class.java].signalLiveData.observe(this) {
            // The timer may already be null after onDestroyView, so a signal arriving then does
            // nothing.
            timer?.cancel()
        }

        // This cast is unchecked, unlike the click handler below, so the host must be
        // VoiceBloomMainActivity.
        mainActivity = requireActivity() as VoiceBloomMainActivity

        binding.topLeftImageview.setOnClickListener {
            (requireActivity() as? VoiceBloomMainActivity)?.finishVoiceBloom()
        }

        binding.titleTextview.setText(R.string.ids_voice_bloom_00028)

        // The timer starts only after the signal observer is attached.
        timer = VoiceBloomTimer(this)
        timer?.start()
    }

    /**
     * The field is nullable so that onDestroyView and the signal observer can test and clear it.
     */
    var timer: VoiceBloomTimer? = null

}

/** Back from the find and loading pages: leaves Voice Bloom (closing any room) for the feed below it. */
fun gotoFeed(activity: android.app.Activity) {
    (activity as? VoiceBloomMainActivity)?.finishVoiceBloom() ?: activity.finish()
}
