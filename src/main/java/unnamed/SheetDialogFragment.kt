/*
 * Shows a seven-page walkthrough as a full dialog. The binding is inflated and set as content when
 * the dialog is constructed. onCreate then wires the skip text, the ViewPager2 adapter, a page
 * callback and the tab indicator. Pages builds each page from the PAGES factory list, and both the
 * skip text and the final page's done text call dismiss().
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.databinding.ActivityTutorialBinding
import com.quaranex.meeff.databinding.ItemTutorialFifthBinding
import com.quaranex.meeff.databinding.ItemTutorialFinalBinding
import com.quaranex.meeff.databinding.ItemTutorialFirstBinding
import com.quaranex.meeff.databinding.ItemTutorialFourthBinding
import com.quaranex.meeff.databinding.ItemTutorialSecondBinding
import com.quaranex.meeff.databinding.ItemTutorialSixthBinding
import com.quaranex.meeff.databinding.ItemTutorialThirdBinding

/**
 * The first-run tutorial that MainActivity shows once (kind 0), as a dialog over the main screen:
 * the walkthrough pages of TutorialActivity's layouts, with an indicator; skip and the last page's
 * done button close it (MainActivity then runs its startup checks on dismiss).
 */
class SheetDialogFragment(context: Context, themeResId: Int, private val kind: Int) : Dialog(context, themeResId) {

    private val binding = ActivityTutorialBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.skipTextview.setOnClickListener { dismiss() }
        // Keeps up to three pages on either side of the current one alive, so most of the seven
        // pages stay inflated once they have been created.
        binding.viewpager2.offscreenPageLimit = 3
        binding.viewpager2.adapter = Pages()
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last page has its own done button.
                binding.skipTextview.visibility = if (position == PAGES.size - 1) View.GONE else View.VISIBLE
            }
        })
        // The mediator creates one tab per adapter item, so the indicator gets seven tabs, and the
        // empty lambda leaves them unconfigured. attach() needs the adapter set first, which the
        // line above ensures.
        TabLayoutMediator(binding.indicator, binding.viewpager2) { _, _ -> }.attach()
    }

    private inner class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = PAGES.size

        /**
         * Using the position as the view type gives every page its own type. onCreateViewHolder
         * can then index PAGES directly, and a holder is never recycled into a different page, so
         * onBindViewHolder has nothing to do.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = PAGES[viewType](LayoutInflater.from(parent.context), parent)
            if (page is ItemTutorialFinalBinding) {
                page.doneTextview.setOnClickListener { dismiss() }
            }
            return object : RecyclerView.ViewHolder(page.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    private companion object {
        /**
         * List order is page order. The final binding must stay last, since the page callback
         * treats index size - 1 as the page with its own button.
         */
        val PAGES: List<(LayoutInflater, ViewGroup) -> ViewBinding> = listOf(
            { i, p -> ItemTutorialFirstBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialSecondBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialThirdBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialFourthBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialFifthBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialSixthBinding.inflate(i, p, false) },
            { i, p -> ItemTutorialFinalBinding.inflate(i, p, false) },
        )
    }
}
