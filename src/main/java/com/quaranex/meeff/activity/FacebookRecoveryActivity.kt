/*
 * Shows the recovery screen: it inflates the layout, builds the binding by looking up the title
 * and back image by id, and makes the back image finish the activity.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R
import unnamed.ActivityFacebookRecoveryBinding
import unnamed.ViewFinder

/**
 * The account recovery My page opens for a user who must move from Facebook sign-in to email
 * (EmailRecoveryCallback): its title bar and back (the R8-merged ClickActionListener's kind 14,
 * written here). The recovery steps its navigation host showed are not in the first commit.
 */
class FacebookRecoveryActivity : BaseActivity() {

    lateinit var binding: ActivityFacebookRecoveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView below attaches the root.
        val root = layoutInflater.inflate(R.layout.activity_facebook_recovery, null, false)
        binding = ActivityFacebookRecoveryBinding(
            root as LinearLayout,
            ViewFinder.findChildViewById(R.id.title_textview, root) as TextView,
            ViewFinder.findChildViewById(R.id.top_left_imageview, root) as ImageView,
        )
        setContentView(binding.root)
        // Finishing removes this screen, so the activity below it in the back stack shows again.
        binding.backImageView.setOnClickListener { finish() }
    }
}
