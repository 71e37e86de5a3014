/*
 * Invisible ViewGroup that lends PooledComposeView children to Callback2 owners, with obtainView
 * growing the pool to at most poolSize (5) views. viewCache.primary maps each owner to its view
 * and viewCache.secondary maps each view back to its owner, so both maps must change together. The
 * group measures 0x0, lays nothing out and ignores layout requests, so it never positions its
 * children.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.quaranex.meeff.kr.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ViewPoolGroup extends ViewGroup {
    public final byte poolSize;
    public final ArrayList views;
    public final ArrayList recycledViews;
    public final DocumentBuilder viewCache;
    public int nextIndex;

    public ViewPoolGroup(Context context) {
        super(context);
        this.poolSize = 5;
        this.views = new ArrayList();
        this.recycledViews = new ArrayList();
        this.viewCache = new DocumentBuilder((byte) 12);
        setClipChildren(false);
        PooledComposeView recyclableComposeView = new PooledComposeView(context);
        addView(recyclableComposeView);
        this.views.add(recyclableComposeView);
        this.recycledViews.add(recyclableComposeView);
        // The first view starts in the recycled list, so nextIndex begins at 1, the next slot to
        // fill.
        this.nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    public final PooledComposeView obtainView(Callback2 callback2) {
        DocumentBuilder cache = this.viewCache;
        LinkedHashMap linkedHashMap = (LinkedHashMap) cache.primary;
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) cache.primary;
        LinkedHashMap linkedHashMap3 = (LinkedHashMap) cache.secondary;
        PooledComposeView existingView = (PooledComposeView) linkedHashMap.get(callback2);
        // An owner that already holds a view gets the same one back.
        if (existingView != null) {
            return existingView;
        }
        // Taking a recycled view does not advance nextIndex.
        PooledComposeView recyclableComposeView = (PooledComposeView) ListUtils.removeLastOrNull(this.recycledViews);
        if (recyclableComposeView == null) {
            int i = this.nextIndex;
            ArrayList arrayList = this.views;
            // A slot past the end of the list creates a new view. With poolSize 5, owners two to
            // five create views 1 to 4, after which nextIndex wraps to 0 and the sixth owner takes
            // view 0.
            if (i > CollectionUtils.lastIndex(arrayList)) {
                recyclableComposeView = new PooledComposeView(getContext());
                addView(recyclableComposeView);
                arrayList.add(recyclableComposeView);
            } else {
                // Take over the view at the current slot from its previous owner.
                recyclableComposeView = (PooledComposeView) arrayList.get(this.nextIndex);
                Callback2 previousOwner = (Callback2) linkedHashMap3.get(recyclableComposeView);
                if (previousOwner != null) {
                    // The evicted owner is notified before its mappings are removed and the view
                    // is reset.
                    previousOwner.onEvicted();
                    PooledComposeView ownedView = (PooledComposeView) linkedHashMap2.get(previousOwner);
                    if (ownedView != null) {
                        linkedHashMap3.remove(ownedView);
                    }
                    linkedHashMap2.remove(previousOwner);
                    recyclableComposeView.reset();
                }
            }
            // Cycles nextIndex through 0 to poolSize-1, so views are taken over in round-robin
            // order.
            if (this.nextIndex < this.poolSize - 1) {
                this.nextIndex++;
            } else {
                this.nextIndex = 0;
            }
        }
        linkedHashMap2.put(callback2, recyclableComposeView);
        linkedHashMap3.put(recyclableComposeView, callback2);
        return recyclableComposeView;
    }

    @Override
    public final void onLayout(boolean changed, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
