/*
 * Builds one of three app dialogs, picked by id: mode 0 shows an exit-confirmation layout already
 * inflated by the listener constructor, mode 1 shows a paged notice with a tab indicator, and any
 * other id shows a notice whose text is HTML from a string resource. The constructors set id and
 * fill the two shared slots. onCreate then reads those slots back with casts that only match what
 * the matching constructor stored. Each layout is checked view by view, and the first missing view
 * ID is passed to ErrorReporter.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R

class AppDialog : Dialog {
    /**
     * Chooses the onCreate branch: 0 and 1 have their own layouts, and every other value falls to
     * the default branch.
     */
    @JvmField
    val id: Byte

    /**
     * Read only in the default branch, where it supplies the notice string.
     */
    @JvmField
    val activity: Activity

    // Holds the click listener, or the binding in mode 1
    @JvmField
    var callbackOrBinding: Any? = null

    // Holds the binding, or the notice items in mode 1
    @JvmField
    var bindingOrItems: Any? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        when (id.toInt()) {
            // This mode inflates nothing here. It relies on bindingOrItems already holding a
            // PhotoSlotBinding2, which only the listener constructor stores, and only for an id
            // other than 2.
            0 -> {
                super.onCreate(savedInstanceState)
                val binding = bindingOrItems as PhotoSlotBinding2
                // The root is set as content before the close and confirm views get click handlers
                // built around this dialog.
                setContentView(binding.root as LinearLayout)

                (binding.closeView as TextView).setOnClickListener(
                    ClickHandler2(this, 0)
                )
                (binding.confirmView as TextView).setOnClickListener(
                    ClickHandler2(this, 1)
                )
            }
            1 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(
                    R.layout.dialog_face_verification_coming_soon,
                    null, false
                )
                // missingId is moved forward before each lookup, so it always names the view whose
                // lookup failed. For example, if done_textview and indicator are found but
                // next_textview is not, the chain falls through with R.id.next_textview.
                var missingId = R.id.done_textview
                val doneTextView = ViewFinder.findChildView(
                    R.id.done_textview, view
                ) as TextView?
                if (doneTextView != null) {
                    missingId = R.id.indicator
                    val indicator = ViewFinder.findChildView(
                        R.id.indicator, view
                    ) as TabLayout?
                    if (indicator != null) {
                        missingId = R.id.next_textview
                        val nextTextView = ViewFinder.findChildView(
                            R.id.next_textview, view
                        ) as TextView?
                        if (nextTextView != null) {
                            missingId = R.id.viewpager2
                            val viewpager2 = ViewFinder.findChildView(
                                R.id.viewpager2, view
                            ) as ViewPager2?
                            if (viewpager2 != null) {
                                // The binding goes into callbackOrBinding, replacing the null
                                // listener that the MainActivity constructor leaves there.
                                val root = view as RelativeLayout
                                callbackOrBinding = PhotoRowBinding(
                                    root,
                                    doneTextView,
                                    indicator,
                                    nextTextView,
                                    viewpager2
                                )
                                // The pager adapter below is built from bindingOrItems as a List,
                                // which is the NoticeItem list from the MainActivity constructor.
                                setContentView(root)

                                ((callbackOrBinding as PhotoRowBinding).viewPager as ViewPager2).adapter =
                                    ChatAdapter(bindingOrItems as List<*>)
                                ((callbackOrBinding as PhotoRowBinding).viewPager as ViewPager2).registerOnPageChangeCallback(
                                    MultiPageChangeListener(this, 3)
                                )
                                // Connects the tab indicator to the pager through attach(), so the
                                // indicator tracks the pages. The page-change callback above is
                                // registered separately.
                                MultiPageChangeListener2(
                                    (callbackOrBinding as PhotoRowBinding).indicator as TabLayout,
                                    (callbackOrBinding as PhotoRowBinding).viewPager as ViewPager2,
                                    AdRequestHandler(4)
                                ).attach()

                                ((callbackOrBinding as PhotoRowBinding).nextView as TextView).setOnClickListener(
                                    DialogClickListener(this, 0)
                                )
                                ((callbackOrBinding as PhotoRowBinding).doneView as TextView).setOnClickListener(
                                    DialogClickListener(this, 1)
                                )
                                // Returning here skips the error report, which is reached only
                                // when one of the four lookups returned null.
                                return
                            }
                        }
                    }
                }
                // In this path the content view is never set and no exception is thrown here,
                // unlike in the constructor.
                ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Covers every id except 0 and 1, including 2, the only id for which the listener
                // constructor skips its eager inflation.
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(
                    R.layout.dialog_vibe_meet_ruby_noti,
                    null, false
                )

                // Uses the same forward-moving missingId chain as mode 1, over the close, confirm
                // and content views.
                var missingId = R.id.close_textview
                val closeTextView = ViewFinder.findChildView(
                    R.id.close_textview, view
                ) as TextView?
                if (closeTextView != null) {
                    missingId = R.id.confirm_textview
                    val confirmTextView = ViewFinder.findChildView(
                        R.id.confirm_textview, view
                    ) as TextView?
                    if (confirmTextView != null) {
                        missingId = R.id.content_textview
                        val contentTextView = ViewFinder.findChildView(
                            R.id.content_textview, view
                        ) as TextView?
                        if (contentTextView != null) {
                            // The new binding overwrites bindingOrItems, including any
                            // PhotoSlotBinding2 the constructor built for an id other than 2.
                            val root = view as LinearLayout
                            bindingOrItems = VibeNotiBinding(
                                root,
                                closeTextView,
                                confirmTextView,
                                contentTextView,
                                8
                            )
                            setContentView(root)

                            // The resource text is parsed as HTML with FROM_HTML_MODE_LEGACY, so
                            // its markup shows as styled text and not as literal tags.
                            val text = activity.getString(R.string.ids_vibe_meet_00103)

                            ((bindingOrItems as VibeNotiBinding).contentView as TextView).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                            ((bindingOrItems as VibeNotiBinding).closeView as TextView).setOnClickListener(DialogButtonListener2(this, 0))
                            ((bindingOrItems as VibeNotiBinding).confirmView as TextView).setOnClickListener(DialogButtonListener2(this, 1))
                            // Returning skips the error report, just as in mode 1.
                            return
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Fixes the dialog to mode 1 and stores four NoticeItem entries, each built from a number and
     * two string resources, for the pager adapter. No listener is stored.
     */
    constructor(mainActivity: MainActivity) : super(mainActivity, R.style.AppDialogStyle) {
        id = 1
        activity = mainActivity
        bindingOrItems = CollectionOverflowHelper.listOf(
            arrayOf(
                NoticeItem(
                2131232448,
                R.string.ids_renewal_01487,
                R.string.ids_renewal_01488),
                NoticeItem(
                2131232449,
                R.string.ids_renewal_01489,
                R.string.ids_renewal_01490),
                NoticeItem(
                2131232450,
                R.string.ids_renewal_01491,
                R.string.ids_renewal_01492),
                NoticeItem(
                2131232451,
                R.string.ids_renewal_01493,
                R.string.ids_renewal_01494)
            )
        )
    }

    /**
     * Stores the listener in callbackOrBinding, so a dialog made this way keeps its listener there
     * until mode 1 would replace it.
     */
    constructor(
        activity: Activity,
        listener: DialogInterface.OnClickListener?,
        id: Byte
    ) : super(activity, R.style.AppDialogStyle) {
        this.id = id
        this.activity = activity
        callbackOrBinding = listener
        // For every id but 2, the exit layout is inflated now rather than in onCreate, so mode 0
        // finds its binding ready when the dialog is created.
        if (id.toInt() != 2) {
            val view = layoutInflater.inflate(R.layout.dialog_blind_match_exit, null, false)
            var missingId = R.id.close_textview
            val closeTextView = ViewFinder.findChildView(
                R.id.close_textview, view
            ) as TextView?
            if (closeTextView != null) {
                missingId = R.id.confirm_textview
                val confirmTextView = ViewFinder.findChildView(
                    R.id.confirm_textview, view
                ) as TextView?
                if (confirmTextView != null) {
                    missingId = R.id.title_textview
                    val titleTextView = ViewFinder.findChildView(
                        R.id.title_textview, view
                    ) as TextView?
                    if (titleTextView != null) {
                        bindingOrItems = PhotoSlotBinding2(
                            view as LinearLayout,

                            closeTextView,

                            confirmTextView,

                            titleTextView,
                            6
                        )
                        return
                    }
                }
            }
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // Unlike the onCreate branches, a missing view here ends construction with a
            // NullPointerException after the report.
            throw NullPointerException()
        }
    }
}
