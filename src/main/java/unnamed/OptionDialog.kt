/*
 * Shows a bottom sheet dialog whose binding is inflated lazily and set as content at construction.
 * On create, it fills the product detail text from an entry chosen by the current user. Both
 * option buttons only dismiss it.
 */
package unnamed

import android.os.Bundle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class OptionDialog(val activity: BaseActivity, val data: OptionDialogData): ExpandedBottomSheetDialog(activity, 6) {

    val binding by lazy { SubsLikeDialogBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a current user the detail text stays unset.
        GlobalApplication.getCurrentUser()?.let {
            // New users read entry 2, everyone else entry 3
            IabProductIds.products[if (it.isNewUser) 2 else 3].apply {
                // The entry's second value is formatted into the string resource as an Int.
                ReportHelper.setFormattedText(
                    arrayOf<Any>((this.second as Number).toInt()),
                    1,
                    activity.getString(R.string.ids_renewal_01687),
                    binding.txtProductDetails
                )
            }
        }

        binding.firstOptionButton.setOnClickListener {
            dismiss()
        }

        binding.secondOptionButton.setOnClickListener {
            dismiss()
        }
    }
}
