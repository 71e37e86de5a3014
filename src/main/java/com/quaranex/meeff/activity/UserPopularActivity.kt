/*
 * Shows the signed-in user's own name, age, flag, colors and first photo, then requests
 * popular-nation data from the server. The header is filled only when the user's own record is
 * available, and PopularNationsCallback handles the server reply.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DynamicResFinder
import unnamed.UserPopularBindingInflater
import unnamed.GlideRequestBuilder
import unnamed.UserPopularBinding
import unnamed.GlideRequestManager
import unnamed.PopularNationsCallback
import unnamed.RestClient
import unnamed.PopularActivityClickListener

class UserPopularActivity : BaseActivity() {

    /**
     * The binding is created on first access, which happens at setContentView in onCreate.
     */
    val bindingHolder = lazy(UserPopularBindingInflater(this))
    val binding:UserPopularBinding
        get() {
            val instance = bindingHolder.value
            return instance as UserPopularBinding
        }

    val labelResIds:IntArray = intArrayOf(R.string.ids_renewal_00607, R.string.ids_renewal_00608, R.string.ids_renewal_00609, R.string.ids_renewal_00610, R.string.ids_renewal_00611, R.string.ids_renewal_00398)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setStatusBarStyle(false)

        binding.backButton.setOnClickListener(PopularActivityClickListener(this, 0))
        binding.actionButton.setOnClickListener(PopularActivityClickListener(this, 1))

        // If the own-user record is null, the header views keep their layout defaults.
        GlobalApplication.instance.dataHandler.getMe()?.let { me ->
            binding.flagView.setBackgroundResource(DynamicResFinder.getFlagResource(this, me.nationalityCode))
            binding.nameTextview.setText(me.name)
            binding.ageTextview.setText(me.ageString)
            binding.gradientView.setBackgroundResource(me.colorGradientRes)
            binding.colorView.setBackgroundColor(me.colorCode)

            ((com.bumptech.glide.Glide.with(this) as GlideRequestManager)
                .load(me.firstPhotoUrl)
                .centerCrop() as GlideRequestBuilder)
                .into(binding.photoImageview)
        }

        // Called just before the GET request to /user/popular/nation/v2.
        refreshSession()
        RestClient.sendGet("/user/popular/nation/v2", null, PopularNationsCallback(this), true)
    }
}
