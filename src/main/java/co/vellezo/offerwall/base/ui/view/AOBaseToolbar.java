/*
 * Builds a toolbar from the ao_base_toolbar layout with a back button, a title and a support area,
 * and lets callers set the title, the support area's visibility and the two click callbacks. The
 * three-argument constructor inflates the layout and looks up five required views, reporting the
 * first one that is missing; only the back view, the support container and the title are kept in
 * the binding. XML attributes then give an initial title and support visibility, and the Vellezo
 * configuration decides whether the support area shows its icon or its text.
 */
package co.vellezo.offerwall.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.vellezo.offerwall.Vellezo;
import co.vellezo.offerwall.VellezoButtonType;

import com.quaranex.meeff.kr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AoBaseToolbarBinding;
import unnamed.ClickListener3;
import unnamed.ErrorReporter3;
import unnamed.Styleables;
import unnamed.ViewFinder;

public final class AOBaseToolbar extends FrameLayout {
    public static final int STABILITY = 0;
    public final AoBaseToolbarBinding binding;

    public AOBaseToolbar(Context context) {
        // Mask 6 has bit 2 set, so attrs is dropped (it is null here anyway); the two-argument
        // form below passes 4, which keeps attrs.
        this(context, null, 6);
    }

    public AOBaseToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 4 of the mask selects the default (visible) for the support button.
    public static void setup(AOBaseToolbar toolbar, String title, boolean isSupportVisible, Function0 onBack, Function0 onSupport, int mask) {
        // Bit 4 of the mask forces visible, overriding whatever isSupportVisible was passed in.
        if ((mask & 4) != 0) {
            isSupportVisible = true;
        }
        // A null title leaves the current title in place, such as one set from the XML attribute.
        if (title != null) {
            toolbar.setTitle(title);
        }
        toolbar.setSupportVisible(isSupportVisible);
        toolbar.setOnBackClickListener(onBack);
        toolbar.setOnSupportClickListener(onSupport);
    }

    public final void setup(String title, boolean isSupportVisible, Function0 onBack, Function0 onSupport) {
        // Passes mask 0, so isSupportVisible is applied exactly as given.
        setup(this, title, isSupportVisible, onBack, onSupport, 0);
    }

    public final void setOnBackClickListener(@NotNull Function0<Unit> onClick) {
        // Dereferencing the callback throws a NullPointerException at once if it is null, before
        // any listener is installed.
        onClick.getClass();
        ((AppCompatImageView) binding.back).setOnClickListener(new ClickListener3(onClick, (byte) 0));
    }

    /**
     * The listener goes on the whole support container, so the icon and text variants share it,
     * and it replaces any earlier listener.
     */
    public final void setOnSupportClickListener(@NotNull Function0<Unit> onClick) {
        onClick.getClass();
        ((ConstraintLayout) binding.supportContainer).setOnClickListener(new ClickListener3(onClick, (byte) 1));
    }

    public final void setSupportVisible(boolean visible) {
        ((ConstraintLayout) binding.supportContainer).setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setTitle(int text) {
        String string = getContext().getString(text);
        string.getClass();
        setTitle(string);
    }

    public final void setTitle(@NotNull String title) {
        title.getClass();
        ((AOTextView) binding.title).setText(title);
    }

    public AOBaseToolbar(Context context, AttributeSet attrs, int mask) {
        // When bit 2 of mask is set, attrs is dropped both for the superclass and for the attribute
        // lookup below.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        if ((mask & 2) != 0) {
            attrs = null;
        }
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.ao_base_toolbar, this, false);
        addView(view);
        int missingId = R.id.ao_toolbar_back;
        // Each lookup records its id in missingId first, so a failed lookup reports the exact missing
        // view name.
        AppCompatImageView back = (AppCompatImageView) ViewFinder.find(R.id.ao_toolbar_back, view);
        if (back != null) {
            int supportId = R.id.ao_toolbar_support;
            AppCompatImageView supportIcon = (AppCompatImageView) ViewFinder.find(R.id.ao_toolbar_support, view);
            if (supportIcon != null) {
                int supportContainerId = R.id.ao_toolbar_support_container;
                ConstraintLayout supportContainer = (ConstraintLayout) ViewFinder.find(R.id.ao_toolbar_support_container, view);
                if (supportContainer != null) {
                    int supportTextId = R.id.ao_toolbar_support_text;
                    AppCompatTextView supportText = (AppCompatTextView) ViewFinder.find(R.id.ao_toolbar_support_text, view);
                    if (supportText != null) {
                        int titleId = R.id.ao_toolbar_title;
                        AOTextView titleView = (AOTextView) ViewFinder.find(R.id.ao_toolbar_title, view);
                        if (titleView != null) {
                            this.binding = new AoBaseToolbarBinding(back, supportContainer, titleView);
                            // Index 0 holds the title and index 1 the support visibility, which
                            // defaults to true when absent; the array is recycled before the
                            // configuration is read.
                            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.TOOLBAR_ATTRS, 0, 0);
                            String title = attributes.getString(0);
                            if (title != null) {
                                setTitle(title);
                            }
                            setSupportVisible(attributes.getBoolean(1, true));
                            attributes.recycle();
                            // The help-button style comes from the Vellezo configuration, not from
                            // XML, so toolbars built under the same configuration make the same
                            // choice.
                            VellezoButtonType navigationHelpButtonType = Vellezo.INSTANCE.getConfig$meeff().getNavigationHelpButtonType();
                            // Each branch returns, which is how the success path skips the error
                            // report after the nested checks; any other type leaves both views as
                            // the layout declares them.
                            switch (navigationHelpButtonType) {
                                case Icon:
                                    supportText.setVisibility(GONE);
                                    supportIcon.setVisibility(VISIBLE);
                                    return;
                                case Text:
                                    supportText.setVisibility(VISIBLE);
                                    supportIcon.setVisibility(GONE);
                                    return;
                                default:
                                    return;
                            }
                        }
                        missingId = titleId;
                    } else {
                        missingId = supportTextId;
                    }
                } else {
                    missingId = supportContainerId;
                }
            } else {
                missingId = supportId;
            }
        }
        // If report returns, throw null raises a NullPointerException, so the constructor never
        // completes without its views.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
