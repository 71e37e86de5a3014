/*
 * Picks one of two fragments by the signed-in user's Plus subscription and places it in the
 * container; the fragments do the rest. The close button hands off to HotPickDialogCallback
 * instead of finishing directly.
 */
package com.quaranex.meeff.feature.hotpick.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import unnamed.ActivityHotPickMainBinding
import unnamed.HotPickDefaultFragment
import unnamed.HotPickDialogCallback
import unnamed.HotPickSubsUserFragment

/**
 * Today's hot pick users (HotPickUserHandler, loaded before this screen opens). Plus subscribers
 * swipe through them as a card stack; everyone else sees four cards. Closing asks first.
 */
class HotPickMainActivity : BaseActivity() {
    val binding: ActivityHotPickMainBinding by lazy {
        // The binding is built by hand from the inflated root, so it depends on these ids existing
        // in activity_hot_pick_main.
        val root = layoutInflater.inflate(R.layout.activity_hot_pick_main, null, false) as ConstraintLayout
        ActivityHotPickMainBinding(root, root.findViewById(R.id.close_imageview), root.findViewById(R.id.fragment_container))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener { HotPickDialogCallback(this, 1).invoke(null) }
        // After recreation the fragment manager restores the fragment already placed, so a
        // fragment is added only on a first start.
        if (savedInstanceState == null) {
            // A null current user counts as not subscribed and gets the default fragment.
            val fragment: Fragment = if (GlobalApplication.instance.dataHandler.me?.isPlusSubscriptionUser == true) {
                HotPickSubsUserFragment()
            } else {
                HotPickDefaultFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }
}
