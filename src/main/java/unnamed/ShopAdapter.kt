/*
 * Turns a list of ShopData rows into shop views. getItemViewType reads each row's viewType_,
 * onCreateViewHolder inflates the matching layout with the activity's inflater and checks its
 * required children with ViewFinder, and onBindViewHolder passes the position to the holder built
 * for it. Each kind wraps the views it found in a binding object and hands that, with this
 * adapter, to its holder class. A missing child ends construction through BindingChecks.fail, with
 * the resource name of the first absent id. Callers fill list, and attachedHolders follows
 * RecyclerView's attach and detach callbacks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ShopData

/**
 * The shop's list (MultiTypeListAdapter's kind 6): one row per ShopData, whose viewType picks the
 * layout (0 ruby info, 1 subscription, 2 special offers, 3 reward, 4 title, 5 special like,
 * 6 custom location, 7 cross filter, 8 explore block, 9 explore history, 10 explore undo, 11 reset,
 * 12 visitor, otherwise the description row); attached holders are kept in attachedHolders.
 */
class ShopAdapter(@JvmField val activity : ShopActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. Each element must be a non-null ShopData, because getItemViewType
     * casts every entry to it; nothing in this class adds to it.
     */
    val list : ArrayList<Any?> = ArrayList()
    /** The holders currently attached; the attach and detach callbacks fill it. */
    val attachedHolders : ArrayList<Any?> = ArrayList()

    /**
     * The row count reads list directly, so whoever changes list must also notify the adapter.
     */
    override fun getItemCount() : Int = list.size

    /**
     * The kind comes straight from viewType_. Any value outside 0 to 12, for example 13 or -1,
     * falls through to the description row in onCreateViewHolder.
     */
    override fun getItemViewType(position : Int) : Int = (list[position] as ShopData).viewType_

    /**
     * Binding is delegated to the holder with only the position. The cast requires every holder
     * created here to be a BaseViewHolder and throws ClassCastException otherwise.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        (holder as BaseViewHolder).onBindViewHolder(position)
    }

    /**
     * Each branch inflates one layout and checks its required children in a fixed order. It then
     * does one of three things: returns a holder built from those children, assigns holder for the
     * final return, or calls BindingChecks.fail with the resource name of the first missing id.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        // Set by branches that do not return early. If a lookup fails, the fail call runs and
        // holder stays null.
        var holder : RecyclerView.ViewHolder? = null
        // Every row is inflated through this activity's layoutInflater, so the rows take the
        // activity's theme.
        val shopActivity : ShopActivity = activity
        // Kinds 0 and 1 each keep their own missingId, while the remaining kinds share the one
        // declared in the else block.
        if (viewType == 0) {
            // The shop rows inflate with a null parent, so the root's layout params from
            // the XML are not applied; the other kinds pass parent with attachToRoot
            // false.
            val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_ruby_info, null, false)
            // missingId is advanced just before each lookup, so when a check fails it already
            // names that view. For example, with expire and history found but recharge missing, it
            // holds recharge_textview at the fail call.
            var missingId = R.id.expire_textview
            val expire = ViewFinder.findChildViewById(R.id.expire_textview, view) as TextView?
            if (expire != null) {
                missingId = R.id.history_textview
                val history = ViewFinder.findChildViewById(R.id.history_textview, view) as TextView?
                if (history != null) {
                    missingId = R.id.recharge_textview
                    val recharge = ViewFinder.findChildViewById(R.id.recharge_textview, view) as TextView?
                    if (recharge != null) {
                        // The ruby lookup is the one exception: missingId is set only after this
                        // lookup fails, on the line below.
                        val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                        if (ruby != null) {
                            // The root must be a LinearLayout. Any other root type throws
                            // ClassCastException here instead of reaching the fail path.
                            val layout = view as LinearLayout
                            val binding = ShopRubyInfoBinding(layout, expire, history, recharge, ruby)
                            return ShopRubyInfoViewHolder(this, binding)
                        }
                        missingId = R.id.ruby_textview
                    }
                }
            }
            // Reached for any missing child. getResourceName turns the id into its full
            // package:type/name form for the message.
            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else if (1 == viewType) {
            // Seventeen ids are checked in sequence, each stored in missingId before its lookup,
            // so the message names whichever view the chain stopped at.
            val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_subscription, null, false)
            var missingId = R.id.basic_layout
            val basicLayout = ViewFinder.findChildViewById(R.id.basic_layout, view) as FrameLayout?
            if (basicLayout != null) {
                missingId = R.id.basic_view_detail_textview
                // basic_view_detail_textview and plus_view_detail_textview are checked for
                // presence only; neither is passed into SubscriptionBinding.
                if ((ViewFinder.findChildViewById(R.id.basic_view_detail_textview, view) as TextView?) != null) {
                    missingId = R.id.plus_item_icon_view
                    // plus_item_icon_view, subscription_active_bottom_margin and
                    // subscription_active_more_view are kept as plain View, so their classes are
                    // not constrained by a cast.
                    val plusIcon = ViewFinder.findChildViewById(R.id.plus_item_icon_view, view)
                    if (plusIcon != null) {
                        missingId = R.id.plus_item_pass_time_layout
                        val plusPassLayout = ViewFinder.findChildViewById(R.id.plus_item_pass_time_layout, view) as LinearLayout?
                        if (plusPassLayout != null) {
                            missingId = R.id.plus_item_pass_time_textview
                            val plusPassTime = ViewFinder.findChildViewById(R.id.plus_item_pass_time_textview, view) as TextView?
                            if (plusPassTime != null) {
                                missingId = R.id.plus_layout
                                val plusLayout = ViewFinder.findChildViewById(R.id.plus_layout, view) as FrameLayout?
                                if (plusLayout != null) {
                                    missingId = R.id.plus_view_detail_textview
                                    if ((ViewFinder.findChildViewById(R.id.plus_view_detail_textview, view) as TextView?) != null) {
                                        missingId = R.id.subscription_active_background
                                        val activeBackground = ViewFinder.findChildViewById(R.id.subscription_active_background, view) as LinearLayout?
                                        if (activeBackground != null) {
                                            missingId = R.id.subscription_active_bottom_margin
                                            val activeBottomMargin = ViewFinder.findChildViewById(R.id.subscription_active_bottom_margin, view)
                                            if (activeBottomMargin != null) {
                                                missingId = R.id.subscription_active_hour_pass_info_textview
                                                val activeHourPassInfo = ViewFinder.findChildViewById(R.id.subscription_active_hour_pass_info_textview, view) as TextView?
                                                if (activeHourPassInfo != null) {
                                                    missingId = R.id.subscription_active_layout
                                                    val activeLayout = ViewFinder.findChildViewById(R.id.subscription_active_layout, view) as LinearLayout?
                                                    if (activeLayout != null) {
                                                        missingId = R.id.subscription_active_more_view
                                                        val activeMoreView = ViewFinder.findChildViewById(R.id.subscription_active_more_view, view)
                                                        if (activeMoreView != null) {
                                                            missingId = R.id.subscription_active_subtitle_textview
                                                            val activeSubtitle = ViewFinder.findChildViewById(R.id.subscription_active_subtitle_textview, view) as TextView?
                                                            if (activeSubtitle != null) {
                                                                missingId = R.id.subscription_active_upgrade_textview
                                                                val activeUpgrade = ViewFinder.findChildViewById(R.id.subscription_active_upgrade_textview, view) as TextView?
                                                                if (activeUpgrade != null) {
                                                                    missingId = R.id.subscription_item_layout
                                                                    // This cast requires subscription_item_layout to be
                                                                    // a HorizontalScrollView; a view of another class
                                                                    // throws ClassCastException instead of reaching the
                                                                    // fail call.
                                                                    val itemLayout = ViewFinder.findChildViewById(R.id.subscription_item_layout, view) as HorizontalScrollView?
                                                                    if (itemLayout != null) {
                                                                        missingId = R.id.title_icon_imageview
                                                                        val titleIcon = ViewFinder.findChildViewById(R.id.title_icon_imageview, view) as ImageView?
                                                                        if (titleIcon != null) {
                                                                            missingId = R.id.title_textview
                                                                            val titleText = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                                                                            if (titleText != null) {
                                                                                val layout = view as LinearLayout
                                                                                // The arguments follow the lookup order minus the
                                                                                // two presence-only detail texts: seventeen checks
                                                                                // yield fifteen views, which with the root make
                                                                                // sixteen arguments.
                                                                                val binding = SubscriptionBinding(
                                                                                    layout,
                                                                                    basicLayout,
                                                                                    plusIcon,
                                                                                    plusPassLayout,
                                                                                    plusPassTime,
                                                                                    plusLayout,
                                                                                    activeBackground,
                                                                                    activeBottomMargin,
                                                                                    activeHourPassInfo,
                                                                                    activeLayout,
                                                                                    activeMoreView,
                                                                                    activeSubtitle,
                                                                                    activeUpgrade,
                                                                                    itemLayout,
                                                                                    titleIcon,
                                                                                    titleText
                                                                                )
                                                                                // Kind 1 is the only kind that builds a
                                                                                // PassBannerViewHolder.
                                                                                return PassBannerViewHolder(this, binding)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports in the same way as kind 0: missingId holds the last id assigned before the
            // chain broke.
            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // Shared default id for the missing-view message in the shop branches below;
            // some branches overwrite it before reporting.
            var missingId = R.id.price_textview
            if (2 == viewType) {
                // The special offers row holds four sections (adblock, boost, exploration package
                // and face talk), plus a scroll view and a main layout. A missing child inside a
                // section is reported at once under its own id. A missing section or row-level
                // view is reported through sectionMissingId after the chain ends.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_special_offer, null, false)
                var sectionMissingId = R.id.adblock_layout
                val adblock = ViewFinder.findChildViewById(R.id.adblock_layout, view)
                if (adblock != null) {
                    // These views are looked up inside the adblock section, not the whole
                    // row, because every section reuses ids such as main_cardview.
                    val adblockExpired = ViewFinder.findChildViewById(R.id.adblock_expired_textview, adblock) as TextView?
                    if (adblockExpired == null) {
                        // The child's name is resolved through the section's resources, and the
                        // method returns straight away rather than continuing the chain.
                        BindingChecks.fail("Missing required view with ID: " + adblock.resources.getResourceName(R.id.adblock_expired_textview))
                        return holder!!
                    }
                    val adblockHitLabel = ViewFinder.findChildViewById(R.id.adblock_hit_label, adblock)
                    if (adblockHitLabel == null) {
                        BindingChecks.fail("Missing required view with ID: " + adblock.resources.getResourceName(R.id.adblock_hit_label))
                        return holder!!
                    }
                    val adblockPrice = ViewFinder.findChildViewById(R.id.adblock_price_textview, adblock) as TextView?
                    if (adblockPrice == null) {
                        BindingChecks.fail("Missing required view with ID: " + adblock.resources.getResourceName(R.id.adblock_price_textview))
                        return holder!!
                    }
                    val adblockCard = ViewFinder.findChildViewById(R.id.main_cardview, adblock) as CardView?
                    if (adblockCard == null) {
                        BindingChecks.fail("Missing required view with ID: " + adblock.resources.getResourceName(R.id.main_cardview))
                        return holder!!
                    }
                    // A bare cast used as a check: it throws ClassCastException unless the section
                    // root is a LinearLayout, and the result is not stored.
                    adblock as LinearLayout
                    // The adblock binding keeps only its four children; the section root is not
                    // passed in.
                    val adblockBinding = AdblockOfferBinding(adblockExpired, adblockHitLabel, adblockPrice, adblockCard)
                    sectionMissingId = R.id.boost_layout
                    // Each section is checked in order: adblock, then boost, then
                    // exploration package, then face talk. sectionMissingId always names
                    // the first section that is absent.
                    val boost = ViewFinder.findChildViewById(R.id.boost_layout, view)
                    if (boost != null) {
                        val boostBestLabel = ViewFinder.findChildViewById(R.id.boost_best_label, boost)
                        if (boostBestLabel == null) {
                            BindingChecks.fail("Missing required view with ID: " + boost.resources.getResourceName(R.id.boost_best_label))
                            return holder!!
                        }
                        val boostExpired = ViewFinder.findChildViewById(R.id.boost_expired_textview, boost) as TextView?
                        if (boostExpired == null) {
                            BindingChecks.fail("Missing required view with ID: " + boost.resources.getResourceName(R.id.boost_expired_textview))
                            return holder!!
                        }
                        val boostPrice = ViewFinder.findChildViewById(R.id.boost_price_textview, boost) as TextView?
                        if (boostPrice == null) {
                            BindingChecks.fail("Missing required view with ID: " + boost.resources.getResourceName(R.id.boost_price_textview))
                            return holder!!
                        }
                        val boostCard = ViewFinder.findChildViewById(R.id.main_cardview, boost) as CardView?
                        if (boostCard == null) {
                            BindingChecks.fail("Missing required view with ID: " + boost.resources.getResourceName(R.id.main_cardview))
                            return holder!!
                        }
                        boost as LinearLayout
                        // Like adblock, the boost binding holds only its children, whereas both
                        // package bindings below also take their section root.
                        val boostBinding = BoostOfferBinding(boostBestLabel, boostExpired, boostPrice, boostCard)
                        sectionMissingId = R.id.exploration_package_layout
                        // The exploration children are checked in the same order as the face talk
                        // children: badge, discount, card, origin price, price, sold out.
                        val explorationLayout = ViewFinder.findChildViewById(R.id.exploration_package_layout, view)
                        if (explorationLayout != null) {
                            val explorationBadge = ViewFinder.findChildViewById(R.id.discount_badge_textview, explorationLayout) as TextView?
                            if (explorationBadge == null) {
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.discount_badge_textview))
                                return holder!!
                            }
                            val explorationDiscount = ViewFinder.findChildViewById(R.id.discount_textview, explorationLayout) as TextView?
                            if (explorationDiscount == null) {
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.discount_textview))
                                return holder!!
                            }
                            val explorationCard = ViewFinder.findChildViewById(R.id.main_cardview, explorationLayout) as CardView?
                            if (explorationCard == null) {
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.main_cardview))
                                return holder!!
                            }
                            val explorationOriginPrice = ViewFinder.findChildViewById(R.id.origin_price_textview, explorationLayout) as TextView?
                            if (explorationOriginPrice == null) {
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.origin_price_textview))
                                return holder!!
                            }
                            val explorationPrice = ViewFinder.findChildViewById(R.id.price_textview, explorationLayout) as TextView?
                            if (explorationPrice == null) {
                                // missingId still holds price_textview here, as set before the
                                // kind branches, so this message names the same id as the lookup
                                // above it.
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(missingId))
                                return holder!!
                            }
                            val explorationSoldOut = ViewFinder.findChildViewById(R.id.sold_out_layout, explorationLayout) as FrameLayout?
                            if (explorationSoldOut == null) {
                                BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.sold_out_layout))
                                return holder!!
                            }
                            // The section root is cast inline here, so a root that is not a
                            // LinearLayout throws while the binding is being built.
                            val explorationBinding = PackageOfferBinding(
                                explorationLayout as LinearLayout,
                                explorationBadge,
                                explorationDiscount,
                                explorationCard,
                                explorationOriginPrice,
                                explorationPrice,
                                explorationSoldOut
                            )
                            // The face talk section uses the same child ids as the
                            // exploration section, so it is searched only within its own
                            // layout.
                            val faceTalkLayout = ViewFinder.findChildViewById(R.id.face_talk_package_layout, view)
                            if (faceTalkLayout != null) {
                                val faceTalkBadge = ViewFinder.findChildViewById(R.id.discount_badge_textview, faceTalkLayout) as TextView?
                                if (faceTalkBadge == null) {
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.discount_badge_textview))
                                    return holder!!
                                }
                                val faceTalkDiscount = ViewFinder.findChildViewById(R.id.discount_textview, faceTalkLayout) as TextView?
                                if (faceTalkDiscount == null) {
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.discount_textview))
                                    return holder!!
                                }
                                val faceTalkCard = ViewFinder.findChildViewById(R.id.main_cardview, faceTalkLayout) as CardView?
                                if (faceTalkCard == null) {
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.main_cardview))
                                    return holder!!
                                }
                                val faceTalkOriginPrice = ViewFinder.findChildViewById(R.id.origin_price_textview, faceTalkLayout) as TextView?
                                if (faceTalkOriginPrice == null) {
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.origin_price_textview))
                                    return holder!!
                                }
                                val faceTalkPrice = ViewFinder.findChildViewById(R.id.price_textview, faceTalkLayout) as TextView?
                                if (faceTalkPrice == null) {
                                    // As in the exploration section, missingId supplies
                                    // price_textview for this message.
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(missingId))
                                    return holder!!
                                }
                                val faceTalkSoldOut = ViewFinder.findChildViewById(R.id.sold_out_layout, faceTalkLayout) as FrameLayout?
                                if (faceTalkSoldOut == null) {
                                    BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.sold_out_layout))
                                    return holder!!
                                }
                                // The same bare cast check as for the adblock and boost roots.
                                faceTalkLayout as LinearLayout
                                val faceTalkBinding = PackageOfferBinding(
                                    faceTalkLayout,
                                    faceTalkBadge,
                                    faceTalkDiscount,
                                    faceTalkCard,
                                    faceTalkOriginPrice,
                                    faceTalkPrice,
                                    faceTalkSoldOut
                                )
                                // Advancing sectionMissingId here means a missing scroll view is
                                // reported as horizontalScrollView rather than as
                                // face_talk_package_layout.
                                sectionMissingId = R.id.horizontalScrollView
                                // The scroll view is checked for presence only and does not enter
                                // SpecialOfferBinding.
                                if ((ViewFinder.findChildViewById(R.id.horizontalScrollView, view) as HorizontalScrollView?) != null) {
                                    sectionMissingId = R.id.main_layout
                                    val mainLayout = ViewFinder.findChildViewById(R.id.main_layout, view) as LinearLayout?
                                    if (mainLayout != null) {
                                        val layout = view as LinearLayout
                                        // Holds the four section bindings and main_layout. Apart
                                        // from the root, main_layout is the only row-level child
                                        // the holder receives.
                                        val binding = SpecialOfferBinding(
                                            layout,
                                            adblockBinding,
                                            boostBinding,
                                            explorationBinding,
                                            faceTalkBinding,
                                            mainLayout
                                        )
                                        // Kind 2 is the only kind that builds a
                                        // SpecialOfferViewHolder.
                                        return SpecialOfferViewHolder(this, binding)
                                    }
                                }
                            } else {
                                // Without this assignment, a missing face talk section would be
                                // reported as exploration_package_layout, the value set before
                                // that section was found.
                                sectionMissingId = R.id.face_talk_package_layout
                            }
                        }
                    }
                }
                // Reports the first absent section or row-level view. For example, with adblock
                // and boost found but no exploration package, sectionMissingId is
                // exploration_package_layout.
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(sectionMissingId))
            } else if (3 == viewType) {
                // The reward row has no required children; it only needs a FrameLayout root.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_reward, null, false)
                if (view != null) {
                    // A root that is not a FrameLayout throws ClassCastException rather than
                    // reaching the fail branch below.
                    val layout = view as FrameLayout
                    val binding = ShopRewardBinding(layout)
                    // Kinds 3, 5, 10 and 11 share ItemViewHolder4, each with its own binding type
                    // that wraps only the root.
                    holder = ItemViewHolder4(this, binding)
                } else {
                    BindingChecks.fail("rootView")
                }
            } else if (4 == viewType) {
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_title, null, false)
                if (view != null) {
                    val layout = view as LinearLayout
                    // The title row and the description row share ShopTextRowViewHolder, which
                    // receives the root layout with no binding object.
                    holder = ShopTextRowViewHolder(layout)
                } else {
                    BindingChecks.fail("rootView")
                }
            } else if (5 == viewType) {
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_special_like, null, false)
                // price_textview must exist, but only the root is passed to
                // ShopSpecialLikeBinding; the undo and reset rows follow the same pattern.
                if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                    val layout = view as LinearLayout
                    val binding = ShopSpecialLikeBinding(layout)
                    holder = ItemViewHolder4(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                }
            } else if (6 == viewType) {
                // Kinds 6 to 9 differ only in layout. Each needs expired_textview and then
                // price_textview, and each builds the same ShopItemRowBinding and holder.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_custom_location, null, false)
                val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                if (expired != null) {
                    // If expired is found but price is not, missingId keeps the price_textview
                    // default, so the message names the price view.
                    val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                    if (price != null) {
                        val layout = view as LinearLayout
                        val binding = ShopItemRowBinding(layout, expired, price)
                        // viewType is passed to the shared holder so it receives which of kinds 6
                        // to 9 or 12 it was built for.
                        return ShopItemRowViewHolder(this, binding, viewType)
                    }
                } else {
                    // Only the missing-expired case needs to overwrite the default id.
                    missingId = R.id.expired_textview
                }
                // For example, an item_shop_custom_location lacking expired_textview reports
                // expired_textview even if price_textview is also absent, because price is never
                // looked up on that path.
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else if (7 == viewType) {
                // Same checks and result as custom location, on the cross filter layout.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_cross_filter, null, false)
                val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                if (expired != null) {
                    val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                    if (price != null) {
                        val layout = view as LinearLayout
                        val binding = ShopItemRowBinding(layout, expired, price)
                        return ShopItemRowViewHolder(this, binding, viewType)
                    }
                } else {
                    missingId = R.id.expired_textview
                }
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else if (8 == viewType) {
                // Same checks and result as kinds 6 and 7, on the explore block layout.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_block, null, false)
                val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                if (expired != null) {
                    val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                    if (price != null) {
                        val layout = view as LinearLayout
                        val binding = ShopItemRowBinding(layout, expired, price)
                        return ShopItemRowViewHolder(this, binding, viewType)
                    }
                } else {
                    missingId = R.id.expired_textview
                }
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else if (9 == viewType) {
                // Same checks and result once more, on the explore history layout.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_history, null, false)
                val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                if (expired != null) {
                    val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                    if (price != null) {
                        val layout = view as LinearLayout
                        val binding = ShopItemRowBinding(layout, expired, price)
                        return ShopItemRowViewHolder(this, binding, viewType)
                    }
                } else {
                    missingId = R.id.expired_textview
                }
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else if (10 == viewType) {
                // Undo row: a presence check on price_textview, then a binding over the root only.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_undo, null, false)
                if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                    val layout = view as LinearLayout
                    val binding = ShopExploreUndoBinding(layout)
                    holder = ItemViewHolder4(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                }
            } else if (11 == viewType) {
                // The reset row matches the undo row exactly, with its own layout and binding
                // type.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_reset, null, false)
                if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                    val layout = view as LinearLayout
                    val binding = ShopResetBinding(layout)
                    holder = ItemViewHolder4(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                }
            } else if (12 == viewType) {
                // The visitor row requires badge_event_view in place of expired_textview but
                // otherwise matches kinds 6 to 9.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_visitor, null, false)
                val badgeEvent = ViewFinder.findChildViewById(R.id.badge_event_view, view)
                if (badgeEvent != null) {
                    val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                    if (price != null) {
                        val layout = view as LinearLayout
                        // badgeEvent is a plain View placed in the slot that kinds 6 to 9 fill
                        // with a TextView, so ShopItemRowBinding accepts any View there.
                        val binding = ShopItemRowBinding(layout, badgeEvent, price)
                        return ShopItemRowViewHolder(this, binding, viewType)
                    }
                } else {
                    // With the badge present and price missing, the default price_textview is
                    // reported instead.
                    missingId = R.id.badge_event_view
                }
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else {
                // Any kind not matched above, including negative values and values above 12,
                // inflates the description row.
                val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_description, null, false)
                // email_textview must exist in the description layout, although only the root
                // reaches the holder.
                if ((ViewFinder.findChildViewById(R.id.email_textview, view) as TextView?) != null) {
                    val layout = view as LinearLayout
                    holder = ShopTextRowViewHolder(layout)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.email_textview))
                }
            }
        }
        // This is reached only from branches that assign holder or that call the fail path.
        return holder!!
    }

    /**
     * RecyclerView calls this when a row's view enters the window. The cast throws for any holder
     * that is not a BaseViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.add(holder as BaseViewHolder)
    }

    /**
     * remove drops only the first equal entry and leaves the list unchanged if the holder was
     * never added.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.remove(holder as BaseViewHolder)
    }
}
