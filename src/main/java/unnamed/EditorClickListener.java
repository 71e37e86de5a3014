/*
 * A kind-1 tap reads the question stored as the tapped view's tag and removes it from the editor's
 * user's question list. It then stores the list back on the user and tells the editor's listener
 * that the question rows changed. Any other kind returns at once.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditAdapter;
import com.quaranex.meeff.model.ProfileQuestionAndAnswer;
import com.quaranex.meeff.model.User;

import java.util.ArrayList;

/**
 * Taps in the profile editor's rows: kind 1, a question's delete button (its tag is the question),
 * takes that question off the user and saves the questions. Kind 0 is the photo row's guide
 * text, whose target is not in the first commit: the tap does nothing.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final ProfileEditAdapter editor;
    public final byte kind;

    public EditorClickListener(ProfileEditAdapter editor, byte kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            return;
        }
        // The tag must be a ProfileQuestionAndAnswer or the cast throws; a tag matching no entry
        // leaves the list as it was, yet the listener is still notified.
        ProfileQuestionAndAnswer question = (ProfileQuestionAndAnswer) view.getTag();
        User user = editor.user;
        ArrayList<ProfileQuestionAndAnswer> questions = user.getQuestions();
        // Questions are equal by id, so this removes the tapped one whatever its answer.
        questions.remove(question);
        user.setQuestions(questions);
        editor.listener.onItemChanged(ProfileEditActivity.ViewType.VIEW_TYPE_QUESTION, null);
    }
}
