/*
 * Builds the partner dialog's binding by inflating the layout detached and resolving each child by
 * id through ViewFinder.findChild, one at a time in a fixed order. The first lookup that comes
 * back null is reported through ErrorReporter3 with that id's resource name. That lookup also ends
 * the whole build with null, so later ids are not checked and nothing partial is returned. Only
 * when every view resolves is DialogFaceTalkRandomChoiceBinding built from the root and the
 * collected views. Callers receive Any? and must cast the result and handle null.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.kr.R

/**
 * Inflates the FaceTalk partner dialog's layout into its binding (BindingSupplier's partner
 * dialog kind); null when a required view is missing.
 */
class FaceTalkChoiceBindingSupplier(val receiver: FaceTalkPartnerDialog) : () -> Any? {
    override operator fun invoke(): Any? {
        // A null parent with attachToRoot false gives a detached tree whose root carries no layout
        // params; the caller places it.
        val view = receiver.layoutInflater
            .inflate(R.layout.dialog_face_talk_random_choice, null, false)
        // The as TextView? cast yields null for a missing view, which the elvis operator sends to
        // the report path; a view of another type under this id would throw ClassCastException
        // instead.
        val ageTextView = ViewFinder.findChild(R.id.age_textview, view) as TextView? ?: run {
            // getResourceName returns the full package:type/name form, so the report names the
            // exact id that was missing.
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.age_textview))
            // This return inside run is a non-local return: it leaves invoke itself, not just the
            // run block.
            return null
        }
        val cancelTextView = ViewFinder.findChild(R.id.cancel_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.cancel_textview))
            return null
        }
        // The same pattern repeats for each following id; the order only decides which missing
        // view is reported when several are absent.
        val flagImageView = ViewFinder.findChild(R.id.flag_imageview, view) as ImageView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.flag_imageview))
            return null
        }
        val keyword1Textview = ViewFinder.findChild(R.id.keyword_1_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_1_textview))
            return null
        }
        val keyword2Textview = ViewFinder.findChild(R.id.keyword_2_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_2_textview))
            return null
        }
        val keywordBpmLayout = ViewFinder.findChild(R.id.keyword_bpm_layout, view) as LinearLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_bpm_layout))
            return null
        }
        val keywordBpmScoreTextview = ViewFinder.findChild(R.id.keyword_bpm_score_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_bpm_score_textview))
            return null
        }
        // This view and top_layout further down are checked for presence only and are not
        // passed to the binding, so their absence still makes this action return null.
        ViewFinder.findChild(R.id.keyword_flexbox_layout, view) as FlexboxLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_flexbox_layout))
            return null
        }
        val keywordNewLayout = ViewFinder.findChild(R.id.keyword_new_layout, view) as LinearLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.keyword_new_layout))
            return null
        }
        val languageContainer = ViewFinder.findChild(R.id.language_container, view) as LinearLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.language_container))
            return null
        }
        val nameTextview = ViewFinder.findChild(R.id.name_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.name_textview))
            return null
        }
        val nextLayout = ViewFinder.findChild(R.id.next_layout, view) as FrameLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.next_layout))
            return null
        }
        val photoImageview = ViewFinder.findChild(R.id.photo_imageview, view) as ImageView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.photo_imageview))
            return null
        }
        ViewFinder.findChild(R.id.top_layout, view) as LinearLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.top_layout))
            return null
        }
        val topLeftImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.top_left_imageview))
            return null
        }
        // The root cast requires the layout's top view to be a FrameLayout; the arguments keep the
        // lookup order, minus the two views that were only checked.
        return DialogFaceTalkRandomChoiceBinding(
            view as FrameLayout,
            ageTextView,
            cancelTextView,
            flagImageView,
            keyword1Textview,
            keyword2Textview,
            keywordBpmLayout,
            keywordBpmScoreTextview,
            keywordNewLayout,
            languageContainer,
            nameTextview,
            nextLayout,
            photoImageview,
            topLeftImageView
        )
    }
}
