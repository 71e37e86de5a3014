/*
 * Coupon code entry screen. The submit button is enabled only while the input is non-empty, and
 * tapping it hands the text to the view model. The view model's registered, failed and canceled
 * LiveData then decide which result dialog is shown or whether the screen closes. Result dialogs
 * cannot be dismissed by back or an outside tap. Their confirm button closes the screen, while
 * their close button leaves the user on it to try again.
 */
package com.quaranex.meeff.feature.coupon.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.kr.databinding.DialogCouponResultBinding
import unnamed.AlertDialogBuilder
import unnamed.CouponInputBinding
import unnamed.CouponViewModel
import unnamed.Dialog2
import unnamed.DialogBinding2
import unnamed.StringHelper

class CouponInputActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built on first access in onCreate. The text watcher then reaches the same instance through
     * the activity.
     */
    val binding: CouponInputBinding by lazy {
        CouponInputBinding.inflate(layoutInflater)
    }

    private val viewModel: CouponViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)
        // Observers are bound to this activity's lifecycle. The Boolean chooses between two icon
        // and message pairs for the same dialog.
        viewModel.registered.observe(this, {
            if (it) {
                showResultDialog(R.drawable.ic_question_d40, getString(R.string.co_coupon_msg_04))
            } else {
                showResultDialog(R.drawable.alert1_d40, getString(R.string.co_coupon_msg_05))
            }
        })
        // Any failure event shows the same dialog, whatever value it carries.
        viewModel.failed.observe(this, {
            showResultDialog(R.drawable.alert2_d40, getString(R.string.co_coupon_msg_03))
        })
        viewModel.canceled.observe(this, {
            finish()
        })

        binding.closeTextView.setOnClickListener {
            finish()
        }
        binding.submitTextView.setOnClickListener {
            viewModel.submit(binding.inputEditText.text.toString())
        }
        // Keeps the submit button enabled only while there is text.
        binding.inputEditText.addTextChangedListener(TextChangedListener(this))
    }

    /**
     * Keeps a reference to the activity to reach its binding.
     */
    internal class TextChangedListener(private val act: CouponInputActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // TextUtils.isEmpty is true for both null and zero-length text.
            act.binding.submitTextView.isEnabled = !TextUtils.isEmpty(s)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Builds a new dialog on each call, so repeated events can stack several dialogs.
     */
    fun showResultDialog(image: Int, message: String?) {
        val dialogBinding = DialogCouponResultBinding.inflate(layoutInflater)
        val builder = AlertDialogBuilder(this)
        builder.setView(dialogBinding.root)
        val dialog = Dialog2(builder)

        dialogBinding.iconImageview.setBackgroundResource(image)
        dialogBinding.titleTextview.text = message
        dialogBinding.closeTextview.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.confirmTextview.setOnClickListener { _ ->
            dialog.dismiss()
            finish()
        }
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Asks for confirmation before leaving. Cancel only closes the dialog, while confirm also
     * finishes the activity.
     */
    fun showCancelDialog() {
        val dialogBinding = DialogBinding2.inflate(layoutInflater)
        val builder = AlertDialogBuilder(this)
        val dialog: Dialog2 = StringHelper.createViewWrapper(builder, dialogBinding.root, builder)

        dialogBinding.messageText.setText(R.string.ids_renewal_01804)
        dialogBinding.cancelButton.apply {
            setText(R.string.btn_cancel)
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialogBinding.confirmButton.apply {
            setText(R.string.ids_renewal_01805)
            setOnClickListener {
                dialog.dismiss()
                finish()
            }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false)
        dialog.show()
    }

}
