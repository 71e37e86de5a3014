/*
 * Routes a banner-free profile tap to holder.showQuestionEditor, with a question chosen by kind.
 * Kind 0 needs a String tag and kind 2 or higher needs a ProfileQuestionAndAnswer tag, or the cast
 * throws. Kind 1 ignores the tag and draws keys from the holder's questionData, checking them
 * against the editor's user questions.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.ProfileEditAdapter;
import com.quaranex.meeff.activity.ProfileQuestionsViewHolder;
import com.quaranex.meeff.model.ProfileQuestionAndAnswer;

/**
 * Taps in the profile editor's question row: 0, the suggested question on the add button (its tag
 * is the question key); 1, the add button with no suggestion (another question the user has not
 * answered, drawn as the suggestion is); 2, an answered question (its tag), to edit the answer.
 * Each opens the answer editor (ProfileSelectionDialog) through the holder.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final ProfileQuestionsViewHolder holder;
    public final byte kind;

    public QuestionClickListener(ProfileQuestionsViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                holder.showQuestionEditor(new ProfileQuestionAndAnswer((String) view.getTag(), null));
                return;
            case 1: {
                ProfileEditAdapter editor = holder.editor;
                // A few draws at most, so a user who answered nearly every question still gets one.
                for (int i = 0; i < 20; i++) {
                    // A null key means questionData has nothing to offer, so the tap ends without
                    // opening the editor.
                    String key = holder.questionData.getRandomKey();
                    if (key == null) {
                        return;
                    }
                    ProfileQuestionAndAnswer question = new ProfileQuestionAndAnswer(key, null);
                    if (!editor.user.getQuestions().contains(question)) {
                        holder.showQuestionEditor(question);
                        return;
                    }
                }
                // If all 20 draws return keys that are already among the user's questions, the tap
                // ends without opening the editor.
                return;
            }
            default:
                holder.showQuestionEditor((ProfileQuestionAndAnswer) view.getTag());
        }
    }
}
