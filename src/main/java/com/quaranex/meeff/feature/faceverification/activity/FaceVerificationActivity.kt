/*
 * Only sets the layout and the status bar style; the layout's navigation host takes over from
 * there, so the steps and their order live in the navigation graph, not here.
 */
package com.quaranex.meeff.feature.faceverification.activity

import android.os.Bundle
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * Face verification: its steps (intro, terms, photo, detector, complete or failed) are fragments
 * that lead from one to the next; the layout's NavHostFragment holds them (graph xml/nav_face_verification) and opens on the intro.
 */
class FaceVerificationActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verification)
        setStatusBarStyle(false)
    }
}
