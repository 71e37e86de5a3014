/*
 * Drives one RecyclerView for seven different screens, picked by the kind byte that each
 * constructor fixes; every override switches on kind before doing anything else. getItemCount and
 * getItemViewType decide how many rows exist and which layout each row gets. onCreateViewHolder
 * inflates that layout, checks its required child views one by one, and wraps them in a binding
 * and a holder that receives this adapter. onBindViewHolder then fills the holder from items:
 * kinds 0, 5 and 6 hand the work to BaseViewHolder.onBindViewHolder, while kinds 1 to 4 bind
 * inline here. The items list and the owner object are shared with the screen that built the
 * adapter; for kind 6, owner is a list that the attach and detach callbacks keep in step with the
 * holders currently on screen.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.activity.FaqActivity
import com.quaranex.meeff.activity.NoticeActivity
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.RubyExpirationActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ExpiringUserRuby
import com.quaranex.meeff.model.NoticeData
import com.quaranex.meeff.model.PendingDevice
import com.quaranex.meeff.model.ProfileInterestData
import com.quaranex.meeff.model.ShopData
import java.util.Calendar

// One RecyclerView adapter shared by several screens; the kind byte picks the screen.

class MultiTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host screen for inflation; onCreateViewHolder casts it to the exact activity class its kind
     * expects, so building an adapter with a mismatched activity fails at that cast rather than at
     * construction.
     */
    val activity : FragmentActivity
    /**
     * Fixed once by the constructor and never changed; every when in this class treats any value
     * outside 0 to 5 as the shop screen, so kind 6 is reached through the else branches.
     */
    val kind : Byte
    /**
     * Rows read by position during binding; for kind 2 it holds only devices, so adapter positions
     * are one ahead of list indexes because the title row is not stored here.
     */
    val items : ArrayList<Any?>
    /**
     * Context object whose real type depends on kind: the activity itself, an ActivityRef, a
     * ProfileEditDialog, a RegisterInterestFragment, an ExpiringRubyViewModel, or for kind 6 a
     * list of attached holders; binding code casts it back, so it must match what that kind's
     * constructor stores.
     */
    val owner : Any
    /* Kinds:
     * 0 FaqActivity: item_faq (content_webview)
     * 1 NoticeActivity: item_notice (content_textview, date_textview, icon_new_view)
     * 2 PendingDeviceManagerActivity: viewType 0 title row, otherwise item_pending_device_manager_device_view
     *    (approve_textview, block_textview, name_textview, time_textview); position 0 is the title
     * 3 ProfileEditActivity: item_profile_interest_keys_view (content_container)
     * 4 register interest keys: item_register_interest_keys_view (content_container)
     * 5 RubyExpirationActivity: viewType 0 item_ruby_expiration_top_info, 1 item_ruby_expiration_ruby_info,
     *    otherwise item_ruby_expiration_more
     * 6 ShopActivity: viewType taken from ShopData; attached holders are kept in owner */
    override fun getItemCount() : Int {
        // Row count equals items.size for every kind except 2, which adds one row for the title
        // shown at position 0; three pending devices therefore give four rows, and an empty list
        // still shows the title alone.
        when (kind.toInt()) {
            0 -> return items.size
            1 -> return items.size
            2 -> return items.size + 1
            3 -> return items.size
            4 -> return items.size
            5 -> return items.size
            else -> return items.size
        }
    }

    override fun getItemViewType(position : Int) : Int {
        // Kind 2 returns 0 for the title and 1 for every device row, and onCreateViewHolder treats
        // any non-zero type there as a device row. Kinds 5 and 6 read the type from the item
        // itself, so their items must be ExpiringUserRuby and ShopData respectively or the cast
        // throws. The remaining kinds use the default from super, and their creation branches
        // ignore viewType entirely.
        when (kind.toInt()) {
            2 -> return if (position == 0) 0 else 1
            5 -> return (items[position] as ExpiringUserRuby).viewType
            6 -> return (items[position] as ShopData).viewType_
            else -> return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        // Each branch ends in return, so exactly one kind's binding runs for a row; kinds 1 to 4
        // also check the holder class and skip binding silently when it does not match.
        when (kind.toInt()) {
            0 -> {
                // Kind 0 delegates the whole bind to the holder, which was built with this adapter
                // and so can reach items itself.
                val baseHolder = holder as BaseViewHolder
                baseHolder.onBindViewHolder(position)
                return
            }
            1 -> {
                if (holder is NoticeViewHolder) {
                    // Reads through holder.adapter, which is this adapter because every holder
                    // created below receives this as its first argument.
                    val adapter = holder.adapter
                    val data = adapter.items[position] as NoticeData
                    val binding = holder.binding
                    binding.dateTextView.text = data.startDateText
                    binding.contentTextView.text = data.content
                    val newIconView = binding.newIconView
                    // Newness rule: a notice shows the icon only while the current time is before
                    // its endDate and its startDate in milliseconds is absent from the
                    // comma-separated notice_history preference; with no stored history every
                    // unexpired notice counts as new. Example: history "100,200" with
                    // startDate.time 200 hides the icon, while startDate.time 300 shows it; an
                    // endDate already passed hides it regardless of history.
                    val now = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    end.time = data.endDate
                    var isNew = true
                    if (now.before(end)) {
                        // The owner cast assumes this adapter was built by the NoticeActivity
                        // constructor; appPreferences is read on every bind, so a history change
                        // shows up the next time the row is bound.
                        val history = (adapter.owner as NoticeActivity).appPreferences().getString("notice_history", null)
                        if (history != null) {
                            // Entries are compared as whole strings after splitting on commas, so
                            // a stored value with spaces or another number format never matches
                            // and the notice stays marked new.
                            val shownNotices = history.split(",")
                            isNew = !shownNotices.contains(data.startDate.time.toString())
                        }
                    } else {
                        isNew = false
                    }
                    newIconView.visibility = if (!isNew) View.GONE else View.VISIBLE
                    // Tag and listener are replaced on every bind, so a recycled row never keeps
                    // the click target of the notice it showed before; the listener gets the
                    // adapter, holder, notice and the byte 15.
                    holder.itemView.tag = data
                    holder.itemView.setOnClickListener(CardClickListener(adapter, holder, data, 15.toByte()))
                }
                return
            }
            2 -> {
                // Excludes the title holder so that position 0 never reaches the items lookup
                // below, which would otherwise read index -1.
                if (holder !is PendingDeviceTitleViewHolder && holder is PendingDeviceViewHolder) {
                    val adapter = holder.adapter
                    val deviceList = adapter.items
                    // Position shifts down by one for the title row: adapter position 1 reads
                    // items[0], position 3 reads items[2].
                    val device = deviceList[position - 1] as PendingDevice
                    val binding = holder.binding
                    val nameTextView = binding.thirdTextView
                    val approveView = binding.firstView
                    val blockView = binding.secondView
                    // The label number is the adapter position, so the first device reads "[1] "
                    // followed by its deviceName, matching the count shown to the user rather than
                    // the list index.
                    nameTextView.text = "[" + position + "] " + device.deviceName
                    binding.fourthTextView.text = device.created.toString()
                    // Both buttons carry the device as their tag and get a listener built with
                    // this adapter; the byte 0 goes to the block button and 1 to the approve
                    // button.
                    blockView.tag = device
                    blockView.setOnClickListener(PendingDeviceClickListener(adapter, 0.toByte()))
                    approveView.tag = device
                    approveView.setOnClickListener(PendingDeviceClickListener(adapter, 1.toByte()))
                    // binding the last device asks the view model for more
                    if ((deviceList[deviceList.size - 1] as PendingDevice).id.equals(device.id)) {
                        // Reaching the view model needs owner to be an ActivityRef whose activity
                        // is the PendingDeviceManagerActivity, as the kind 2 constructor supplies.
                        val viewModel = ((adapter.owner as ActivityRef).activity as PendingDeviceManagerActivity).activityViewModel
                        viewModel.loadMore()
                    }
                }
                return
            }
            3 -> {
                if (holder is InterestKeysViewHolder) {
                    // Each row holds a FlexboxLayout of chips, one per interest key of the
                    // category at this position.
                    val container = holder.binding.contentContainer as FlexboxLayout
                    val adapter = holder.adapter
                    val dialog = adapter.owner as ProfileEditDialog
                    val category = adapter.items[position] as String
                    // Keys come from the dialog's interestData for the category string stored in
                    // items; size is read directly, with no null check before the loop.
                    val keys = dialog.interestData.getKeys(category)
                    // Recycled holders still hold chips from the category they showed last, so the
                    // container is emptied first; without this, chips from several categories
                    // would pile up in one row.
                    container.removeAllViews()
                    var index = 0
                    val size = keys.size
                    // Inflates a fresh chip per key on each bind, so binding cost grows with the
                    // number of keys in the category.
                    while (index < size) {
                        val key = keys[index]
                        index++
                        val chipBinding = ChatRoomTitleBinding.inflate((adapter.activity as ProfileEditActivity).layoutInflater)
                        // The chip's tag is the key itself, letting the click listener learn which
                        // key was tapped without a lookup by position.
                        val chip = chipBinding.textView
                        chip.tag = key
                        chip.text = dialog.interestData.getKeyTitle(key)
                        // Activation mirrors the dialog's selectedKeys at bind time, so a row
                        // re-bound after a selection change shows the current state.
                        chip.isActivated = dialog.selectedKeys.contains(key)
                        // The listener gets the dialog, the chip, this adapter and the byte 17.
                        chip.setOnClickListener(CardClickListener(dialog, chip, adapter, 17.toByte()))
                        container.addView(chipBinding.root)
                    }
                }
                return
            }
            4 -> {
                if (holder is RegisterInterestKeysViewHolder) {
                    // Same chip layout as kind 3, but the state comes from a
                    // RegisterInterestFragment instead of a dialog.
                    val container = holder.binding.contentContainer as FlexboxLayout
                    val adapter = holder.adapter
                    val state = adapter.owner as RegisterInterestFragment
                    val category = adapter.items[position] as String
                    val keys = state.interestData.getKeys(category)
                    container.removeAllViews()
                    // A category with no key list leaves the row as an empty container rather than
                    // failing.
                    if (keys != null) {
                        var index = 0
                        val size = keys.size
                        while (index < size) {
                            val key = keys[index]
                            index++
                            val chipBinding = ChatRoomTitleBinding.inflate(adapter.activity.layoutInflater)
                            val chip = chipBinding.textView
                            chip.tag = key
                            chip.text = state.interestData.getKeyTitle(key)
                            // Activation follows the fragment's selectedKeys at bind time, the
                            // same rule kind 3 uses with the dialog.
                            chip.isActivated = state.selectedKeys.contains(key)
                            // Listener built like kind 3's, but with the fragment as owner and the
                            // byte 19.
                            chip.setOnClickListener(CardClickListener(state, chip, adapter, 19.toByte()))
                            container.addView(chipBinding.root)
                        }
                    }
                }
                return
            }
            5 -> {
                // Kind 5 holders come from onCreateViewHolder as MultiSectionViewHolder instances,
                // and the cast to BaseViewHolder means each of them must extend it.
                val baseHolder = holder as BaseViewHolder
                baseHolder.onBindViewHolder(position)
                return
            }
            else -> {
                // Shop rows likewise delegate to BaseViewHolder, so every holder type created in
                // the shop branches must extend it or this cast throws.
                val baseHolder = holder as BaseViewHolder
                baseHolder.onBindViewHolder(position)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        // Branches either return a holder directly or assign it here and fall through to the final
        // return; a branch that neither assigns nor returns leaves it null.
        var holder : RecyclerView.ViewHolder? = null
        when (kind.toInt()) {
            0 -> {
                // Kind 0 inflates item_faq into the parent without attaching it, as RecyclerView
                // requires, and needs the content_webview child for the binding.
                val view = (activity as FaqActivity).layoutInflater.inflate(R.layout.item_faq, parent, false)
                // Result is null-checked before use; a missing child is reported with its resource
                // name instead of being bound.
                val webView = ViewFinder.findChildViewById(R.id.content_webview, view) as WebView?
                if (webView != null) {
                    val layout = view as ConstraintLayout
                    // The binding receives a false flag, the root cast to ConstraintLayout and the
                    // WebView.
                    val binding = FaqItemBinding(false, layout, webView)
                    holder = MultiTypeViewHolder(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.content_webview))
                }
            }
            1 -> {
                val view = (activity as NoticeActivity).layoutInflater.inflate(R.layout.item_notice, parent, false)
                // missingId tracks which child to name on failure: it starts at date_textview,
                // switches to content_textview if that one is absent, and to icon_new_view once
                // both text views are found. So a layout lacking only the icon reports
                // icon_new_view.
                var missingId = R.id.date_textview
                val contentTextView = ViewFinder.findChildViewById(R.id.content_textview, view) as TextView?
                if (contentTextView != null) {
                    val dateTextView = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                    if (dateTextView != null) {
                        missingId = R.id.icon_new_view
                        val newIconView = ViewFinder.findChildViewById(R.id.icon_new_view, view)
                        if (newIconView != null) {
                            val layout = view as FrameLayout
                            val binding = NoticeItemBinding(layout, contentTextView, dateTextView, newIconView)
                            // Returns straight away once all three children exist; the fail call
                            // below is reached only when one of them is absent.
                            return NoticeViewHolder(this, binding)
                        }
                    }
                } else {
                    missingId = R.id.content_textview
                }
                // Shared failure path for all three lookups, using whichever id missingId holds at
                // that point.
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                // Kind 2 splits on viewType: 0 inflates the title row, any other value inflates a
                // device row.
                val deviceActivity : Activity = activity as PendingDeviceManagerActivity
                if (viewType == 0) {
                    val view = deviceActivity.layoutInflater.inflate(R.layout.item_pending_device_manager_title_view, parent, false)
                    // The title row needs no child views, so only the inflated root is checked.
                    if (view != null) {
                        val layout = view as LinearLayout
                        holder = PendingDeviceTitleViewHolder(layout)
                    } else {
                        BindingChecks.fail("rootView")
                    }
                } else {
                    val view = deviceActivity.layoutInflater.inflate(R.layout.item_pending_device_manager_device_view, parent, false)
                    // Advances missingId before each lookup (approve, block, name, time), so on
                    // failure it names the first absent view; for example, a missing name_textview
                    // reports name_textview.
                    var missingId = R.id.approve_textview
                    val approve = ViewFinder.findChildViewById(R.id.approve_textview, view) as TextView?
                    if (approve != null) {
                        missingId = R.id.block_textview
                        val block = ViewFinder.findChildViewById(R.id.block_textview, view) as TextView?
                        if (block != null) {
                            missingId = R.id.name_textview
                            val name = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                            if (name != null) {
                                missingId = R.id.time_textview
                                val time = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                if (time != null) {
                                    val layout = view as LinearLayout
                                    // The binding takes the root plus the four views in approve,
                                    // block, name, time order, which onBindViewHolder reads as
                                    // first view, second view, third text and fourth text.
                                    val binding = DialogBinding2(layout, approve, block, name, time)
                                    return PendingDeviceViewHolder(this, binding)
                                }
                            }
                        }
                    }
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
            3 -> {
                // Kind 3 inflates the interest-keys row through the ProfileEditActivity inflater.
                val view = (activity as ProfileEditActivity).layoutInflater.inflate(R.layout.item_profile_interest_keys_view, parent, false)
                val container = ViewFinder.findChildViewById(R.id.content_container, view) as FlexboxLayout?
                if (container != null) {
                    val layout = view as FrameLayout
                    val binding = InterestKeysBinding(layout, container, 2.toByte())
                    holder = InterestKeysViewHolder(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.content_container))
                }
            }
            4 -> {
                // Kind 4 uses the activity without a cast, since its constructor accepts any
                // FragmentActivity.
                val view = activity.layoutInflater.inflate(R.layout.item_register_interest_keys_view, parent, false)
                val container = ViewFinder.findChildViewById(R.id.content_container, view) as FlexboxLayout?
                if (container != null) {
                    val layout = view as FrameLayout
                    val binding = RegisterInterestKeysBinding(layout, container, 26.toByte())
                    holder = RegisterInterestKeysViewHolder(this, binding)
                } else {
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.content_container))
                }
            }
            5 -> {
                val rubyActivity : Activity = activity as RubyExpirationActivity
                if (viewType == 0) {
                    // Kind 5, viewType 0: the top-info row needs a question-mark view and a ruby
                    // text view.
                    val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_top_info, parent, false)
                    // Starts at ruby_textview and switches to question_mark_view only when that
                    // view is missing, so the failure message names whichever of the two was not
                    // found.
                    var missingId = R.id.ruby_textview
                    val questionMark = ViewFinder.findChildViewById(R.id.question_mark_view, view)
                    if (questionMark != null) {
                        val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                        if (ruby != null) {
                            val layout = view as LinearLayout
                            val binding = IconTextBinding(layout, questionMark, ruby)
                            return MultiSectionViewHolder(this, binding)
                        }
                    } else {
                        missingId = R.id.question_mark_view
                    }
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else if (1 == viewType) {
                    // viewType 1: the ruby-info row needs date, message, ruby and expiration-time
                    // views.
                    val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_ruby_info, parent, false)
                    // Walks date, message, ruby and time; ruby_textview is set only in the branch
                    // where the ruby view is missing, so each failure still reports the first
                    // absent view.
                    var missingId = R.id.date_textview
                    val date = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                    if (date != null) {
                        missingId = R.id.message_textview
                        val message = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (message != null) {
                            val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                            if (ruby != null) {
                                missingId = R.id.time_expiration_textview
                                val time = ViewFinder.findChildViewById(R.id.time_expiration_textview, view) as TextView?
                                if (time != null) {
                                    val layout = view as LinearLayout
                                    val binding = DialogBinding2(layout, date, message, ruby, time)
                                    return MultiSectionViewHolder(this, binding)
                                }
                            } else {
                                missingId = R.id.ruby_textview
                            }
                        }
                    }
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Every viewType other than 0 and 1 gets the more row, so unexpected values
                    // still produce a holder.
                    val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_more, parent, false)
                    val more = ViewFinder.findChildViewById(R.id.more_textview, view) as TextView?
                    if (more != null) {
                        val layout = view as LinearLayout
                        val binding = SingleTextBinding(layout, more)
                        holder = MultiSectionViewHolder(this, binding)
                    } else {
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.more_textview))
                    }
                }
            }
            else -> {
                val shopActivity : Activity = activity as ShopActivity
                if (viewType == 0) {
                    // Shop layouts are inflated with a null parent, so the root's layout_
                    // attributes get no LayoutParams from the RecyclerView at this point.
                    val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_ruby_info, null, false)
                    // Walks expire, history, recharge, ruby; ruby_textview is assigned only after
                    // the ruby lookup fails, so each earlier failure names its own view.
                    var missingId = R.id.expire_textview
                    val expire = ViewFinder.findChildViewById(R.id.expire_textview, view) as TextView?
                    if (expire != null) {
                        missingId = R.id.history_textview
                        val history = ViewFinder.findChildViewById(R.id.history_textview, view) as TextView?
                        if (history != null) {
                            missingId = R.id.recharge_textview
                            val recharge = ViewFinder.findChildViewById(R.id.recharge_textview, view) as TextView?
                            if (recharge != null) {
                                val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                                if (ruby != null) {
                                    val layout = view as LinearLayout
                                    val binding = DialogBinding2(layout, expire, history, recharge, ruby)
                                    // The ruby-info holder receives the extra byte 0, a different
                                    // constructor from the other MultiSectionViewHolder uses.
                                    return MultiSectionViewHolder(this, binding, 0.toByte())
                                }
                                missingId = R.id.ruby_textview
                            }
                        }
                    }
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else if (1 == viewType) {
                    val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_subscription, null, false)
                    // Each successful lookup moves missingId on to the next id in the chain, so
                    // when the nesting ends early, the message names the first absent view in that
                    // order.
                    var missingId = R.id.basic_layout
                    val basicLayout = ViewFinder.findChildViewById(R.id.basic_layout, view) as FrameLayout?
                    if (basicLayout != null) {
                        missingId = R.id.basic_view_detail_textview
                        // Both detail text views are only checked for presence; neither is passed
                        // to the binding below.
                        if ((ViewFinder.findChildViewById(R.id.basic_view_detail_textview, view) as TextView?) != null) {
                            missingId = R.id.plus_item_icon_view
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
                                                                            val itemLayout = ViewFinder.findChildViewById(R.id.subscription_item_layout, view) as HorizontalScrollView?
                                                                            if (itemLayout != null) {
                                                                                missingId = R.id.title_icon_imageview
                                                                                val titleIcon = ViewFinder.findChildViewById(R.id.title_icon_imageview, view) as ImageView?
                                                                                if (titleIcon != null) {
                                                                                    missingId = R.id.title_textview
                                                                                    val titleText = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                                                                                    if (titleText != null) {
                                                                                        val layout = view as LinearLayout
                                                                                        // Sixteen views go into the subscription binding,
                                                                                        // the root first, in the order its constructor
                                                                                        // expects.
                                                                                        val binding = ShopSubscriptionBinding(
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
                                                                                        return SubscriptionViewHolder(this, binding)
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
                    BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Default id reported by the viewType 6 to 9 branches when their price view is
                    // missing, and reused by the price lookups inside the special-offer sections.
                    var missingId = R.id.price_textview
                    if (2 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_special_offer, null, false)
                        // sectionMissingId names the top-level section that is absent, while
                        // failures inside a section report the child's own id through that
                        // section's resources.
                        var sectionMissingId = R.id.adblock_layout
                        val adblock = ViewFinder.findChildViewById(R.id.adblock_layout, view)
                        if (adblock != null) {
                            // Child lookups are scoped to the adblock section, so ids repeated
                            // across sections, such as main_cardview and price_textview, resolve
                            // to this section's own views.
                            val adblockExpired = ViewFinder.findChildViewById(R.id.adblock_expired_textview, adblock) as TextView?
                            if (adblockExpired == null) {
                                BindingChecks.fail("Missing required view with ID: " + adblock.resources.getResourceName(R.id.adblock_expired_textview))
                                // Holder is still null at this point, so this exit never hands
                                // back a half-built holder: either fail ends the call or the !!
                                // throws.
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
                            // Checks that the section root is a LinearLayout before its binding is
                            // built.
                            adblock as LinearLayout
                            val adblockBinding = AdblockOfferBinding(adblockExpired, adblockHitLabel, adblockPrice, adblockCard, 11.toByte())
                            sectionMissingId = R.id.boost_layout
                            // Boost is searched from the whole item view, then its children are
                            // looked up within the boost section only.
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
                                val boostBinding = BoostOfferBinding(boostBestLabel, boostExpired, boostPrice, boostCard)
                                sectionMissingId = R.id.exploration_package_layout
                                // The exploration and face-talk packages share child ids, so each
                                // set is resolved within its own package layout.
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
                                        // missingId still holds price_textview here, so the
                                        // message names the price view that was just looked for.
                                        BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(missingId))
                                        return holder!!
                                    }
                                    val explorationSoldOut = ViewFinder.findChildViewById(R.id.sold_out_layout, explorationLayout) as FrameLayout?
                                    if (explorationSoldOut == null) {
                                        BindingChecks.fail("Missing required view with ID: " + explorationLayout.resources.getResourceName(R.id.sold_out_layout))
                                        return holder!!
                                    }
                                    val explorationBinding = PackageOfferBinding(
                                        explorationLayout as LinearLayout,
                                        explorationBadge,
                                        explorationDiscount,
                                        explorationCard,
                                        explorationOriginPrice,
                                        explorationPrice,
                                        explorationSoldOut
                                    )
                                    // sectionMissingId stays at exploration_package_layout on this
                                    // path and becomes face_talk_package_layout only in the else
                                    // branch below.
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
                                            BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(missingId))
                                            return holder!!
                                        }
                                        val faceTalkSoldOut = ViewFinder.findChildViewById(R.id.sold_out_layout, faceTalkLayout) as FrameLayout?
                                        if (faceTalkSoldOut == null) {
                                            BindingChecks.fail("Missing required view with ID: " + faceTalkLayout.resources.getResourceName(R.id.sold_out_layout))
                                            return holder!!
                                        }
                                        faceTalkLayout as LinearLayout
                                        val faceTalkBinding = FaceTalkOfferBinding(
                                            faceTalkBadge,
                                            faceTalkDiscount,
                                            faceTalkCard,
                                            faceTalkOriginPrice,
                                            faceTalkPrice,
                                            faceTalkSoldOut
                                        )
                                        sectionMissingId = R.id.horizontalScrollView
                                        // The scroll view is only checked for presence; it is not
                                        // part of the binding.
                                        if ((ViewFinder.findChildViewById(R.id.horizontalScrollView, view) as HorizontalScrollView?) != null) {
                                            sectionMissingId = R.id.main_layout
                                            val mainLayout = ViewFinder.findChildViewById(R.id.main_layout, view) as LinearLayout?
                                            if (mainLayout != null) {
                                                val layout = view as LinearLayout
                                                // Combines the four section bindings with the main
                                                // layout under the item root.
                                                val binding = ConfigBuilder2(
                                                    layout,
                                                    adblockBinding,
                                                    boostBinding,
                                                    explorationBinding,
                                                    faceTalkBinding,
                                                    mainLayout
                                                )
                                                return SpecialOfferViewHolder(this, binding)
                                            }
                                        }
                                    } else {
                                        sectionMissingId = R.id.face_talk_package_layout
                                    }
                                }
                            }
                        }
                        // Reached when a top-level section, the scroll view or the main layout is
                        // absent, naming that piece.
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(sectionMissingId))
                    } else if (3 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_reward, null, false)
                        // Reward and title rows need no children, so only the root is checked.
                        if (view != null) {
                            val layout = view as FrameLayout
                            val binding = TaggedHolder2(layout, 15.toByte())
                            holder = ItemViewHolder4(this, binding)
                        } else {
                            BindingChecks.fail("rootView")
                        }
                    } else if (4 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_title, null, false)
                        if (view != null) {
                            val layout = view as LinearLayout
                            // The title row uses the root directly with byte 15; the description
                            // row further down uses byte 14.
                            holder = BaseLoungeViewHolder(layout, 15.toByte())
                        } else {
                            BindingChecks.fail("rootView")
                        }
                    } else if (5 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_special_like, null, false)
                        // Price is checked for presence but only the root goes into the binding.
                        if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                            val layout = view as LinearLayout
                            val binding = SpecialLikeBinding(layout, 12.toByte())
                            holder = ItemViewHolder4(this, binding)
                        } else {
                            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                        }
                    } else if (6 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_custom_location, null, false)
                        // viewTypes 6 to 9 share one pattern: expired view then price view.
                        // missingId stays price_textview when only the price is absent and becomes
                        // expired_textview when the first lookup fails.
                        val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                        if (expired != null) {
                            val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                            if (price != null) {
                                val layout = view as LinearLayout
                                val binding = CustomLocationBinding(layout, expired, price)
                                return MultiSectionViewHolder(this, binding)
                            }
                        } else {
                            missingId = R.id.expired_textview
                        }
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    } else if (7 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_cross_filter, null, false)
                        val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                        if (expired != null) {
                            val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                            if (price != null) {
                                val layout = view as LinearLayout
                                val binding = CrossFilterBinding2(layout, expired, price)
                                return MultiSectionViewHolder(this, binding)
                            }
                        } else {
                            missingId = R.id.expired_textview
                        }
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    } else if (8 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_block, null, false)
                        val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                        if (expired != null) {
                            val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                            if (price != null) {
                                val layout = view as LinearLayout
                                val binding = ExploreBlockBinding(layout, expired, price)
                                return MultiSectionViewHolder(this, binding)
                            }
                        } else {
                            missingId = R.id.expired_textview
                        }
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    } else if (9 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_history, null, false)
                        val expired = ViewFinder.findChildViewById(R.id.expired_textview, view) as TextView?
                        if (expired != null) {
                            val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                            if (price != null) {
                                val layout = view as LinearLayout
                                val binding = LoungeDialogBinding(layout, expired, price)
                                return MultiSectionViewHolder(this, binding)
                            }
                        } else {
                            missingId = R.id.expired_textview
                        }
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    } else if (10 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_explore_undo, null, false)
                        if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                            val layout = view as LinearLayout
                            val binding = ExploreUndoBinding(layout, 15.toByte())
                            holder = ItemViewHolder4(this, binding)
                        } else {
                            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                        }
                    } else if (11 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_reset, null, false)
                        if ((ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?) != null) {
                            val layout = view as LinearLayout
                            val binding = TaggedHolder3(layout, 16.toByte())
                            holder = ItemViewHolder4(this, binding)
                        } else {
                            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.price_textview))
                        }
                    } else if (12 == viewType) {
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_visitor, null, false)
                        // Visitor row: badge first, then price, with the same failure naming as
                        // above.
                        val badgeEvent = ViewFinder.findChildViewById(R.id.badge_event_view, view)
                        if (badgeEvent != null) {
                            val price = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                            if (price != null) {
                                val layout = view as LinearLayout
                                val binding = IconTextBinding(layout, badgeEvent, price)
                                return MultiSectionViewHolder(this, binding, 0.toByte())
                            }
                        } else {
                            missingId = R.id.badge_event_view
                        }
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    } else {
                        // Every viewType above 12, or below 0, lands on the description row, which
                        // requires email_textview.
                        val view = shopActivity.layoutInflater.inflate(R.layout.item_shop_description, null, false)
                        if ((ViewFinder.findChildViewById(R.id.email_textview, view) as TextView?) != null) {
                            val layout = view as LinearLayout
                            holder = BaseLoungeViewHolder(layout, 14.toByte())
                        } else {
                            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.email_textview))
                        }
                    }
                }
            }
        }
        // Holders assigned in the branches above leave through here; the branches that report a
        // missing view leave holder null, so this !! throws if the fail call returns.
        return holder!!
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // For the shop, each holder joins the owner list when its view is attached and leaves it
        // on detach, so the list holds the holders currently on screen; any holder reaching here
        // must extend BaseViewHolder.
        if (kind.toInt() == 6) {
            val vh = holder as BaseViewHolder
            val list = owner as ArrayList<Any?>
            list.add(vh)
        } else {
            super.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (kind.toInt() == 6) {
            val vh = holder as BaseViewHolder
            val list = owner as ArrayList<Any?>
            // remove drops the first equal element, and a holder that is not in the list leaves it
            // unchanged.
            list.remove(vh)
        } else {
            super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * Kind 0 shares the caller's item list, so changes the caller makes to it are seen here once
     * the adapter is notified.
     */
    constructor(owner : FaqActivity, activity : FaqActivity, items : ArrayList<Any?>) : super() {
        this.kind = 0
        this.owner = owner
        this.activity = activity
        this.items = items
    }

    /**
     * Kind 1 starts with its own empty list; rows appear only after entries are added to items.
     */
    constructor(owner : NoticeActivity, activity : NoticeActivity) : super() {
        this.kind = 1
        this.owner = owner
        this.activity = activity
        this.items = ArrayList<Any?>()
    }

    /**
     * Kind 2's owner is the ActivityRef that binding uses to reach the view model for loadMore.
     */
    constructor(activity : PendingDeviceManagerActivity, items : ArrayList<Any?>, owner : ActivityRef) : super() {
        this.kind = 2
        this.activity = activity
        this.items = items
        this.owner = owner
    }

    /**
     * Kind 3 keeps the dialog as owner because binding reads its interestData and selectedKeys.
     */
    constructor(owner : ProfileEditDialog, activity : ProfileEditActivity, items : ArrayList<Any?>) : super() {
        this.kind = 3
        this.owner = owner
        this.activity = activity
        this.items = items
    }

    /**
     * Kind 4's owner is the fragment holding the interest data and selection.
     */
    constructor(owner : RegisterInterestFragment, activity : FragmentActivity, items : ArrayList<Any?>) : super() {
        this.kind = 4
        this.owner = owner
        this.activity = activity
        this.items = items
    }

    /**
     * Here the activity is the first argument and the view model becomes owner, the reverse of the
     * other constructors' owner and activity roles.
     */
    constructor(owner : RubyExpirationActivity, expiringRubies : ExpiringRubyViewModel) : super() {
        this.kind = 5
        this.activity = owner
        this.owner = expiringRubies
        this.items = ArrayList<Any?>()
    }

    constructor(activity : ShopActivity) : super() {
        this.kind = 6
        this.activity = activity
        this.items = ArrayList<Any?>()
        // The shop owner list starts empty and is filled only by onViewAttachedToWindow.
        this.owner = ArrayList<Any?>()
    }
}
