/*
 * Shows a confirmation and, on confirm, sends the extend command for the current room through
 * RestClient. It must be shown as a child of VoiceBloomMainFragment, which supplies the room id
 * from its signal info. Once the server accepts, that fragment's view model reloads the partner
 * info; on an error, a toast is shown instead.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.apprtc.signaling.VoiceBloomSignalingManager
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * Extends the Voice Bloom call of the call screen that shows it (rubies are spent on the server):
 * the extend command goes to the partner through the room's signalling, and the room is read
 * again for its new length.
 */
class VoiceBloomExtendDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.voice_bloom_extend_message)
            .setPositiveButton(R.string.voice_bloom_extend_confirm) { _, _ -> extend() }
            .setNegativeButton(R.string.voice_bloom_exit_cancel, null)
            .create()

    private fun extend() {
        // The cast fails unless the parent is a VoiceBloomMainFragment, and the !! fails if that
        // fragment has no signal info yet.
        val fragment = parentFragment as VoiceBloomMainFragment
        val roomId = fragment.signalInfo!!.room.roomId
        // The application context is taken now so the failure toast can still be shown after this
        // dialog is gone.
        val context = requireActivity().applicationContext
        RestClient.sendVoiceBloomSignaling(roomId, VoiceBloomSignalingManager.TYPE_COMMAND_EXTEND, "", object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject) {
                // The room is read again so the call screen picks up the new length; the payload
                // sent was empty, so nothing else comes back to use.
                fragment.viewModel.getVoiceBloomPartnerInfo(roomId)
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                Toast.makeText(context, R.string.voice_bloom_extend_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
