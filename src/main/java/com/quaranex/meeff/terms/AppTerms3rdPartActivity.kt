/*
 * Shows the offerwall terms and reports the user's choice as the activity result. The result
 * starts as cancelled, and only a successful agreement call on the server turns it to OK before
 * the screen closes.
 */
package com.quaranex.meeff.terms

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * The third-party (offerwall) terms the ruby quest screen (MineFragment) asks for before it opens an
 * offerwall. Agreeing records the agreement on the server and returns RESULT_OK; disagreeing, back
 * or a failed request returns RESULT_CANCELED, which MineFragment takes as declining.
 */
class AppTerms3rdPartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_terms_3rd_part)
        // Set first so that every other way out, including back, the close tap and the deny tap,
        // leaves the caller a cancel.
        setResult(Activity.RESULT_CANCELED)
        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener { finish() }
        findViewById<TextView>(R.id.deny_textview).setOnClickListener { finish() }
        findViewById<TextView>(R.id.agree_textview).setOnClickListener { agree() }
    }

    private fun agree() {
        // Without a signed-in user the tap does nothing and the screen stays open.
        val user = GlobalApplication.getInstance().dataHandler.me ?: return
        RestClient.agreeThirdPartAppTerms(user.id, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // A failed call closes the screen with the cancel result already set in onCreate.
            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                finish()
            }
        })
    }
}
