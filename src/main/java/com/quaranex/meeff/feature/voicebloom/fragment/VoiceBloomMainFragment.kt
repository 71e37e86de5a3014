/*
 * Runs the live Voice Bloom conversation screen. It shows the partner from the "signalInfo"
 * argument, a one-second countdown to room expiry, and a status-bar colour and animation for each
 * conversation step. signalInfo starts from the arguments and is replaced by each value of the
 * activity-scoped holder's stateLiveData. State and event updates, onResume and tickRunnable all
 * call updateCountdown, which reschedules itself every second on the main handler until onPause
 * removes it. At zero the room ends through finishVoiceBloom(true), and at fixed remaining times a
 * warning toast and tooltips appear. A "voicebloom_extend" push received while resumed refetches
 * the room's partner info.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.kr.databinding.FragmentVoiceBloomMainBinding
import com.quaranex.meeff.model.PushMeta
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.NotificationHandler

import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import unnamed.BaseFragment2
import unnamed.DialogHelper
import unnamed.VoiceBloomSignalingHolder

class VoiceBloomMainFragment() : BaseFragment2(),
    NotificationHandler.OnShowTopToastListener {

    companion object {

        // Status bar color for each conversation step
        val statusBarColors = intArrayOf(0xFFDDFFCC.toInt(),
            0xFFFFF2B2.toInt(),
            0xFFFFD9B2.toInt(),
            0xFFFFC2D6.toInt())
    }

    var helper: DialogHelper? = null

    lateinit var binding: FragmentVoiceBloomMainBinding

    lateinit var viewModel: VoiceBloomSignalingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press performs the top-left image's click, so it opens the same exit dialog as
        // tapping it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.topLeftImageview.performClick()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceBloomMainBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * It is bound to the main looper, so each countdown tick runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Most uses dereference this with !!, so a null here throws, and the surrounding try blocks
     * catch it.
     */
    var signalInfo: VoiceBloomSignalingInfo? = null

    override fun onPause() {
        super.onPause()

        GlobalApplication.instance.notificationHandler.unregisterShowTopToastListener(this)
        // Stops the per-second ticks while the screen is hidden; onResume restarts them.
        handler.removeCallbacks(tickRunnable)
    }

    override fun onResume() {
        super.onResume()

        GlobalApplication.instance.notificationHandler.registerShowTopToastListener(this)
        // tickRunnable is already assigned here because onViewCreated runs before onResume.
        updateCountdown()
    }

    override fun onShowTopToast(pushMeta: PushMeta?, data: JSONObject) {
        try {
            val cmd = data.optString("cmd")
            // Other push commands are ignored. A null signalInfo throws, and the catch below
            // absorbs it.
            if ("voicebloom_extend".equals(cmd)) {
                viewModel.getVoiceBloomPartnerInfo(signalInfo!!.room.roomId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This starts at step 0's colour until the first countdown update picks the colour for the
        // current step.
        requireActivity().window.statusBarColor = statusBarColors[0]

        arguments?.run {
            signalInfo = Gson().fromJson(getString("signalInfo"), VoiceBloomSignalingInfo::class.java)
        }

        // View model is shared with the hosting activity
        viewModel = ViewModelProvider(requireActivity())[VoiceBloomSignalingHolder::class.java]
        // Observing with viewLifecycleOwner drops these observers along with the view. A new state
        // replaces signalInfo before the countdown is recomputed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { signalInfo = it; updateCountdown() }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { updateCountdown() }

        // This must be assigned before the first tick, since updateCountdown posts and removes
        // this runnable.
        tickRunnable = Runnable { updateCountdown() }

        binding.topLeftImageview.setOnClickListener {
            // The exit dialog reports isBlock back to finishVoiceBloom. A null signalInfo makes
            // the !! throw before the dialog is shown.
            VoiceBloomExitDialog(sessionId = signalInfo?.room?.roomId!!, function = { isBlock -> (requireActivity() as? VoiceBloomMainActivity)?.finishVoiceBloom(isBlock)
                })
                .show(childFragmentManager, "")
            }

        binding.topRightImageview.setOnClickListener {
            VoiceBloomHelpDialog().show(childFragmentManager, "")
        }

        binding.extendTimeIconImageview.setOnClickListener {
            VoiceBloomExtendDialog().show(childFragmentManager, "")
        }

        binding.qustionCardIconImageview.setOnClickListener {
            VoiceBloomQuestionCardDialog(requireActivity()).show()
        }

        // Partner details are filled only when the argument parsed to a non-null value.
        signalInfo?.run {
            val language = GlobalApplication.instance.localeHandler.getLanguageName(partner.languageCode)
            binding.languageTextview.text = String.format(getString(R.string.ids_voice_bloom_00084), language)
            binding.nameTextview.text = partner.name
            binding.flagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(requireActivity(), partner.nationalityCode))
            // A true gender shows the women mark, false the men mark.
            binding.genderImageview.setImageResource(if (partner.gender) R.drawable.ic_fbff_new_women_mark else R.drawable.ic_fbff_new_men_mark)
        }


        try {
            val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrates for one second on entry; any failure is only logged.
            vibrator.vibrate(1000)
        } catch (e: Exception) { e.printStackTrace() }


        try {
            if (null != signalInfo) {
                // The remote config value is a JSON object keyed by language code. Partner codes
                // "cn" and "tw" both use its "zh" entry.
                val voiceBloomIceBreakingMsg = GlobalApplication.instance.remoteConfig.getString("voice_bloom_ice_breaking_msg")
                val iceBreakingObj = JSONObject(voiceBloomIceBreakingMsg)
                var partnerLanguageCode = signalInfo!!.partner.languageCode
                partnerLanguageCode = if (partnerLanguageCode == "cn" || partnerLanguageCode == "tw") "zh" else partnerLanguageCode
                val languageObj = iceBreakingObj.optJSONObject(partnerLanguageCode)

                if (languageObj != null) {
                    val translation = languageObj.optString("text")
                    // The voice object is read with the device language, for example "ko" reads
                    // voice.ko, and falls back to "en" when that is empty. If "voice" is missing,
                    // the !! throws and the catch leaves the toast hidden.
                    val voiceTranslation = languageObj.optJSONObject("voice")!!.optString(Locale.getDefault().language.lowercase())
                    val englishTranslation = languageObj.optJSONObject("voice")!!.optString("en")

                    binding.topToastTextview.text = "${getString(R.string.ids_voice_bloom_00083)}\n$translation [${if (TextUtils.isEmpty(voiceTranslation)) englishTranslation else voiceTranslation}]"
                } else {
                    // A generic string is used when the config has no entry for the partner's
                    // language.
                    binding.topToastTextview.setText(R.string.ids_voice_bloom_00085)
                }
                binding.topToastTextview.visibility = View.VISIBLE

                // The ice-breaking toast hides itself after five seconds.
                binding.topToastTextview.postDelayed({ binding.topToastTextview.visibility = View.GONE }, 5000)
            }
        }  catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * A preference flag makes this tooltip show at most once; the first call sets it, and every
     * later call hides the layout.
     */
    fun showQuestionCardTooltip() {
        if (!prefs.getBoolean("_voiceBloomQuestionCardTooltipShow.show_", false)) {
            val editor = prefs.edit()
            editor.putBoolean("_voiceBloomQuestionCardTooltipShow.show_", true)
            editor.apply()

            binding.questionCardTooltipLayout.visibility = View.VISIBLE
            binding.questionCardTooltipCloseView.setOnClickListener {
                binding.questionCardTooltipLayout.visibility = View.GONE
            }
        } else {
            binding.questionCardTooltipLayout.visibility = View.GONE
        }
    }

    fun showTimeExtendTooltip() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The key holds a four-digit year, two-digit Calendar.MONTH (which counts from 0) and
        // two-digit day, so each calendar day gets its own counter.
        val key = "_voiceBloomTimeExtendTooltipShow.count_${String.format("%04d%02d%02d", year, month, day)}"
        val count = prefs.getInt(key, 0)

        // The tooltip shows only if today's count is zero and the room isn't extended. A null
        // isExtended throws into updateCountdown's catch, which is the only caller.
        if (0 >= count && signalInfo?.room?.isExtended!!.not()) {
            val editor = prefs.edit()
            // Drop the counters of earlier days
            prefs.getAllKeys().forEach { item ->
                if (item != key && item.startsWith("_voiceBloomTimeExtendTooltipShow.count_")) editor.remove(
                    item
                )
            }

            // Setting the count to 1 makes later calls on the same day take the hide branch.
            editor.putInt(key, count + 1)
            editor.apply()

            binding.tooltipLayout.visibility = View.VISIBLE
            binding.tooltipCloseView.setOnClickListener {
                binding.tooltipLayout.visibility = View.GONE
            }
        } else {
            binding.tooltipLayout.visibility = View.GONE
        }
    }

    /**
     * Converts the room's remaining time, treated as milliseconds, into h:m:s. For example,
     * 3,725,000 ms gives sec 3725 % 60 = 5, min 62 % 60 = 2 and hours 1, shown as "01:02:05".
     * Math.max clamps the negative parts that Kotlin's % yields once the time is past.
     */
    private fun updateCountdown() {
        try {
            handler.removeCallbacks(tickRunnable)
            val remain = signalInfo!!.room.getExpireTime()
            val sec = Math.max((remain / 1000).toInt() % 60, 0)
            val min = Math.max((remain / (1000 * 60) % 60).toInt(), 0)
            val hours = Math.max((remain / (1000 * 60 * 60) % 24).toInt(), 0)

            // This is the elapsed seconds. For example, room.seconds 180 with 100,000 ms left
            // gives 80, which is step 1 under the 40/80/120 thresholds.
            val currentSec = (signalInfo!!.room.seconds - (remain / 1000)).toInt()

            val step = if (currentSec <= 40) 0 else if (currentSec <= 80) 1 else if (currentSec <= 120) 2 else 3

            requireActivity().window.statusBarColor = statusBarColors[step]

            binding.step1LottieAnimationview.isVisible = step == 0
            binding.step2LottieAnimationview.isVisible = step == 1
            binding.step3LottieAnimationview.isVisible = step == 2
            binding.step4LottieAnimationview.isVisible = step == 3


            binding.run {
                if (hours > 0) {
                    expireTimeTextview.text = String.format("%02d:%02d:%02d", hours, min, sec)
                    topCenterTextview.text = String.format("%02d:%02d:%02d", hours, min, sec)
                } else {
                    expireTimeTextview.text = String.format("%02d:%02d", min, sec)
                    topCenterTextview.text = String.format("%02d:%02d", min, sec)
                }
            }


            // Also reached when the remaining time is negative, because every part is clamped to
            // 0. It returns without rescheduling, so ticking stops.
            if (0 == hours && 0 == min && 0 == sec) {
                (requireActivity() as VoiceBloomMainActivity).finishVoiceBloom(true)
                return
            } else if (0 == hours && 1 == min && 0 == sec) {
                binding.topToastTextview.setText(R.string.ids_voice_bloom_00045)
                binding.topToastTextview.visibility = View.VISIBLE

                // Clears pending hides on the view's handler, such as the ice-breaking toast's
                // five-second hide, so the new toast stays for the full two seconds.
                binding.topToastTextview.handler.removeCallbacksAndMessages(null)
                binding.topToastTextview.postDelayed({ binding.topToastTextview.visibility = View.GONE }, 2000)

                showTimeExtendTooltip()
            } else if (0 == hours && 2 == min && 30 == sec) {
                showQuestionCardTooltip()
            }
            // Reached on every path except the zero one, which keeps the one-second loop going.
            handler.postDelayed(tickRunnable, 1000)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigned in onViewCreated; before that, a use throws, and updateCountdown's catch absorbs
     * it.
     */
    lateinit var tickRunnable: Runnable
}
