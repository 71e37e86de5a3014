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

/**
 * Toolbar built from the inflated toolbar layout; every child view it looks up must exist or
 * construction fails.
 */
public final class AOBaseToolbar extends FrameLayout {
    public static final int STABILITY = 0;
    public final AoBaseToolbarBinding binding;

    public AOBaseToolbar(Context context) {
        // The mask 6 has bit 2 set, so the three-argument constructor ignores attrs and uses null.
        this(context, null, 6);
    }

    public AOBaseToolbar(Context context, AttributeSet attrs) {
        // The mask 4 leaves bit 2 clear, so the supplied attrs are kept for styling.
        this(context, attrs, 4);
    }

    // Bit 4 of the mask selects the default (visible) for the support button.
    public static void setup(AOBaseToolbar aOBaseToolbar, String str, boolean z, Function0 function0, Function0 function02, int i) {
        // Bit 4 of the mask forces visible, overriding whatever z was passed in.
        if ((i & 4) != 0) {
            z = true;
        }
        // A null title leaves the current title text unchanged rather than clearing it.
        if (str != null) {
            aOBaseToolbar.setTitle(str);
        }
        aOBaseToolbar.setSupportVisible(z);
        aOBaseToolbar.setOnBackClickListener(function0);
        aOBaseToolbar.setOnSupportClickListener(function02);
    }

    public final void setup(String title, boolean isSupportVisible, Function0 onBack, Function0 onSupport) {
        setup(this, title, isSupportVisible, onBack, onSupport, 0);
    }

    public final void setOnBackClickListener(@NotNull Function0<Unit> onClick) {
        // getClass() throws NullPointerException on a null listener before any click handler is
        // installed.
        onClick.getClass();
        ((AppCompatImageView) binding.back).setOnClickListener(new ClickListener3(onClick, (byte) 0));
    }

    public final void setOnSupportClickListener(@NotNull Function0<Unit> onClick) {
        onClick.getClass();
        ((ConstraintLayout) binding.supportContainer).setOnClickListener(new ClickListener3(onClick, (byte) 1));
    }

    public final void setSupportVisible(boolean visible) {
        ((ConstraintLayout) binding.supportContainer).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Resolves a string resource id and delegates, so both overloads end in the same text view.
     */
    public final void setTitle(int text) {
        String string = getContext().getString(text);
        string.getClass();
        setTitle(string);
    }

    public final void setTitle(@NotNull String title) {
        title.getClass();
        ((AOTextView) binding.title).setText(title);
    }

    public AOBaseToolbar(Context context, AttributeSet attrs, int i) {
        // When bit 2 of i is set, attrs is dropped both for the superclass and for the attribute
        // lookup below.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        if ((i & 2) != 0) {
            attrs = null;
        }
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.ao_base_toolbar, this, false);
        addView(view);
        int i2 = R.id.ao_toolbar_back;
        // Each lookup records its id in i2 first, so a failed lookup reports the exact missing
        // view name.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(R.id.ao_toolbar_back, view);
        if (appCompatImageView != null) {
            int i3 = R.id.ao_toolbar_support;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(R.id.ao_toolbar_support, view);
            if (appCompatImageView2 != null) {
                int i4 = R.id.ao_toolbar_support_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(R.id.ao_toolbar_support_container, view);
                if (constraintLayout != null) {
                    int i5 = R.id.ao_toolbar_support_text;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(R.id.ao_toolbar_support_text, view);
                    if (appCompatTextView != null) {
                        int i6 = R.id.ao_toolbar_title;
                        AOTextView aOTextView = (AOTextView) ViewFinder.find(R.id.ao_toolbar_title, view);
                        if (aOTextView != null) {
                            // The binding must be set before setTitle and setSupportVisible below,
                            // since both read it.
                            this.binding = new AoBaseToolbarBinding(appCompatImageView, constraintLayout, aOTextView);
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.TOOLBAR_ATTRS, 0, 0);
                            String string = obtainStyledAttributes.getString(0);
                            if (string != null) {
                                setTitle(string);
                            }
                            // Index 1 of the styleable defaults to true, so the support button
                            // shows unless the XML hides it.
                            setSupportVisible(obtainStyledAttributes.getBoolean(1, true));
                            // Recycled before the config lookup; the typed array is not read after
                            // this point.
                            obtainStyledAttributes.recycle();
                            VellezoButtonType navigationHelpButtonType = Vellezo.INSTANCE.getConfig$meeff().getNavigationHelpButtonType();
                            // Icon and Text show exactly one of the two support views; any other
                            // type leaves the layout's own visibility.
                            switch (navigationHelpButtonType) {
                                case Icon:
                                    appCompatTextView.setVisibility(GONE);
                                    appCompatImageView2.setVisibility(VISIBLE);
                                    return;
                                case Text:
                                    appCompatTextView.setVisibility(VISIBLE);
                                    appCompatImageView2.setVisibility(GONE);
                                    return;
                                default:
                                    return;
                            }
                        }
                        i2 = i6;
                    } else {
                        i2 = i5;
                    }
                } else {
                    i2 = i4;
                }
            } else {
                i2 = i3;
            }
        }
        // Reached only when a lookup returned null; report is expected not to return, and throw
        // null guards that.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        throw null;
    }
}
