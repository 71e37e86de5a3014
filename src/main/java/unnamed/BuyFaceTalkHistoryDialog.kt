package unnamed

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem

// params: what the caller passes along; every caller passes none, and a purchase answers the owner screen.
class BuyFaceTalkHistoryDialog(owner: Activity, val params: Any?) :
    ExpandedBottomSheetDialog(owner, 2) {

    val binding: DialogBuyFaceTalkHistoryBinding
    var faceTalkItem: ShopItem? = null
    val activity: Activity = owner

    init {
        val contentView: View = layoutInflater.inflate(R.layout.dialog_buy_face_talk_history, null, false)
        // Returns Nothing, so each lookup below is typed non-null; the failure is reported first
        // and then thrown so the dialog is never built half-wired.
        fun missingView(id: Int): Nothing {
            ErrorReporter3.fail("Missing required view with ID: ${contentView.resources.getResourceName(id)}")
            throw NullPointerException()
        }
        val back: TextView = contentView.findViewById(R.id.back_textview) ?: missingView(R.id.back_textview)
        // Only checked for presence; the view is not kept in the binding.
        contentView.findViewById<TextView>(R.id.discription_textview) ?: missingView(R.id.discription_textview)
        val firstItem: View = contentView.findViewById(R.id.first_item_layout) ?: missingView(R.id.first_item_layout)
        val firstBinding: LikeItemBinding = LikeItemBinding.bind(firstItem)
        val rubyTextView: TextView = contentView.findViewById(R.id.my_ruby_textview) ?: missingView(R.id.my_ruby_textview)
        val nextButton: TextView = contentView.findViewById(R.id.next_textview) ?: missingView(R.id.next_textview)
        val secondItem: View = contentView.findViewById(R.id.second_item_layout) ?: missingView(R.id.second_item_layout)
        val secondBinding: LikeItemBinding = LikeItemBinding.bind(secondItem)
        val thirdItem: View = contentView.findViewById(R.id.third_item_layout) ?: missingView(R.id.third_item_layout)
        val thirdBinding: LikeItemBinding = LikeItemBinding.bind(thirdItem)
        val root: FrameLayout = contentView as FrameLayout
        binding = DialogBuyFaceTalkHistoryBinding(root, back, firstBinding, rubyTextView, nextButton, secondBinding, thirdBinding)
        setContentView(root)
        back.setOnClickListener(FaceTalkHistoryBuyClickListener(this, 0))
        nextButton.setOnClickListener(FaceTalkHistoryBuyClickListener(this, 1))
    }

    /**
     * Called from show and from every focus change, so the balance text follows purchases made
     * elsewhere; any failure is printed and the labels keep their last text.
     */
    fun updateRubyLabels() {
        val owner: Activity = activity
        val u: DialogBuyFaceTalkHistoryBinding = binding
        try {
            val myUser = GlobalApplication.instance.dataHandler.getMe()
            if (myUser != null) {
                val formatStr = owner.getString(R.string.ids_renewal_01121)
                var formatted = String.format(formatStr, myUser.getRuby())
                val nextText: TextView = u.nextText as TextView
                val b: LikeItemBinding = u.firstItem as LikeItemBinding
                nextText.setText(owner.getString(R.string.ids_renewal_00520))
                // The count text replaces the balance only while the first option is selected and
                // the history item is owned, since that option's count is shown only then.
                faceTalkItem?.let { item ->
                    if ((b.hiddenText as TextView).getVisibility() == View.VISIBLE && (b.container as LinearLayout).isActivated()) {
                        val templateStr = owner.getString(R.string.ids_renewal_01248)
                        formatted = String.format(templateStr, item.count)
                        (u.nextText as TextView).setText(owner.getString(R.string.ids_renewal_01310))
                    }
                }
                val amountText: TextView = u.rubyText as TextView
                amountText.setText(Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY))
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the first option is set up, because its count and price visibility depend on
        // whether the item is owned.
        faceTalkItem = GlobalApplication.instance.dataHandler.getMe().getFaceTalkHistoryItem()
        val u: DialogBuyFaceTalkHistoryBinding = binding
        val b: LikeItemBinding = u.firstItem as LikeItemBinding
        val count: TextView = b.titleText as TextView
        val desc: LinearLayout = b.container as LinearLayout
        count.setText(R.string.ids_renewal_01124)
        val percent: ImageView = b.icon as ImageView
        percent.setVisibility(View.GONE)
        val discount: TextView = b.hiddenText as TextView
        // The count and the price are shown in turn: count "1" when owned, "0" and hidden when
        // not, with the price shown instead.
        discount.setVisibility(if (faceTalkItem != null) View.VISIBLE else View.GONE)
        discount.setText(if (faceTalkItem != null) "1" else "0")
        val price: TextView = b.originalPriceText as TextView
        price.setVisibility(View.GONE)
        val count2: TextView = b.percentText as TextView
        count2.setVisibility(View.GONE)
        val date: TextView = b.descriptionText as TextView
        date.setVisibility(if (faceTalkItem != null) View.GONE else View.VISIBLE)
        val dateFormat: String = activity.getString(R.string.ids_renewal_00218)
        // The first option is filled as 10 through the same format string as the others, with no
        // struck-out price or discount.
        ReportHelper.setFormattedText(arrayOf(10), 1, dateFormat, date)
        desc.setActivated(true)
        desc.setOnClickListener(FaceTalkHistoryBuyClickListener(this, 2))
        val b2: LikeItemBinding = u.secondItem as LikeItemBinding
        val count3: TextView = b2.titleText as TextView
        val desc2: LinearLayout = b2.container as LinearLayout
        val count4: TextView = b2.originalPriceText as TextView
        count3.setText(R.string.ids_renewal_01125)
        val percent2: ImageView = b2.icon as ImageView
        percent2.setVisibility(View.VISIBLE)
        val discount2: TextView = b2.hiddenText as TextView
        discount2.setVisibility(View.GONE)
        // For 30 the struck-out price is 30 and the shown price 20; 1 - 20/30 gives the 33% label,
        // which is hard-coded and must be changed with either number.
        count4.setText(String.format(activity.getString(R.string.ids_renewal_00218), 30))
        count4.setPaintFlags(count4.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        val count5: TextView = b2.percentText as TextView
        count5.setText("33%")
        val date2: TextView = b2.descriptionText as TextView
        ReportHelper.setFormattedText(arrayOf(20), 1, activity.getString(R.string.ids_renewal_00218), date2)
        // Only the first option starts activated, and the ruby text reads that state.
        desc2.setActivated(false)
        desc2.setOnClickListener(FaceTalkHistoryBuyClickListener(this, 3))
        val b3: LikeItemBinding = u.thirdItem as LikeItemBinding
        val count6: TextView = b3.titleText as TextView
        val desc3: LinearLayout = b3.container as LinearLayout
        val count7: TextView = b3.originalPriceText as TextView
        count6.setText(R.string.ids_renewal_01126)
        val percent3: ImageView = b3.icon as ImageView
        percent3.setVisibility(View.GONE)
        val discount3: TextView = b3.hiddenText as TextView
        discount3.setVisibility(View.GONE)
        // For 70 the struck-out price is 70 and the shown price 30; 1 - 30/70 gives the 57% label,
        // which is hard-coded in the same way.
        count7.setText(String.format(activity.getString(R.string.ids_renewal_00218), 70))
        count7.setPaintFlags(count7.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        val count8: TextView = b3.percentText as TextView
        count8.setText("57%")
        val date3: TextView = b3.descriptionText as TextView
        ReportHelper.setFormattedText(arrayOf(30), 1, activity.getString(R.string.ids_renewal_00218), date3)
        desc3.setActivated(false)
        desc3.setOnClickListener(FaceTalkHistoryBuyClickListener(this, 4))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateRubyLabels()
    }

    override fun show() {
        super.show()
        updateRubyLabels()
    }
}
