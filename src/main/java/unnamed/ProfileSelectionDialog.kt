/*
 * Shows a dialog that edits the answer to one question. It inflates the answer layout, fills the
 * title from the remote-config question data and the field from the context's current answer. On
 * confirm it trims the text, replaces or appends the question in the user's list and tells the
 * editor's listener that the question row changed. The dialog closes on confirm whether or not an
 * answer was stored.
 */
package unnamed

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileQuestionEditContext
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ProfileQuestionAndAnswer
import com.quaranex.meeff.model.ProfileQuestionData
import com.quaranex.meeff.model.User

/**
 * The answer editor of one profile question: the question's title and the answer; confirming puts
 * the answer on the user in the question's place (or after the others for a new question) and
 * saves the questions through the editor's handler. An empty answer changes nothing.
 */
class ProfileSelectionDialog(
    val activity: ProfileEditActivity,
    val questionId: String,
    val user: User,
    val context: ProfileQuestionEditContext,
) {
    fun show() {
        val view = activity.layoutInflater.inflate(R.layout.dialog_profile_question_answer, null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.question_textview).text = ProfileQuestionData(GlobalApplication.instance.remoteConfig).getKeyTitle(questionId)
        val answerEdit = view.findViewById<EditText>(R.id.answer_edittext)
        answerEdit.setText(context.answer.answer)
        view.findViewById<TextView>(R.id.confirm_textview).setOnClickListener {
            // Because of trim, an answer made only of spaces counts as empty and is dropped.
            val answer = answerEdit.text.toString().trim()
            if (answer.isNotEmpty()) {
                // The user's list is changed in place and then set back on the user through
                // setQuestions.
                val questions = user.questions
                val edited = ProfileQuestionAndAnswer(questionId, answer)
                // Questions are equal by id: an answered question keeps its place.
                val index = questions.indexOf(edited)
                // Example: with questions [A, B], editing B gives index 1 and B is replaced in its
                // place, while a new C gives -1 and is appended third.
                if (index >= 0) questions[index] = edited else questions.add(edited)
                user.setQuestions(questions)
                // The listener is only notified when an answer was stored, so an empty confirm
                // triggers no save.
                context.editor.listener.onItemChanged(ProfileEditActivity.ViewType.VIEW_TYPE_QUESTION, null)
            }
            dialog.dismiss()
        }
        dialog.show()
    }
}
