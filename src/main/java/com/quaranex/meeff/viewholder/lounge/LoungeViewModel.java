/*
 * Holds what one lounge row needs, and the constructor used decides which fields are set: a count
 * for headers, a both/one flag for progress rows, a waiting room for content, a count plus room
 * for more cells, or a room with an initial checked state. Any field a constructor leaves unset
 * keeps its default of 0, false or null.
 */
package com.quaranex.meeff.viewholder.lounge;

import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.viewholder.AbstractViewModel;

public class LoungeViewModel extends AbstractViewModel {
    private WaitingRoom waitingRoom_;
    private int count_;
    private boolean isBoth_;
    private boolean isChecked_;

    public LoungeViewModel(int viewType) {
        super(viewType);
    }

    public LoungeViewModel(int viewType, int count) {
        this(viewType);
        this.count_ = count;
    }

    public LoungeViewModel(int viewType, boolean isBoth) {
        this(viewType);
        this.isBoth_ = isBoth;
    }

    public LoungeViewModel(int viewType, WaitingRoom waitingRoom) {
        this(viewType);
        this.waitingRoom_ = waitingRoom;
    }

    public LoungeViewModel(int viewType, int count, WaitingRoom waitingRoom) {
        this(viewType, count);
        this.waitingRoom_ = waitingRoom;
    }

    public LoungeViewModel(int viewType, boolean isChecked, WaitingRoom waitingRoom) {
        this(viewType);
        this.isChecked_ = isChecked;
        this.waitingRoom_ = waitingRoom;
    }

    public int getCount() {
        return count_;
    }

    public boolean getIsBoth() {
        return isBoth_;
    }

    /**
     * Read when the row is bound and written by the content cell's checkbox listener, so the
     * selection outlives the recycling of views.
     */
    public boolean getIsChecked() {
        return isChecked_;
    }

    public void setCheck(boolean isChecked) {
        isChecked_ = isChecked;
    }

    public WaitingRoom getWaitingRoom() {
        return waitingRoom_;
    }
}
