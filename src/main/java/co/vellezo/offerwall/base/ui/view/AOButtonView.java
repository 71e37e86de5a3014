/*
 * Builds a styled button from the ao_button layout: a ConstraintLayout root holding one text view
 * with optional start and end icons. The three-argument constructor reads variant, size, text and
 * icon ids from XML attributes and replaces unknown variant or size values with fallbacks. From
 * those two enums, ordinal switches then derive minimum height, background, corner radius, text
 * appearance, text color and padding. After construction callers can change only the text and the
 * enabled state.
 */
package co.vellezo.offerwall.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.vellezo.offerwall.ui.common.ext.IntExtKt;
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProviderKt;

import com.quaranex.meeff.kr.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import unnamed.AutofillValueUtils;
import unnamed.ButtonSize;
import unnamed.ButtonSizeCompanion;
import unnamed.ButtonVariant;
import unnamed.ButtonVariantCompanion;
import unnamed.ErrorReporter3;
import unnamed.AoButtonBinding;
import unnamed.Styleables;
import unnamed.ViewFinder;

public final class AOButtonView extends FrameLayout {
    public ButtonVariant buttonType;
    public final AoButtonBinding binding;
    public ButtonSize buttonSize;

    public AOButtonView(Context context) {
        this(context, null, 6);
    }

    public AOButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /**
     * Gap between text and icon: size ordinals 0 and 1 give 4, ordinal 2 gives 2, and
     * setCompoundDrawablePadding takes the value as pixels. It reads buttonSize, so it must run
     * after the constructor has stored the size.
     */
    private final int getDrawablePadding() {
        int ordinal = this.buttonSize.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                return 2;
            }
            AutofillValueUtils.noWhenBranchMatched();
            return 0;
        }
        return 4;
    }

    @NotNull
    public final CharSequence getText() {
        CharSequence text = ((AOTextView) binding.text).getText();
        text.getClass();
        return text;
    }

    /**
     * Root and text change together so the background and the text show the same enabled state.
     */
    public final void setButtonEnabled(boolean enabled) {
        AoButtonBinding itemBinding = this.binding;
        ((ConstraintLayout) itemBinding.root).setEnabled(enabled);
        ((AOTextView) itemBinding.text).setEnabled(enabled);
    }

    public final void setText(@NotNull CharSequence text) {
        text.getClass();
        ((AOTextView) this.binding.text).setText(text);
    }

    public AOButtonView(Context context, AttributeSet attrs, int mask) {
        // Bit 2 of mask discards attrs, matching the mask convention of the shorter constructors.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        if ((mask & 2) != 0) {
            attrs = null;
        }
        // Initial values only; both fields are overwritten from the attributes or their fallbacks
        // further down.
        this.buttonType = ButtonVariant.PrimaryCustom;
        this.buttonSize = ButtonSize.Large;
        View view = LayoutInflater.from(context).inflate(R.layout.ao_button, this, false);
        addView(view);
        int missingId = R.id.ao_button_text;
        AOTextView buttonText = (AOTextView) ViewFinder.find(R.id.ao_button_text, view);
        if (buttonText != null) {
            // The inflated root is cast to ConstraintLayout, so the layout must have one at its
            // root.
            this.binding = new AoButtonBinding((ConstraintLayout) view, buttonText);
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.BUTTON_ATTRS, 0, 0);
            ButtonVariantCompanion buttonVariantCompanion = ButtonVariant.companion;
            // A missing variant attribute reads as 0 and picks the ordinal-0 entry; PrimaryDefault
            // is used only when the value matches no ordinal, for example 9.
            int variantOrdinal = attributes.getInt(2, 0);
            buttonVariantCompanion.getClass();
            // The search walks the entries and compares ordinals instead of indexing, so a value
            // out of range yields null rather than an exception.
            Iterator it = ButtonVariant.entries.iterator();
            Object found = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (((ButtonVariant) next).ordinal() == variantOrdinal) {
                    found = next;
                    break;
                }
            }
            ButtonVariant variant = (ButtonVariant) found;
            if (variant == null) {
                variant = ButtonVariant.PrimaryDefault;
            }
            this.buttonType = variant;
            ButtonSizeCompanion buttonSizeCompanion = ButtonSize.companion;
            // Size uses the same lookup: an absent value gives ordinal 0, and an unmatched value
            // such as 5 falls back to Medium.
            int sizeOrdinal = attributes.getInt(1, 0);
            buttonSizeCompanion.getClass();
            Iterator sizes = ButtonSize.entries.iterator();
            Object foundSize = null;
            while (sizes.hasNext()) {
                Object nextSize = sizes.next();
                if (((ButtonSize) nextSize).ordinal() == sizeOrdinal) {
                    foundSize = nextSize;
                    break;
                }
            }
            ButtonSize size = (ButtonSize) foundSize;
            if (size == null) {
                size = ButtonSize.Medium;
            }
            // Stored before getDrawablePadding is called below, because that method reads this
            // field.
            this.buttonSize = size;
            // -1 marks an absent icon attribute and skips the matching icon block.
            int startIconRes = attributes.getResourceId(4, -1);
            int endIconRes = attributes.getResourceId(3, -1);
            CharSequence text = attributes.getText(0);
            // Absent or empty text keeps the layout's own text.
            if (text != null && text.length() != 0) {
                setText(text);
            }
            // Example: size ordinal 1 with variant ordinal 2 gives a minimum height of aoDp(44),
            // the secondary background, corner radius 10, Body1 semibold text in the secondary
            // color, and padding of aoDp(16) horizontally and aoDp(10) vertically.
            int minBtnHeight;
            switch (size.ordinal()) {
                case 0:
                    minBtnHeight = 56;
                    break;
                case 1:
                    minBtnHeight = 44;
                    break;
                case 2:
                    minBtnHeight = 32;
                    break;
                default:
                    AutofillValueUtils.noWhenBranchMatched();
                    // noWhenBranchMatched covers an ordinal outside the known entries; if it
                    // returns, throw null ends construction with a NullPointerException.
                    throw null;
            }
            ((ConstraintLayout) this.binding.root).setMinHeight(IntExtKt.aoDp(minBtnHeight));
            int backgroundRes;
            switch (this.buttonType.ordinal()) {
                case 0:
                    backgroundRes = R.drawable.ao_button_primary_custom_bg;
                    break;
                case 1:
                    backgroundRes = R.drawable.ao_button_primary_default_bg;
                    break;
                case 2:
                    backgroundRes = R.drawable.ao_button_secondary_bg;
                    break;
                default:
                    AutofillValueUtils.noWhenBranchMatched();
                    throw null;
            }
            int cornerRadius;
            switch (size.ordinal()) {
                case 0:
                    cornerRadius = 12;
                    break;
                case 1:
                    cornerRadius = 10;
                    break;
                case 2:
                    cornerRadius = 8;
                    break;
                default:
                    AutofillValueUtils.noWhenBranchMatched();
                    throw null;
            }
            ((ConstraintLayout) this.binding.root).setBackgroundResource(backgroundRes);
            AOCornerOutlineProviderKt.aoSetCornerOutline((ConstraintLayout) this.binding.root, cornerRadius);
            int styleRes;
            switch (size.ordinal()) {
                case 0:
                case 1:
                    styleRes = R.style.AOTextBody1_Semibold;
                    break;
                case 2:
                    styleRes = R.style.AOTextBody3_Semibold;
                    break;
                default:
                    AutofillValueUtils.noWhenBranchMatched();
                    throw null;
            }
            ((AOTextView) this.binding.text).setTextAppearance(styleRes);
            int colorRes;
            switch (this.buttonType.ordinal()) {
                case 0:
                    colorRes = R.color.ao_button_primary_custom_color;
                    break;
                case 1:
                    colorRes = R.color.ao_button_primary_default_color;
                    break;
                case 2:
                    colorRes = R.color.ao_button_secondary_color;
                    break;
                default:
                    AutofillValueUtils.noWhenBranchMatched();
                    throw null;
            }
            ((AOTextView) this.binding.text).setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
            int horizontalPadding;
            int verticalPadding;
            switch (size.ordinal()) {
                case 0:
                    horizontalPadding = 20;
                    verticalPadding = 16;
                    break;
                case 1:
                    horizontalPadding = 16;
                    verticalPadding = 10;
                    break;
                case 2:
                    horizontalPadding = 8;
                    verticalPadding = 6;
                    break;
                // Unlike the other switches, this default gives zero padding instead of failing.
                default:
                    horizontalPadding = 0;
                    verticalPadding = 0;
                    break;
            }
            ((ConstraintLayout) this.binding.root).setPadding(IntExtKt.aoDp(horizontalPadding), IntExtKt.aoDp(verticalPadding), IntExtKt.aoDp(horizontalPadding), IntExtKt.aoDp(verticalPadding));
            // The icon is drawn at its intrinsic size beside the text, with the gap from
            // getDrawablePadding.
            if (startIconRes != -1) {
                AOTextView textView = (AOTextView) this.binding.text;
                int drawablePadding = getDrawablePadding();
                textView.setCompoundDrawablesWithIntrinsicBounds(startIconRes, 0, 0, 0);
                textView.setCompoundDrawablePadding(drawablePadding);
            }
            if (endIconRes != -1) {
                AOTextView textView = (AOTextView) this.binding.text;
                int drawablePadding = getDrawablePadding();
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, endIconRes, 0);
                textView.setCompoundDrawablePadding(drawablePadding);
            }
            attributes.recycle();
            return;
        }
        // Reached only when ao_button_text is missing, since missingId is never reassigned in this
        // constructor.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
