/*
 * Wires the Find tab. Five tap targets each get a FindTabClickListener tagged with a kind. Live
 * matching counts from an activity-scoped view model fill the four count labels. The Voice Bloom
 * info reply becomes an intent for the intro screen.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import com.quaranex.meeff.model.FindMatchingCount
import org.json.JSONObject

/**
 * The main screen's Find tab (page 1 of MainTabsPagerAdapter; MainActivity removes it with the other
 * leftover tab fragments). Neither a layout nor a binding for it is in the app, so its views are
 * the ones its callers imply: FindTabClickListener's kinds (0 shop, 1 Voice Bloom, 2 Vibe Meet,
 * 3 Face Talk, any other Blind Match) on the shop button and one card per call mode, whose counts
 * come from the view model's matching counts (SwitchFunction's Find tab kind). The Voice Bloom card
 * asks the server for the info and opens the intro with it (ResponseHandler's Find tab kind).
 */
class VoiceBloomFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentFindTabBinding

    /**
     * Scoped to the host activity, so this fragment sees the same instance that MainActivity
     * updates.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindTabBinding.inflate(inflater, container, false)
        binding.shopImageView.setOnClickListener(FindTabClickListener(this, 0))
        binding.voiceBloomLayout.setOnClickListener(FindTabClickListener(this, 1))
        binding.vibeMeetLayout.setOnClickListener(FindTabClickListener(this, 2))
        binding.faceTalkLayout.setOnClickListener(FindTabClickListener(this, 3))
        // Kind 4 falls into the any-other case, which is Blind Match.
        binding.blindMatchLayout.setOnClickListener(FindTabClickListener(this, 4))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainActivity refreshes the counts into the view model; observing with the view's
        // lifecycle stops delivery once the view is gone.
        viewModel.throttle.observe(viewLifecycleOwner, FunctionWrapper2({ onMatchingCount(it as FindMatchingCount) }, 1))
    }

    /** Each card shows how many people are searching in its mode. */
    fun onMatchingCount(count: FindMatchingCount) {
        // A detached fragment has no context, so the update is skipped.
        val context = context ?: return
        binding.faceTalkCountTextView.text = count.getLocaleCountText(context, count.facetalk)
        binding.vibeMeetCountTextView.text = count.getLocaleCountText(context, count.vibemeet)
        binding.voiceBloomCountTextView.text = count.getLocaleCountText(context, count.voicebloom)
        binding.blindMatchCountTextView.text = count.getLocaleCountText(context, count.blindmatch)
    }

    fun hideLoadingDialog() = hideLoading()

    /** The Voice Bloom info for this tab: the intro opens with it, as from the other tabs. */
    fun onVoiceBloomResponse(json: JSONObject?) {
        // Loading is hidden before the null check, so a failed reply still clears the spinner.
        hideLoading()
        if (json == null) {
            return
        }
        val intent = Intent(activity, VoiceBloomIntroActivity::class.java)
        // The info is passed as a JSON string, which the intro screen must parse back.
        intent.putExtra("VoiceBloomInfo", json.toString())
        startActivity(intent)
    }
}
