/*
 * Holds one colour row's root layout and its twelve swatch image views, passed in already found so
 * callers reach them without further lookups; getRoot returns the root layout as the ViewBinding
 * contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The twelve colour swatches of the profile colour row (item_profile_edit_color) that ProfileEditAdapter looks up and builds this from.
 */
public final class ColorGridBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView color1;
    public final ImageView color10;
    public final ImageView color11;
    public final ImageView color12;
    public final ImageView color2;
    public final ImageView color3;
    public final ImageView color4;
    public final ImageView color5;
    public final ImageView color6;
    public final ImageView color7;
    public final ImageView color8;
    public final ImageView color9;

    /**
     * The swatches come in name-sorted order, color1, then color10 to color12, then color2 to
     * color9, not in numeric order, so callers must pass them in exactly this order or the fields
     * get swapped.
     */
    public ColorGridBinding(LinearLayout root, ImageView color1, ImageView color10, ImageView color11, ImageView color12, ImageView color2, ImageView color3, ImageView color4, ImageView color5, ImageView color6, ImageView color7, ImageView color8, ImageView color9) {
        this.root = root;
        this.color1 = color1;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
