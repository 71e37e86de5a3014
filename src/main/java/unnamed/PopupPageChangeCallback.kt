/*
 * Drives the popup dialog's pager from ViewPager2 events. When scrolling goes idle it starts one
 * repeating job that advances a page every three seconds, a drag cancels that job, and each page
 * selection rewrites the indicator text. The job lives in holder.autoScrollJob, so this callback
 * and the holder share it.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.delay

/**
 * The popup dialog's pages (MultiPageChangeListener's kind 10): the "n / total" indicator of the
 * page shown, and a page turn every 3 seconds while nobody drags.
 */
internal class PopupPageChangeCallback(private val holder: PopupViewModelHolder) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        // SCROLL_STATE_SETTLING is not handled, so a running loop keeps going while a page
        // animates into place.
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // The null check keeps idle events from starting a second loop while one is running.
                if (holder.autoScrollJob == null) {
                    holder.autoScrollJob = holder.aoRepeatOnStarted {
                        while (true) {
                            delay(3000L)
                            val pager = holder.binding.viewPager
                            // Advances one page every 3000 ms with no wrap at the end; the indicator
                            // in onPageSelected uses position modulo the list size.
                            pager.setCurrentItem(pager.currentItem + 1, true)
                        }
                    }
                }
            }

            // Dragging cancels and forgets the job, so the next idle state after the drag starts a
            // fresh three-second wait.
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                holder.autoScrollJob?.cancel()
                holder.autoScrollJob = null
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val binding = holder.binding
        val length = holder.bannerAdapter.currentList.size

        // A single item or empty list hides the indicator, and the modulo below then never divides
        // by zero.
        if (length <= 1) {
            binding.labelView.isGone = true
            return
        }
        // Position 4 in a 3-item list gives index 1, shown as 2 of 3.
        val idx = position % holder.bannerAdapter.currentList.size
        val text = holder.getString(R.string.ao_popup_indicator, idx + 1, holder.bannerAdapter.currentList.size)
        val spanText = SpannableString(text)
        val targetText = "/"

        // Only the first slash is coloured; text without one is shown uncoloured.
        val index = text.indexOf(targetText)
        if (index != -1) {
            // requireContext throws if the holder is no longer attached, so this runs only while
            // the dialog is shown.
            val color = holder.requireContext().getColor(R.color.ao_text_describe)
            spanText.setSpan(ForegroundColorSpan(color), index, index + targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Before layout the height is 0, so the text waits for the first global layout and the
        // listener removes itself so it runs once.
        val labelView: AOTextView = binding.labelView
        if (labelView.height <= 0) {
            // Each early selection adds its own one-shot listener holding the text built for that
            // position.
            labelView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    labelView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    labelView.text = spanText
                }
            })
        } else {
            labelView.text = spanText
        }
    }
}
