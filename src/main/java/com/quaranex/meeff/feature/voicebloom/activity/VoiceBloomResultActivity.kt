/*
 * Shows the end of a Voice Bloom call and hands each of its actions to shared helper classes.
 * onCreate stores the intent's extras in public fields and gets a VoiceBloomInfoReceiver scoped to
 * this activity. It then connects three VoiceBloomResultObserver instances to the receiver's info
 * LiveData and to its user and reward callbacks. Each button gets a VoiceBloomClickListener built
 * on this activity, so the fields here are the state the observers and listeners share with it.
 */
package com.quaranex.meeff.feature.voicebloom.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import unnamed.VoiceBloomClickListener
import unnamed.VoiceBloomInfoReceiver
import unnamed.VoiceBloomResultObserver

/**
 * After a Voice Bloom call ("resultType" "result_ok"): close, talk to someone new (a free call or,
 * past them, a paid one; "option_gender" keeps the gender filter), or view the partner's profile.
 */
class VoiceBloomResultActivity : BaseActivity() {

    companion object {
        const val requestCode = 7726
        // Read by the merged listeners before they act; they only make sure this class is loaded.
        @JvmField
        var INIT_MARKER = 0
        @JvmField
        var stability = 0
    }

    lateinit var infoReceiver: VoiceBloomInfoReceiver
    @JvmField
    var resultType: String? = null
    @JvmField
    var optionGender: String? = null
    /** The log tag the result's observers write under. */
    @JvmField
    val tag: String = "VoiceBloomResultActivity"
    /** The partner, once its profile is unlocked. */
    @JvmField
    var targetUser: User? = null
    /** The room of the call just ended; the profile unlock is asked for on it. */
    var roomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_bloom_result)
        setStatusBarStyle(false)

        // Each extra is null when the intent lacks it. All three are read before any observer or
        // listener is connected, so their values are already set when those helpers are given this
        // activity.
        resultType = intent.getStringExtra("resultType")
        optionGender = intent.getStringExtra("option_gender")
        roomId = intent.getStringExtra("roomId")

        // ViewModelProvider returns the same receiver after a configuration change. That is why
        // the two callbacks below are assigned again on each onCreate, replacing the ones that
        // captured the previous activity.
        infoReceiver = ViewModelProvider(this)[VoiceBloomInfoReceiver::class.java]
        val infoObserver = VoiceBloomResultObserver(this, 0)
        infoReceiver.voiceBloomInfo.observe(this) { infoObserver.onChanged(it) }
        // Observers and listeners differ only by the number passed with them: 0, 1 and 2 here, and
        // 0, 1 and 3 for the buttons.
        val userObserver = VoiceBloomResultObserver(this, 1)
        infoReceiver.userCallback = java.util.function.Consumer { userObserver.onChanged(it) }
        val rewardObserver = VoiceBloomResultObserver(this, 2)
        infoReceiver.rewardCallback = java.util.function.Consumer { rewardObserver.onChanged(it) }

        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener(VoiceBloomClickListener(this, 0))
        findViewById<TextView>(R.id.again_textview).setOnClickListener(VoiceBloomClickListener(this, 1))
        findViewById<TextView>(R.id.profile_textview).setOnClickListener(VoiceBloomClickListener(this, 3))
    }
}
