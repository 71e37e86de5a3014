/*
 * Maps a lounge list view type to the layout it inflates and the view holder that wraps it. The
 * BOTH and ONE variants of header, content and more share one layout and one holder class, so each
 * holder reads getViewType() from its model to tell the two apart. Views are inflated with
 * attachToRoot false, leaving attachment to the list.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaranex.meeff.R;

public class LoungeFactory {
    /**
     * Values 0 through 7 are the view types stored in LoungeViewModel; the holders switch and
     * compare on these same constants.
     */
    public static final int VIEW_TYPE_PROGRESS     = 0; // 로딩 중
    public static final int VIEW_TYPE_HEADER_BOTH  = 1; // 헤더 (both)
    public static final int VIEW_TYPE_HEADER_ONE   = 2; // 헤더 (one)

    public static final int VIEW_TYPE_CONTENT_BOTH = 3; // content (both)
    public static final int VIEW_TYPE_CONTENT_ONE  = 4; // content (one)
    public static final int VIEW_TYPE_MORE_BOTH    = 5; // 더보기 (both)
    public static final int VIEW_TYPE_MORE_ONE     = 6; // 더보기 (one)
    public static final int VIEW_TYPE_LOUNGE_NATIVE_AD  = 7; // native ad

    public static LoungeViewHolder generateViewHolder(Context context, int viewType, ViewGroup parent) {
        switch (viewType) {
            case VIEW_TYPE_PROGRESS:
                View progressView = LayoutInflater.from(context).inflate(R.layout.item_lounge_progress, parent, false);
                return new LoungeViewHolderProgress(progressView);
            // A pair falls through to one case, e.g. viewType 4 (CONTENT_ONE) inflates
            // item_lounge_gv exactly as 3 does.
            case VIEW_TYPE_HEADER_BOTH:
            case VIEW_TYPE_HEADER_ONE:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_lounge_header, parent, false);
                return new LoungeViewHolderHeader(headerView);
            case VIEW_TYPE_CONTENT_BOTH:
            case VIEW_TYPE_CONTENT_ONE:
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_lounge_gv, parent, false);
                return new LoungeViewHolderContent(contentView);
            case VIEW_TYPE_MORE_BOTH:
            case VIEW_TYPE_MORE_ONE:
                View moreView = LayoutInflater.from(context).inflate(R.layout.item_lounge_more, parent, false);
                return new LoungeViewHolderMore(moreView);
            case VIEW_TYPE_LOUNGE_NATIVE_AD:
                View adView = LayoutInflater.from(context).inflate(R.layout.item_lounge_native_ad, parent, false);
                return new LoungeViewHolderNativeAd(adView);
        }

        // Reached for any value outside 0..7, so callers get null rather than an exception.
        return null;
    }
}
