/*
 * Shows a single message dialog explaining a Voice Bloom call. Its only button has no listener, so
 * pressing it just closes the dialog.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quaranex.meeff.kr.R

/** How a Voice Bloom call goes (the call screen's help button). */
class VoiceBloomHelpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.voice_bloom_help_message)
            .setPositiveButton(R.string.voice_bloom_help_close, null)
            .create()
}
