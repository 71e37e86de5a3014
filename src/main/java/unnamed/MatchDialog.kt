/*
 * One Dialog class covers four layouts, chosen by a mode byte that each public constructor fixes.
 * Every public constructor passes its activity and payload to the private one, which applies the
 * shared dialog style. Mode 1 inflates and binds its view inside its constructor; the other modes
 * inflate in onCreate. In every mode, the close and confirm text views each get a listener built
 * from this dialog and byte 0 or 1. The binding field holds a different binding type in each mode,
 * so onCreate casts it to match.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchIntroActivity
import com.quaranex.meeff.kr.R

class MatchDialog : Dialog {
    /**
     * Set only by the public constructors, to 0, 1, 2 or 3, and read in onCreate to pick the
     * layout.
     */
    val mode: Byte
    /**
     * The type depends on mode: a String for mode 1, an ActionCallback for modes 2 and 3, and a
     * BlindMatchPermissionCallback for mode 0.
     */
    val payload: Any?
    var binding: Any? = null

    /**
     * Kept private so that mode and payload type always arrive as a matching pair from one of the
     * public constructors. Every variant uses R.style.AppDialogStyle.
     */
    private constructor(context: Context, mode: Byte, payload: Any?) : super(
        context,
        R.style.AppDialogStyle
    ) {
        this.mode = mode
        this.payload = payload
    }

    /**
     * Mode 1 builds its binding here, during construction, so its onCreate branch only casts
     * binding and attaches its root.
     */
    constructor(activity: ChatActivity, payload: String) : this(activity, 1, payload) {
        val view = layoutInflater.inflate(
            R.layout.dialog_blind_match_user_rating,
            null,
            false
        )

        // A missing child view is reported through ThrowHelper.throwNullPointer. The explicit
        // throw afterwards gives the elvis branch the type Nothing, so construction can never go
        // on with a null view.
        val closeTextView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
        ?: run {
            val missingId = view.resources.getResourceName(
                R.id.close_textview
            )
            ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
            throw NullPointerException()
        }

        val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
        ?: run {
            val missingId = view.resources.getResourceName(
                R.id.confirm_textview
            )
            ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
            throw NullPointerException()
        }

        val heartRatingBar = ViewFinder.findChildViewById(R.id.heart_ratingbar, view) as RatingBar?
        ?: run {
            val missingId = view.resources.getResourceName(
                R.id.heart_ratingbar
            )
            ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
            throw NullPointerException()
        }

        // The inflated root must be a LinearLayout; otherwise this cast throws ClassCastException.
        binding = PhotoRowBinding(
            view as LinearLayout,
            closeTextView,
            confirmTextView,
            heartRatingBar
        )
    }

    /**
     * Overload resolution uses the static type of the activity argument. The same ActionCallback
     * therefore gives the profile-action layout from a BaseActivity and the face-verification
     * layout from a FragmentActivity.
     */
    constructor(activity: BaseActivity, payload: ActionCallback) : this(activity, 3, payload)
    constructor(activity: FragmentActivity, payload: ActionCallback) : this(activity, 2, payload)
    constructor(activity: BlindMatchIntroActivity, payload: BlindMatchPermissionCallback) : this(activity, 0, payload)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 0: blind match permission, 1: user rating, 2: face verification permission, otherwise: profile actions
        when (mode.toInt()) {
            0 -> {
                // super.onCreate runs first in every branch, before any content view is set.
                super.onCreate(savedInstanceState)

                val view = layoutInflater.inflate(
                    R.layout.dialog_blind_match_permission,
                    null,
                    false
                )

                val closeTextView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.close_textview
                    )
                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    // Unlike the constructor, onCreate returns here if throwNullPointer returns.
                    // In that case binding stays unset and no content view is shown.
                    return
                }

                val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.confirm_textview
                    )
                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    return
                }

                // first holds the close view and second the confirm view; the two listeners below
                // rely on that order.
                binding = CommonInterestItemBinding(
                    view as LinearLayout,
                    closeTextView,
                    confirmTextView,
                    18.toByte()
                )

                setContentView(view)

                ((binding as CommonInterestItemBinding).first as TextView).setOnClickListener(
                    BlindMatchPermissionListener(this, 0.toByte())
                )

                ((binding as CommonInterestItemBinding).second as TextView).setOnClickListener(
                    BlindMatchPermissionListener(this, 1.toByte())
                )
            }

            1 -> {
                super.onCreate(savedInstanceState)

                // Relies on the PhotoRowBinding stored by the mode-1 constructor; the layout is
                // not inflated again here.
                val binding = this.binding as PhotoRowBinding

                setContentView(binding.root as LinearLayout)
                // Non-cancelable, so neither a back press nor a touch outside the dialog closes
                // the rating dialog.
                setCancelable(false)

                (binding.closeView as TextView).setOnClickListener(UserRatingListener(this, 0.toByte()))
                (binding.confirmView as TextView).setOnClickListener(UserRatingListener(this, 1.toByte()))
            }

            2 -> {
                super.onCreate(savedInstanceState)

                val view = layoutInflater.inflate(
                    R.layout.dialog_face_verification_permission,
                    null,
                    false
                )

                val closeTextView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.close_textview
                    )
                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    return
                }

                val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.confirm_textview
                    )
                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    return
                }

                // Every layout here must define both close_textview and confirm_textview, because
                // each branch looks up the same two IDs.
                binding = FaqItemBinding(view as LinearLayout, closeTextView, confirmTextView)
                setContentView(view)

                ((binding as FaqItemBinding).closeView as TextView).setOnClickListener(
                    FaceVerificationListener(this, 0.toByte())
                )

                ((binding as FaqItemBinding).confirmView as TextView).setOnClickListener(
                    FaceVerificationListener(this, 1.toByte())
                )
            }

            else -> {
                super.onCreate(savedInstanceState)

                // Only windowAnimations is customised, and these params are assigned to the window
                // before the content view is set.
                val attributes = WindowManager.LayoutParams().apply {
                    windowAnimations = R.style.AnimationPopupStyle
                }

                // window!! throws if the dialog has no window at this point.
                val window = this.window!!
                window.attributes = attributes

                val view = layoutInflater.inflate(
                    R.layout.dialog_profile_action_more,
                    null,
                    false
                )

                val closeTextView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.close_textview
                    )

                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    return
                }

                val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
                ?: run {
                    val missingId = view.resources.getResourceName(
                        R.id.confirm_textview
                    )

                    ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                    return
                }

                // Unlike the other bindings, the views of DialogMoreActionBinding are used below
                // without a TextView cast.
                binding = DialogMoreActionBinding(
                    view as LinearLayout,
                    closeTextView,
                    confirmTextView
                )

                setContentView(view)

                (binding as DialogMoreActionBinding).closeView.setOnClickListener(ProfileActionListener(
                    this,
                    0.toByte()
                ))

                (binding as DialogMoreActionBinding).confirmView.setOnClickListener(
                    ProfileActionListener(this, 1.toByte())
                )
            }

        }
    }
}
