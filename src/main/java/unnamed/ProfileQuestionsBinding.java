/*
 * Holds the views of one profile question row that were found elsewhere, so a view holder reads
 * them as fields instead of looking them up. Each of the three question slots has four views: an
 * answer text, a button view, a frame layout and a title. The row also has an add button and an
 * empty text. The constructor only stores its arguments, and getRoot returns the LinearLayout root
 * as ViewBinding requires.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit question row (item_profile_edit_question), in ProfileEditAdapter's order: the add button, three question slots (answer, delete view, layout, question title) and the percent text, named as ProfileQuestionsViewHolder reads them.
 */
public final class ProfileQuestionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView addQuestionButton;
    public final TextView question1Answer;
    public final View question1Button;
    public final FrameLayout question1Layout;
    public final TextView question1Title;
    public final TextView emptyTextView;
    public final TextView question2Answer;
    public final View question2Button;
    public final FrameLayout question2Layout;
    public final TextView question2Title;
    public final TextView question3Answer;
    public final View question3Button;
    public final FrameLayout question3Layout;
    public final TextView question3Title;

    /**
     * emptyTextView is the seventh parameter, between slot 1's title and slot 2's answer, not at
     * the end. Most parameters are TextView or View, so a call with arguments out of order still
     * compiles and silently swaps views.
     */
    public ProfileQuestionsBinding(LinearLayout root, TextView addQuestionButton, TextView question1Answer, View question1Button, FrameLayout question1Layout, TextView question1Title, TextView emptyTextView, TextView question2Answer, View question2Button, FrameLayout question2Layout, TextView question2Title, TextView question3Answer, View question3Button, FrameLayout question3Layout, TextView question3Title) {
        this.root = root;
        this.addQuestionButton = addQuestionButton;
        this.question1Answer = question1Answer;
        this.question1Button = question1Button;
        this.question1Layout = question1Layout;
        this.question1Title = question1Title;
        this.emptyTextView = emptyTextView;
        this.question2Answer = question2Answer;
        this.question2Button = question2Button;
        this.question2Layout = question2Layout;
        this.question2Title = question2Title;
        this.question3Answer = question3Answer;
        this.question3Button = question3Button;
        this.question3Layout = question3Layout;
        this.question3Title = question3Title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
