/*
 * Builds the service information screen's binding by hand from the inflated layout. It then wires
 * three rows to open AppTermsDetailActivity with a title id, and the back arrow to close the
 * screen.
 */
package com.quaranex.meeff.terms

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import unnamed.AppTermsListBinding
import unnamed.ViewFinder

/**
 * Settings' service information: the terms of service, the privacy policy and the location terms,
 * each opened in AppTermsDetailActivity under its title (as the sign-up terms open them).
 */
class AppTermsListActivity : BaseActivity() {

    lateinit var binding: AppTermsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_app_terms_list, null, false)
        // The arguments are positional and must follow the binding constructor's order. A view
        // missing from the layout, or of another type, makes its cast fail when the screen opens.
        binding = AppTermsListBinding(
            root as LinearLayout,
            ViewFinder.findChildViewById(R.id.locationTextView, root) as TextView,
            ViewFinder.findChildViewById(R.id.oslTextView, root) as TextView,
            ViewFinder.findChildViewById(R.id.privacyTextView, root) as TextView,
            ViewFinder.findChildViewById(R.id.top_left_imageview, root) as ImageView,
            ViewFinder.findChildViewById(R.id.tosTextView, root) as TextView,
        )
        setContentView(binding.root)
        binding.topLeftImage.setOnClickListener { finish() }
        // These kr title ids are among those documentUrl maps to the terms of service, the privacy
        // policy and the location terms.
        binding.tosText.setOnClickListener { openTerms(R.string.ids_renewal_00022) }
        binding.privacyText.setOnClickListener { openTerms(R.string.ids_renewal_00023) }
        binding.locationText.setOnClickListener { openTerms(R.string.ids_renewal_00024) }
    }

    /**
     * The detail screen reads this extra to pick both its title and its document.
     */
    fun openTerms(titleResId: Int) {
        val intent = Intent(this, AppTermsDetailActivity::class.java)
        intent.putExtra("titleResId", titleResId)
        startActivity(intent)
    }
}
