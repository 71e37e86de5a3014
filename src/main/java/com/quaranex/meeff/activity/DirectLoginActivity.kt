package com.quaranex.meeff.activity

import android.os.Bundle
import androidx.fragment.app.commit
import com.quaranex.meeff.kr.R
import unnamed.DirectLoginBinding
import unnamed.DispatchingFunction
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

    @Suppress("UNCHECKED_CAST")
    val binding: DirectLoginBinding by lazy(DispatchingFunction(this, 27) as () -> DirectLoginBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)
        if (savedInstanceState == null) {
            val first = if (intent.hasExtra("regProviderId")) RegisterTermsFragment() else LoginFragment()
            supportFragmentManager.commit {
                replace(R.id.container, first)
            }
        }
    }
}
