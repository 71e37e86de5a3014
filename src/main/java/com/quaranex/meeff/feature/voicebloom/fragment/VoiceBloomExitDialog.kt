/*
 * Builds a three-button confirmation for leaving a Voice Bloom call and reports the choice through
 * the function passed in. Leave calls it with false and block calls it with true. Cancel only
 * closes the dialog without calling it.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quaranex.meeff.kr.R

/**
 * Asks before leaving a Voice Bloom call (room sessionId): leaving, or leaving and blocking the
 * partner; function gets whether to block.
 */
class VoiceBloomExitDialog(val sessionId: String, val function: (Boolean) -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.voice_bloom_exit_message)
            .setPositiveButton(R.string.voice_bloom_exit_leave) { _, _ -> function(false) }
            .setNeutralButton(R.string.voice_bloom_exit_block) { _, _ -> function(true) }
            .setNegativeButton(R.string.voice_bloom_exit_cancel, null)
            .create()
}
