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
    var resultType: String? = null
    var optionGender: String? = null
    /** The partner, once its profile is unlocked. */
    var targetUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_bloom_result)
        setStatusBarStyle(false)

        resultType = intent.getStringExtra("resultType")
        optionGender = intent.getStringExtra("option_gender")

        infoReceiver = ViewModelProvider(this)[VoiceBloomInfoReceiver::class.java]
        val infoObserver = VoiceBloomResultObserver(this, 0)
        infoReceiver.voiceBloomInfo.observe(this) { infoObserver.onChanged(it) }
        val userObserver = VoiceBloomResultObserver(this, 1)
        infoReceiver.userCallback = java.util.function.Consumer { userObserver.onChanged(it) }
        val rewardObserver = VoiceBloomResultObserver(this, 2)
        infoReceiver.rewardCallback = java.util.function.Consumer { rewardObserver.onChanged(it) }

        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener(VoiceBloomClickListener(this, 0))
        findViewById<TextView>(R.id.again_textview).setOnClickListener(VoiceBloomClickListener(this, 1))
        findViewById<TextView>(R.id.profile_textview).setOnClickListener(VoiceBloomClickListener(this, 3))
    }
}
