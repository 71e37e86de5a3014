/*
 * Implements four different bottom-sheet dialogs, chosen by the constructor that runs: a shop-item
 * message with OK and cancel, a prompt with close and next actions, a name editor for a user, and
 * a text-input form. Each constructor sets kind, sets the content view at once and stores its
 * inputs in data, extra and state, whose meaning depends on kind. onCreate then switches on kind
 * and casts those fields back. The two manually bound variants look up each required child view in
 * order and report the first one missing.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditCallback
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem
import com.quaranex.meeff.model.User

class RenewalDialog3 : ExpandedBottomSheetDialog {
    // Selects which of the four dialog variants this instance shows.
    @JvmField val kind: Byte;
    @JvmField val activity: BaseActivity;
    /**
     * Holds a ShopItem for kind 0, a User for kinds 1 and 2, and a String for kind 3.
     */
    @JvmField var data: Any?;
    /**
     * Holds a Lazy binding for kinds 0 and 2, the undo listener for kind 1 and the purchase option
     * for kind 3.
     */
    @JvmField val extra: Any?;
    /**
     * Holds the manual binding for kinds 1 and 3 and the profile callback for kind 2, and stays
     * null for kind 0.
     */
    @JvmField var state: Any? = null;

    constructor(activity: BaseActivity, data: ShopItem) : super(activity, 6) {
        this.kind = 0;
        this.activity = activity;
        this.data = data;
        this.extra = lazy(DialogBindingInitializer(this, (28).toByte()));
        // Reading the Lazy value here creates the binding during construction, so the views exist
        // before onCreate.
        setContentView(((this.extra as Lazy<*>).value as DialogBoostUseItemBinding).root);
    }

    constructor(activity: BaseActivity, data: User?, listener: DiscountUndoListener?) : super(activity, 6) {
        this.kind = 1;
        this.activity = activity;
        this.data = data;
        this.extra = listener;

        val root = layoutInflater.inflate(R.layout.dialog_discount_explore_undo, null, false);
        // missingId is set before each lookup, so if any lookup returns null the error names that
        // first absent view.
        var missingId = R.id.close_view;
        val closeView = ViewFinder.findChildViewById(R.id.close_view, root);
        if (closeView != null) {
            missingId = R.id.next_textview;
            val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, root) as TextView?;
            if (nextTextview != null) {
                missingId = R.id.title_textview;
                val titleTextview = ViewFinder.findChildViewById(R.id.title_textview, root) as TextView?;
                if (titleTextview != null) {
                    val layout = root as FrameLayout;
                    val binding = ChatRestoreBinding(layout, closeView, nextTextview, titleTextview);
                    setContentView(layout);
                    this.state = binding;
                    return;
                }
            }
        }
        // If fail returns normally, the NullPointerException still aborts construction, so no
        // instance is left without a content view.
        ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(missingId));
        throw NullPointerException();
    }

    /**
     * Only this variant passes 2 rather than 6 as the superclass's second argument.
     */
    constructor(activity: BaseActivity, data: String?, option: PurchaseOption?) : super(activity, 2) {
        this.kind = 3;
        this.activity = activity;
        this.data = data;
        this.extra = option;

        val root = layoutInflater.inflate(R.layout.dialog_register_purpose_detail_submit, null, false);
        var missingId = R.id.close_textview;
        val closeTextview = ViewFinder.findChildViewById(R.id.close_textview, root) as TextView?;
        if (closeTextview != null) {
            missingId = R.id.confirm_textview;
            val confirmTextview = ViewFinder.findChildViewById(R.id.confirm_textview, root) as TextView?;
            if (confirmTextview != null) {
                missingId = R.id.counter_overflow_textview;
                val counterOverflowTextview = ViewFinder.findChildViewById(R.id.counter_overflow_textview, root) as TextView?;
                if (counterOverflowTextview != null) {
                    missingId = R.id.text_input_edit_text;
                    val textInputEditText = ViewFinder.findChildViewById(R.id.text_input_edit_text, root) as TextInputEditText?;
                    if (textInputEditText != null) {
                        missingId = R.id.text_intput_layout;
                        val textIntputLayout = ViewFinder.findChildViewById(R.id.text_intput_layout, root) as TextInputLayout?;
                        if (textIntputLayout != null) {
                            val layout = root as FrameLayout;
                            val binding = ConfigBuilder2(layout, closeTextview, confirmTextview, counterOverflowTextview, textInputEditText, textIntputLayout);
                            setContentView(layout);
                            this.state = binding;
                            return;
                        }
                    }
                }
            }
        }
        ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(missingId));
        throw NullPointerException();
    }

    constructor(activity: ProfileEditActivity, data: User?, callback: ProfileEditCallback?) : super(activity, 6) {
        this.kind = 2;
        this.activity = activity;
        this.data = data;
        // extra is already taken by the lazy binding, so the callback is kept in state.
        this.state = callback;
        this.extra = lazy(ProfileBindingInitializer(this, (28).toByte()));
        setContentView(this.profileBinding().root);
    }

    /**
     * Valid only for kind 2; for any other kind extra holds something else, and the cast throws.
     */
    fun profileBinding(): ProfileEditBinding {
        return (this.extra as Lazy<*>).value as ProfileEditBinding;
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val kind = this.kind;
        val activity = this.activity;
        // Every branch calls super.onCreate first and then wires the views that the matching
        // constructor prepared.
        when (kind) {
            (0).toByte() -> {
                super.onCreate(savedInstanceState)
                val lazyBinding = this.extra as Lazy<*>;
                val textView = (lazyBinding.value as DialogBoostUseItemBinding).messageTextview;
                // The item count fills the string's format argument, and the result is parsed as
                // HTML with flags 0, the legacy mode, so markup in the resource is rendered.
                val message = activity.getString(R.string.ids_renewal_01248, (data as ShopItem).count);
                textView.text = Html.fromHtml(message, 0);
                (lazyBinding.value as DialogBoostUseItemBinding).okButton.setOnClickListener(RenewalClickListener(this, (0).toByte()));
                (lazyBinding.value as DialogBoostUseItemBinding).cancelButton.setOnClickListener(RenewalClickListener(this, (1).toByte()));
            }
            (1).toByte() -> {
                super.onCreate(savedInstanceState)
                // BackPressedHandler is registered for back presses and tied to this dialog's
                // lifecycle.
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, (28).toByte()));
                val binding = this.state as ChatRestoreBinding;
                val textView = binding.titleTextview;
                val text = activity.getString(R.string.ids_renewal_01144);
                val param1 = activity.getString(R.string.ids_renewal_00495);
                TextFormatter.formatInto(arrayOf<Any?>(param1), 1, text, textView);
                binding.closeView.setOnClickListener(DiscountUndoClickListener(this, (0).toByte()));
                binding.nextTextview.setOnClickListener(DiscountUndoClickListener(this, (1).toByte()));
            }
            (2).toByte() -> {
                super.onCreate(savedInstanceState)
                // The name is filled in before the watcher is attached, so this initial setText
                // does not reach SearchTextWatcher.
                profileBinding().nameEditText.setText((data as User).name);
                profileBinding().nameEditText.addTextChangedListener(SearchTextWatcher(this, (5).toByte()));
                profileBinding().cancelButton.setOnClickListener(ProfileNameClickListener(this, (0).toByte()));
                profileBinding().confirmButton.setOnClickListener(ProfileNameClickListener(this, (1).toByte()));
            }
            else -> {
                super.onCreate(savedInstanceState)
                val binding = this.state as ConfigBuilder2;
                val textView = binding.closeTextview as TextView
                val listener = ClickListener(this, (11).toByte())
                textView.setOnClickListener(listener);
                val textView2 = binding.confirmTextview as TextView
                val listener2 = ActionClickListener4(this, binding, (18).toByte())
                textView2.setOnClickListener(listener2);
                val textView3 = binding.textInputEditText as TextInputEditText;
                val watcher = TaggedTextWatcher(binding, (8).toByte())
                textView3.addTextChangedListener(watcher);
                // Unlike the name editor, the text is set after the watcher is attached, so
                // TaggedTextWatcher also runs for the prefilled value. A null value leaves the
                // field empty.
                textView3.setText(data as String?);

                val param = Bundle();
                // Logs a view event whose account parameter carries the current registering type.
                param.putString("account", GlobalApplication.instance.authHandler.registeringType);
                this.activity.logEvent(param, "signup_purpose_view");
            }
        }
    }
}
