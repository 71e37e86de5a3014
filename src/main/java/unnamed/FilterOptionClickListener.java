/*
 * A click listener for one of three options in a filter dialog. A tap marks only its own option as
 * selected, stores that option's filter code as the next button's tag, and shows or hides the info
 * line.
 */
package unnamed;

import android.view.View;

/**
 * An option of the FaceTalk gender filter dialog (0: M, 1: F, 2: ALL): it alone is selected, the
 * "next" button's tag holds its filter, and the info line shows for M and F only.
 */
public final class FilterOptionClickListener implements View.OnClickListener {
    /**
     * Indexed by option, so option must be 0, 1 or 2; for example, option 1 tags the next button
     * with F.
     */
    static final String[] FILTERS = {"M", "F", "ALL"};

    public final FaceTalkFilterViews views;
    public final byte option;

    public FilterOptionClickListener(FaceTalkFilterViews views, byte option) {
        this.views = views;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // All three views are set on every tap, so exactly one ends up selected, whatever was
        // selected before.
        views.firstOptionView.setSelected(option == 0);
        views.secondOptionView.setSelected(option == 1);
        views.thirdOptionView.setSelected(option == 2);
        // The choice is kept on the next button's tag, for whatever reads the tag when next is
        // tapped.
        views.nextView.setTag(FILTERS[option]);
        // GONE rather than INVISIBLE, so the info line gives up its space when ALL is picked.
        views.infoView.setVisibility(option == 2 ? View.GONE : View.VISIBLE);
    }
}
