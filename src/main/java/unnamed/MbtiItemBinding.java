/*
 * Holds the views of a question-and-answer row despite the Mbti name: a LinearLayout root, a
 * question layout with its text, and the answer text, all looked up by the caller.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the second question and its answer (item_user_question_2_view); VoiceSession builds it.
 */
public final class MbtiItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView answerTextView;
    public final LinearLayout questionLayout;
    public final TextView questionTextView;

    public MbtiItemBinding(LinearLayout root, TextView answerTextView, LinearLayout questionLayout, TextView questionTextView) {
        this.root = root;
        this.answerTextView = answerTextView;
        this.questionLayout = questionLayout;
        this.questionTextView = questionTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
