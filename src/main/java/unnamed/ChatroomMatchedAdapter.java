/*
 * Supplies RecyclerView rows for a list of WaitingRoom entries, picking an edit row or a more row
 * from each entry's view type. Item count, view type and stable id all read from waitingRooms,
 * while a separate items list only feeds the count shown in emptyText. Rows are inflated through
 * the first activity's layout inflater, and a Glide drawable request is prepared from the second
 * activity. Holders on screen are tracked in attachedHolders as RecyclerView attaches and detaches
 * them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quaranex.meeff.activity.ChatroomMatchedActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.util.SizeUtil;

import java.util.ArrayList;

public final class ChatroomMatchedAdapter extends RecyclerView.Adapter {
    public final ChatroomMatchedActivity activity;
    /**
     * Added in onViewAttachedToWindow and removed in onViewDetachedFromWindow, so it holds the
     * holders currently on screen.
     */
    public final ArrayList attachedHolders;
    public final ChatroomMatchedActivity context;
    public final TextView emptyText;
    public final ArrayList items;
    public final GlideRequestBuilder requestManager;
    public String tag;
    /**
     * Backing list for count, view type and id: the entry at position i drives row i.
     */
    public final ArrayList waitingRooms;

    public ChatroomMatchedAdapter(ChatroomMatchedActivity chatroomMatchedActivity, ChatroomMatchedActivity chatroomMatchedActivity2, TextView textView) {
        super();
        this.activity = chatroomMatchedActivity;
        this.waitingRooms = new ArrayList();
        this.attachedHolders = new ArrayList();
        this.items = new ArrayList();
        this.tag = "view";
        this.context = chatroomMatchedActivity2;
        this.emptyText = textView;
        // The list was just created, so the count formatted here is 0.
        textView.setText(String.format(chatroomMatchedActivity.getString(R.string.ids_renewal_00634), this.items.size()));
        this.requestManager = ((GlideRequestManager) com.bumptech.glide.Glide.with(chatroomMatchedActivity2)).asDrawable();
        SizeUtil.getPxFromDp(16, chatroomMatchedActivity2);
        // With stable ids, RecyclerView matches rows across updates through getItemId, so an entry
        // must keep the same id.
        setHasStableIds(true);
    }

    public final void refreshEmptyText() {
        // Clearing first means the text is then formatted with a count of 0.
        this.items.clear();
        String valueOf = String.format(this.activity.getString(R.string.ids_renewal_00634), this.items.size());
        this.emptyText.setText(valueOf);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.waitingRooms.size();
    }

    @Override
    public final long getItemId(int i) {
        Object obj = this.waitingRooms.get(i);
        WaitingRoom waitingRoom = (WaitingRoom) obj;
        // Entries without a user get an id from view type and position: view type 1 at position 3
        // gives "1".hashCode() 49 plus "3".hashCode() 51, so 100.
        if (waitingRoom.getUser() == null) {
            int hashCode = String.valueOf(waitingRoom.viewType_).hashCode();
            return String.valueOf(i).hashCode() + hashCode;
        }
        // Entries with a user use the hash of the user's id, so the row keeps its id when its
        // position changes.
        return waitingRoom.getUser().getId().hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        Object obj = this.waitingRooms.get(i);
        return ((WaitingRoom) obj).viewType_;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 builds the editable row; every other type falls through to the more row.
        if (i == 0) {
            View view = this.activity.getLayoutInflater().inflate(R.layout.item_chatroom_matched_edit, viewGroup, false);
            // The id is set before each lookup so the error can name the missing view
            int missingId = R.id.edit_checkbox;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildView(R.id.edit_checkbox, view);
            if (checkBox != null) {
                missingId = R.id.edit_imageview;
                ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.edit_imageview, view);
                if (imageView != null) {
                    missingId = R.id.expire_progressbar;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildView(R.id.expire_progressbar, view);
                    if (circularProgressIndicator != null) {
                        missingId = R.id.expire_textview;
                        TextView textView = (TextView) ViewFinder.findChildView(R.id.expire_textview, view);
                        if (textView != null) {
                            missingId = R.id.photo_imageview;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildView(R.id.photo_imageview, view);
                            if (imageView2 != null) {
                                missingId = R.id.special_like_badge_view;
                                View badgeView = ViewFinder.findChildView(R.id.special_like_badge_view, view);
                                if (badgeView != null) {
                                    // Reached only when all six child views were found; the root
                                    // is cast to LinearLayout.
                                    return new WaitingRoomViewHolder(this, new PurposeSecondStepBinding((LinearLayout) view, checkBox, imageView, circularProgressIndicator, textView, imageView2, badgeView));
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the id whose lookup just failed, and the caller then gets null
            // instead of a holder.
            ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
        View view = this.activity.getLayoutInflater().inflate(R.layout.item_chatroom_matched_more, viewGroup, false);
        // With attachToRoot false, inflate returns the inflated root itself.
        if (view != null) {
            return new MoreViewHolder2((RelativeLayout) view);
        }
        ErrorReporter3.report("rootView");
        return null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.attachedHolders.add(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.attachedHolders.remove(holder);
    }
}
