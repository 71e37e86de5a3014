/*
 * Runs one voice call through two managers: VoiceBloomSignalingManager talks to the server about
 * the room, and PeerConnectionManager carries the audio. This activity implements both event
 * interfaces and passes messages between them. Both managers are rebuilt by initCall and dropped
 * by cleanUp, and every call on them goes through ?., so events arriving after cleanUp do nothing.
 * signalingInfo and isConnected are the shared state: the first says which room this is and which
 * side this device plays, the second whether the result screen follows. Every failure, close or
 * disconnect shown here ends in finishVoiceBloom.
 */
package com.quaranex.meeff.feature.voicebloom.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomFindFragment
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomLoadingFragment
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.apprtc.PeerAudioManager
import com.quaranex.meeff.util.apprtc.PeerConnectionManager
import com.quaranex.meeff.util.apprtc.signaling.VoiceBloomSignalingManager
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import unnamed.AudioEventListener
import unnamed.JsonCallback
import unnamed.VoiceBloomSignalingHolder

/**
 * The Voice Bloom voice call. It asks the server for a random partner with the gender chosen in
 * the intro ("option_gender": "M", "F" or "A"); the side that finds a waiting partner tells it the
 * room and makes the offer, the waiting side answers. The screens go search, connecting, call;
 * when the call ends the result screen follows.
 */
class VoiceBloomMainActivity : BaseActivity(), VoiceBloomSignalingManager.SignalingEvents,
    PeerConnectionManager.PeerConnectionEvents {

    companion object {
        const val REQUEST_CODE = 7725
        // Read by the merged callbacks before they act; it only makes sure this class is loaded.
        @JvmField
        var instanceCount = 0
    }

    lateinit var viewModel: VoiceBloomSignalingHolder
    var optionGender: String = VoiceBloomSignalingManager.TYPE_FILTER_ALL
    var signalingInfo: VoiceBloomSignalingInfo? = null
    var peerConnectionManager: PeerConnectionManager? = null
    /**
     * Set only in updateCallState(true); finishVoiceBloom reads it to decide whether the result
     * screen opens.
     */
    var isConnected = false

    private var signalingManager: VoiceBloomSignalingManager? = null
    private var audioManager: PeerAudioManager? = null
    /**
     * Filled once from remote config and kept for the activity's lifetime, so every initCall
     * reuses the same list.
     */
    private val iceServers = ArrayList<PeerConnection.IceServer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_bloom_main)
        setStatusBarStyle(false)

        optionGender = intent.getStringExtra("option_gender") ?: VoiceBloomSignalingManager.TYPE_FILTER_ALL
        viewModel = ViewModelProvider(this)[VoiceBloomSignalingHolder::class.java]

        audioManager = PeerAudioManager.create(applicationContext)
        audioManager?.start(AudioEventListener(this))
        restart()
    }

    override fun onDestroy() {
        cleanUp()
        audioManager?.stop()
        audioManager = null
        super.onDestroy()
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // commitAllowingStateLoss lets a signalling or connection event swap the screen even after
        // the activity's state was saved, where commit() would throw. Such a swap is not restored
        // if the activity is recreated.
        supportFragmentManager.beginTransaction().replace(R.id.voice_bloom_container, fragment, tag).commitAllowingStateLoss()
    }

    private fun loadIceServers() {
        // Returns at once when the list is already loaded, so repeated initCall runs never add
        // duplicates.
        if (iceServers.isNotEmpty()) return
        try {
            val servers = JSONArray(remoteConfig.getString("ft_beta_ice_servers"))
            for (i in 0 until servers.length()) {
                val server = servers.getJSONObject(i)
                iceServers.add(
                    PeerConnection.IceServer.builder(server.getString("endpoint"))
                        .setUsername(server.optString("username"))
                        .setPassword(server.optString("credential"))
                        .createIceServer()
                )
            }
        } catch (e: Exception) {
            Logg.d(logTag, "ft_beta_ice_servers: $e")
        }
    }

    /** A fresh signalling manager and a voice-only peer connection. */
    private fun initCall() {
        loadIceServers()
        // The old manager is released and the old connection closed before new ones replace them,
        // so a restart does not leave the previous room or connection behind.
        signalingManager?.release()
        signalingManager = VoiceBloomSignalingManager(this, this)
        peerConnectionManager?.close()
        // The arguments are positional and follow the constructor order of
        // PeerConnectionParameters, so moving one changes a different setting.
        val parameters = PeerConnectionManager.PeerConnectionParameters(
            false, false, false, 0, 0, 0, 0, "VP8", true, false, 0, "OPUS", false, false,
            false, false, false, false, false, false, false,
            PeerConnectionManager.DataChannelParameters(true, -1, -1, "", false, -1)
        )
        peerConnectionManager = PeerConnectionManager(applicationContext, null, parameters, this).also {
            // The factory is created first, then the connection with the ICE servers loaded above;
            // if loading failed, that list is empty.
            it.createPeerConnectionFactory(PeerConnectionFactory.Options())
            it.createPeerConnection(null, ArrayList(), null, iceServers)
        }
    }

    /** Searches for a partner again from the start. */
    fun restart() {
        // Clearing the old room and the connected flag first keeps a later finishVoiceBloom from
        // reporting the previous call.
        resetState()
        initCall()
        showFragment(VoiceBloomFindFragment(), "find")
        requestMatch(optionGender, null)
    }

    /** Asks the server for a random partner with the given gender filter. */
    fun requestMatch(type: String, callback: JsonCallback?) {
        // The outcome arrives through this class's SignalingEvents methods, since initCall gave
        // the manager this activity.
        signalingManager?.connectToRandomRoom(type)
    }

    /** Offers again in the room already matched (when initiator), or waits there for the offer. */
    fun rejoinRoom(initiator: Boolean) {
        val info = signalingInfo ?: return
        initCall()
        signalingInfo = info
        showFragment(VoiceBloomLoadingFragment(), "loading")
        // The waiting side creates nothing here; it answers once the partner's offer reaches
        // onSignalingRemoteDescription.
        if (initiator) {
            peerConnectionManager?.createOffer()
        }
    }

    fun resetState() {
        isConnected = false
        signalingInfo = null
    }

    /** Ends the room and the peer connection. */
    fun cleanUp() {
        signalingManager?.release()
        signalingManager = null
        // Both are nulled, so a second cleanUp, say from onDestroy after finishVoiceBloom, does
        // nothing.
        peerConnectionManager?.close()
        peerConnectionManager = null
    }

    /** In the call (true) the call screen shows; leaving it (false) ends the call. */
    fun updateCallState(connected: Boolean) {
        if (connected) {
            // Without a known room the connection is ignored and the current screen stays.
            val info = signalingInfo ?: return
            isConnected = true
            viewModel.signalLiveData.value = info
            showFragment(VoiceBloomMainFragment().also {
                // The info reaches the call screen twice: through the shared view model and as
                // Gson JSON in the signalInfo argument.
                it.arguments = Bundle().apply { putString("signalInfo", Gson().toJson(info)) }
            }, "main")
        } else {
            finishVoiceBloom()
        }
    }

    /**
     * Closes the room (as a rejection when isReject) and leaves; a call that got connected goes on
     * to the result screen.
     */
    @JvmOverloads
    fun finishVoiceBloom(isReject: Boolean = false) {
        // Read before resetState clears them, since the result screen needs both.
        val wasConnected = isConnected
        val roomId = signalingInfo?.room?.roomId
        // Sent before cleanUp, because cleanUp nulls the manager and would turn this call into a
        // no-op.
        signalingManager?.disconnectFromRoom(
            if (isReject) VoiceBloomSignalingManager.TYPE_CLOSE_REJECT else VoiceBloomSignalingManager.TYPE_CLOSE_NORMAL
        )
        cleanUp()
        resetState()
        // A second call, for example onDisconnected after onSignalingChannelClose, finds the
        // manager gone and isConnected false. It then sends nothing and opens no second result
        // screen; it only calls finish again.
        if (wasConnected) {
            startActivity(
                Intent(this, VoiceBloomResultActivity::class.java)
                    .putExtra("resultType", "result_ok")
                    .putExtra("option_gender", optionGender)
                    .putExtra("roomId", roomId)
            )
        }
        finish()
    }

    override fun onSignalingConnectedToRoom(signalingInfo: VoiceBloomSignalingInfo) {
        this.signalingInfo = signalingInfo
        // Only the finding side acts here; the waiting side does nothing until the offer reaches
        // onSignalingRemoteDescription.
        if (signalingInfo.initiator) {
            // This side found the partner: it tells the partner the room, then offers.
            signalingManager?.sendMatchedRoomId(signalingInfo.room.roomId)
            viewModel.signalLiveData.value = signalingInfo
            showFragment(VoiceBloomLoadingFragment(), "loading")
            peerConnectionManager?.createOffer()
        }
    }

    override fun onSignalingRemoteDescription(signalingInfo: VoiceBloomSignalingInfo, sdp: SessionDescription) {
        this.signalingInfo = signalingInfo
        // Set on both sides: the initiator receives the answer here and the waiting side the
        // offer, which must be in place before createAnswer.
        peerConnectionManager?.setRemoteDescription(sdp)
        if (!signalingInfo.initiator) {
            viewModel.signalLiveData.value = signalingInfo
            showFragment(VoiceBloomLoadingFragment(), "loading")
            peerConnectionManager?.createAnswer()
        }
    }

    override fun onSignalingRemoteIceCandidate(candidate: IceCandidate) {
        peerConnectionManager?.addRemoteIceCandidate(candidate)
    }

    override fun onSignalingRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        peerConnectionManager?.removeRemoteIceCandidates(candidates)
    }

    /** The partner left: the call ends. */
    override fun onSignalingChannelClose(type: String) {
        finishVoiceBloom()
    }

    /** The call was extended: the room is read again for its new length. */
    override fun onSignalingChannelChanged() {
        signalingInfo?.room?.roomId?.let { viewModel.getVoiceBloomPartnerInfo(it) }
    }

    override fun onSignalingChannelError(errorCode: Int, error: JSONObject?, command: String) {
        Logg.d(logTag, "onSignalingChannelError $errorCode : $command")
        finishVoiceBloom()
    }

    override fun onLocalDescription(sdp: SessionDescription) {
        val info = signalingInfo ?: return
        // Nothing is sent without a room; the side decides whether the description goes out as an
        // offer or as an answer.
        if (info.initiator) signalingManager?.sendOfferSdp(sdp) else signalingManager?.sendAnswerSdp(sdp)
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        signalingManager?.sendLocalIceCandidate(candidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        signalingManager?.sendLocalIceCandidateRemovals(candidates)
    }

    override fun onIceConnected() {
        Logg.d(logTag, "onIceConnected")
    }

    override fun onIceDisconnected() {
        Logg.d(logTag, "onIceDisconnected")
    }

    override fun onConnected() {
        updateCallState(true)
    }

    override fun onDisconnected() {
        finishVoiceBloom()
    }

    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {
    }

    override fun onPeerConnectionError(description: String) {
        Logg.d(logTag, "onPeerConnectionError : $description")
        finishVoiceBloom()
    }
}
