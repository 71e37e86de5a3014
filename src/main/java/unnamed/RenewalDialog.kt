package unnamed

import android.os.Bundle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalDialog(val activity: BaseActivity, val tag: RenewalTag) : ExpandedBottomSheetDialog(activity, 6) {
    /**
     * The binding is created lazily, and the first read happens in init, so it exists before
     * onCreate runs.
     */
    val binding: Lazy<Any?> = lazy(ViewBindingFactory(this, 27))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = GlobalApplication.getCurrentUser()
        if (user != null) {
            val view = (this.binding.value as RenewalDialogBinding).messageText
            val string = activity.getString(R.string.ids_renewal_01687)
            val isNewUser = user.isNewUser()
            val m = IabProductIds.productPairs
            // New users read entry 2 of productPairs and everyone else reads entry 3; the second
            // element of that pair is the month count.
            val pair = if (isNewUser) m[2] else m[3]
            val monthCount = (pair.second as Number).toInt()
            // The month count goes in as the only format argument; without a current user the
            // message text stays unformatted.
            setFormattedText(arrayOf<Any?>(monthCount), 1, string, view)
        }
        (this.binding.value as RenewalDialogBinding).primaryButton.setOnClickListener(RenewalDialogClickListener(this, 0))
        (this.binding.value as RenewalDialogBinding).secondaryButton.setOnClickListener(RenewalDialogClickListener(this, 1))
    }

    /**
     * The content view must be set here so the binding views exist before onCreate sets text and
     * listeners.
     */
    init {
        this.setContentView((this.binding.value as RenewalDialogBinding).root)
    }
}
