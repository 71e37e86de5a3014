/*
 * Plain web screen whose toolbar title and support button visibility come from the intent, and
 * whose setupViews simply finishes the activity.
 */
package co.vellezo.offerwall.base.ui.web

import co.vellezo.offerwall.base.ui.BaseWebActivity

class WebActivity : BaseWebActivity() {

    override fun setupToolbar(title: String, isSupportVisible: Boolean) {
        viewBinding.toolbar.setup(title, isSupportVisible, ::navigateToBack, ::navigateToSupport)
    }

    /**
     * 뒤로가기 처리 함수
     */
    override fun setupViews() {
        // Finish
        finish()
    }

    /**
     * Toolbar 설정
     */
    override fun initEventObservers() {
        // A missing title shows as empty text, and a missing isSupportVisible hides the support
        // button.
        val titleToolbar = intent.getStringExtra("title") ?: ""
        val isSupportVisible = intent.getBooleanExtra("isSupportVisible", false)

        viewBinding.toolbar.setup(
            titleToolbar,
            isSupportVisible,
            ::navigateToBack,
            ::navigateToSupport,
        )
    }
}
