/*
 * Shows offerwall ads and a footer row in a RecyclerView, using one of three ad row layouts or a
 * footer layout. getItemViewType picks the layout from the row's class, the global list type
 * config and isCompact, and returns an AdViewType ordinal. onCreateViewHolder switches on that
 * same ordinal to inflate the layout, look up its child views and wrap them in an AdViewHolder
 * tagged with one of the private Byte type constants. onBindViewHolder branches on that tag to
 * cast the positional slots of AdItemBinding to the view class each layout put there. A per-holder
 * coroutine job runs a participation timer and is cancelled on every rebind and on recycling.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.ui.view.AOButtonView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.AOTwoLineButtonView
import co.vellezo.offerwall.base.ui.view.AOTwoLineTextView
import co.vellezo.offerwall.common.ext.aoFromHtml
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOAds
import co.vellezo.offerwall.model.entity.AOFooter
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The suppression covers the unchecked cast of the shared diff callback to ItemCallback<AOAds>;
 * AOAd rows and the AOFooter row both pass through it as AOAds. holderFactory is the scope handed
 * to every AdViewHolder, itemActionHandler is passed unchanged to each AdViewHolder, viewTracker
 * is called from the footer holder's callback, onAdClick receives the AOAd under a clicked row,
 * and isCompact swaps the LIST layout for the BRAND one.
 */
@Suppress("UNCHECKED_CAST")
class AdListAdapter(
    val holderFactory: CoroutineScope,
    val itemActionHandler: (Long) -> String,
    val viewTracker: () -> Unit,
    val onAdClick: (AOAd) -> Unit,
    val isCompact: Boolean,
) : ListAdapter<AOAds, RecyclerView.ViewHolder>(OfferwallDiffCallback.ADS as DiffUtil.ItemCallback<AOAds>) {

    /**
     * Reads through getItem, so a position outside the current list throws instead of returning
     * null.
     */
    fun getAdAt(position: Int): AOAds = getItem(position)

    /**
     * ListAdapter declares getItem protected; overriding it as public lets code outside the
     * adapter read rows.
     */
    public override fun getItem(position: Int): AOAds = super.getItem(position)

    /**
     * The returned ordinal must match a branch in onCreateViewHolder. For example, an AOAd under
     * the LIST config with isCompact true gives BRAND, and any AOAds subclass other than AOAd or
     * AOFooter fails at once with an IllegalStateException naming the item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is AOAd -> {
                // The layout follows the global Vellezo list type at bind time, so changing that
                // config while the list is shown only affects rows created afterwards.
                when (Vellezo.config.listType) {
                    VellezoListType.FEED -> AdViewType.FEED
                    VellezoListType.LIST -> if (isCompact) AdViewType.BRAND else AdViewType.LIST
                }.ordinal
            }

            AOFooter -> AdViewType.FOOTER.ordinal
            else -> error("Not an ad list row: $item")
        }
    }

    /**
     * Binding runs as a fixed sequence of steps: image, initial visibility, title, subtitle, new
     * badge, reward, highlight badge, call to action, timer. Each step branches on holder.type,
     * and later steps overwrite visibility chosen by earlier ones, so their order matters. Holders
     * are reused, so any view state a step changes has to be set for both outcomes, or a row keeps
     * state from the ad it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is AdViewHolder -> {
                // Only AdViewHolders are created for AOAd rows, so this cast holds as long as
                // getItemViewType and onCreateViewHolder stay in step.
                val ad = item as AOAd
                val binding = holder.binding as AdItemBinding

                // Stops a timer started for the ad this holder showed before, so it does not keep
                // updating the row once it shows a different ad.
                holder.job?.cancel()

                when (holder.type) {
                    AD_VIEW_HOLDER_TYPE_BRAND -> {
                        // A null, empty or whitespace-only wideIconImage becomes null through
                        // ifBlank, so the brand row falls back to thumbImage. For example,
                        // wideIconImage "  " loads thumbImage.
                        val imageUrl = ad.let { it.wideIconImage?.ifBlank { null } ?: it.thumbImage }
                        AOImageLoader.downloadFileAsync(imageUrl, binding.firstView as AppCompatImageView)
                    }

                    AD_VIEW_HOLDER_TYPE_FEED -> {
                        AOImageLoader.downloadFileAsync(ad.thumbImage, binding.seventhView as AppCompatImageView)
                    }

                    else -> {
                        // Only the LIST layout passes a placeholder drawable to the loader.
                        AOImageLoader.downloadFileAsync(
                            ad.iconImage,
                            binding.thirdView as AppCompatImageView,
                            R.drawable.ao_ic_list_placeholder,
                        )
                    }
                }

                when (holder.type) {
                    // Resets visibility on each bind. BRAND hides its sixth slot (the time view),
                    // and LIST starts with the plain call-to-action button shown and the two-line
                    // timer button hidden. FEED has no reset here because its reward step below
                    // sets both reward views in full.
                    AD_VIEW_HOLDER_TYPE_BRAND -> (binding.sixthView as AOTextView).visibility = View.GONE
                    AD_VIEW_HOLDER_TYPE_FEED -> Unit
                    else -> {
                        (binding.firstView as AOButtonView).visibility = View.VISIBLE
                        (binding.sixthView as AOTwoLineButtonView).visibility = View.GONE
                    }
                }

                // aoFromHtml followed by toString turns the HTML title into plain text without
                // styling spans.
                val adTitle = ad.title.aoFromHtml().toString()

                // The title sits in a different slot per layout: seventh for BRAND and LIST, sixth
                // for FEED.
                when (holder.type) {
                    AD_VIEW_HOLDER_TYPE_BRAND -> (binding.seventhView as AOTextView).text = adTitle
                    AD_VIEW_HOLDER_TYPE_FEED -> (binding.sixthView as AOTextView).text = adTitle
                    else -> (binding.seventhView as AOTextView).text = adTitle
                }

                val subtitle = ad.subtitleWithoutReward.aoFromHtml().toString()
                (binding.subtitleView as AOTextView).text = subtitle

                val isNewBadge = ad.isNewBadge
                // BRAND and FEED keep the new badge icon in the second slot, LIST in the fourth.
                when (holder.type) {
                    AD_VIEW_HOLDER_TYPE_BRAND, AD_VIEW_HOLDER_TYPE_FEED ->
                        (binding.secondView as AppCompatImageView).isVisible = isNewBadge
                    else -> (binding.fourthView as AppCompatImageView).isVisible = isNewBadge
                }

                when (holder.type) {
                    AD_VIEW_HOLDER_TYPE_BRAND -> (binding.fourthView as ConstraintLayout).isEnabled = ad.callToActionEnabled
                    AD_VIEW_HOLDER_TYPE_FEED -> {
                        // Picks one-line or two-line reward text. For example, rewardName "Coins"
                        // with rewardText "Coins 300" shows a two-line view with top "Coins" and
                        // bottom "300". rewardText "300" shows "300" on one line. "Get Coins" also
                        // counts as containing the name, but removePrefix leaves it whole as the
                        // bottom text.
                        val hasRewardName = ad.rewardText.contains(ad.rewardName)
                        if (hasRewardName) {
                            (binding.thirdView as AOTextView).isVisible = false
                            (binding.fourthView as AOTwoLineTextView).apply {
                                isVisible = true
                                setButtonEnabled(true)
                                topText = ad.rewardName
                                bottomText = ad.rewardText.removePrefix(ad.rewardName + " ")
                                setLabelPosition(TextLabelPosition.LabelBottom)
                            }
                        } else {
                            (binding.fourthView as AOTwoLineTextView).isVisible = false
                            (binding.thirdView as AOTextView).apply {
                                isVisible = true
                                isEnabled = true
                                text = ad.rewardText
                            }
                        }
                    }
                    else -> {
                        // An enabled call to action, or a disabled one with both isNextParticipate
                        // and isDelayCompleted false, reaches the plain button with its enabled
                        // state. For example, if the call to action is disabled and
                        // isDelayCompleted is true, the two-line timer button is disabled instead.
                        if (ad.callToActionEnabled || (ad.isNextParticipate.not() && ad.isDelayCompleted.not())) {
                            (binding.firstView as AOButtonView).setButtonEnabled(ad.callToActionEnabled)
                        } else {
                            (binding.sixthView as AOTwoLineButtonView).setButtonEnabled(false)
                        }
                    }
                }

                when (holder.type) {
                    AD_VIEW_HOLDER_TYPE_BRAND -> Unit
                    AD_VIEW_HOLDER_TYPE_FEED -> {
                        val badge = ad.highlightBadge
                        val badgeView = binding.firstView as AOTextView

                        // Visibility is set before the null check, so an ad without a badge hides
                        // a badge left over from an earlier bind.
                        badgeView.isVisible = badge != null
                        if (badge != null) {
                            badgeView.text = badge.text
                            // Color.parseColor throws IllegalArgumentException for a colour string
                            // it cannot parse, and that ends this bind.
                            val backgroundTintList = ColorStateList.valueOf(Color.parseColor(badge.color))
                            badgeView.backgroundTintList = backgroundTintList
                        }
                    }

                    else -> {
                        val badge = ad.highlightBadge
                        val badgeView = binding.secondView as AOTextView

                        badgeView.isVisible = badge != null
                        if (badge != null) {
                            badgeView.text = badge.text
                            // Unlike FEED, the LIST badge also takes the badge colour for its
                            // text, not only for its background tint.
                            val badgeColor = Color.parseColor(badge.color)
                            val backgroundTintList = ColorStateList.valueOf(badgeColor)
                            badgeView.setTextColor(badgeColor)
                            badgeView.backgroundTintList = backgroundTintList
                        }
                    }
                }

                // Runs after the reward step and may overwrite the visibility that step chose for
                // the same views.
                if (ad.callToActionEnabled) {
                    when (holder.type) {
                        AD_VIEW_HOLDER_TYPE_BRAND -> {
                            // removePrefix strips the reward name plus one space. For example,
                            // rewardName "Coins" with rewardText "Coins 300" gives "300". If
                            // rewardText does not start with "Coins " it is shown unchanged.
                            val reward = ad.rewardText.removePrefix(ad.rewardName + " ")
                            (binding.thirdView as AOTextView).text = reward
                        }

                        AD_VIEW_HOLDER_TYPE_FEED -> {
                            // isRewardSame is true when rewardText lacks the reward name, which
                            // gives the one-line view. This repeats the reward step's split, so an
                            // enabled call to action keeps that choice.
                            val isRewardSame = ad.rewardText.contains(ad.rewardName).not()
                            (binding.thirdView as AOTextView).isVisible = isRewardSame
                            (binding.fourthView as AOTwoLineTextView).isVisible = isRewardSame.not()
                        }

                        else -> {
                            val reward = ad.rewardText.removePrefix(ad.rewardName + " ")
                            val cta = binding.firstView as AOButtonView
                            cta.isVisible = true
                            (binding.sixthView as AOTwoLineButtonView).isVisible = false
                            cta.setText(reward)
                        }
                    }
                } else {
                    when (holder.type) {
                        AD_VIEW_HOLDER_TYPE_BRAND -> {
                            (binding.thirdView as AOTextView).text = ad.callToAction
                        }

                        AD_VIEW_HOLDER_TYPE_FEED -> {
                            // With the call to action disabled, a completed ad shows callToAction
                            // as disabled one-line text. Any other ad shows callToAction in the
                            // two-line view with the label on top, replacing whatever the reward
                            // step displayed.
                            if (ad.isCompleted) {
                                (binding.fourthView as AOTwoLineTextView).isVisible = false
                                (binding.thirdView as AOTextView).apply {
                                    isVisible = true
                                    text = ad.callToAction
                                    isEnabled = false
                                }
                            } else {
                                (binding.thirdView as AOTextView).isVisible = false
                                (binding.fourthView as AOTwoLineTextView).apply {
                                    isVisible = true
                                    setButtonEnabled(false)
                                    topText = ad.callToAction
                                    setLabelPosition(TextLabelPosition.LabelTop)
                                }
                            }
                        }

                        else -> {
                            val cta = binding.firstView as AOButtonView
                            val timerCta = binding.sixthView as AOTwoLineButtonView
                            // With the call to action disabled, a completed LIST ad shows
                            // callToAction on the plain button. Otherwise the two-line timer
                            // button is shown with callToAction as its top line.
                            if (ad.isCompleted) {
                                timerCta.isVisible = false
                                cta.isVisible = true
                                cta.setText(ad.callToAction)
                            } else {
                                cta.isVisible = false
                                timerCta.isVisible = true
                                timerCta.topText = ad.callToAction
                            }
                        }
                    }

                    // A timer starts only for ads whose call to action is disabled and that have
                    // isNextParticipate or isDelayCompleted set. The job is kept on the holder so
                    // the next bind and onViewRecycled can cancel it, and it runs in the holder's
                    // scope with the ad captured at this bind.
                    if (ad.isNextParticipate || ad.isDelayCompleted) {
                        holder.job = holder.scope.launch {
                            holder.updateParticipateTimer(ad)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val callback = itemActionHandler
        val holderFactory = this.holderFactory

        val viewHolder = when (viewType) {
            AdViewType.FEED.ordinal -> {
                val view = inflater.inflate(R.layout.ao_feed_item, parent, false)
                // missingId records which lookup is running. Returning null from the labelled run
                // skips to the throw after it, so the NullPointerException, through
                // getResourceName, names the first child view that was not found.
                var missingId = R.id.ao_bottom_layout
                run findViews@{
                    // The bottom layout here, and the barrier below, are looked up only to require
                    // that they exist; their values are not kept.
                    ViewFinder.findChildViewById(R.id.ao_bottom_layout, view) as ConstraintLayout?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_highlight_badge
                    val highlightBadge = ViewFinder.findChildViewById(R.id.ao_feed_highlight_badge, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_new
                    val newIcon = ViewFinder.findChildViewById(R.id.ao_feed_new, view) as AppCompatImageView?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_reward
                    val reward = ViewFinder.findChildViewById(R.id.ao_feed_reward, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_reward_two_line
                    val rewardTwoLine = ViewFinder.findChildViewById(R.id.ao_feed_reward_two_line, view) as AOTwoLineTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_subtitle
                    val subtitle = ViewFinder.findChildViewById(R.id.ao_feed_subtitle, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_feed_title
                    val title = ViewFinder.findChildViewById(R.id.ao_feed_title, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_reward_barrier
                    ViewFinder.findChildViewById(R.id.ao_reward_barrier, view) as Barrier?
                        ?: return@findViews null
                    missingId = R.id.ao_thumb_image
                    val thumbImage = ViewFinder.findChildViewById(R.id.ao_thumb_image, view) as AppCompatImageView?
                        ?: return@findViews null
                    // Argument order fixes which slot each bind step casts. In FEED the first slot
                    // is the highlight badge, second the new icon, third the one-line reward,
                    // fourth the two-line reward, sixth the title and seventh the thumbnail.
                    val binding = AdItemBinding(
                        view as CardView, highlightBadge, newIcon, reward, rewardTwoLine, subtitle, title, thumbImage,
                    )
                    AdViewHolder(binding, holderFactory, callback, AD_VIEW_HOLDER_TYPE_FEED).apply {
                        // The listener receives a position and reads the row at click time instead
                        // of capturing an ad, so a holder rebound to another ad reports its
                        // current one. Rows that are not AOAd are ignored.
                        setOnAOItemViewDebounceClickListener { position ->
                            val clicked = getItem(position)
                            if (clicked is AOAd) {
                                onAdClick(clicked)
                            }
                        }
                    }
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            AdViewType.LIST.ordinal -> {
                val view = inflater.inflate(R.layout.ao_list_item, parent, false)
                var missingId = R.id.ao_list_cta
                run findViews@{
                    val cta = ViewFinder.findChildViewById(R.id.ao_list_cta, view) as AOButtonView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_highlight_badge
                    val highlightBadge = ViewFinder.findChildViewById(R.id.ao_list_highlight_badge, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_icon
                    val icon = ViewFinder.findChildViewById(R.id.ao_list_icon, view) as AppCompatImageView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_new
                    val newIcon = ViewFinder.findChildViewById(R.id.ao_list_new, view) as AppCompatImageView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_reward_barrier
                    ViewFinder.findChildViewById(R.id.ao_list_reward_barrier, view) as Barrier?
                        ?: return@findViews null
                    missingId = R.id.ao_list_subtitle
                    val subtitle = ViewFinder.findChildViewById(R.id.ao_list_subtitle, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_timer_cta
                    val timerCta = ViewFinder.findChildViewById(R.id.ao_list_timer_cta, view) as AOTwoLineButtonView?
                        ?: return@findViews null
                    missingId = R.id.ao_list_title
                    val title = ViewFinder.findChildViewById(R.id.ao_list_title, view) as AOTextView?
                        ?: return@findViews null
                    // LIST slots: first the call-to-action button, second the highlight badge,
                    // third the icon, fourth the new icon, sixth the two-line timer button,
                    // seventh the title.
                    val binding = AdItemBinding(
                        view as ConstraintLayout, cta, highlightBadge, icon, newIcon, subtitle, timerCta, title,
                    )
                    AdViewHolder(binding, holderFactory, callback, AD_VIEW_HOLDER_TYPE_LIST).apply {
                        setOnAOItemViewDebounceClickListener { position ->
                            val clicked = getItem(position)
                            if (clicked is AOAd) {
                                onAdClick(clicked)
                            }
                        }
                    }
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            AdViewType.BRAND.ordinal -> {
                val view = inflater.inflate(R.layout.ao_brand_list_item, parent, false)
                var missingId = R.id.ao_brand_list_icon
                run findViews@{
                    val icon = ViewFinder.findChildViewById(R.id.ao_brand_list_icon, view) as AppCompatImageView?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_new
                    val newIcon = ViewFinder.findChildViewById(R.id.ao_brand_list_new, view) as AppCompatImageView?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_reward
                    val reward = ViewFinder.findChildViewById(R.id.ao_brand_list_reward, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_reward_layout
                    val rewardLayout = ViewFinder.findChildViewById(R.id.ao_brand_list_reward_layout, view) as ConstraintLayout?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_subtitle
                    val subtitle = ViewFinder.findChildViewById(R.id.ao_brand_list_subtitle, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_time
                    val time = ViewFinder.findChildViewById(R.id.ao_brand_list_time, view) as AOTextView?
                        ?: return@findViews null
                    missingId = R.id.ao_brand_list_title
                    val title = ViewFinder.findChildViewById(R.id.ao_brand_list_title, view) as AOTextView?
                        ?: return@findViews null
                    // BRAND slots: first the icon, second the new icon, third the reward text,
                    // fourth the reward layout whose enabled state tracks callToActionEnabled,
                    // sixth the time view, seventh the title.
                    val binding = AdItemBinding(
                        view as ConstraintLayout, icon, newIcon, reward, rewardLayout, subtitle, time, title,
                    )
                    AdViewHolder(binding, holderFactory, callback, AD_VIEW_HOLDER_TYPE_BRAND).apply {
                        setOnAOItemViewDebounceClickListener { position ->
                            val clicked = getItem(position)
                            if (clicked is AOAd) {
                                onAdClick(clicked)
                            }
                        }
                    }
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            AdViewType.FOOTER.ordinal -> {
                val view = inflater.inflate(R.layout.ao_footer_item, parent, false)
                // The footer needs only one child view, so its failure message names that id
                // directly instead of tracking missingId.
                val footerTop = ViewFinder.findChildViewById(R.id.ao_footer_top, view) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ao_footer_top)
                    )
                // The lambda only forwards to viewTracker; FooterViewHolder decides when to call
                // it.
                val footerViewHolder = FooterViewHolder(view as FrameLayout, footerTop) {
                    viewTracker()
                }
                footerViewHolder
            }

            else -> error("Unknown view type: $viewType")
        }

        return viewHolder
    }

    /**
     * Cancels the timer when RecyclerView recycles the holder, so a timer does not keep running
     * for a row that has left the screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdViewHolder) {
            holder.job?.cancel()
        }
    }

    /**
     * These constants tag holders for the branches in onBindViewHolder and are separate from the
     * AdViewType ordinals. LIST is never matched by name there: any tag other than BRAND or FEED
     * is bound through the else branches.
     */
    private companion object {
        // Layout kinds of AdViewHolder.type
        private const val AD_VIEW_HOLDER_TYPE_BRAND: Byte = 0
        private const val AD_VIEW_HOLDER_TYPE_FEED: Byte = 1
        private const val AD_VIEW_HOLDER_TYPE_LIST: Byte = 2
    }
}
