/*
 * Hosts the login pages as fragments. The first page is placed only on a fresh start. After
 * recreation the fragment manager restores whichever page was showing, and placing the first page
 * again would reset the flow.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.quaranex.meeff.kr.R
import unnamed.DirectLoginBinding
import unnamed.LoginFragment
import unnamed.RegisterTermsFragment

/**
 * Hosts the e-mail login and the sign-up pages, one fragment at a time in R.id.container. Opened
 * for a provider's sign-up (extra "regProviderId") it starts at the terms page, else at the e-mail
 * login. The fragments finish it with RESULT_OK once the user is logged in.
 */
class DirectLoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    // The layout's root is also the container the fragments go in (DispatchingFunction's kind 27).
    val binding: DirectLoginBinding by lazy {
        // Inflated without a parent because it becomes the content view in onCreate.
        val root = layoutInflater.inflate(R.layout.activity_direct_login, null, false) as FrameLayout
        DirectLoginBinding(root, root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)
        if (savedInstanceState == null) {
            // Only the presence of "regProviderId" is checked; its value is not read here.
            val first = if (intent.hasExtra("regProviderId")) RegisterTermsFragment() else LoginFragment()
            supportFragmentManager.commit {
                replace(R.id.container, first)
            }
        }
    }
}
