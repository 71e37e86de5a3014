/*
 * RecyclerView adapter over vibe-meet history entries held in the shared users list. Each entry
 * carries its own view type: 0 inflates a user card and any other value inflates a "more" row.
 * Binding a "more" row calls loadHistory, which posts a paged request of 30 entries using the
 * lastCreated cursor. The loading flag keeps a second request from starting while it is true.
 * Cards show name, age, language, flag, a circle-cropped Glide photo, an online marker and the
 * time left until 24 hours after creation. Click listeners on cards and call buttons carry the
 * entry as the view tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.DynamicResFinder;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;

public final class VibeMeetHistoryAdapter
    extends RecyclerView.Adapter {

    /**
     * Cursor sent as "lastCreated" with each request; it starts as null for the first page.
     */
    public String lastCreated;

    /**
     * Set by loadHistory and never cleared in this class; while it is true, loadHistory returns
     * immediately.
     */
    public boolean loading;

    public final RelativeLayout progressView;

    /**
     * Drawable request builder created once from the activity and cloned for every bind, so
     * per-row load settings never leak into the shared builder.
     */
    public final GlideRequestBuilder requestManager;

    public final VibeMeetFragment host;

    /**
     * The caller's list is stored without copying, so changes the caller makes show up in
     * getItemCount and binding.
     */
    public final ArrayList users;

    public VibeMeetHistoryAdapter(VibeMeetFragment host, FragmentActivity activity, ArrayList users, RelativeLayout progressView) {
        this.lastCreated = null;
        this.host = host;
        this.users = users;
        this.requestManager = ((GlideRequestManager) Glide.with(activity)).asDrawable();
        this.progressView = progressView;
        // Stable IDs depend on getItemId deriving each ID from the entry's id.
        setHasStableIds(true);
    }

    
    public final void loadHistory() {
        if(this.loading) {
            return;
        }
        
        this.loading = true;
        // Hides the progress view and asks the host to show its loading state before the request
        // goes out.
        this.progressView.setVisibility(View.GONE);
        this.host.showLoading();
        String lastCreated = this.lastCreated;
        VibeMeetHistoryCallback callback = new VibeMeetHistoryCallback(this);
        MediaType mediaType = RestClient.octetStreamType;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("lastCreated", lastCreated);
        // Asks for at most 30 entries per page after the cursor.
        jsonParams.putInt(30, "limit");
        // The callback receives this adapter so the response can reach it.
        RestClient.post("/facetalk/vibemeet/history/v1", jsonParams, callback, true);
    }
    
    @Override
    public final int getItemCount() {
        return this.users.size();
    }
    
    @Override
    public final long getItemId(int position) {
        try {
            // The id string's hashCode, widened to long, serves as the row ID.
            return (long)((VibeMeetHistoryUser)this.users.get(position)).getId().hashCode();
        }
        catch(Exception unused_ex) {
            // If the lookup throws, for example on a null id, the current time is returned
            // instead.
            return System.currentTimeMillis();
        }
    }
    
    @Override
    public final int getItemViewType(int position) {
        // The returned type goes to onCreateViewHolder, where 0 means a user card and any other
        // value the "more" row.
        return ((VibeMeetHistoryUser)this.users.get(position)).viewType_;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof VibeMeetHistoryViewHolder) {
            VibeMeetHistoryViewHolder holder = (VibeMeetHistoryViewHolder)viewHolder;
            VibeMeetHistoryAdapter adapter = holder.adapter;
            VibeMeetHistoryUser vibeMeetHistoryUser = (VibeMeetHistoryUser)adapter.users.get(position);
            Fragment fragment = adapter.host;
            VibeMeetMissedCallBinding binding = holder.binding;
            View onlineView = binding.onlineView;
            CardView cardView = binding.itemCardView;
            TextView callView = binding.callTextView;
            ImageView photoView = binding.photoImageView;
            // The marker is reset first because holders are recycled; otherwise a previous row's
            // online state would persist.
            onlineView.setVisibility(View.GONE);
            binding.nameTextView.setText(vibeMeetHistoryUser.getName());
            binding.ageTextView.setText(vibeMeetHistoryUser.getAgeString());
            binding.firstLanguageTextView.setText(vibeMeetHistoryUser.getFirstLanguageString());
            // Resource 0 clears the background, so only entries with an active VIP label get the
            // gradient ring.
            photoView.setBackgroundResource((!vibeMeetHistoryUser.hasActiveVipLabel() ? 0 : R.drawable.gradient_oval_lounge_vip));
            ((GlideRequestBuilder)adapter.requestManager.clone().load(vibeMeetHistoryUser.getFirstPhotoUrl())).circleCrop().into(photoView);
            try {
                // show the online marker when the entry was updated within the last ten minutes
                if(DateUtil.parseDate(vibeMeetHistoryUser.entryUpdated).getTime() > System.currentTimeMillis() - 600000L) {
                    onlineView.setVisibility(View.VISIBLE);
                }

                Calendar expiry = Calendar.getInstance();
                expiry.setTime(DateUtil.parseDate(vibeMeetHistoryUser.created));
                // Expiry is creation time plus 24 hours; an entry created at 10:00 expires at
                // 10:00 the next day.
                expiry.add(Calendar.HOUR, 24);
                // strTsLeft receives the expiry in seconds, hence the division by 1000.
                binding.dateTextView.setText(DateUtil.strTsLeft(expiry.getTimeInMillis() / 1000L, fragment.getActivity()));
            }
            catch(Exception exception) {
                // A parse failure leaves the date text as it was and the online marker hidden, and
                // the rest of the row still binds.
                exception.printStackTrace();
            }
            
            binding.flagImageView.setBackgroundResource(DynamicResFinder.getFlagResource(fragment.getActivity(), vibeMeetHistoryUser.getNationalityCode()));
            callView.setTag(vibeMeetHistoryUser);
            // Both listeners share one class and differ by kind: 0 for the call text, 1 for the
            // whole card.
            callView.setOnClickListener(new VibeMeetClickListener2(holder, (byte) 0));
            cardView.setTag(vibeMeetHistoryUser);
            cardView.setOnClickListener(new VibeMeetClickListener2(holder, (byte) 1));
            return;
        }
        
        // Binding the "more" row triggers the next page load, so scrolling to it loads more
        // entries.
        if(viewHolder instanceof VibeMeetHistoryMoreViewHolder) {
            ((VibeMeetHistoryMoreViewHolder)viewHolder).adapter.loadHistory();
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int v) {
        Fragment fragment = this.host;
        // Any view type other than 0 falls through to the "more" row layout.
        if(v == 0) {
            View view = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_missed_call, viewGroup, false);
            // v is reused to hold the ID currently being checked, so when a lookup returns null, v
            // names the missing view for the error message.
            v = R.id.age_textview;
            TextView ageTextView = (TextView)ViewFinder.findChildViewById(R.id.age_textview, view);
            if(ageTextView != null) {
                v = R.id.call_textview;
                TextView callTextView = (TextView)ViewFinder.findChildViewById(R.id.call_textview, view);
                if(callTextView != null) {
                    v = R.id.date_textview;
                    TextView dateTextView = (TextView)ViewFinder.findChildViewById(R.id.date_textview, view);
                    if(dateTextView != null) {
                        v = R.id.first_language_textview;
                        TextView firstLanguageTextView = (TextView)ViewFinder.findChildViewById(R.id.first_language_textview, view);
                        if(firstLanguageTextView != null) {
                            v = R.id.flag_imageview;
                            ImageView flagImageView = (ImageView)ViewFinder.findChildViewById(R.id.flag_imageview, view);
                            if(flagImageView != null) {
                                v = R.id.item_cardview;
                                CardView cardView = (CardView)ViewFinder.findChildViewById(R.id.item_cardview, view);
                                if(cardView != null) {
                                    v = R.id.name_textview;
                                    TextView nameTextView = (TextView)ViewFinder.findChildViewById(R.id.name_textview, view);
                                    if(nameTextView != null) {
                                        v = R.id.online_view;
                                        View onlineView = ViewFinder.findChildViewById(R.id.online_view, view);
                                        if(onlineView != null) {
                                            v = R.id.photo_imageview;
                                            ImageView photoImageView = (ImageView)ViewFinder.findChildViewById(R.id.photo_imageview, view);
                                            if(photoImageView != null) {
                                                return new VibeMeetHistoryViewHolder(this, new VibeMeetMissedCallBinding(((LinearLayout)view), ageTextView, callTextView, dateTextView, firstLanguageTextView, flagImageView, cardView, nameTextView, onlineView, photoImageView));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // Reports the resource name of the first missing view, then returns null.
            ErrorReporter3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(v)));
            return null;
        }
        
        // Inflated with attachToRoot false, so the RecyclerView can attach the row itself.
        View moreView = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_missed_call_more, viewGroup, false);
        if(moreView != null) {
            return new VibeMeetHistoryMoreViewHolder(this, (LinearLayout) moreView);
        }
        
        ErrorReporter3.fail("rootView");
        return null;
    }
}
