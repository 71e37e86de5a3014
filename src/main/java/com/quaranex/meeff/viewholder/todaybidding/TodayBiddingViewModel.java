/*
 * Holds one list item's data: a view-type code handed to AbstractViewModel, plus a user and a
 * point value kept in public fields.
 */
package com.quaranex.meeff.viewholder.todaybidding;

import com.quaranex.meeff.model.User;
import com.quaranex.meeff.viewholder.AbstractViewModel;

public class TodayBiddingViewModel extends AbstractViewModel {

    /**
     * Distinct codes 0 through 6; one of them is passed to the constructor as viewType.
     */
    public static final int VIEW_TYPE_BIDDING_CONTENT = 0;
    public static final int VIEW_TYPE_BIDDED_CONTENT = 1;
    public static final int VIEW_TYPE_BIDDING_HELP_1 = 2;
    public static final int VIEW_TYPE_BIDDING_HELP_2 = 3;
    public static final int VIEW_TYPE_RANK_TITLE = 4;
    public static final int VIEW_TYPE_USER = 5;
    public static final int VIEW_TYPE_NONE = 6;

    public User user_;
    public int point_;

    /**
     * Stores user and point exactly as given, with no checks.
     */
    public TodayBiddingViewModel(int viewType, User user, int point) {
        super(viewType);
        this.user_ = user;
        this.point_ = point;
    }
}
