/*
 * Builds its binding while it is constructed, by inflating the layout and looking up each view by
 * id, and sets that view as its content in init. onCreate then fills the views in from the
 * signed-in user, the target user and the two flags. The next button dismisses the sheet before it
 * calls the listener. Back goes through the back-pressed dispatcher instead of calling dismiss, so
 * confirmOnExit can still take effect.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * The chat-now purchase dialog (dialog_buy_chat_now): both users' photos, the viewer's rubies and,
 * when [isDiscount], the half-price marks. Next buys the chat-now item (the Voice Bloom one from a
 * Voice Bloom profile) through [listener]; back closes it.
 */
class BuyChatNowDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val user: User,
    @JvmField val isVoiceBloom: Boolean,
    @JvmField val isDiscount: Boolean,
    @JvmField val listener: ChatNowPurchaseListener?
) : ExpandedBottomSheetDialog(activity, 6) {
    /** When set, back asks before closing (BackPressedHandler's kind 9 reads it). */
    @JvmField var confirmOnExit = false

    /**
     * Kotlin runs property initialisers and init blocks in the order they are declared, so binding
     * is built before init calls setContentView.
     */
    val binding: BuyChatNowBinding = run {
        val root = layoutInflater.inflate(R.layout.dialog_buy_chat_now, null, false)
        BuyChatNowBinding(
            root as android.widget.FrameLayout,
            root.findViewById(R.id.back_textview), root.findViewById(R.id.description_textview),
            root.findViewById(R.id.discount_half_textview), root.findViewById(R.id.my_photo_imageview),
            root.findViewById(R.id.my_ruby_textview), root.findViewById(R.id.next_textview),
            root.findViewById(R.id.original_textview), root.findViewById(R.id.price_textview),
            root.findViewById(R.id.target_photo_imageview)
        )
    }

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // me may be null. The photo load still runs, with a null url, while the ruby line below is
        // set only when me exists.
        val me = GlobalApplication.instance.dataHandler.me
        binding.myPhotoImageview.loadUserSmallCirclePhoto(me?.getFirstPhotoUrl())
        binding.targetPhotoImageview.loadUserSmallCirclePhoto(user.getFirstPhotoUrl())
        binding.discountHalfTextview.visibility = if (isDiscount) View.VISIBLE else View.GONE
        binding.originalTextview.visibility = if (isDiscount) View.VISIBLE else View.GONE
        if (me != null) {
            // Formats the ruby count into the string resource, then parses the result as HTML with
            // flag 0, the legacy mode.
            binding.myRubyTextview.text = Html.fromHtml(String.format(activity.getString(R.string.ids_renewal_01121), me.ruby), 0)
        }
        binding.backTextview.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.nextTextview.setOnClickListener {
            dismiss()
            // isVoiceBloom selects the item_chat_now_vb id; in every other case item_chat_now is
            // bought. With no listener set, tapping next only closes the sheet.
            listener?.onBuyItem(if (isVoiceBloom) "item_chat_now_vb" else "item_chat_now")
        }
    }
}
