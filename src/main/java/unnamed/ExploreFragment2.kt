/*
 * Sets up a lounge screen with a two-page tab pager, an options button and a view-mode button, all
 * wired to WaitingRoomViewModel. On view creation it shows a toast with the waiting count fetched
 * from the view model. It restores the saved view mode from prefs, and it observes tabModeLike to
 * switch pages and hide or show the mode button. Binding is assigned in onCreateView, so it must
 * run before onViewCreated uses it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import unnamed.TabLayoutMediator
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.launch

class ExploreFragment2 : BaseFragment() {

    val viewModel: WaitingRoomViewModel by viewModels()

    lateinit var viewBinding: FragmentLoungeDashboardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lounge_dashboard, container, false)
        viewBinding = FragmentLoungeDashboardBinding.bind(view)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            val str = viewModel.getWaitingCount()
            toast(str)
        }

        viewBinding.run {
            fragmentViewpager.run {
                // Swiping is disabled, so the page changes only through code, such as the
                // tabModeLike observer below.
                isUserInputEnabled = false
                adapter = TabPagerAdapter(this@ExploreFragment2)
            }
            //attach tab layout to view pager
            TabLayoutMediator(titleTablayout, fragmentViewpager) { tab, position ->
                tab.text = when (position) {
                    // Position 0 is titled "Menu 1"; every other position gets "Menu 2".
                    0 -> "Menu 1"
                    else -> "Menu 2"
                }
            }.attach()

            //explore options
            optionImageview.setOnClickListener {
                // On page 1 the button opens the select activity directly; on any other page it
                // opens the option dialog first.
                when(fragmentViewpager.currentItem) {
                    1 -> {
                        mainActivity.startSelectActivity()
                    }
                    else -> {
                        LoungeOptionDialog(requireContext(), object : LoungeOptionDialog.AdapterListener {
                            override fun onSelectMode(isChecked: Boolean) {
                                // A checked mode goes to the home activity, and an unchecked one
                                // goes to the select activity.
                                when(isChecked) { //view mode
                                    true -> {
                                        mainActivity.startHomeActivity()
                                    }
                                    false -> {
                                        mainActivity.startSelectActivity()
                                    }
                                }
                            }

                        }).show()
                    }
                }
            }

            //view mode
            modeImageview.run {
                // With no saved value this defaults to true, which is reported as
                // "view_mode_thumb".
                isActivated = prefs.getBoolean("lounge_view_mode", true)
                viewModel.setLastMode(when(isActivated) {
                    true -> "view_mode_thumb"
                    else -> "view_mode_list"
                })
                setOnClickListener {
                    // Passes the button's current activated state as it stands, not a toggled
                    // copy.
                    viewModel.setViewMode(isActivated)
                }
            }
            viewModel.tabModeLike.observe(viewLifecycleOwner) {
                viewBinding.apply {
                    // Posting queues the page switch on the UI thread instead of running it inside
                    // the observer callback.
                    fragmentViewpager.post {
                        fragmentViewpager.currentItem = when(it) {
                            true -> 1
                            else -> 0
                        }
                    }
                    // true.run { !it } evaluates to !it, so the mode button is hidden when
                    // tabModeLike is true (page 1) and shown otherwise.
                    modeImageview.isVisible = true.run { !it }
                }
            }
        }
    }
}
