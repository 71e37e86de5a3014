/*
 * Shows a bottom sheet with three like-purchase rows when a like limit is reached. A remote config
 * value picks which price table fills the rows. Construction inflates the layout, links the back,
 * next and subscription-card clicks to the DialogCallback, and reads likeCount. onCreate then
 * fills each row from the tier getters and decides which rows are visible and activated. The ruby
 * balance is written by updateRubyText on show and on every window focus change. Clicks only
 * report to the listener, passing the chosen tier's product id where a row has one.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class LikeExceededDialog(val activity: BaseActivity, val listener: DialogCallback) : ExpandedBottomSheetDialog(activity, 2) {

    /**
     * Holds the views found in bindViews. It is assigned in init before any other member reads it.
     */
    val views: DialogBuyLikeExceededBinding
    /**
     * Remote config value that selects the tier table. Only 50, 70 and 90 pick a promotion table;
     * any other value, including 0, uses DEFAULT_TIERS.
     */
    val likeCount: Int

    /**
     * Each tier is (product id, value formatted into the row description, number shown with a %
     * sign). This getter returns the first row's tier. Example: likeCount 70 gives
     * ("like_plus_v2_1", 1, 0), while 90 gives the entry with an empty id, which hides the first
     * row in onCreate.
     */
    fun getFirstTier(): Triple<String, Int, Int> {
        return when (likeCount) {
            50 -> PROMO_TIERS_1[0]
            70 -> PROMO_TIERS_2[0]
            90 -> PROMO_TIERS_3[0]
            else -> DEFAULT_TIERS[0] // 기본 티어
        }
    }

    /**
     * Second row's tier, chosen the same way. Example: likeCount 50 gives id
     * "like_plus_v2_prom1_10", description value 5 and "50%".
     */
    fun getSecondTier(): Triple<String, Int, Int> {
        return when (likeCount) {
            50 -> PROMO_TIERS_1[1]
            70 -> PROMO_TIERS_2[1]
            90 -> PROMO_TIERS_3[1]
            else -> DEFAULT_TIERS[1] // 기본 티어
        }
    }

    /**
     * Third row's tier. With the default table it gives value 21 and "30%".
     */
    fun getThirdTier(): Triple<String, Int, Int> {
        return when (likeCount) {
            50 -> PROMO_TIERS_1[2]
            70 -> PROMO_TIERS_2[2]
            90 -> PROMO_TIERS_3[2]
            else -> DEFAULT_TIERS[2] // 기본 티어
        }
    }

    /**
     * Each array needs at least three entries, since the getters index 0 to 2. The first entry has
     * percent 0 in every table, and onCreate hides the first row's percent view.
     */
    companion object {
        // 기본 티어 설정
        val DEFAULT_TIERS = arrayOf(
            Triple("like_plus_v2_1", 1, 0),
            Triple("like_plus_v2_10", 8, 20),
            Triple("like_plus_v2_30", 21, 30)
        )

        // itemLikeCount 50일 때 프로모션 티어
        val PROMO_TIERS_1 = arrayOf(
            Triple("like_plus_v2_1", 1, 0),
            Triple("like_plus_v2_prom1_10", 5, 50),
            Triple("like_plus_v2_prom1_30", 15, 50)
        )

        // itemLikeCount 70일 때 프로모션 티어
        val PROMO_TIERS_2 = arrayOf(
            Triple("like_plus_v2_1", 1, 0),
            Triple("like_plus_v2_prom2_10", 3, 70),
            Triple("like_plus_v2_prom2_30", 9, 70)
        )

        // itemLikeCount 90일 때 프로모션 티어
        val PROMO_TIERS_3 = arrayOf(
            Triple("", 0, 0),
            Triple("like_plus_v2_prom3_10", 1, 90),
            Triple("like_plus_v2_prom3_30", 3, 90)
        )
    }

    fun updateRubyText() {
        try {
            // Any exception here, from the user data or from formatting, is caught below and
            // leaves the previous text in place.
            val rubyCount = GlobalApplication.instance.dataHandler.me.ruby

            val baseText = activity.getString(R.string.ids_renewal_01121)

            val formattedText = String.format(
                baseText,
                rubyCount
            )

            // Legacy HTML mode lets the string resource carry markup around the formatted count.
            val styledText = Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY)

            (views.myRubyTextView as TextView).text = styledText
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before onCreate, so likeCount is set by the time the tier getters run there.
     */
    init {
        views = bindViews()
        likeCount = activity.remoteConfig.getNumber("item_like_plus_v2").toInt()
    }

    private fun bindViews(): DialogBuyLikeExceededBinding {
        // Inflated without a parent. The root must be a FrameLayout or the cast below throws.
        val view = layoutInflater.inflate(R.layout.dialog_buy_like_exceeded, null, false)

        // 필수 뷰가 없으면 해당 리소스 이름과 함께 실패
        fun requireView(id: Int): View {
            // Every id looked up here must exist in the layout. If one is missing,
            // ErrorHelper.fail gets its resource name and construction ends with a
            // NullPointerException.
            return ViewFinder.findChildViewById(id, view) ?: run {
                ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
        }

        // Views kept in locals are either wired below or stored in the binding. The rest are only
        // checked for presence and type.
        val backTextView = requireView(R.id.back_textview) as TextView
        val badgeEventView = requireView(R.id.bade_event_view)
        requireView(R.id.discription_textview) as TextView
        val firstItem = LikeItemBinding.bind(requireView(R.id.first_item_layout))
        val myRubyTextView = requireView(R.id.my_ruby_textview) as TextView
        val nextTextView = requireView(R.id.next_textview) as TextView
        val secondItem = LikeItemBinding.bind(requireView(R.id.second_item_layout))
        val suggestionOrTextView = requireView(R.id.suggestion_or_textview) as TextView
        requireView(R.id.suggestion_subs_background) as LinearLayout
        requireView(R.id.suggestion_subs_icon_imageview) as ImageView
        val suggestionSubsLayout = requireView(R.id.suggestion_subs_layout) as CardView
        requireView(R.id.suggestion_subs_reward_textview) as TextView
        requireView(R.id.suggestion_subs_title_textview) as TextView
        val thirdItem = LikeItemBinding.bind(requireView(R.id.third_item_layout))

        val root = view as FrameLayout
        val binding = DialogBuyLikeExceededBinding()
        binding.root = root
        binding.badgeEventView = badgeEventView
        binding.firstItem = firstItem
        binding.myRubyTextView = myRubyTextView
        binding.secondItem = secondItem
        binding.suggestionOrTextView = suggestionOrTextView
        binding.suggestionSubsLayout = suggestionSubsLayout
        binding.thirdItem = thirdItem

        // The content is set during construction, before onCreate runs.
        setContentView(root)

        // Back and next pass false to the listener, while the subscription card passes true.
        backTextView.apply {
            setOnClickListener {
                listener.onBackClicked(false)
            }
        }

        nextTextView.apply {
            setOnClickListener {
                listener.onNextClicked(false)
            }
        }

        suggestionSubsLayout.apply {
            setOnClickListener {
                listener.onSubscribeBasicClicked(true)
            }
        }

        return binding
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 배지 표시 여부
        (views.badgeEventView as View).isVisible = likeCount != 0

        // 수블, 구독정보 표시 여부
        val me = GlobalApplication.instance.dataHandler.me

        // If the user data is null, the suggestion card and its "or" text keep their layout
        // visibility.
        if (me != null) {
            // 수블 / 플러스 / 시간제 이용권 유저가 아닌 경우에만
            if (!me.isBasicSubscriptionUser()
                && !me.isPlusSubscriptionUser()
                && !me.isHourPassUser()
            ) {
                (views.suggestionSubsLayout as CardView).isVisible = true
                (views.suggestionOrTextView as TextView).isVisible = true
            } else {
                (views.suggestionSubsLayout as CardView).isVisible = false
                (views.suggestionOrTextView as TextView).isVisible = false
            }
        }

        (views.firstItem as LikeItemBinding).apply {
            // First row: title formatted with 1, and its discount views are hidden.
            ReportHelper.setFormattedText(arrayOf<Any>(1), 1, activity.getString(R.string.ids_renewal_01268), titleText as TextView)
            (icon as ImageView).isVisible = false
            (hiddenText as TextView).isVisible = false
            (percentText as TextView).isVisible = false
            (originalPriceText as TextView).isVisible = false
            ReportHelper.setFormattedText(arrayOf<Any>(getFirstTier().second), 1, activity.getString(R.string.ids_renewal_00218), descriptionText as TextView)
            (container as LinearLayout).run {
                // The row is shown and activated only when the tier has a product id, so with
                // likeCount 90 it is hidden.
                isVisible = getFirstTier().first.isNotEmpty()
                isActivated = getFirstTier().first.isNotEmpty()
                setOnClickListener {
                    // The tier is read again at click time. This gives the same result, since
                    // likeCount is a val set in init.
                    listener.onSubscribeHourPassClicked(true, getFirstTier().first)
                }
            }
        }

        (views.secondItem as LikeItemBinding).apply { // 또 다른 상품 1
            // Second row: title formatted with 10, plus the tier's discounted value and percent.
            ReportHelper.setFormattedText(arrayOf<Any>(10), 1, activity.getString(R.string.ids_renewal_01268), titleText as TextView)
            (icon as ImageView).isVisible = getFirstTier().first.isNotEmpty()
            (hiddenText as TextView).isVisible = false
            (percentText as TextView).apply {
                isVisible = true
                text = "${getSecondTier().third}%"
            }
            (originalPriceText as TextView).apply {
                isVisible = true
                // The original price comes from the fixed 10, not from the tier, and is struck
                // through.
                text = String.format(activity.getString(R.string.ids_renewal_00218), 10)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            ReportHelper.setFormattedText(arrayOf<Any>(getSecondTier().second), 1, activity.getString(R.string.ids_renewal_00218), descriptionText as TextView)
            (container as LinearLayout).run {
                isVisible = true
                // Exactly one of the first two rows is activated. The second is activated only
                // when the first tier has no id.
                isActivated = getFirstTier().first.isEmpty() // 첫 번째 상품이 없을 때만 활성
                setOnClickListener {
                    listener.onSubscribeLikeCoinClicked(true, getSecondTier().first)
                }
            }
        }

        (views.thirdItem as LikeItemBinding).apply { // 또 다른 상품 2
            // Third row mirrors the second, using 30. Its icon shows only when the first row is
            // hidden, the opposite of the second row's icon.
            ReportHelper.setFormattedText(arrayOf<Any>(30), 1, activity.getString(R.string.ids_renewal_01268), titleText as TextView)
            (icon as ImageView).isVisible = getFirstTier().first.isEmpty()
            (hiddenText as TextView).isVisible = false
            (percentText as TextView).apply {
                isVisible = true
                text = "${getThirdTier().third}%"
            }
            (originalPriceText as TextView).apply {
                isVisible = true
                text = String.format(activity.getString(R.string.ids_renewal_00218), 30)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Example: the default table shows 21 against a struck-through 30 with "30%", and
            // likeCount 90 shows 3 with "90%".
            ReportHelper.setFormattedText(arrayOf<Any>(getThirdTier().second), 1, activity.getString(R.string.ids_renewal_00218), descriptionText as TextView)
            (container as LinearLayout).run {
                isVisible = true // 항상 보임
                // Never activated, but still clickable. A click passes the third tier's id.
                isActivated = false // 항상 비활성
                setOnClickListener {
                    listener.onSubscribeLikeCoinClicked(true, getThirdTier().first)
                }
            }
        }
    }

    /**
     * Construction and onCreate never set the ruby text, so it is first filled here.
     */
    override fun show() {
        super.show()
        updateRubyText()
    }

    /**
     * Runs on both gaining and losing focus, so the balance is re-read whenever another window
     * opens over the dialog or closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateRubyText()
    }
}
