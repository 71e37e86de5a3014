/*
 * Binds the rows of several RecyclerView adapters from one holder class. Each constructor pairs an
 * owner adapter with a binding type and sets a fixed viewType number. onBindViewHolder switches on
 * that number, casts owner and binding back to their concrete types, and fills the row from the
 * current user, from the owner's items at the bound position, or from the owner's user.
 * onUpdateViewHolder is a second pass for time-dependent content such as remaining-time labels and
 * membership status. Several bind branches end by calling it, so a fresh bind already shows
 * current values.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView

import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.ProfileDurationAdapter
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.RubyExpirationActivity
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ExpiringUserRuby
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.model.ProfileInterestData
import com.quaranex.meeff.model.ProfileJobEducationData
import com.quaranex.meeff.model.ProfilePurposeData
import com.quaranex.meeff.model.RechargeItem
import com.quaranex.meeff.model.RubyHistoryData
import com.quaranex.meeff.model.ShopItem
import com.quaranex.meeff.model.TodayUser
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import com.quaranex.meeff.util.loadUserSquarePhoto

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale

/**
 * One class serves many row layouts, and its constructor decides which one. Adding a row kind
 * therefore needs a constructor with a new viewType, a branch in onBindViewHolder and, if the row
 * shows a timer or live status, a branch in onUpdateViewHolder.
 */
class ShopItemViewHolder : BaseViewHolder {
    /**
     * Held as Any because the binding classes differ per row kind. Every use casts it back to the
     * type its constructor accepted. A branch that casts to any other type for the same viewType
     * throws ClassCastException.
     */
    val binding: Any
    /**
     * The adapter that created this holder. Branches cast it to the adapter class their
     * constructor took, to reach its items, user, activity, fragment or load-more callback. They
     * also hand it to the click listeners.
     */
    val owner: androidx.recyclerview.widget.RecyclerView.Adapter<*>
    /**
     * Set once per constructor to a value from 0 to 29 and never changed. Both dispatch methods
     * switch on it. 29 has no explicit branch and reaches the else branch of onBindViewHolder.
     */
    val viewType: Byte

    /**
     * The root is cast to FrameLayout before it reaches the base class, so this constructor throws
     * if the inflated root is a different view class.
     */
    constructor(owner: SubscriptionAdapter, binding: SettingsStore) : super(binding.root as FrameLayout) {
        viewType = 0
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: SubscriptionAdapter, binding: WrapperHostBinding) : super(binding.root as LinearLayout) {
        viewType = 1
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: SubscriptionAdapter, binding: TodayUserBinding) : super(binding.root as LinearLayout) {
        viewType = 2
        this.owner = owner
        this.binding = binding
    }

    /**
     * viewType 3 is the subscription offer strip that flips between two texts. It is built
     * entirely in onBindViewHolder.
     */
    constructor(owner: SubscriptionAdapter, binding: SubscriptionGatewayBinding2) : super(binding.root as LinearLayout) {
        viewType = 3
        this.owner = owner
        this.binding = binding
    }

    /**
     * Takes the same binding type as the viewType 3 constructor. The marker argument is never
     * read; it only selects this overload, which yields viewType 4, the membership card drawn in
     * onUpdateViewHolder.
     */
    constructor(owner: SubscriptionAdapter, binding: SubscriptionGatewayBinding2, marker: Byte) : super(binding.root as LinearLayout) {
        viewType = 4
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileDurationAdapter, binding: ByteWriter) : super(binding.root as LinearLayout) {
        viewType = 5
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileDurationAdapter, binding: TripleCardsBinding) : super(binding.root as LinearLayout) {
        viewType = 6
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileDurationAdapter, binding: TodaySecondTierBinding) : super(binding.root as LinearLayout) {
        viewType = 7
        this.owner = owner
        this.binding = binding
    }

    /**
     * Passes binding.root without a cast. viewType 8 is the purpose row in the profile editor.
     */
    constructor(owner: ProfileDurationAdapter, binding: PurposeSecondStepBinding) : super(binding.root) {
        viewType = 8
        this.owner = owner
        this.binding = binding
    }

    /**
     * Takes the same binding type as viewType 8, but the owner type alone selects viewType 9, the
     * promotion row of ShopHistoryAdapter.
     */
    constructor(owner: ShopHistoryAdapter, binding: PurposeSecondStepBinding) : super(binding.root) {
        viewType = 9
        this.owner = owner
        this.binding = binding
    }

    /**
     * With ShopHistoryAdapter and no marker, this binding type gives viewType 10, one
     * expiring-ruby entry read from owner.items at the bound position.
     */
    constructor(owner: ShopHistoryAdapter, binding: BasketSummary) : super(binding.root) {
        viewType = 10
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ShopHistoryAdapter, binding: ViewPairBinding) : super(binding.root) {
        viewType = 11
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: RubyHistoryAdapter, binding: RubyUsageBinding) : super(binding.root) {
        viewType = 12
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: RubyHistoryAdapter, binding: ItemMoreBinding) : super(binding.root) {
        viewType = 13
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: RubyHistoryAdapter, binding: ComponentContainer) : super(binding.root as LinearLayout) {
        viewType = 14
        this.owner = owner
        this.binding = binding
    }

    /**
     * Takes the same binding type as the viewType 7 and 26 constructors. Here it is owned by
     * RubyHistoryAdapter and becomes viewType 15, the balance row with the expiry notice.
     */
    constructor(owner: RubyHistoryAdapter, binding: TodaySecondTierBinding) : super(binding.root as FrameLayout) {
        viewType = 15
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: RechargeAdapter, binding: ShopSpecialOfferBinding) : super(binding.root as FrameLayout) {
        viewType = 16
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: RechargeAdapter, binding: PhotoRowBinding) : super(binding.root as FrameLayout) {
        viewType = 17
        this.owner = owner
        this.binding = binding
    }

    /**
     * viewTypes 18 to 21 are the four timed shop items. Each pairs a click setup in
     * onBindViewHolder with a time-left refresh in onUpdateViewHolder.
     */
    constructor(owner: ShopHistoryAdapter, binding: CrossFilterBinding2) : super(binding.root) {
        viewType = 18
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ShopHistoryAdapter, binding: CustomLocationBinding) : super(binding.root) {
        viewType = 19
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ShopHistoryAdapter, binding: ExploreBlockBinding) : super(binding.root) {
        viewType = 20
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ShopHistoryAdapter, binding: ExploreHistoryBinding) : super(binding.root) {
        viewType = 21
        this.owner = owner
        this.binding = binding
    }

    /**
     * The marker overload turns the viewType 10 binding type into viewType 22, the shop header
     * filled by bindShopHeader.
     */
    constructor(owner: ShopHistoryAdapter, binding: BasketSummary, marker: Byte) : super(binding.root) {
        viewType = 22
        this.owner = owner
        this.binding = binding
    }

    /**
     * The marker overload turns the viewType 11 binding type into viewType 23, the promotion row
     * whose count depends on an app config flag.
     */
    constructor(owner: ShopHistoryAdapter, binding: ViewPairBinding, marker: Byte) : super(binding.root) {
        viewType = 23
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileListAdapter, binding: TodayRankingBinding) : super(binding.root as LinearLayout) {
        viewType = 24
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileListAdapter, binding: TripleCardsBinding) : super(binding.root as LinearLayout) {
        viewType = 25
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: ProfileListAdapter, binding: TodaySecondTierBinding) : super(binding.root as LinearLayout) {
        viewType = 26
        this.owner = owner
        this.binding = binding
    }

    /**
     * viewTypes 24 to 27 belong to the ranking screens of ProfileListAdapter. Each delegates to a
     * private bind method and has its own refresh branch.
     */
    constructor(owner: ProfileListAdapter, binding: TodayTopTierBinding) : super(binding.root) {
        viewType = 27
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: UserProfileAdapter, binding: JobEducationBinding) : super(binding.root as LinearLayout) {
        viewType = 28
        this.owner = owner
        this.binding = binding
    }

    constructor(owner: UserProfileAdapter, binding: UserInterestBinding) : super(binding.root as LinearLayout) {
        viewType = 29
        this.owner = owner
        this.binding = binding
    }

    /**
     * Fills the shop header (viewType 22) with the ruby balance and two tappable links. It then
     * shows an expiry notice only when the nearest ruby expiry falls within 30 days. The date line
     * is hidden first, so an early return when no current user is loaded leaves it hidden.
     */
    private fun bindShopHeader(position: Int) {
        val binding = this.binding as BasketSummary
        // Reset before any check, so a recycled header cannot keep a notice from an earlier bind
        // when the checks below never reach the step that shows it.
        binding.dateText.visibility = View.GONE
        val me = GlobalApplication.instance.dataHandler.me ?: return
        val owner = this.owner as ShopHistoryAdapter
        val activity: Context = owner.activity as ShopActivity
        binding.valueText.text = me.ruby.toString()
        // Action codes 9, 10 and 11 tell ShopClickListener which header control was tapped. The
        // owner adapter is passed so the listener can act through it.
        binding.amountText.setOnClickListener(ShopClickListener(owner, 9))
        binding.messageText.setOnClickListener(ShopClickListener(owner, 10))
        // A null nearest expiry skips the notice entirely, so the date line stays hidden.
        if (me.rubyNearestExpiry != null) {
            val expiryDate = Calendar.getInstance()
            expiryDate.setTime(me.rubyNearestExpiry)

            // Both limits are measured from the current moment, time of day included. An expiry 29
            // days and 23 hours ahead therefore counts as within 30 days.
            val thirtyDaysLater = Calendar.getInstance()
            thirtyDaysLater.add(Calendar.DAY_OF_MONTH, 30)

            val sevenDaysLater = Calendar.getInstance()
            sevenDaysLater.add(Calendar.DAY_OF_MONTH, 7)

            // The notice has three outcomes. Expiry under 7 days away, or already past, shows a
            // fixed message. From 7 up to 30 days it shows the formatted date. 30 days or more
            // keeps the line hidden. For example, 3 days gives the fixed text, 12 days gives the
            // date and 45 days hides it.
            if (expiryDate.before(thirtyDaysLater)) {
                if (expiryDate.before(sevenDaysLater)) {
                    binding.dateText.text = activity.getString(R.string.ids_renewal_01275)
                } else {
                    // Calendar.MONTH counts from zero, so 1 is added before formatting. The
                    // %04d.%02d.%02d pattern zero-pads, so a MONTH value of 2 and day 5 print as
                    // 03 and 05.
                    binding.dateText.text = java.lang.String.format(
                        activity.getString(R.string.ids_renewal_01274), String.format(
                            "%04d.%02d.%02d",
                            expiryDate.get(Calendar.YEAR),
                            expiryDate.get(Calendar.MONTH) + 1,
                            expiryDate.get(Calendar.DAY_OF_MONTH)
                        )
                    )
                }

                // The listener is attached only on the path that also shows the line, so a hidden
                // notice never has a live click handler set by this bind.
                binding.dateText.setOnClickListener(ShopClickListener(owner, 11))
                binding.dateText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the ruby balance for the recharge screen (viewType 17). It follows the same 7-day and
     * 30-day expiry rules as bindShopHeader, but uses ClickListener2 codes 2 and 3. Any exception,
     * including a failed view cast, is printed and swallowed, so the row may stay partly filled.
     */
    private fun bindRubyBalance(position: Int) {
        val binding = this.binding as PhotoRowBinding
        val me = GlobalApplication.instance.dataHandler.me ?: return
        val owner = this.owner as RechargeAdapter
        val activity: Context = owner.activity as RubyRechargeActivity

        try {
            // The casts sit inside the try, so a binding whose fields are not TextViews is caught
            // here instead of crashing the list.
            val tvBalanceValue = binding.balanceText as TextView
            val tvRenewal = binding.renewalText as TextView

            tvBalanceValue.text = me.ruby.toString()
            // Hidden on every bind before the checks, so recycled rows lose a stale renewal
            // notice.
            tvRenewal.visibility = View.GONE

            if (me.rubyNearestExpiry != null) {
                // 날짜를 Calendar로 변환
                val expiryDate = Calendar.getInstance()
                expiryDate.setTime(me.rubyNearestExpiry)

                val thirtyDaysLater = Calendar.getInstance()
                thirtyDaysLater.add(Calendar.DAY_OF_MONTH, 30)

                val sevenDaysLater = Calendar.getInstance()
                sevenDaysLater.add(Calendar.DAY_OF_MONTH, 7)

                // 30일 이내 만료되는 경우
                if (expiryDate.before(thirtyDaysLater)) {
                    // Within the 30-day window, expiry under 7 days away (or in the past) shows
                    // the fixed text; otherwise the text shows the zero-padded date with the month
                    // shifted from its zero-based Calendar value.
                    if (expiryDate.before(sevenDaysLater)) {
                        tvRenewal.text = activity.getString(R.string.ids_renewal_01275)
                    } else {
                        tvRenewal.text = java.lang.String.format(
                            activity.getString(R.string.ids_renewal_01274), String.format(
                                "%04d.%02d.%02d",
                                expiryDate.get(Calendar.YEAR),
                                expiryDate.get(Calendar.MONTH) + 1,
                                expiryDate.get(Calendar.DAY_OF_MONTH)
                            )
                        )
                    }

                    // Code 2 is attached only when the notice is visible. Code 3 below is attached
                    // on every bind that reaches it.
                    tvRenewal.setOnClickListener(ClickListener2(owner, 2))
                    tvRenewal.visibility = View.VISIBLE
                }
            }

            // The shop menu card gets its listener whether or not an expiry notice is shown.
            val llShopMenu = binding.shopMenuCard as CardView
            llShopMenu.setOnClickListener(ClickListener2(owner, 3))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lays out the top-tier group at this position (viewType 27) as up to three cards, reading the
     * group's list by index 0, 1 and 2. Each filled card gets photo, flag, name, age and gender,
     * badges and tags for its click listeners. Missing second or third users switch those cards to
     * their empty views. Binding the last position requests more data, and onUpdateViewHolder then
     * fills the three time-left views.
     */
    private fun bindUserCards(position: Int) {
        val binding = this.binding as TodayTopTierBinding
        val owner = this.owner as ProfileListAdapter
        val activity = owner.context as MainActivity
        val fragment = owner.host as TodayFragment
        // The items list is read without a bounds check, so the position must lie inside it and
        // the element there must be a TopTierGroup.
        val itemList = owner.items as ArrayList<*>
        val itemGroup = itemList[position] as TopTierGroup
        val users = itemGroup.list

        // Bind first user
        var compactItem = users.getOrNull(0) as TodayUser?
        if (compactItem != null) {
            // An entry whose user is null skips every step below, including the tags the click
            // listeners later read.
            var userOpt = compactItem.user
            if (userOpt != null) {
                binding.firstPhotoImage.loadUserSquarePhoto(userOpt.firstPhotoUrl)
                binding.firstFlag.setBackgroundResource(
                    DynamicResFinder.getFlagResource(
                        activity,
                        userOpt.nationalityCode
                    )
                )
                binding.firstNameText.text = userOpt.name
                // Age and gender strings are joined with a comma and a space, as in the other card
                // binders.
                binding.firstAgeText.text = userOpt.ageString + ", " + userOpt.genderString
                binding.firstVerifiedBadge.visibility =
                    (if (userOpt.faceVerified()) View.VISIBLE else View.GONE)
                // The voice badge appears only when the voice list holds exactly two entries.
                // Null, empty, one-entry or three-entry lists hide it.
                val voice = userOpt.voice
                binding.firstVoiceBadge.visibility =
                    (if (voice != null && voice.size == 2) View.VISIBLE else View.GONE)
                run {
                    // Codes 14 and 15 mark the first card's tap and like. The second card uses 12
                    // and 13, and the third uses 10 and 11, so TodayClickListener can tell the
                    // three apart.
                    binding.firstCard.tag = userOpt
                    binding.firstCard.setOnClickListener(TodayClickListener(fragment, 14))

                    binding.firstLikeButton.tag = userOpt
                    // The like button is hidden on the viewer's own card by comparing ids. With no
                    // current user, currentUser?.id is null, and the button stays visible unless
                    // this user's id is null as well.
                    val currentUser: BaseData? = GlobalApplication.getCurrentUser()
                    binding.firstLikeButton.visibility =
                        (if (currentUser?.id == userOpt.id) View.GONE else View.VISIBLE)
                    // The touch animation is attached before the click listener, and the same
                    // order is used on every card.
                    TodayFragment.attachTouchAnimation(binding.firstLikeButton)
                    binding.firstLikeButton.setOnClickListener(TodayClickListener(fragment, 15))
                }
                // The time-left view carries the TodayUser entry rather than the User. The
                // viewType 27 refresh later passes this view to
                // ProfileListAdapter.bindRemainingTime.
                binding.firstTimeLeftView.tag = compactItem
            }
        }

        // Bind second user
        compactItem = users.getOrNull(1) as TodayUser?
        if (compactItem != null) {
            var userOpt = compactItem.user
            if (userOpt != null) {
                binding.secondPhotoImage.loadUserSquarePhoto(userOpt.firstPhotoUrl)
                binding.secondFlag.setBackgroundResource(
                    DynamicResFinder.getFlagResource(
                        activity,
                        userOpt.nationalityCode
                    )
                )
                binding.secondNameText.text = userOpt.name
                binding.secondAgeText.text = userOpt.ageString + ", " + userOpt.genderString
                // Content and empty views are swapped explicitly in both directions, because a
                // recycled holder may still show the empty state from a group with fewer users.
                binding.secondContentView.visibility = View.VISIBLE
                binding.secondEmptyView.visibility = View.GONE
                binding.secondVerifiedBadge.visibility =
                    (if (userOpt.faceVerified()) View.VISIBLE else View.GONE)
                val voice = userOpt.voice
                binding.secondVoiceBadge.visibility =
                    (if (voice != null && voice.size == 2) View.VISIBLE else View.GONE)
                run {
                    binding.secondCard.tag = userOpt
                    binding.secondCard.setOnClickListener(TodayClickListener(fragment, 12))

                    binding.secondLikeButton.tag = userOpt
                    val currentUser: BaseData? = GlobalApplication.getCurrentUser()
                    binding.secondLikeButton.visibility =
                        (if (currentUser?.id == userOpt.id) View.GONE else View.VISIBLE)
                    TodayFragment.attachTouchAnimation(binding.secondLikeButton)
                    binding.secondLikeButton.setOnClickListener(TodayClickListener(fragment, 13))
                }
                binding.secondTimeLeftView.tag = compactItem
            }
        } else {
            // Hide user card
            binding.secondContentView.visibility = View.GONE
            // A group with only one user leaves this card in its empty state instead of removing
            // it.
            binding.secondEmptyView.visibility = View.VISIBLE
        }

        // Bind third user
        compactItem = users.getOrNull(2) as TodayUser?
        if (compactItem != null) {
            var userOpt = compactItem.user
            if (userOpt != null) {
                binding.thirdPhotoImage.loadUserSquarePhoto(userOpt.firstPhotoUrl)
                binding.thirdFlag.setBackgroundResource(
                    DynamicResFinder.getFlagResource(
                        activity,
                        userOpt.nationalityCode
                    )
                )
                binding.thirdNameText.text = userOpt.name
                binding.thirdAgeText.text = userOpt.ageString + ", " + userOpt.genderString
                binding.thirdContentView.visibility = View.VISIBLE
                binding.thirdEmptyView.visibility = View.GONE
                binding.thirdVerifiedBadge.visibility =
                    (if (userOpt.faceVerified()) View.VISIBLE else View.GONE)
                val voice = userOpt.voice
                binding.thirdVoiceBadge.visibility =
                    (if (voice != null && voice.size == 2) View.VISIBLE else View.GONE)
                run {
                    binding.thirdCard.tag = userOpt
                    binding.thirdCard.setOnClickListener(TodayClickListener(fragment, 10))

                    binding.thirdLikeButton.tag = userOpt
                    val currentUser: BaseData? = GlobalApplication.getCurrentUser()
                    binding.thirdLikeButton.visibility =
                        (if (currentUser?.id == userOpt.id) View.GONE else View.VISIBLE)
                    TodayFragment.attachTouchAnimation(binding.thirdLikeButton)
                    binding.thirdLikeButton.setOnClickListener(TodayClickListener(fragment, 11))
                }
                binding.thirdTimeLeftView.tag = compactItem
            }
        } else {
            // Hide user card
            binding.thirdContentView.visibility = View.GONE
            // A group with one or two users shows the third card's empty view in place of its
            // content.
            binding.thirdEmptyView.visibility = View.VISIBLE
        }

        // Only the bind of the last position calls the load-more callback. With 10 groups, binding
        // position 9 requests more. Binding that position again, for example after scrolling away
        // and back, calls the callback again.
        if (position == itemList.size - 1) {
            (owner.loadMoreCallback as ListLazyInit).invoke()
        }

        // Runs the refresh pass immediately so the time-left labels are filled in the same bind
        // instead of staying blank until a later update.
        onUpdateViewHolder()
    }

    /**
     * Binds one row of the ranking list (viewType 24). It shows the rank with an English ordinal
     * suffix, the user's name and points, a highlighted background and a visible timer on the
     * viewer's own row, and a header only on the first row. It returns early when there is no
     * current user or the entry has no user.
     */
    private fun bindTodayRanking(position: Int) {
        val owner = this.owner as ProfileListAdapter
        val itemList = owner.items as ArrayList<*>
        val binding = this.binding as TodayRankingBinding
        val currentUser: BaseData = GlobalApplication.getCurrentUser() ?: return
        val todayUser = itemList[position] as TodayUser
        val user = todayUser.user ?: return
        // Rank with its English ordinal suffix
        val rank = position + 1
        // Positions are zero-based, so the rank is position plus one. Ranks ending in 11 to 13 of
        // each hundred take th: 12 gives 12th and 112 gives 112th. Otherwise the last digit
        // decides, so 22 gives 22nd and 101 gives 101st.
        val rankMod100 = rank % 100
        val rankText = if (rankMod100 in 11..13) {
            "${rank}th"
        } else {
            // Last digits 1, 2 and 3 give st, nd and rd. Every other digit, zero included, gives
            // th, so 40 becomes 40th.
            when (rank % 10) {
                1 -> "${rank}st"
                2 -> "${rank}nd"
                3 -> "${rank}rd"
                else -> "${rank}th"
            }
        }
        (binding.rankText as TextView).text = rankText
        (binding.nameText as TextView).text = user.name
        (binding.pointText as TextView).text = todayUser.point.toString()
        (binding.rowLayout as LinearLayout).setBackgroundColor(if ((user.id == currentUser.id)) -2099 else -0x1)
        (binding.headerLayout as LinearLayout).visibility = (if ((position == 0)) View.VISIBLE else View.GONE)
        (binding.timeLeftText as TextView).visibility =
            (if ((user.id == currentUser.id)) View.VISIBLE else View.GONE)
        // This list uses a RankingListLazyInit callback where the group rows use ListLazyInit. The
        // cast fails if the owner was given the other type.
        if (position == itemList.size - 1) {
            (owner.loadMoreCallback as RankingListLazyInit).invoke()
        }
        // The refresh pass decides whether the timer text, shown only on the viewer's row,
        // displays a countdown.
        onUpdateViewHolder()
    }

    /**
     * Binds a row of three compact cards (viewType 25) from a TripleGroup. The group's rank serves
     * as the first card's zero-based position, and the next cards take rank plus one and plus two.
     * The second and third cards are made invisible when the group has fewer users.
     */
    private fun bindTodayTriple(position: Int) {
        val binding = this.binding as TripleCardsBinding
        val owner = this.owner as ProfileListAdapter
        val itemList = owner.items as ArrayList<*>
        val itemGroup = itemList[position] as TripleGroup
        val startRank = itemGroup.rank
        val users = itemGroup.list

        val userAItem = users.getOrNull(0) as TodayUser?
        if (userAItem != null) {
            // The first card is bound only when an entry exists, and it is not hidden when the
            // entry is missing. Its visibility is left as the previous bind set it.
            bindCompactUserCard2(binding.first as TodayUserBinding, userAItem, startRank)
        }

        val secondCard = binding.second as TodayUserBinding
        // INVISIBLE rather than GONE keeps the missing card's space in the layout, so the
        // remaining cards do not shift or stretch.
        val userBItem = users.getOrNull(1) as TodayUser?
        if (userBItem != null) {
            (secondCard.root as FrameLayout).visibility = (View.VISIBLE)
            // With a group rank of 3, the three cards receive positions 3, 4 and 5, and
            // bindCompactUserCard2 shows them as 4th, 5th and 6th.
            bindCompactUserCard2(secondCard, userBItem, startRank + 1)
        } else {
            (secondCard.root as FrameLayout).visibility = (View.INVISIBLE)
        }

        val thirdCard = binding.third as TodayUserBinding
        val userCItem = users.getOrNull(2) as TodayUser?
        if (userCItem != null) {
            (thirdCard.root as FrameLayout).visibility = (View.VISIBLE)
            bindCompactUserCard2(thirdCard, userCItem, startRank + 2)
        } else {
            (thirdCard.root as FrameLayout).visibility = (View.INVISIBLE)
        }

        // Same load-more rule as the other group rows: only the bind of the final list position
        // triggers it.
        if (position == itemList.size - 1) {
            (owner.loadMoreCallback as ListLazyInit).invoke()
        }
        onUpdateViewHolder()
    }

    /**
     * Binds a row of two larger cards (viewType 26) from a PairGroup. The numbering and hiding
     * rules match bindTodayTriple, but with bindUserCard2 and at most two users.
     */
    private fun bindTodayPair(position: Int) {
        val binding = this.binding as TodaySecondTierBinding
        val owner = this.owner as ProfileListAdapter
        val itemList = owner.items as ArrayList<*>
        val itemGroup = itemList[position] as PairGroup
        val startRank = itemGroup.rank
        val users = itemGroup.list

        val userAItem = users.getOrNull(0) as TodayUser?
        if (userAItem != null) {
            // The group's rank is the first card's zero-based position, and the second card gets
            // rank plus one.
            bindUserCard2(binding.first as TodayPairCardBinding, userAItem, startRank)
        }

        val secondCard = binding.second as TodayPairCardBinding
        val userBItem = users.getOrNull(1) as TodayUser?
        if (userBItem != null) {
            (secondCard.root as FrameLayout).visibility = (View.VISIBLE)
            bindUserCard2(secondCard, userBItem, startRank + 1)
        } else {
            (secondCard.root as FrameLayout).visibility = (View.INVISIBLE)
        }

        if (position == itemList.size - 1) {
            (owner.loadMoreCallback as ListLazyInit).invoke()
        }
        onUpdateViewHolder()
    }

    /**
     * Shows height, education and job for a viewed profile (viewType 28). The owner's
     * ProfileJobEducationData maps stored education and job keys to display titles. Each line and
     * its divider appear only when that value is present. Any exception is printed and leaves the
     * section as far as it got.
     */
    private fun bindJobEducation(position: Int) {
        val owner = this.owner as UserProfileAdapter
        val info: ProfileJobEducationData = owner.runningCalculator
        val user = owner.user
        val binding = this.binding as JobEducationBinding

        try {
            val infoLayout = binding.infoLayout as LinearLayout
            val jobText = binding.jobText as TextView
            val educationText = binding.educationText as TextView
            val heightText = binding.heightText as TextView

            // The whole section is hidden only when height, education and job are all empty, and a
            // null education or job counts as empty. With any one of them present the section is
            // shown.
            infoLayout.visibility =
                (if ((user.heightInfo.isEmpty() && (user.education == null || user.education.isEmpty()) && (user.job == null || user.job.isEmpty()))) View.GONE else View.VISIBLE)

            // The per-line visibilities are updated only while the section is visible. A hidden
            // section keeps its lines as the previous bind left them.
            if (infoLayout.visibility == View.VISIBLE) {
                heightText.visibility =
                    (if (user.heightInfo.isEmpty()) View.GONE else View.VISIBLE)
                (binding.heightDivider as View).visibility =
                    (if (user.heightInfo.isEmpty()) View.GONE else View.VISIBLE)
                if (heightText.visibility == View.VISIBLE) {
                    // A feet value is expected as two comma-separated parts: 5,11 splits into 5
                    // and 11 and prints 5'11" ft. A value without a comma makes strings[1] throw,
                    // and the catch below prints the exception.
                    if ((user.heightUnit == "ft")) {
                        val strings: Array<String> =
                            TextUtils.split(user.heightValue, ",")
                        heightText.text = "📏  " + strings[0] + "'" + strings[1] + "\" ft"
                    } else {
                        // Any unit other than the exact string ft is shown as centimetres with the
                        // raw value.
                        heightText.text = "📏  " + user.heightValue + " cm"
                    }
                }

                educationText.visibility =
                    (if ((user.education == null || user.education.isEmpty())) View.GONE else View.VISIBLE)
                (binding.educationDivider as View).visibility =
                    (if ((user.education == null || user.education.isEmpty())) View.GONE else View.VISIBLE)
                if (educationText.visibility == View.VISIBLE) {
                    // The stored education value is a key, and getKeyTitle turns it into the text
                    // after the icon.
                    educationText.text =
                        "🎓  " + info.getKeyTitle(user.education)
                }

                jobText.visibility =
                    (if ((user.job == null || user.job.isEmpty())) View.GONE else View.VISIBLE)
                (binding.jobDivider as View).visibility =
                    (if ((user.job == null || user.job.isEmpty())) View.GONE else View.VISIBLE)
                if (jobText.visibility == View.VISIBLE) {
                    jobText.text =
                        "💼  " + info.getKeyTitle(user.job)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearBinding() {
    }

    /**
     * Fills one large pair card from a TodayUser and returns without touching the views when the
     * user is null. The rank label is getOrdinalSuffix(position + 1), so position is zero-based.
     * Taps on the card and on the like button use TodayClickListener codes 8 and 9 on the owner's
     * host fragment.
     */
    fun bindUserCard2(userCardBinding: TodayPairCardBinding, todayUser: TodayUser, position: Int) {
        val user = todayUser.user
        if (user == null) return
        val owner = this.owner as ProfileListAdapter
        val fragment = owner.host as TodayFragment
        val cardView = userCardBinding.cardView as CardView
        (userCardBinding.photoImage as ImageView).loadUserSquarePhoto(user.firstPhotoUrl)
        (userCardBinding.flagImage as ImageView).setBackgroundResource(
            DynamicResFinder.getFlagResource(
                owner.context as MainActivity, user.nationalityCode
            )
        )
        (userCardBinding.nameText as TextView).text = user.name
        (userCardBinding.rankText as TextView).text =
            ProfileListAdapter.getOrdinalSuffix(position + 1)
        (userCardBinding.ageText as TextView).text = user.ageString + ", " + user.genderString
        (userCardBinding.verifiedBadge as View).visibility =
            (if (user.faceVerified()) View.VISIBLE else View.GONE)
        // As on the top-tier cards, the voice badge shows only for a voice list of exactly two
        // entries.
        val voice = user.voice
        (userCardBinding.voiceBadge as View).visibility = (if (voice != null && voice.size == 2) View.VISIBLE else View.GONE)

        // The card and the like button carry the User as their tag, while the time-left view
        // carries the TodayUser. Listeners and the refresh pass read these tags from the views, so
        // the tags must be set on every bind.
        cardView.tag = user
        cardView.setOnClickListener(TodayClickListener(fragment, 8))

        // On click of like
        val likeButton = userCardBinding.likeButton as ImageView
        likeButton.tag = user
        // The like button is hidden on the viewer's own card. With no current user the comparison
        // is against null and the button stays visible.
        val currentUser: BaseData? = GlobalApplication.getCurrentUser()
        likeButton.visibility =
            (if (currentUser?.id == user.id) View.GONE else View.VISIBLE)
        TodayFragment.attachTouchAnimation(likeButton)
        likeButton.setOnClickListener(TodayClickListener(fragment, 9))

        (userCardBinding.timeLeftView as View).tag = todayUser
    }

    /**
     * Same steps as bindUserCard2, but for the compact triple card. It sets no age text, and its
     * card and like taps use codes 6 and 7.
     */
    fun bindCompactUserCard2(userCardBinding: TodayUserBinding, todayUser: TodayUser, position: Int) {
        val user = todayUser.user
        if (user == null) return
        val owner = this.owner as ProfileListAdapter
        val fragment = owner.host as TodayFragment
        val cardView = userCardBinding.cardView as CardView
        (userCardBinding.photoImage as ImageView).loadUserSquarePhoto(user.firstPhotoUrl)
        (userCardBinding.flagImage as ImageView).setBackgroundResource(
            DynamicResFinder.getFlagResource(
                owner.context as MainActivity, user.nationalityCode
            )
        )
        (userCardBinding.nameText as TextView).text = user.name
        (userCardBinding.rankText as TextView).text =
            ProfileListAdapter.getOrdinalSuffix(position + 1)
        (userCardBinding.verifiedBadge as View).visibility =
            (if (user.faceVerified()) View.VISIBLE else View.GONE)
        val voice = user.voice
        (userCardBinding.voiceBadge as View).visibility = (if (voice != null && voice.size == 2) View.VISIBLE else View.GONE)

        cardView.tag = user
        cardView.setOnClickListener(TodayClickListener(fragment, 6))

        // On click of like
        val likeButton = userCardBinding.likeButton as ImageView
        // The tags set here replace whatever a recycled card held, so a tap always refers to the
        // user bound last.
        likeButton.tag = user
        val currentUser: BaseData? = GlobalApplication.getCurrentUser()
        likeButton.visibility =
            (if (currentUser?.id == user.id) View.GONE else View.VISIBLE)
        TodayFragment.attachTouchAnimation(likeButton)
        likeButton.setOnClickListener(TodayClickListener(fragment, 7))

        (userCardBinding.timeLeftView as View).tag = todayUser
    }

    /**
     * Shows the owner fragment's progress indicator, then sends the item id as the itemId form
     * parameter in an authenticated POST to the attendance endpoint. The response is routed
     * through ResponseCallback with code 2 to a SubscriptionStatusCallback, which receives the
     * fragment and the owner.
     */
    fun claimAttendance(itemId: String) {
        val owner = this.owner as SubscriptionAdapter
        val fragment = owner.fragment
        fragment.showProgress()
        val callback = SubscriptionStatusCallback(fragment, owner, 1)
        val params = RequestParams()
        params.put("itemId", itemId)
        RestClient.postAuthRequest(
            "/shop/attendance/set/v1", params, ResponseCallback(callback, 2), true
        )
    }

    /**
     * Dispatches on viewType. Each branch casts owner and binding to the pair its constructor
     * accepted. viewTypes 17, 22 and 24 to 28 delegate to the private binders, and viewType 4 only
     * runs the refresh pass because the membership card is built entirely there.
     */
    override fun onBindViewHolder(position: Int) {
        when (viewType.toInt()) {
            // viewType 0: a banner that is hidden first and shown only when the current user has a
            // non-null needEmailSwitchStatus. Tapping it sends code 1 to
            // SystemNotificationCallback.
            0 -> {
                val binding = this.binding as SettingsStore
                val bannerLayout = binding.bannerLayout as LinearLayout
                bannerLayout.visibility = View.GONE
                // Returning here leaves the banner hidden for a missing user, because visibility
                // was already reset above.
                val me = GlobalApplication.instance.dataHandler.me ?: return
                val owner = this.owner as SubscriptionAdapter
                val fragment = owner.fragment
                try {
                    if (me.needEmailSwitchStatus != null) {
                        (binding.messageText as TextView).isSelected = true
                        bannerLayout.setOnClickListener(
                            SystemNotificationCallback(fragment, owner, 1)
                        )
                        bannerLayout.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 1: the badge follows the fragment's showSubMenu flag, and a tap anywhere on
            // the row sends code 3.
            1 -> {
                val profileHeaderBinding = this.binding as WrapperHostBinding
                val owner = this.owner as SubscriptionAdapter
                val activity = owner.fragment

                (profileHeaderBinding.badgeView as View).visibility =
                    (if (activity.showSubMenu) View.VISIBLE else View.GONE)

                run {
                    itemView.setOnClickListener(
                        SystemNotificationCallback(activity, owner, 3)
                    )
                }
            }

            // viewType 2 reuses TodayUserBinding's field names for a status bar. rankText holds
            // the filter count, nameText the ruby count, flagImage the item total and likeButton
            // the country flag. Codes 7 to 10 identify the four tappable areas.
            2 -> {
                val binding = this.binding as TodayUserBinding
                try {
                    val me: User? = GlobalApplication.getCurrentUser()
                    if (me != null) {
                        val owner = this.owner as SubscriptionAdapter
                        val activity = owner.fragment
                        val filterText = binding.rankText as TextView
                        val rubyText = binding.nameText as TextView

                        // The fragment sets up the ruby badge from the photo view and the ruby
                        // text. The holder itself, with code 6, goes into the
                        // SystemNotificationCallback2 it receives.
                        activity.setupRubyBadge(binding.photoImage as View, rubyText, SystemNotificationCallback2(this, 6))

                        // Balances above 9999 show the fixed text 999+: 9999 prints as 9999, while
                        // 10000 and 12000 both print as 999+.
                        rubyText.text =
                            if ((me.ruby > 9999)) "999+" else me.ruby.toString()
                        (binding.timeLeftView as LinearLayout).setOnClickListener(
                            SystemNotificationCallback(activity, owner, 7)
                        )

                        // The shown total is the sum of count over every shop item. Counts of 2, 0
                        // and 5 show 7, and an empty list shows 0.
                        val items: ArrayList<ShopItem> = me.items
                        var itemCount = 0
                        for (shopItem in items) {
                            itemCount += shopItem.count
                        }
                        (binding.flagImage as TextView).text = itemCount.toString()
                        (binding.verifiedBadge as LinearLayout).setOnClickListener(
                            SystemNotificationCallback(activity, owner, 8)
                        )

                        // The resource passed as the start drawable depends on totalRowCount. 0
                        // and 1 each have their own resource, and every other value, negatives
                        // included, shares a third. The count text is blank unless the value is
                        // above 0.
                        val shopItemViewFilterOption = GlobalApplication.instance.visitorHandler.totalRowCount
                        val itemsNoIcon: Int = when (shopItemViewFilterOption) {
                            0 -> 2131231999
                            1 -> 2131232000
                            else -> 2131232001
                        }
                        filterText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            itemsNoIcon, 0, 0, 0
                        )
                        filterText.text =
                            if (shopItemViewFilterOption > 0) shopItemViewFilterOption.toString() else ""
                        (binding.voiceBadge as LinearLayout).setOnClickListener(
                            SystemNotificationCallback(activity, owner, 9)
                        )

                        // A null country code falls back to a fixed resource. Otherwise
                        // DynamicResFinder looks up the flag for that code.
                        val countryCode = owner.countryCode
                        val nationalityFlagImageRes: Int =
                            if (countryCode != null) DynamicResFinder.getFlagResource(
                                owner.context,
                                countryCode
                            ) else 2131231983
                        (binding.likeButton as ImageView).setImageResource(nationalityFlagImageRes)
                        (binding.cardView as LinearLayout).setOnClickListener(
                            SystemNotificationCallback(activity, owner, 10)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 3: the offer strip is hidden first and shown only when the current user has
            // no active subscription. A missing user returns with the strip hidden.
            3 -> {
                val subsGatehayBinding = this.binding as SubscriptionGatewayBinding2
                val subsGatehayBinding2 = subsGatehayBinding.gatewayLayout as LinearLayout
                val subsGatehay = subsGatehayBinding.titleView as ViewFlipper
                subsGatehayBinding2.visibility = View.GONE
                val me = GlobalApplication.instance.dataHandler.me ?: return
                val owner = this.owner as SubscriptionAdapter
                val activity = owner.fragment

                if (!me.hasActiveSubscription()) {
                    // The layout-change dispatcher with code 2 is added to the flipper on each
                    // bind that reaches this point.
                    subsGatehayBinding2.visibility = View.VISIBLE

                    // Update page frame height
                    subsGatehay.addOnLayoutChangeListener(
                        OnLayoutChangeDispatcher(
                            this, 2
                        )
                    )
                    val firstText = subsGatehayBinding.actionText as TextView
                    // Each rate list is read at index 2 for new users and index 3 otherwise. The
                    // pair's second value is truncated to an Int for the format string, so 49.9
                    // would print as 49.
                    val firstRates = ProductIds.firstFlipRates
                    firstText.text = String.format(
                        activity.getString(R.string.ids_renewal_01687),
                        ((if (me.isNewUser) firstRates[2] else firstRates[3]).second as Number).toInt()
                    )
                    firstText.setOnClickListener(SystemNotificationCallback(activity, owner, 11))
                    val secondText = subsGatehayBinding.bannerView as TextView
                    val secondRates = ProductIds.secondFlipRates
                    secondText.text = String.format(
                        activity.getString(R.string.ids_renewal_01687),
                        ((if (me.isNewUser) secondRates[2] else secondRates[3]).second as Number).toInt()
                    )
                    secondText.setOnClickListener(SystemNotificationCallback(activity, owner, 12))
                    // The two offer texts alternate every 2000 milliseconds once flipping starts.
                    // Each text has its own click code, 11 or 12.
                    subsGatehay.setFlipInterval(2000)
                    subsGatehay.startFlipping()
                }
            }

            // viewType 4 has no bind work of its own. The whole membership card is drawn by the
            // refresh pass.
            4 -> {
                onUpdateViewHolder()
            }

            // viewType 5: the self-introduction editor row. A tap sends code 2 to
            // ProfileEditClickListener, and the description's length drives three visual states.
            5 -> {
                val binding = this.binding as ByteWriter
                val tvEssay = binding.essayText as TextView
                val owner = this.owner as ProfileDurationAdapter
                val user = owner.user
                val activity: ProfileEditActivity = owner.activity

                tvEssay.text = user.description

                run {
                    tvEssay.setOnClickListener(
                        ProfileEditClickListener(owner, activity, 2)
                    )

                    // The activated state marks an empty description, so the layout can style the
                    // placeholder differently from real text.
                    tvEssay.isActivated =
                        (user.description.length == 0)
                }

                // An empty description shows the empty icon. The limit label below appears only
                // beyond 500 characters, so 500 keeps it hidden and 501 shows it.
                run { (binding.emptyIcon as TextView).visibility = (if ((user.description.length == 0)) View.VISIBLE else View.GONE) }

                (binding.limitLabel as TextView).visibility =
                    (if ((user.description.length > 500)) View.VISIBLE else View.GONE)
            }

            // viewType 6: the interest editor. The binding's first, second and third fields are
            // used as the add button, the chip container and the empty-state text.
            6 -> {
                val binding = this.binding as TripleCardsBinding
                val tvEssay = binding.third as TextView
                val flInterestList = binding.second as FlexboxLayout
                val addInterestButton = binding.first as TextView
                val owner = this.owner as ProfileDurationAdapter
                val activity: ProfileEditActivity = owner.activity
                val user = owner.user

                tvEssay.visibility = (if ((user.interest.size > 0)) View.GONE else View.VISIBLE)

                // With at least one interest the button text is cleared to null. Otherwise it
                // shows the add-interest prompt.
                addInterestButton.text =
                    if ((user.interest.size > 0)) null else activity.getString(R.string.ids_profile_00048)
                addInterestButton.setOnClickListener(
                    ProfileEditClickListener(owner, activity, 3)
                )

                // Built from the activity's app config. It maps each stored interest key to the
                // title shown on its chip.
                val defaultOtions = ProfileInterestData(
                    activity.getAppConfig()
                )
                // The container is emptied before chips are inflated, so repeated binds of the
                // same row do not stack duplicate chips.
                val interests = user.interest

                // Clear all previous keys
                flInterestList.removeAllViews()

                if (interests != null) {
                    // Show each of the ready keys
                    for (key in interests) {
                        val newKeyView = activity.layoutInflater.inflate(
                            R.layout.item_profile_interest_key_view, null, false
                        )
                        // A chip layout without key_textview is reported through BindingErrors.
                        // The whole bind then returns, keeping the chips added so far and skipping
                        // the remaining keys.
                        val keyTitle = ViewFinder.findById(R.id.key_textview, newKeyView) as TextView?
                        if (keyTitle == null) {
                            BindingErrors.report(
                                "Missing required view with ID: " + newKeyView.resources
                                    .getResourceName(
                                        R.id.key_textview
                                    )
                            )
                            return
                        }
                        val keyLayout = newKeyView as FrameLayout
                        // Show each interest key with text - set the text from keys data values
                        val keyTitleText: String = defaultOtions.getKeyTitle(key)

                        keyTitle.text = keyTitleText
                        // Every chip's text gets the same fixed color, whatever the layout
                        // defines.
                        keyTitle.setTextColor(-16777216)
                        flInterestList.addView(keyLayout)
                    }
                }
            }

            // viewType 7: the language editor. The container is rebuilt from
            // owner.user.languageDatas on each bind, and tapping the second view sends code 4.
            7 -> {
                val owner = this.owner as ProfileDurationAdapter
                val activity: ProfileEditActivity = owner.activity
                val data: ArrayList<LanguageData>? = owner.user.languageDatas
                val binding = this.binding as TodaySecondTierBinding
                val languagesContainer = binding.first as FlexboxLayout
                languagesContainer.removeAllViews()

                if (data != null) {
                    // Keys after the first one are shown
                    for ((index, item) in data.withIndex()) {
                        // Index 0 is skipped, so three languages produce two chips and a single
                        // language produces none.
                        if (index > 0) {
                            val newKeyView = activity.layoutInflater.inflate(
                                R.layout.item_profile_language_key_view,
                                null,
                                false
                            )
                            val keyTitle = ViewFinder.findById(R.id.key_textview, newKeyView) as TextView?
                            if (keyTitle == null) {
                                BindingErrors.report(
                                    "Missing required view with ID: " + newKeyView.resources.getResourceName(
                                        R.id.key_textview
                                    )
                                )
                                return
                            }
                            val keyLayout = newKeyView as FrameLayout

                            // Each chip reads as the language name, a space, and its level string.
                            val keyTitleText: String = item.name + " " + item.levelString

                            keyTitle.text = keyTitleText
                            keyTitle.setTextColor(-16777216)
                            languagesContainer.addView(keyLayout)
                        }
                    }
                }

                (binding.second as LinearLayout).setOnClickListener(
                    ProfileEditClickListener(owner, activity, 4)
                )
            }

            // viewType 8: the purpose row. It shows the title of the first stored purpose, and a
            // tap sends code 6.
            8 -> {
                val binding = this.binding as PurposeSecondStepBinding
                val noSelectNoteTextView = binding.valueText
                val owner = this.owner as ProfileDurationAdapter
                val activity: ProfileEditActivity = owner.activity
                val user = owner.user

                // Activated marks the no-selection state when the purpose list is empty.
                noSelectNoteTextView.isActivated = user.purpose.isEmpty()

                var textValue: String? = null
                try {
                    val data = ProfilePurposeData(activity.getAppConfig())
                    // Only purpose[0] is shown. The stored value is mapped to a category key, and
                    // that key to its title. An empty list leaves the text null.
                    if (user.purpose.size > 0) {
                        textValue = data.getCategoryTitle(
                            data.getCategoryKey(user.purpose[0] as String)
                        )
                    }
                } catch (e: Exception) {
                    // Any failure in the lookup, including a non-String entry, clears the text
                    // instead of showing a partial value.
                    e.printStackTrace()
                    textValue = null
                }
                binding.valueText.text = textValue
                binding.valueText.setOnClickListener(
                    ProfileEditClickListener(owner, activity, 6)
                )
            }

            // viewType 9: the promotion button is INVISIBLE, keeping its space, when the owner's
            // SectionState is not visible. A tap sends code 15.
            9 -> {
                val binding = this.binding as PurposeSecondStepBinding
                val owner = this.owner as ShopHistoryAdapter
                binding.valueText.visibility =
                    (if (!(owner.promotionState as SectionState).visible) View.INVISIBLE else View.VISIBLE)
                binding.valueText.setOnClickListener(
                    OnClickListener2(owner, 15)
                )
            }

            // viewType 10: one expiring-ruby entry. It shows a countdown for entries that expire
            // soon, plus the date, the message and the amount as a negative value.
            10 -> {
                val owner = this.owner as ShopHistoryAdapter
                val fragment: Context = owner.activity as RubyExpirationActivity
                val binding = this.binding as BasketSummary

                try {
                    val item = owner.items[position] as ExpiringUserRuby
                    val c = Calendar.getInstance()
                    val expiringDate = DateUtil.parseDate(item.expirationDate)
                    c.setTime(expiringDate)

                    // The limit is now plus one day. Expirations less than 24 hours ahead, or
                    // already past, show the time-left text: 5 hours ahead shows it, 2 days ahead
                    // hides it.
                    val today = Calendar.getInstance()
                    today.add(Calendar.DAY_OF_MONTH, 1)

                    if (c.before(today)) {
                        // strTsLeft receives the expiry in seconds, derived from milliseconds by
                        // dividing by 1000.
                        binding.valueText.text = DateUtil.strTsLeft((c.timeInMillis / 1000), fragment)
                        binding.valueText.visibility = View.VISIBLE
                    } else {
                        binding.valueText.visibility = View.GONE
                    }

                    binding.dateText.text = DateUtil.getDefaultDateString(c.time)

                    binding.messageText.text = item.message

                    // The minus sign is prepended to the localized amount text, so an amount of 30
                    // appears as -30 followed by whatever the format string adds.
                    binding.amountText.text =
                        "-" + java.lang.String.format(
                            fragment.getString(R.string.ids_renewal_00218), item.amount
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 11: shows the current user's expiringRubyTotal. It returns with the old
            // text when no user is loaded, and the action view's listener gets this holder with
            // code 16.
            11 -> {
                val binding = this.binding as ViewPairBinding
                val me = GlobalApplication.instance.dataHandler.me ?: return
                binding.valueText.text = me.expiringRubyTotal.toString()
                binding.actionView.setOnClickListener(
                    OnClickListener2(this, 16)
                )
            }

            // viewType 12: one spending entry in the ruby history. It shows the created date, the
            // description text, the localized amount and a badge only for entries of type 4.
            12 -> {
                val owner = this.owner as RubyHistoryAdapter
                val binding = this.binding as RubyUsageBinding

                try {
                    val item = owner.items[position] as RubyHistoryData
                    val date = DateUtil.parseDate(item.created)
                    binding.dateText.text = DateUtil.getDefaultDateString(date)

                    binding.titleText.text = item.dataString

                    binding.amountText.text = java.lang.String.format(
                        owner.context.getString(R.string.ids_renewal_00218), item.amount
                    )

                    // Only type 4 shows the badge. Every other type, including 0, hides it.
                    binding.typeBadge.visibility =
                        (if ((item.type == 4)) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 13: the load-more footer. Its button sends code 0 to
            // RubyHistoryClickListener.
            13 -> {
                val listMoreBinding = this.binding as ItemMoreBinding
                val owner = this.owner as RubyHistoryAdapter
                listMoreBinding.moreButton.setOnClickListener(
                    RubyHistoryClickListener(owner, 0)
                )
            }

            // viewType 14: one earned-ruby entry. The amount gets a plus sign, and an expiry line
            // is shown when the entry has an expired date.
            14 -> {
                val owner = this.owner as RubyHistoryAdapter
                val fragment: Context = owner.context
                val binding = this.binding as ComponentContainer

                try {
                    val item = owner.items[position] as RubyHistoryData
                    val date = DateUtil.parseDate(item.created)
                    val expiryLayout = binding.expiryLayout as LinearLayout
                    (binding.dateText as TextView).text = DateUtil.getDefaultDateString(date)

                    (binding.titleText as TextView).text = item.dataString

                    (binding.amountText as TextView).text =
                        "+" + java.lang.String.format(
                            fragment.getString(R.string.ids_renewal_00218), item.amount
                        )

                    // An empty or null expired string hides the expiry line. Any other value is
                    // parsed and shown as a formatted date.
                    if (!TextUtils.isEmpty(item.expired)) {
                        val d = DateUtil.parseDate(item.expired)
                        (binding.expiryText as TextView).text = java.lang.String.format(
                            fragment.getString(R.string.ids_renewal_00538),
                            DateUtil.getDefaultDateString(d)
                        )
                        expiryLayout.visibility = View.VISIBLE
                    } else {
                        expiryLayout.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 15: the balance row of the ruby history. It applies the same 7-day and
            // 30-day notice rules as bindRubyBalance, with RubyHistoryClickListener code 1 on the
            // notice.
            15 -> {
                val binding = this.binding as TodaySecondTierBinding
                val me = GlobalApplication.instance.dataHandler.me ?: return
                val owner = this.owner as RubyHistoryAdapter
                val fragment: Context = owner.context

                try {
                    val tvBalanceValue = binding.second as TextView
                    val tvRenewal = binding.first as TextView

                    // The balance is written and the notice hidden before the expiry checks, so a
                    // recycled row drops its old notice.
                    tvBalanceValue.setText(me.ruby.toString())
                    tvRenewal.setVisibility(View.GONE)

                    if (me.rubyNearestExpiry != null) {
                        // 날짜를 Calendar로 변환
                        val expiryDate = Calendar.getInstance()
                        expiryDate.setTime(me.rubyNearestExpiry)

                        val thirtyDaysLater = Calendar.getInstance()
                        thirtyDaysLater.add(Calendar.DAY_OF_MONTH, 30)

                        val sevenDaysLater = Calendar.getInstance()
                        sevenDaysLater.add(Calendar.DAY_OF_MONTH, 7)

                        // 30일 이내 만료되는 경우
                        if (expiryDate.before(thirtyDaysLater)) {
                            // Under 7 days, or already expired, shows the fixed message.
                            // Otherwise, within 30 days, the zero-padded date is shown, with the
                            // Calendar month shifted from its zero-based value.
                            if (expiryDate.before(sevenDaysLater)) {
                                tvRenewal.setText(
                                    fragment.getString(R.string.ids_renewal_01275)
                                )
                            } else {
                                tvRenewal.setText(
                                    java.lang.String.format(
                                        fragment.getString(R.string.ids_renewal_01274), String.format(
                                            "%04d.%02d.%02d",
                                            expiryDate.get(Calendar.YEAR),
                                            expiryDate.get(Calendar.MONTH) + 1,
                                            expiryDate.get(Calendar.DAY_OF_MONTH)
                                        )
                                    )
                                )
                            }

                            tvRenewal.setOnClickListener(
                                RubyHistoryClickListener(owner, 1)
                            )
                            tvRenewal.setVisibility(View.VISIBLE)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 16: one recharge package. It shows the background, total count, price, an
            // optional label and a bold bonus line. The whole row is tagged with its RechargeItem
            // and clickable with code 1.
            16 -> {
                val owner = this.owner as RechargeAdapter
                val item = owner.items[position] as RechargeItem
                val binding = this.binding as ShopSpecialOfferBinding
                val bonusText = binding.bonusText as TextView

                (binding.itemLayout as LinearLayout).setBackgroundResource(item.bgRes)
                (binding.rubyCountText as TextView).text = item.rubyCnt.toString()
                (binding.priceText as TextView).text = item.price

                val labelText = binding.labelText as TextView
                labelText.text = item.label
                // A null label hides the label view. An empty but non-null label stays visible.
                labelText.visibility =
                    (if ((item.label == null)) View.GONE else View.VISIBLE)

                // The template starts with %d, followed by a bold plus sign and the localized
                // text. String.format fills %d with the base count rubyCnt minus rubyBonus, so 120
                // with a bonus of 20 gives 100. rubyBonus goes in as the next argument.
                val fullRubyText: String = "%d <b>+ " +
                    (owner.activity as RubyRechargeActivity).getString(R.string.ids_renewal_00218) +
                    "</b>"
                // Html.fromHtml with flag 0 turns the b tags into bold spans.
                bonusText.text = Html.fromHtml(
                    String.format(
                        fullRubyText,
                        (item.rubyCnt - item.rubyBonus),
                        item.rubyBonus
                    ),
                    0
                )
                // A bonus of 0 hides the whole line, so packages without a bonus show only the
                // main count.
                bonusText.visibility =
                    (if ((item.rubyBonus == 0)) View.GONE else View.VISIBLE)

                // The tag lets the shared ClickListener2 read which package was tapped from the
                // row view.
                itemView.setTag(item)

                itemView.setOnClickListener(
                    ClickListener2(owner, 1)
                )
            }

            17 -> {
                bindRubyBalance(position)
            }

            // viewType 18: while the cross filter item is valid the row has no click handler.
            // Otherwise a tap sends ShopClickListener code 0. me!! throws when no user is loaded.
            18 -> {
                val me = GlobalApplication.instance.dataHandler.me
                if (me!!.isItemCrossFilterValid) {
                    itemView.setOnClickListener(null)
                } else {
                    val owner = this.owner as ShopHistoryAdapter
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 0)
                    )
                }

                // The refresh pass then chooses between the time-left text and the purchase view.
                onUpdateViewHolder()
            }

            // Unlike the other timed items, this row stays clickable in both states: code 1 while
            // the item is valid, code 2 otherwise.
            19 -> {
                // 지역설정 item
                val owner = this.owner as ShopHistoryAdapter
                val me = GlobalApplication.instance.dataHandler.me
                if (me!!.isItemCustomLocationValid) {
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 1)
                    )
                } else {
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 2)
                    )
                }

                onUpdateViewHolder()
            }

            // viewType 20: the same pattern as 18. No click handler while valid, ShopClickListener
            // code 3 otherwise.
            20 -> {
                val me = GlobalApplication.instance.dataHandler.me
                if (me!!.isItemExploreBlockValid) {
                    itemView.setOnClickListener(null)
                } else {
                    val owner = this.owner as ShopHistoryAdapter
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 3)
                    )
                }

                onUpdateViewHolder()
            }

            // viewType 21: clickable in both states, code 5 while the item is valid and code 6
            // otherwise.
            21 -> {
                val owner = this.owner as ShopHistoryAdapter
                val me = GlobalApplication.instance.dataHandler.me
                if (me!!.isItemHistoryValid) {
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 5)
                    )
                } else {
                    itemView.setOnClickListener(
                        ShopClickListener(owner, 6)
                    )
                }

                onUpdateViewHolder()
            }

            22 -> {
                bindShopHeader(position)
            }

            // The shop_visitor_item_promotion config flag decides the shown count, 3 when true and
            // 1 when false. It also shows or hides the action view and is passed to the click
            // listener.
            23 -> {
                val owner = this.owner as ShopHistoryAdapter
                val isPopupMode = (owner.activity as ShopActivity).getAppConfig().getBoolean("shop_visitor_item_promotion")
                val binding = this.binding as ViewPairBinding
                binding.actionView.visibility = (if (isPopupMode) View.VISIBLE else View.GONE)
                binding.valueText.text = if (isPopupMode) "3" else "1"

                itemView.setOnClickListener(
                    PromotionClickListener(
                        1, owner, isPopupMode
                    )
                )
            }

            24 -> {
                bindTodayRanking(position)
            }

            25 -> {
                bindTodayTriple(position)
            }

            26 -> {
                bindTodayPair(position)
            }

            27 -> {
                bindUserCards(position)
            }

            28 -> {
                bindJobEducation(position)
            }

            else -> {
                // viewType 29: the interest section of a viewed profile. It is hidden when the
                // user has no interests. Otherwise it rebuilds one chip per interest and marks the
                // ones the viewer shares.
                val binding = this.binding as UserInterestBinding
                val sectionLayout = binding.sectionLayout as LinearLayout
                val keyContainer = binding.keyContainer as FlexboxLayout
                val owner = this.owner as UserProfileAdapter
                val user = owner.user
                // Inner views are touched only when the section is visible, so a hidden section
                // keeps its old chips.
                sectionLayout.visibility = if (user.interest.isEmpty()) View.GONE else View.VISIBLE
                if (sectionLayout.visibility == View.VISIBLE) {
                    keyContainer.removeAllViews()
                    val me = GlobalApplication.instance.dataHandler.me
                    val interests = user.interest
                    if (interests != null) {
                        for (key in interests) {
                            val newKeyView = owner.activity.layoutInflater.inflate(
                                R.layout.item_user_interest_key_view, null, false
                            )
                            // Both key_textview and photo_imageview must exist in the chip.
                            // missingId records which one was absent, and the report below names
                            // it.
                            val keyTitle = ViewFinder.findById(R.id.key_textview, newKeyView) as TextView?
                            val missingId: Int
                            if (keyTitle != null) {
                                val photoImage = ViewFinder.findById(R.id.photo_imageview, newKeyView) as ImageView?
                                if (photoImage != null) {
                                    val keyLayout = newKeyView as FrameLayout
                                    keyTitle.text = owner.interestData.getKeyTitle(key)
                                    // Chips start deactivated, and only a shared interest
                                    // activates them, so recycled state cannot carry over.
                                    keyTitle.isActivated = false
                                    // Shared interests of another user show my photo
                                    photoImage.visibility =
                                        if (me!!.interest.contains(key) && !me.id.equals(user.id)) View.VISIBLE else View.GONE
                                    // The viewer's small photo appears on an interest that the
                                    // viewer also has, but only on someone else's profile. On the
                                    // viewer's own profile every chip stays plain.
                                    if (photoImage.visibility == View.VISIBLE) {
                                        keyTitle.isActivated = true
                                        photoImage.loadUserSmallCirclePhoto(me.firstPhotoUrl)
                                    }
                                    keyContainer.addView(keyLayout)
                                    // continue skips the error report that follows, which is
                                    // reached only when one of the two views was missing.
                                    continue
                                }
                                missingId = R.id.photo_imageview
                            } else {
                                missingId = R.id.key_textview
                            }
                            BindingErrors.report(
                                "Missing required view with ID: " + newKeyView.resources.getResourceName(missingId)
                            )
                            // After a report the whole bind returns, so the remaining interests
                            // are not added.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The second pass for rows with time-dependent content. It refreshes membership status,
     * countdowns for the shop items and ranking timers, and defers to the base class for any other
     * viewType. Binders call it at the end of a bind, and it can run again on its own to refresh
     * without rebinding.
     */
    override fun onUpdateViewHolder() {
        when (viewType.toInt()) {
            // An empty branch, so viewType 2 does not fall through to the base class refresh.
            2 -> {
            }

            // viewType 4: the membership card. It is shown only with an active subscription and
            // filled according to the plan type. Any exception is printed and leaves the card as
            // far as it got.
            4 -> {
                val binding = this.binding as SubscriptionGatewayBinding2
                val me = GlobalApplication.instance.dataHandler.me ?: return
                val owner = this.owner as SubscriptionAdapter
                val activity = owner.fragment

                try {
                    if (me.hasActiveSubscription()) {
                        // Hour-pass users get a countdown and a purchase button. Other subscribers
                        // get an end date and an attendance button.
                        if (me.isHourPassUser) {
                            // Left time
                            val date = DateUtil.parseDate(me.subscriptionValidUntil())
                            // The end time is passed in seconds. The config discount rate is
                            // truncated to an Int, and exactly 70 selects one description: 70.0
                            // matches, while 69.9 becomes 69 and selects the other.
                            val h = (DateUtil.getHourPassTsLeft((date.time / 1000), owner.context))

                            // Membership discount rate
                            val subsDiscountPercentage = (activity.getAppConfig().getDouble("promotion_new_user_subs_discount_rate")).toInt()

                            // Current membership info
                            (binding.bannerView as LinearLayout).setBackgroundResource(2131231056)
                            (binding.iconImage as ImageView).setImageResource(2131231045)
                            (binding.titleView as TextView).setText(if (me.is1HourPassUser()) R.string.ids_renewal_01699 else R.string.ids_renewal_01700)
                            (binding.periodText as TextView).text = h
                            (binding.descriptionText as TextView).setText(if ((subsDiscountPercentage == 70)) R.string.ids_renewal_01701 else R.string.ids_renewal_01713)

                            // Purchase action button
                            val actionButton = binding.actionText as TextView
                            // The purchase button is forced visible and enabled on each refresh,
                            // because a recycled card may have disabled it in the attendance
                            // state.
                            actionButton.visibility = View.VISIBLE
                            actionButton.isEnabled = true
                            actionButton.text = activity.getString(R.string.ids_renewal_01695)
                            actionButton.setOnClickListener(
                                PurchaseClickListener(owner, 1)
                            )
                            (binding.gatewayLayout as View).setOnClickListener(GatewayClickListener(activity, 3))
                        } else {
                            // LONG style gives a spelled-out, locale-dependent date. The formatter
                            // is applied with the default locale below.
                            val dateFormatter = DateTimeFormatter.ofLocalizedDate(
                                FormatStyle.LONG
                            )

                            val date = DateUtil.parseDate(me.subscriptionValidUntil())
                            val c = Calendar.getInstance()
                            c.setTimeInMillis(date.time)
                            // The Calendar fields are copied into a LocalDate, and 1 is added to
                            // the zero-based Calendar month as LocalDate expects.
                            val date2String = LocalDate.of(
                                c.get(Calendar.YEAR),
                                c.get(Calendar.MONTH) + 1,
                                c.get(Calendar.DAY_OF_MONTH)
                            )
                                .format(dateFormatter.withLocale(Locale.getDefault()))

                            // VIP is checked first, then basic, then plus. If none matches, the
                            // banner fields keep their previous values while the card is still
                            // shown.
                            if (me.isVipSubscriptionUser()) {
                                (binding.bannerView as LinearLayout).setBackgroundResource(2131231065)
                                (binding.iconImage as ImageView).setImageResource(2131231047)
                                (binding.titleView as TextView).setText(R.string.ids_renewal_01685)

                                (binding.periodText as TextView).text = java.lang.String.format(
                                    activity.getString(R.string.ids_renewal_01602), date2String
                                )
                                (binding.descriptionText as TextView).setText(R.string.ids_renewal_01627)

                                // 바로가기 버튼
                                val actionButton = binding.actionText as TextView
                                actionButton.visibility = View.VISIBLE
                                // The attendance button stays enabled until that tier's attendance
                                // is done. It is then disabled and shows a different label.
                                actionButton.isEnabled = !me.isVipAttendances()
                                actionButton.text =
                                    if (me.isVipAttendances()) activity.getString(R.string.ids_renewal_01625) else activity.getString(
                                        R.string.ids_renewal_00685
                                    )
                                // PromoClickListener receives the holder. Codes 0, 1 and 2
                                // identify the VIP, basic and plus tiers.
                                actionButton.setOnClickListener(PromoClickListener(this, 0))
                            } else if (me.isBasicSubscriptionUser()) {
                                (binding.bannerView as LinearLayout).setBackgroundResource(2131231049)
                                (binding.iconImage as ImageView).setImageResource(2131231044)
                                (binding.titleView as TextView).setText(R.string.ids_renewal_01685)

                                (binding.periodText as TextView).text = java.lang.String.format(
                                    activity.getString(R.string.ids_renewal_01602), date2String
                                )
                                (binding.descriptionText as TextView).setText(R.string.ids_renewal_01626)

                                // 바로가기 버튼
                                val actionButton = binding.actionText as TextView
                                actionButton.visibility = View.VISIBLE
                                actionButton.isEnabled = !me.isBasicAttendances()
                                actionButton.text =
                                    if (me.isBasicAttendances()) activity.getString(R.string.ids_renewal_01625) else activity.getString(
                                        R.string.ids_renewal_00685
                                    )
                                actionButton.setOnClickListener(PromoClickListener(this, 1))
                            } else if (me.isPlusSubscriptionUser()) {
                                (binding.bannerView as LinearLayout).setBackgroundResource(2131231056)
                                (binding.iconImage as ImageView).setImageResource(2131231046)
                                (binding.titleView as TextView).setText(R.string.ids_renewal_01685)

                                (binding.periodText as TextView).text = java.lang.String.format(
                                    activity.getString(R.string.ids_renewal_01602), date2String
                                )
                                (binding.descriptionText as TextView).setText(R.string.ids_renewal_01624)

                                // 바로가기 버튼
                                val actionButton = binding.actionText as TextView
                                actionButton.visibility = View.VISIBLE
                                actionButton.isEnabled = !me.isPlusAttendances()
                                actionButton.text =
                                    if (me.isPlusAttendances()) activity.getString(R.string.ids_renewal_01625) else activity.getString(
                                        R.string.ids_renewal_00685
                                    )
                                actionButton.setOnClickListener(PromoClickListener(this, 2))
                            }

                            (binding.gatewayLayout as View).setOnClickListener(
                                SystemNotificationCallback(activity, owner, 13)
                            )
                        }

                        (binding.membershipLayout as LinearLayout).visibility = View.VISIBLE
                    } else {
                        (binding.membershipLayout as LinearLayout).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // viewType 18: a countdown for the cross filter item. The purchase view is shown
            // instead while the item is not valid.
            18 -> {
                val cfBinding = this.binding as CrossFilterBinding2
                try {
                    val me = GlobalApplication.instance.dataHandler.me
                    if (me!!.isItemCrossFilterValid) {
                        // The end time is read from the user's raw data under this key and
                        // converted to device time. timeMilli holds seconds despite its name.
                        val date = DateUtil.getDeviceDate(DateUtil.parseDate(me.data.optString("itemCrossFilterValidUntil")))
                        val timeMilli = (date.time / 1000)
                        // An end time already past asks the data handler to refresh the user. The
                        // countdown text is still set from the old value in this pass.
                        if (((date.time - System.currentTimeMillis()) < 0)) {
                            GlobalApplication.instance.dataHandler.updateMeInfo()
                        }
                        val owner = this.owner as ShopHistoryAdapter
                        cfBinding.timeLeftText.text =
                            DateUtil.strTsLeft(timeMilli, owner.activity as ShopActivity)
                    }
                    // The time-left text and the purchase view always take opposite visibility. me
                    // is already known to be non-null at this point, because the check above used
                    // me!!.
                    cfBinding.timeLeftText.visibility =
                        (if (me.isItemCrossFilterValid) View.VISIBLE else View.GONE)
                    cfBinding.purchaseView.visibility =
                        (if (!me.isItemCrossFilterValid) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // viewType 19: the same countdown logic as 18, reading the custom location end time.
            19 -> {
                val clBinding = this.binding as CustomLocationBinding
                try {
                    val me = GlobalApplication.instance.dataHandler.me
                    if (me!!.isItemCustomLocationValid) {
                        val date = DateUtil.getDeviceDate(DateUtil.parseDate(me.data.optString("itemCustomLocationValidUntil")))
                        val timeMilli = (date.time / 1000)
                        if (((date.time - System.currentTimeMillis()) < 0)) {
                            GlobalApplication.instance.dataHandler.updateMeInfo()
                        }
                        val owner = this.owner as ShopHistoryAdapter
                        clBinding.timeLeftText.text =
                            DateUtil.strTsLeft(timeMilli, owner.activity as ShopActivity)
                    }
                    clBinding.timeLeftText.visibility =
                        (if (me.isItemCustomLocationValid) View.VISIBLE else View.GONE)
                    clBinding.purchaseView.visibility =
                        (if (!me.isItemCustomLocationValid) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // viewType 20: the same countdown logic, reading the explore block end time.
            20 -> {
                val ebBinding = this.binding as ExploreBlockBinding
                try {
                    val me = GlobalApplication.instance.dataHandler.me
                    if (me!!.isItemExploreBlockValid) {
                        val date = DateUtil.getDeviceDate(DateUtil.parseDate(me.data.optString("itemExploreBlockValidUntil")))
                        val timeMilli = (date.time / 1000)
                        if (((date.time - System.currentTimeMillis()) < 0)) {
                            GlobalApplication.instance.dataHandler.updateMeInfo()
                        }
                        val owner = this.owner as ShopHistoryAdapter
                        ebBinding.timeLeftText.text =
                            DateUtil.strTsLeft(timeMilli, owner.activity as ShopActivity)
                    }
                    ebBinding.timeLeftText.visibility =
                        (if (me.isItemExploreBlockValid) View.VISIBLE else View.GONE)
                    ebBinding.purchaseView.visibility =
                        (if (!me.isItemExploreBlockValid) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // viewType 21: the same countdown logic, reading the history item end time.
            21 -> {
                val ehBinding = this.binding as ExploreHistoryBinding
                try {
                    val me = GlobalApplication.instance.dataHandler.me
                    if (me!!.isItemHistoryValid) {
                        val date = DateUtil.getDeviceDate(DateUtil.parseDate(me.data.optString("itemHistoryValidUntil")))
                        val timeMilli = (date.time / 1000)
                        if (((date.time - System.currentTimeMillis()) < 0)) {
                            GlobalApplication.instance.dataHandler.updateMeInfo()
                        }
                        val owner = this.owner as ShopHistoryAdapter
                        ehBinding.timeLeftText.text =
                            DateUtil.strTsLeft(timeMilli, owner.activity as ShopActivity)
                    }
                    ehBinding.timeLeftText.visibility =
                        (if (me.isItemHistoryValid) View.VISIBLE else View.GONE)
                    ehBinding.purchaseView.visibility =
                        (if (!me.isItemHistoryValid) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // viewType 24: the ranking row's timer. It is evaluated only on rows where
            // bindTodayRanking left the timer visible, which is the viewer's own row.
            24 -> {
                val binding = this.binding as TodayRankingBinding
                val owner = this.owner as ProfileListAdapter
                val tvEssay = binding.timeLeftText as View
                // tvEssay and tvTimeleft refer to the same view, cast once as View and once as
                // TextView.
                val tvTimeleft = binding.timeLeftText as TextView

                // 타이머 표시 여부
                if (tvEssay.getVisibility() != View.GONE) {
                    // This branch needs the owner's host to be a TodayBiddingActivity, while
                    // bindUserCards casts the same host to TodayFragment. A ranking row must
                    // belong to an adapter hosted by that activity.
                    val activity = owner.host as TodayBiddingActivity
                    val biddingState =
                        activity.getViewModel().biddingState.value as Pair<*, *>?
                    if (biddingState?.second != null && (biddingState.first as Number).toInt() != 0) {
                        try {
                            val ts = (((DateUtil.getDeviceDate(DateUtil.parseDate(biddingState.second as String)).time) / 1000))
                            // Timer display
                            tvTimeleft.visibility = View.VISIBLE
                            tvTimeleft.text = DateUtil.strTsLeft(
                                ts, owner.context as TodayBiddingActivity
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Timer hide
                        tvTimeleft.visibility = View.GONE
                    }
                }
            }

            // viewType 25: the compact cards have no time-left text in this call, so null is
            // passed with each card's tagged time-left view.
            25 -> {
                val binding = this.binding as TripleCardsBinding
                ProfileListAdapter.bindRemainingTime(null, (binding.first as TodayUserBinding).timeLeftView as View)
                ProfileListAdapter.bindRemainingTime(null, (binding.second as TodayUserBinding).timeLeftView as View)
                ProfileListAdapter.bindRemainingTime(null, (binding.third as TodayUserBinding).timeLeftView as View)
            }

            // viewType 26: each pair card passes its own time-left text and its tagged view to
            // bindRemainingTime.
            26 -> {
                val binding = this.binding as TodaySecondTierBinding
                val binding2 = binding.first as TodayPairCardBinding
                ProfileListAdapter.bindRemainingTime(binding2.timeLeftText as TextView, binding2.timeLeftView as View)

                val binding3 = binding.second as TodayPairCardBinding
                ProfileListAdapter.bindRemainingTime(binding3.timeLeftText as TextView, binding3.timeLeftView as View)
            }

            // viewType 27: the three top-tier cards are refreshed in order, each with the text and
            // view set up by bindUserCards.
            27 -> {
                val binding = this.binding as TodayTopTierBinding
                ProfileListAdapter.bindRemainingTime(binding.firstTimeLeftText, binding.firstTimeLeftView)
                ProfileListAdapter.bindRemainingTime(binding.secondTimeLeftText, binding.secondTimeLeftView)
                ProfileListAdapter.bindRemainingTime(binding.thirdTimeLeftText, binding.thirdTimeLeftView)
            }

            else -> {
                // Every viewType without its own branch falls back to the base class refresh.
                super.onUpdateViewHolder()
            }
        }
    }

}
