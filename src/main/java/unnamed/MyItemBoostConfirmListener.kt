/*
 * Click handler for a confirm dialog's button. It dismisses the dialog first, then asks the view
 * model to request the boost item.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.MyItemActivity

/**
 * My items' confirmation that a boost is wanted while the user is hidden from Explore (the
 * dialog's action 5, which MyItemClickListener gives the R8-merged DialogActionListener; that
 * class's kind 5 in the tree is the main screen's rating answer): the boost is asked for.
 */
class MyItemBoostConfirmListener(private val dialog: Dialog2, private val activity: MyItemActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // requestItem either offers a held boost through the message result or, when none is held,
        // runs MyItemClickListener kind 5.
        activity.viewModel.requestItem(activity, "boost")
    }
}
