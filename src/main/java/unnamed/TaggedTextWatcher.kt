/*
 * Runs per-screen input validation on every text change, with the byte tag choosing which target
 * type is cast and which rule applies. Some tags enable or activate a submit control when the text
 * is present or valid. Others enforce a length limit of 150 or 500 characters by activating the
 * input layout and showing a warning. Tag 1 classifies an email as empty, malformed or valid. Any
 * tag without its own branch falls through to the final branch, which treats target as an
 * InputFormBinding.
 */
package unnamed

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.activity.MatchedActivity
import com.quaranex.meeff.activity.PhoneAuthActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.fragment.FacebookRecoveryRegisterFragment
import com.quaranex.meeff.util.SimpleTextWatcher

// Text watcher whose behaviour is picked by [tag] for the given [target].
class TaggedTextWatcher(val target: Any, val tag: Byte): SimpleTextWatcher() {
    /**
     * Only onTextChanged is overridden, so every rule runs while the text changes.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (tag) {
            0.toByte() -> {
                // The !! throws on a null s; after that, this branch reads the edit field from the
                // binding rather than from s.
                s!!
                val t = target as BlindMatchActivity
                try {
                    if (
                        t.binding.warningView.isVisible
                    ) {
                        t.binding.warningView.isGone = true
                    }
                    // Trimming removes every char up to ' ', so text made only of spaces or
                    // control characters leaves submit inactive; any exception in this branch is
                    // printed and swallowed.
                    t.binding.submitButton.isActivated = t.binding.inputEdit.text.toString().trim { it <= ' ' }.isEmpty().not()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1.toByte() -> {
                val t = target as FacebookRecoveryRegisterFragment
                val email = (t.binding.secondView as TextInputEditText).text.toString()

                // Empty text shows no error and keeps firstView disabled; text that fails
                // Patterns.EMAIL_ADDRESS shows thirdView and activates the field; only a matching
                // address enables firstView.
                when {
                    email.isEmpty() -> {
                        (t.binding.secondView as TextInputEditText).isActivated = false

                        (t.binding.thirdView as TextView).isGone = true
                        (t.binding.firstView as TextView).isEnabled = false
                    }

                    !Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches() -> {

                        (t.binding.secondView as TextInputEditText).isActivated = true

                        (t.binding.thirdView as TextView).isGone = false
                        (t.binding.firstView as TextView).isEnabled = false
                    }

                    else -> {

                        (t.binding.secondView as TextInputEditText).isActivated = false

                        (t.binding.thirdView as TextView).isGone = true
                        (t.binding.firstView as TextView).isEnabled = true
                    }
                }

            }


            2.toByte() -> {
                val t = target as MatchedActivity
                val messageEdit = t.binding.messageEdit as EditText
                val sendButton = t.binding.sendButton as View

                // Unlike tag 0, this does not trim, so a message of spaces alone still enables
                // send.
                sendButton.isEnabled = messageEdit.text.toString().isEmpty().not()
            }

            3.toByte() -> {
                val t = target as PhoneAuthActivity
                val phoneNumber = (t.binding.phoneEdit as EditText).text.toString()
                (t.binding.nextButton as TextView).isEnabled = TextUtils.isEmpty(phoneNumber).not()
            }

            4.toByte() -> {

                val t = target as ShortTextInputHost
                // Tags 4 and 6 use a limit of 150 and tag 5 a limit of 500; for example, 151
                // characters activate the layout and show the warning, while a null s hides the
                // warning.
                t.requireBinding().inputLayout.isActivated = s != null && s!!.length > 150
                t.requireBinding().limitWarning.isGone = s == null || s!!.length <= 150
            }

            5.toByte() -> {

                val t = target as LongTextInputHost
                t.requireBinding().inputLayout.isActivated = s != null && s!!.length > 500
                t.requireBinding().limitWarning.isGone = s == null || s!!.length <= 500
            }

            6.toByte() -> {

                val t = target as LimitedTextInputHost

                (t.binding.inputLayout as TextInputLayout).isActivated = s != null && s!!.length > 150
                (t.binding.limitWarning as TextView).isGone = s == null || s!!.length <= 150
            }

            7.toByte() -> {
                // A null s leaves every view unchanged; confirm is enabled only for 1 to 500
                // characters, so 0 or 501 characters disable it.
                if (s != null) {

                    val t = target as TextFormHost

                    (t.viewBinding_.inputLayout as TextInputLayout).isActivated = s.length > 500
                    (t.viewBinding_.warningText as TextView).isGone = s.length <= 500

                    (t.viewBinding_.confirmButton as TextView).isEnabled = s.length in (1..500)
                }
            }
            else -> {

                // Same rule as tag 7 with a limit of 150, applied directly to the binding passed
                // in as target.
                if (s != null) {

                    val t = target as InputFormBinding

                    (t.inputLayout as TextInputLayout).isActivated = s.length > 150
                    (t.limitText as TextView).isGone = s.length <= 150

                    (t.confirmButton as TextView).isEnabled = s.length in (1..150)
                }
            }
        }
    }
}
