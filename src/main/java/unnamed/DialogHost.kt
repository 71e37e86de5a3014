/*
 * Builds one of four bottom-sheet dialogs, chosen by a kind byte: a card of three random questions
 * with English answer lines (3), a notice with close and next actions (2), a tabbed pager opened
 * from ProfileEditActivity (1, second constructor only), and a two-option sheet (any other kind).
 * Each constructor inflates its layout and stores what later steps need in bindingHolder and
 * views. onCreate then reads kind, casts those fields back and attaches listeners, an adapter or
 * an analytics event, so its casts hold only when the matching constructor branch filled the
 * fields.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import unnamed.TabLayoutMediator
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ResourceUtil
import java.util.Locale
import java.util.Random

class DialogHost : ExpandedBottomSheetDialog {

    /**
     * Selects the branch in onCreate; the first constructor stores the popup type as given, the
     * second always stores 1.
     */
    private val kind: Byte

    /**
     * Holds a Lazy binding for kind 3 and the fallback kind, or the owning activity for kinds 2
     * and 1, so its real type depends on kind.
     */
    private var bindingHolder: Any? = null

    /**
     * Holds the chosen question string ids for kind 3 or the hand-built binding for kinds 2 and 1,
     * and stays null for the fallback kind.
     */
    private var views: Any? = null

    /**
     * The second argument passed to super is 2 for popup types 2 and 3 and 6 for every other type.
     */
    constructor(activity: BaseActivity, popupType: Byte) : super(
        activity,
        if (popupType.toInt() == 2 || popupType == 3.toByte()) 2 else 6
    ) {

        kind = popupType

        when (popupType.toInt()) {

            3 -> {
                val locations: MutableList<Int> = ArrayList()
                bindingHolder = lazy {
                    DialogVoiceBloomQuestionCardBinding.inflate(layoutInflater)
                }
                views = locations
                // A new LayoutParams replaces the window's attributes, so every field except
                // windowAnimations takes the LayoutParams default.
                if (window != null) {
                    val attributes = WindowManager.LayoutParams()
                    attributes.windowAnimations = R.style.AnimationPopupStyle
                    window!!.attributes = attributes
                }
                // Reading binding forces the lazy inflation, so the root exists before
                // setContentView receives it.
                setContentView(binding.root)
                binding.actionButton.setOnClickListener(
                    NonClickListener(
                        this,
                        11.toByte()
                    )
                )
                try {
                    // Pick three distinct random questions out of 33
                    val temporaryLocations: MutableSet<Int> = HashSet()
                    val random = Random()
                    // nextInt(33) + 1 yields 1 to 33; the loop runs until five distinct numbers
                    // are collected, and the iterator below keeps the first three in HashSet
                    // order.
                    while (temporaryLocations.size < 5) {
                        temporaryLocations.add(random.nextInt(33) + 1)
                    }
                    val iterator: Iterator<Int> = temporaryLocations.iterator()
                    while (iterator.hasNext() && locations.size != 3) {
                        iterator.next().let {
                            // The number is zero-padded to two digits, so 7 becomes
                            // ids_voice_bloom_question_00007; getIdentifier returns 0 when no
                            // string of that name exists.
                            locations.add(
                                activity.resources.getIdentifier(
                                    String.format("ids_voice_bloom_question_000%02d", it),
                                    "string",
                                    activity.packageName
                                )
                            )
                        }
                    }
                    binding.question1.setText(locations[0])
                    binding.question2.setText(locations[1])
                    binding.question3.setText(locations[2])
                    // The answer lines show the same three strings taken from English resources,
                    // whatever the device locale.
                    val resources = ResourceUtil.getLocalizedResources(activity, Locale.ENGLISH)
                    binding.answer1.text = resources.getString(locations[0])
                    binding.answer2.text = resources.getString(locations[1])
                    binding.answer3.text = resources.getString(locations[2])

                    // On an English device the answers would repeat the questions word for word,
                    // so they are hidden.
                    val visibility = if (Locale.getDefault().language == "en") View.GONE else View.VISIBLE

                    binding.answer1.visibility = visibility
                    binding.answer2.visibility = visibility
                    binding.answer3.visibility = visibility
                } catch (e: java.lang.Exception) {
                    // Any failure while picking or loading the questions, such as an id of 0, is
                    // only printed, and the dialog still shows whatever was set before it.
                    e.printStackTrace()
                }

            }
            2 -> {

                // The activity is kept so onCreate can pass it when logging the analytics event
                // for this kind.
                bindingHolder = activity

                val view = layoutInflater.inflate(R.layout.dialog_visitor_notify, null, false)
                run inflate@{
                    // missingId is moved forward before each lookup, so on failure it names the
                    // first view that was not found.
                    var missingId = R.id.close_view
                    val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
                    if (closeView != null) {
                        missingId = R.id.next_textview
                        val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                        if (nextTextview != null) {
                            missingId = R.id.photo_imageview
                            val photoImageview = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                            if (photoImageview != null) {
                                // The layout root must be a FrameLayout; any other root fails this
                                // cast.
                                val root = view as FrameLayout
                                val binding = BoostPackageBinding(root, closeView, nextTextview, photoImageview)
                                setContentView(root)

                                views = binding
                                return@inflate
                            }
                        }
                    }
                    ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    // Reached only if ThrowHelper.fail returns, so the constructor never completes
                    // without all three views.
                    throw NullPointerException()
                }

            }
            else -> {

                // Fallback for every popup type other than 2 and 3; onCreate wires its two options
                // only when kind is 0.
                bindingHolder = lazy { ProfilePhotoEditBinding.inflate(layoutInflater) }
                setContentView((bindingHolder as Lazy<ProfilePhotoEditBinding>).value.root)
            }
        }

    }

    /**
     * The only path that stores the LifeStyleItemBinding and ProfileEditActivity that onCreate's
     * kind 1 branch casts to.
     */
    constructor(context: ProfileEditActivity) : super(context, 2) {

        kind = 1

        bindingHolder = context

        val view = layoutInflater.inflate(R.layout.dialog_profile_photo_edit_tip, null, false)
        run inflate@{
            // Same lookup pattern as kind 2: missingId names the first absent view, and the root
            // must be a FrameLayout.
            var missingId = R.id.close_textview
            val closeTextview = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
            if (closeTextview != null) {
                missingId = R.id.indicator
                val indicator = ViewFinder.findChildViewById(R.id.indicator, view) as TabLayout?
                if (indicator != null) {
                    missingId = R.id.view_pager
                    val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                    if (viewPager != null) {
                        val root = view as FrameLayout
                        val binding = LifeStyleItemBinding()
                        binding.root = root
                        binding.tabLayout = indicator
                        binding.pager = viewPager
                        setContentView(root)

                        closeTextview.setOnClickListener(
                            ClickListener(
                                this,
                                9.toByte()
                            )
                        )

                        views = binding
                        return@inflate
                    }
                }
            }
            ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    /**
     * Only kind 3 stores this lazy binding in bindingHolder; reading it for any other kind fails
     * with a cast error.
     */
    private val binding: DialogVoiceBloomQuestionCardBinding
        get() = (bindingHolder as Lazy<DialogVoiceBloomQuestionCardBinding>).value

    override fun onCreate(savedInstanceState: Bundle?) {

        when (kind.toInt()) {
            3 -> {
                super.onCreate(savedInstanceState)
            }
            2 -> {

                // Filled by the constructor's kind 2 branch and cast before super.onCreate runs.
                val binding: BoostPackageBinding =
                    views as BoostPackageBinding

                super.onCreate(savedInstanceState)

                // Touches outside the sheet do not cancel this dialog.
                setCanceledOnTouchOutside(false)


                (binding.closeView as View).setOnClickListener(
                    VisitorPopupClickListener2(
                        this,
                        0.toByte()
                    )
                )
                (binding.nextView as TextView).setOnClickListener(
                    VisitorPopupClickListener2(
                        this,
                        1.toByte()
                    )
                )



                // With no current user the photo background stays unset; otherwise isMale picks
                // one of two drawables.
                val me = GlobalApplication.instance.dataHandler.getMe()

                if (me != null) {

                    (binding.photoView as ImageView).setBackgroundResource(if (me.isMale()) 2131232436 else 2131232435)

                }

                val activity = bindingHolder as BaseActivity

                // Logged each time onCreate runs for kind 2.
                StringHelper.logAnalyticsEvent(activity,"visitor_popup_view")

            }
            1 -> {

                super.onCreate(savedInstanceState)

                val binding = views as LifeStyleItemBinding

                (binding.pager as ViewPager2).adapter = MultiTypeAdapter(bindingHolder as ProfileEditActivity)

                // The pager already has its adapter when the mediator attaches tabLayout to it.
                TabLayoutMediator(binding.tabLayout as TabLayout, binding.pager as ViewPager2, ErrorLogger(4)).attach()
            }
            0 -> {
                super.onCreate(savedInstanceState)

                // Same Lazy instance the fallback constructor branch read, so its cached binding
                // is reused and no second inflation happens.
                val binding = (bindingHolder as Lazy<ProfilePhotoEditBinding>).value

                binding.firstOption.setOnClickListener(
                    ProfileEditClickListener3(
                        this,
                        0.toByte()
                    )
                )
                binding.secondOption.setOnClickListener(
                    ProfileEditClickListener3(
                        this,
                        1.toByte()
                    )
                )
            }
            else -> {
                super.onCreate(savedInstanceState)
            }
        }
    }
}
