/*
 * Binds the shop screen: inflate inflates the layout and attaches it if asked, then bind looks up
 * the back text, close text, item count and list in that order and returns them with the root. The
 * one-argument inflate takes the same path with no parent. Both routes end in bind, so a root
 * passed to bind directly must be this layout's root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the shop screen (activity_shop) that ShopActivity inflates.
 */
public final class ActivityShopBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView backText;
    public final TextView closeText;
    public final TextView itemCount;
    public final RecyclerView shopRecycler;

    public ActivityShopBinding(LinearLayout root, TextView backText, TextView closeText, TextView itemCount, RecyclerView shopRecycler) {
        this.root = root;
        this.backText = backText;
        this.closeText = closeText;
        this.itemCount = itemCount;
        this.shopRecycler = shopRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets the root take its layout parameters from
        // that parent without being added to it; the root is added only below, and only when
        // attachment is asked for.
        View root = inflater.inflate(R.layout.activity_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static ActivityShopBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // id, so the throw below names it. For example, a missing item_count leaves id at
        // R.id.item_count.
        missingId: {
            id = R.id.back_text;
            TextView backText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (backText == null) {
                break missingId;
            }
            id = R.id.close_text;
            TextView closeText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (closeText == null) {
                break missingId;
            }
            id = R.id.item_count;
            TextView itemCount = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (itemCount == null) {
                break missingId;
            }
            id = R.id.shop_recycler;
            RecyclerView shopRecycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (shopRecycler == null) {
                break missingId;
            }
            // Reached only when all four lookups have succeeded; the root is cast to LinearLayout
            // here.
            return new ActivityShopBinding((LinearLayout) rootView, backText, closeText, itemCount, shopRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
