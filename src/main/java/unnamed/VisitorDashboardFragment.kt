/*
 * A fragment that shows visitors in tabbed pages. onCreateView inflates the layout, checks that
 * each required child exists and stores the views in viewBinding. onViewCreated wires click
 * listeners, the pager and tabs, and the saved view mode, then observes the view model and
 * registers with the global visitor handler. onVisitorChanged then refreshes the banner, the empty
 * state and the tab titles from the handler's counts. onResume and onPause toggle the handler's
 * dashboard flag, and onDestroyView unregisters the listener.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import unnamed.TabLayoutMediator
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.VisitorHandler
import kotlinx.coroutines.launch

class VisitorDashboardFragment : BaseFragment2(), VisitorHandler.OnVisitorChangedListener {
    /**
     * The view model is created lazily, on the first read of value.
     */
    @JvmField
    val viewModelDelegate: Lazy<VisitorDashboardViewModel> = viewModels()
    @JvmField
    var reportDialog: Dialog2? = null
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentVisitorDashboardBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_visitor_dashboard, container, false)

        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.fragment_viewpager
        val pager = ViewFinder.findChildViewById(R.id.fragment_viewpager, view) as ViewPager2?
        if (pager != null) {
            missingId = R.id.mode_imageview
            val modeImageView = ViewFinder.findChildViewById(R.id.mode_imageview, view) as ImageView?
            if (modeImageView != null) {
                missingId = R.id.no_result_action_textview
                val noResultActionTextView = ViewFinder.findChildViewById(R.id.no_result_action_textview, view) as TextView?
                if (noResultActionTextView != null) {
                    missingId = R.id.no_result_layout
                    val noResultLayout = ViewFinder.findChildViewById(R.id.no_result_layout, view) as LinearLayout?
                    if (noResultLayout != null) {
                        missingId = R.id.no_result_title_textview
                        // The title text view and the toolbar are only checked for presence and
                        // are not kept in the binding.
                        if ((ViewFinder.findChildViewById(R.id.no_result_title_textview, view) as TextView?) != null) {
                            missingId = R.id.tips_imageview
                            val tipsImageView = ViewFinder.findChildViewById(R.id.tips_imageview, view) as ImageView?
                            if (tipsImageView != null) {
                                missingId = R.id.title_banner_textview
                                val titleBannerTextView = ViewFinder.findChildViewById(R.id.title_banner_textview, view) as TextView?
                                if (titleBannerTextView != null) {
                                    missingId = R.id.title_tablayout
                                    val titleTabLayout = ViewFinder.findChildViewById(R.id.title_tablayout, view) as TabLayout?
                                    if (titleTabLayout != null) {
                                        missingId = R.id.toolbar
                                        if ((ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?) != null) {
                                            // Assumes the inflated root is a LinearLayout.
                                            val root = view as LinearLayout
                                            val binding = FragmentVisitorDashboardBinding()
                                            binding.pager = pager
                                            binding.modeImageView = modeImageView
                                            binding.noResultActionTextView = noResultActionTextView
                                            binding.noResultLayout = noResultLayout
                                            binding.tipsImageView = tipsImageView
                                            binding.titleBannerTextView = titleBannerTextView
                                            binding.titleTabLayout = titleTabLayout
                                            viewBinding = binding

                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Reached only if ThrowHelper.fail returns.
        return null
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated, before the view goes away, because
        // onVisitorChanged reads viewBinding.
        GlobalApplication.instance.visitorHandler.unregisterVisitorChangedListener(this)

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // The handler is told the dashboard is active only between onResume and onPause.
        GlobalApplication.instance.visitorHandler.isActivatedVisitorDashboard = false
    }

    override fun onResume() {
        super.onResume()

        GlobalApplication.instance.let { application ->
            application.visitorHandler.let {
                it.isActivatedVisitorDashboard = true
                it.clearNewBadge(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.let { binding ->
            val viewPager = binding.pager as ViewPager2

            (binding.tipsImageView as ImageView).setOnClickListener(ProfileViewClickListener(this, 0))

            (binding.modeImageView as ImageView).let {
                // The saved mode defaults to true when the key is absent, and activated means
                // thumbnail mode. For example, with no stored key the mode becomes
                // view_mode_thumb.
                it.isActivated = getPreferences().getBoolean("visitor_view_mode", true)

                viewModelDelegate.value.modeHolder.value = if (it.isActivated) "view_mode_thumb" else "view_mode_list"

                it.setOnClickListener(ProfileViewClickListener(this, 1))
            }

            (binding.noResultActionTextView as TextView).setOnClickListener(ProfileViewClickListener(this, 2))

            viewPager.let {
                // Swiping is disabled, so pages change only through the tabs or from code.
                it.isUserInputEnabled = false

                it.adapter = TabPagerAdapter(this)

                it.registerOnPageChangeCallback(VisitorPageChangeListener(this))

                // Tab titles come from VisitorTabTitles, which is also reused in onVisitorChanged
                // to retitle the tabs.
                TabLayoutMediator(binding.titleTabLayout as TabLayout, it, VisitorTabTitles(this)).attach()
            }
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed rather
        // than the fragment.
        viewModelDelegate.value.visitorsLiveData.observe(viewLifecycleOwner, FunctionWrapper2(VisitorTabModeObserver(this), 10))

        // Registration comes last, after viewBinding is set, because callbacks read it.
        GlobalApplication.instance.visitorHandler.registerVisitorChangedListener(this)
    }

    override fun onVisitorChanged() {
        Log.d("visitor", "onVisitorChanged")

        val visitorHandler = GlobalApplication.instance.visitorHandler

        viewBinding.let { binding ->
            val currentPage = (binding.pager as ViewPager2).currentItem

            // Three cases pick the banner text. With promotionCount 0 and itemCount 5, the first
            // string is formatted with 5. With 2 and 5, the second string is formatted with 5.
            // With 2 and 0, the third string is used with no count.
            var counts = String.format(getString(R.string.ids_renewal_01212), visitorHandler.itemCount)
            if (visitorHandler.promotionCount > 0 && visitorHandler.itemCount > 0) {
                counts = String.format(getString(R.string.ids_renewal_01315), visitorHandler.itemCount)
            }
            else if (visitorHandler.promotionCount > 0 && visitorHandler.itemCount == 0) {
                counts = getString(R.string.ids_renewal_01314)
            }

            (binding.titleBannerTextView as TextView).let {
                // The strings are treated as HTML markup.
                it.text = Html.fromHtml(counts, Html.FROM_HTML_MODE_LEGACY)

                // The banner shows only on the first page and only when items plus promotions
                // exceed 0. For example, 0 items and 0 promotions hide it.
                it.isVisible = visitorHandler.itemCount + visitorHandler.promotionCount > 0 && currentPage == 0
            }

            (binding.noResultLayout as LinearLayout).isVisible = visitorHandler.totalRowCount <= 0

            // The tabs' titles carry the counts, so they are titled again as the visits change.
            (binding.titleTabLayout as TabLayout).let { tabs ->
                for (i in 0 until tabs.tabCount) tabs.getTabAt(i)?.let { VisitorTabTitles(this).onConfigureTab(it, i) }
            }
        }

        // Any positive promotion count launches the promotion dialog task on every change.
        if (visitorHandler.promotionCount > 0) {
            // lifecycleScope cancels the task when the fragment's lifecycle is destroyed, and the
            // task is invoked with the launched coroutine's scope.
            lifecycleScope.launch { VisitorPromotionDialogTask(this@VisitorDashboardFragment)(this) }
        }
    }
}
