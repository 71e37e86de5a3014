/*
 * Shows the Voice Bloom loading screen while a match is set up. Back press goes through gotoFeed,
 * which finishes any activity that isn't VoiceBloomMainActivity. The top-left image acts only when
 * the host is that activity. In onViewCreated the "signalInfo" argument is read as JSON into a
 * VoiceBloomSignalingInfo, and an observer with an empty body is attached to the signalLiveData of
 * the activity-scoped VoiceBloomSignalingHolder.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.kr.databinding.FragmentVoiceBloomLoadingBinding

import unnamed.BaseFragment2
import unnamed.VoiceBloomSignalingHolder

class VoiceBloomLoadingFragment : BaseFragment2() {

    lateinit var binding: FragmentVoiceBloomLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it is dropped when the fragment
        // is destroyed.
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
        binding = FragmentVoiceBloomLoadingBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parsing is skipped when there are no arguments, and Gson returns null when the
        // "signalInfo" key is absent.
        arguments?.run {
            val signalInfo = Gson().fromJson(getString("signalInfo"), VoiceBloomSignalingInfo::class.java)
        }

        // View model is shared with the hosting activity
        ViewModelProvider(requireActivity())[VoiceBloomSignalingHolder::class.java].signalLiveData.observe(this) { }

        binding.topLeftImageview.setOnClickListener {
            (requireActivity() as? VoiceBloomMainActivity)?.finishVoiceBloom()
        }
    }
}
