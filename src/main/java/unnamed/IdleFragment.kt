/*
 * Shows a face talk screen whose content is chosen by a state string, and wires its header and
 * explore controls to click listeners. onCreateView inflates the layout and builds viewBinding,
 * which onViewCreated and updateState both read, so they depend on onCreateView having succeeded.
 * onViewCreated takes the host activity, copies its gender filter and the viewType argument, and
 * gets a FaceTalkViewModel from the activity's store. It then sets the listeners and replays any
 * filter or history opening the activity requested. Finally it calls updateState, which sets the
 * filter label, the header visibility and, for non-Idle states, an icon and a description.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.kr.R

class IdleFragment : BaseFragment2() {

    /**
     * Assigned only in onCreateView once every required child view is found; if onCreateView
     * returned null, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FaceTalkIdleBinding
    /**
     * The nullable cast yields null only when the fragment has no activity; another activity type
     * makes the cast throw. While this is null, onViewCreated and updateState do nothing.
     */
    var faceTalkActivity: FaceTalkActivity? = null
    var dialog: BuilderDialog? = null
    /**
     * Refreshed from the activity on view creation and on every updateState call; only "F", "M"
     * and "ALL" change the filter label.
     */
    var genderFilter: String? = null
    /**
     * Replaced by the viewType argument in onViewCreated, which may be null; null takes the same
     * path as any non-Idle state other than the network and timeout ones.
     */
    var state: String? = "Idle"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.faceTalkActivity = getActivity() as FaceTalkActivity?
        this.faceTalkActivity?.let { activity ->
            genderFilter = activity.genderFilter
            // The !! throws if the fragment was created without an arguments bundle.
            state = arguments!!.getString("viewType")
            val viewModelStore = activity.viewModelStore
            val factory = ViewModelFactoryUtil.factoryProviderOf(activity)
            val defaults = ViewModelFactoryUtil.defaultsOf(activity)
            val provider = StoreViewModelProvider(viewModelStore, factory, defaults)
            val reference = FaceTalkViewModel::class
            val canonicalName = reference.qualifiedName
            // qualifiedName is null for local and anonymous classes, which have no stable name to
            // build the key from.
            if (canonicalName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                return
            }
            // The key has the same form as the default key of ViewModelProvider, built from the
            // class's qualified name.
            val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, reference) as FaceTalkViewModel
            (viewBinding.topLeftImageview as ImageView).setOnClickListener(ListenerAction(activity, this, 0))
            (viewBinding.topRightImageview as ImageView).setOnClickListener(FaceTalkActionListener(this, 0))
            (viewBinding.topCenterImageview as ImageView).setOnClickListener(FaceTalkActionListener(this, 1))
            (viewBinding.filterImageview as ImageView).setOnClickListener(FaceTalkActionListener(this, 2))
            (viewBinding.exploreLayout as FrameLayout).setOnClickListener(FaceTalkActionListener(this, 3))

            // The flag is cleared before the programmatic click, so the filter opens once per
            // request and not again on a later view creation.
            if (activity.openGenderFilter) {
                activity.openGenderFilter = false
                (viewBinding.filterImageview as ImageView).performClick()
            }

            // As with the filter, the history flag is reset first, so the top-right click is
            // replayed only once.
            if (activity.openHistory) {
                activity.openHistory = false
                (viewBinding.topRightImageview as ImageView).performClick()
            }

            // Runs after the listeners are set, with the state just read from the arguments.
            updateState(state)
        }
    }

    /**
     * Each lookup first stores the id it looks up in id. If a view is missing, the report names the first
     * missing id.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        val rootView: View = layoutInflater.inflate(R.layout.fragment_face_talk_idle, viewGroup, false)
        var id = R.id.description_textview
        val descriptionTextview = ViewFinder.findChildViewById(R.id.description_textview, rootView) as TextView?
        if (descriptionTextview != null) {
            id = R.id.explore_layout
            val exploreLayout = ViewFinder.findChildViewById(R.id.explore_layout, rootView) as FrameLayout?
            if (exploreLayout != null) {
                id = R.id.explore_textview
                val exploreTextview = ViewFinder.findChildViewById(R.id.explore_textview, rootView) as TextView?
                if (exploreTextview != null) {
                    id = R.id.filter_imageview
                    val filterImageview = ViewFinder.findChildViewById(R.id.filter_imageview, rootView) as ImageView?
                    if (filterImageview != null) {
                        id = R.id.filter_title_textview
                        val filterTitleTextview = ViewFinder.findChildViewById(R.id.filter_title_textview, rootView) as TextView?
                        if (filterTitleTextview != null) {
                            id = R.id.icon_imageview
                            val iconImageview = ViewFinder.findChildViewById(R.id.icon_imageview, rootView) as ImageView?
                            if (iconImageview != null) {
                                id = R.id.icon_layout
                                val iconLayout = ViewFinder.findChildViewById(R.id.icon_layout, rootView) as LinearLayout?
                                if (iconLayout != null) {
                                    // The layout root must be a FrameLayout or this cast throws;
                                    // it fills both the first and the ninth slot of the binding.
                                    val frameLayout = rootView as FrameLayout
                                    id = R.id.top_center_imageview
                                    val topCenterImageview = ViewFinder.findChildViewById(R.id.top_center_imageview, rootView) as ImageView?
                                    if (topCenterImageview != null) {
                                        id = R.id.top_left_imageview
                                        val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, rootView) as ImageView?
                                        if (topLeftImageview != null) {
                                            id = R.id.top_right_imageview
                                            val topRightImageview = ViewFinder.findChildViewById(R.id.top_right_imageview, rootView) as ImageView?
                                            if (topRightImageview != null) {
                                                // The binding is built only on this innermost path,
                                                // where all ten child lookups returned views.
                                                this.viewBinding = FaceTalkIdleBinding(
                                                    frameLayout,
                                                    descriptionTextview,
                                                    exploreLayout,
                                                    exploreTextview,
                                                    filterImageview,
                                                    filterTitleTextview,
                                                    iconImageview,
                                                    iconLayout,
                                                    frameLayout,
                                                    topCenterImageview,
                                                    topLeftImageview,
                                                    topRightImageview
                                                )
                                                return frameLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; viewBinding stays unset and the fragment
        // gets no view.
        val missingId = "Missing required view with ID: "
        // getResourceName gives the full package:type/name form of the id set just before the
        // failed lookup, so a missing explore_textview is reported under its explore_textview
        // name.
        ErrorReporter3.report(missingId + rootView.getResources().getResourceName(id))
        return null
    }

    /**
     * Stores the new state and re-reads the activity's gender filter, so the label follows filter
     * changes made in the activity; viewBinding must already be initialized.
     */
    fun updateState(state: String?) {
        this.faceTalkActivity?.let { activity ->
            this.state = state
            genderFilter = activity.genderFilter
            // A null or unrecognised filter value leaves the label's current text unchanged.
            genderFilter?.let {
                when (it) {
                    "F" -> (viewBinding.filterTitleTextview as TextView).setText(R.string.ids_renewal_00919)
                    "M" -> (viewBinding.filterTitleTextview as TextView).setText(R.string.ids_renewal_00918)
                    "ALL" -> (viewBinding.filterTitleTextview as TextView).setText(R.string.ids_renewal_00921)
                }
            }
            (viewBinding.iconLayout as LinearLayout).setVisibility(if (state == "Idle") View.INVISIBLE else View.VISIBLE)
            (viewBinding.topCenterImageview as ImageView).setVisibility(if (state == "Idle") View.VISIBLE else View.INVISIBLE)
            (viewBinding.topRightImageview as ImageView).setVisibility(if (state == "Idle") View.VISIBLE else View.INVISIBLE)
            (viewBinding.iconLayout as LinearLayout).setVisibility(if (state == "Idle") View.INVISIBLE else View.VISIBLE)
            (viewBinding.exploreTextview as TextView).setText(if (state == "Idle") R.string.ids_vibe_meet_00006 else R.string.ids_renewal_00589)
            // For "Idle" only the visibility and the explore text change, and the icon and
            // description keep their previous content. Any other state, including null, also sets
            // the icon and the description.
            if (state != "Idle") {
                // Both network states use the same icon. For "AwsIotMqtt.network" the description
                // gets an extra line naming the lost connection, while "network" shows the plain
                // string.
                if (state == "network" || state == "AwsIotMqtt.network") {
                    (viewBinding.iconImageview as ImageView).setImageResource(2131231725)
                    if (state == "AwsIotMqtt.network") {
                        (viewBinding.descriptionTextview as TextView).setText(getString(R.string.ids_renewal_00588) + "\n(AWSIotMqttClient.ConnectionLost)")
                    } else {
                        (viewBinding.descriptionTextview as TextView).setText(R.string.ids_renewal_00588)
                    }
                } else if (state == "3rd_timeout") {
                    (viewBinding.iconImageview as ImageView).setImageResource(2131231725)
                    (viewBinding.descriptionTextview as TextView).setText(R.string.ids_renewal_00586)
                } else {
                    (viewBinding.iconImageview as ImageView).setImageResource(2131232402)
                    (viewBinding.descriptionTextview as TextView).setText(R.string.ids_renewal_00587)
                }
            }
        }
    }
}
