package unnamed

import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R

/**
 * With kind 0, p1 is a loading flag. Any other kind ignores p1 and shows a confirmation dialog.
 */
internal class HotPickDialogCallback(private val activity: HotPickMainActivity, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind.toInt()) {
            // A null or false p1 hides the loading indicator. Only an explicit true shows it.
            0 -> if (p1 as Boolean? == true) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }

            else -> {
                val cw = DialogBinding2.inflate(activity.layoutInflater)
                val av = AlertDialogBuilder(activity)
                val ev = StringHelper.createViewWrapper(av, cw.root, av)

                cw.messageText.setText(R.string.ids_renewal_01832)
                cw.confirmButton.setText(R.string.ids_renewal_01523)
                cw.confirmButton.setOnClickListener { ev.dismiss(); activity.finish() }
                cw.cancelButton.setText(R.string.btn_cancel)
                cw.cancelButton.setOnClickListener(DialogDismissListener(ev, 18))
                val window = ev.window
                // The window style is applied only when the dialog has a window. Show still runs
                // when it is null.
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
                ev.show()
            }
        }
    }
}
