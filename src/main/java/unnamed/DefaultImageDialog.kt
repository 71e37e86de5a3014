/*
 * Setup waits until onCreate, so the views are built the first time the dialog is shown rather
 * than when it is constructed. Both the action text and the close button only dismiss the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.quaranex.meeff.kr.R

/**
 * Tells a user still on the default profile image that a photo of their own is needed first
 * (the same info layout the explore screen shows such users).
 */
class DefaultImageDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the window background cleared, the layout's own shape is all that shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.titleTextview.setText(R.string.ids_renewal_00815)
        binding.actionTextview.setText(R.string.ids_renewal_00816)
        binding.actionTextview.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
