/*
 * Hosts MineFragment in its container under a titled bar. openTapjoyPlacement shows the given
 * progress dialog and requests the named placement's content. When the content is ready it
 * dismisses the dialog and shows the content; when the request fails it only dismisses the dialog.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.quaranex.meeff.fragment.MineFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.SimpleTJPlacementListener
import com.tapjoy.TJPlacement
import com.tapjoy.Tapjoy
import unnamed.TJError

/**
 * The ruby quest My page's offerwall row and the shop's menu open: the offerwalls that earn rubies
 * (MineFragment), under a title bar with back (the R8-merged ClickListener's kind 17, written here).
 * The Tapjoy offerwall opens here as the "Offerwall-Plus" placement, with MineFragment's progress
 * dialog shown until its content is ready or the request fails (as SuspendDispatchLambda's kind 15
 * opens it for the newer screen).
 */
class RubyQuestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ruby_quest)
        findViewById<TextView>(R.id.title_textview).setText(R.string.free_charging_station)
        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener { finish() }
        // Adding the fragment only on a fresh start keeps the one the fragment manager restores
        // after recreation from being replaced by a new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, MineFragment()).commit()
        }
    }

    fun openTapjoyPlacement(placementName: String, progressDialog: MaterialDialog) {
        progressDialog.show()
        val placement = Tapjoy.getPlacement(placementName, object : SimpleTJPlacementListener() {
            override fun onContentReady(placement: TJPlacement) {
                // runOnUiThread moves the dialog and content calls onto the main thread, which
                // view changes require; if already on it, they run at once.
                runOnUiThread {
                    progressDialog.dismiss()
                    placement.showContent()
                }
            }

            override fun onRequestFailure(placement: TJPlacement, error: TJError) {
                // On failure no message is shown; closing the dialog is all that happens.
                runOnUiThread { progressDialog.dismiss() }
            }
        })
        placement.requestContent()
    }
}
