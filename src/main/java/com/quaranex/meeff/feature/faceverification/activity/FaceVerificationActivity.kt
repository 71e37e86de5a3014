package com.quaranex.meeff.feature.faceverification.activity

import android.os.Bundle
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationIntroFragment
import com.quaranex.meeff.kr.R

/**
 * Face verification: its steps (intro, terms, photo, detector, complete or failed) are fragments
 * that lead from one to the next; this screen holds them and opens on the intro.
 */
class FaceVerificationActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verification)
        setStatusBarStyle(false)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.face_verification_container, FaceVerificationIntroFragment(), "intro")
                .commit()
        }
    }
}
