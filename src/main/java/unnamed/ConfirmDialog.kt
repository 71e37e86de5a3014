/*
 * Bottom-sheet dialog that shows a renewal message and then either confirms or just closes. The
 * view binding is inflated lazily on first use in init, so the content is set before onCreate
 * runs. onCreate then fills in the subtitle and attaches the two click handlers.
 */
package unnamed

import android.os.Bundle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class ConfirmDialog(val activity: BaseActivity, val listener: RenewalConfirmListener) : ExpandedBottomSheetDialog(activity, 6) {
    private val binding by lazy { DialogSubsRenewalBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GlobalApplication.getCurrentUser()?.let {
            // New users read the third product entry and everyone else reads the fourth. The
            // entry's second value is formatted as an integer. With no current user, the subtitle
            // keeps its inflated text.
            val pair = if (it.isNewUser()) IabProductIds.productValues[2] else IabProductIds.productValues[3]
            binding.subtitleView.text = String.format(activity.getString(R.string.ids_renewal_01687),
                (pair.second as Number).toInt()
            )
        }

        binding.view.setOnClickListener {
            // The dialog is dismissed before the listener is notified, whereas a title click only
            // dismisses it.
            dismiss()
            listener.activate(BaseActivity.NO_VALUE)
        }

        binding.titleView.setOnClickListener {
            dismiss()
        }
    }
}
