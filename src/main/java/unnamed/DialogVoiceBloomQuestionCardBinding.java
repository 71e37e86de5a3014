/*
 * Wraps the question card layout: the root, a close control and six text views. inflate makes the
 * layout and passes it to bind, which resolves the ids in order and throws a NullPointerException
 * naming the first one that found nothing. The field names do not follow the ids: answer1 to
 * answer3 hold the english_language_1 to _3 views, and question1 to question3 hold the
 * first_language ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the Voice Bloom question card dialog (dialog_voice_bloom_question_card): three questions in the user's language with their English versions. DialogHost inflates it; BindingFactory builds it from its own lookups.
 */
public final class DialogVoiceBloomQuestionCardBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Found under close_view and held as a plain View, so any widget type there binds.
     */
    public final View actionButton;
    public final TextView answer1;
    public final TextView answer2;
    public final TextView answer3;
    public final TextView question1;
    public final TextView question2;
    public final TextView question3;

    public DialogVoiceBloomQuestionCardBinding(LinearLayout root, View actionButton, TextView answer1, TextView answer2, TextView answer3, TextView question1, TextView question2, TextView question3) {
        this.root = root;
        this.actionButton = actionButton;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.question1 = question1;
        this.question2 = question2;
        this.question3 = question3;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogVoiceBloomQuestionCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout params without the inflater attaching it;
     * attachToParent true with a null parent throws at addView.
     */
    public static DialogVoiceBloomQuestionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_voice_bloom_question_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static DialogVoiceBloomQuestionCardBinding bind(View rootView) {
        // Set before every lookup, so after an early break it still holds the id that came back
        // null.
        int id;
        missingId: {
            id = R.id.close_view;
            View actionButton = (View) ViewFinder.findChildViewById(id, rootView);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.english_language_1_textview;
            TextView answer1 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (answer1 == null) {
                break missingId;
            }
            id = R.id.english_language_2_textview;
            TextView answer2 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (answer2 == null) {
                break missingId;
            }
            id = R.id.english_language_3_textview;
            TextView answer3 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (answer3 == null) {
                break missingId;
            }
            id = R.id.first_language_1_textview;
            TextView question1 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (question1 == null) {
                break missingId;
            }
            id = R.id.first_language_2_textview;
            TextView question2 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (question2 == null) {
                break missingId;
            }
            id = R.id.first_language_3_textview;
            TextView question3 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (question3 == null) {
                break missingId;
            }
            // Reached only once all seven lookups found a view; the root cast to LinearLayout is
            // unchecked, so another root type throws ClassCastException here.
            return new DialogVoiceBloomQuestionCardBinding((LinearLayout) rootView, actionButton, answer1, answer2, answer3, question1, question2, question3);
        }
        // Example: a layout lacking first_language_2_textview passes the first five checks, and
        // the message carries that entry's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
