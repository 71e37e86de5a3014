/*
 * Backs a RecyclerView listing users in four row kinds: normal user cards, VIP user cards, a
 * tappable 'more' row and a placeholder row, with the kind read from each user's viewType_.
 * loadUsers posts a list request with the toggle state, the lastUpdated cursor and a limit of 30,
 * and hands the response to a VibeMeetListCallback that holds this adapter. onCreateViewHolder
 * inflates each row layout and checks its children, and onBindViewHolder fills user cards from the
 * users list, loads photos through one Glide builder and attaches click listeners. The users field
 * is the very list passed in, not a copy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.DynamicResFinder;

import java.util.ArrayList;

public final class RecyclerUserAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the layout inflater for new rows and the activity used to pick flag resources; its
     * showLoading is called at the start of every load.
     */
    public final VibeMeetMainFragment fragment;
    public final RelativeLayout footerLayout;
    /**
     * Built once from the activity as a drawable request; each bind clones it so per-item load and
     * centerInside settings never pile up on the shared builder.
     */
    public final GlideRequestBuilder requestManager;
    /**
     * Sent as the lastUpdated request parameter; it starts null and no method here changes it.
     */
    public String lastUpdated;
    public final RelativeLayout progressLayout;
    /**
     * Guards against overlapping requests: loadUsers returns at once while it is true, and only
     * loadUsers sets it here, to true.
     */
    public boolean loading;
    /**
     * Holds VibeMeetUser entries for every row, including the 'more' and placeholder rows, because
     * getItemViewType reads viewType_ at each position.
     */
    public final ArrayList users;
    /**
     * Its activated state is sent as isActive with each request.
     */
    public final TextView activeToggle;

    public RecyclerUserAdapter(VibeMeetMainFragment fragment, FragmentActivity activity, ArrayList users, RelativeLayout layout, RelativeLayout layout2, TextView activeToggle) {
        this.lastUpdated = null;
        this.loading = false;
        this.fragment = fragment;
        this.users = users;
        this.requestManager = ((GlideRequestManager) Glide.with(activity)).asDrawable();
        this.progressLayout = layout;
        this.footerLayout = layout2;
        this.activeToggle = activeToggle;
        // Starts deactivated, so the first request asks with isActive false unless the toggle is
        // activated before loadUsers runs.
        activeToggle.setActivated(false);
        // Stable ids let RecyclerView match rows across data changes using the values from
        // getItemId.
        setHasStableIds(true);
    }

    public final void loadUsers() {
        // A second call while loading is true does nothing, so at most one request goes out until
        // the flag is reset.
        if (this.loading) return;
        this.loading = true;
        // Both the progress and footer layouts are hidden and the fragment shows its own loading
        // state instead.
        this.progressLayout.setVisibility(View.GONE);
        this.footerLayout.setVisibility(View.GONE);
        this.fragment.showLoading();
        boolean isActive = this.activeToggle.isActivated();
        String lastUpdated = this.lastUpdated;
        VibeMeetListCallback dispatcher = new VibeMeetListCallback(this);
        JsonParams params = new JsonParams();
        params.putBoolean("isActive", isActive);
        params.put("lastUpdated", lastUpdated);
        // putInt takes the value before the key, so this sends limit = 30.
        params.putInt(30, "limit");
        // The response goes to the VibeMeetListCallback built above, which holds this adapter.
        RestClient.post("/facetalk/vibemeet/list/v1", params, dispatcher, true);
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the hash of the user's id widened to long, so an id of "abc" gives 96354; any
        // exception, such as a null id, returns the current time in milliseconds instead.
        try {
            return (long) ((VibeMeetUser) this.users.get(position)).getId().hashCode();
        } catch (Exception unused) {
            return System.currentTimeMillis();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects a normal card, 1 a VIP card, 2 the 'more' row, and any other value the
        // placeholder row in onCreateViewHolder.
        return ((VibeMeetUser) this.users.get(position)).viewType_;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The normal and VIP branches bind identically and differ only in the holder type and the
        // click-listener kind, 2 versus 3.
        if (holder instanceof NormalUserViewHolder) {
            NormalUserViewHolder normalHolder = (NormalUserViewHolder) holder;
            // The user is read through the holder's adapter reference, which is this adapter for
            // holders made by onCreateViewHolder.
            RecyclerUserAdapter adapter = normalHolder.adapter;
            VibeMeetUser user = (VibeMeetUser) adapter.users.get(position);
            UserItemBinding binding = normalHolder.binding;
            View onLabelView = binding.onLabelView;
            ImageView photoImageView = binding.photoImageView;
            // The online label is hidden first because a recycled row may still show it from an
            // earlier user; it is shown again only if this user qualifies below.
            onLabelView.setVisibility(View.GONE);
            // The score row appears only for a score above 0, but the text is set either way, so a
            // score of 0 writes "0" into a hidden view.
            binding.scoreLayout.setVisibility(user.getRatingScore() > 0 ? View.VISIBLE : View.GONE);
            binding.scoreTextView.setText(String.valueOf(user.getRatingScore()));
            binding.nameTextView.setText(user.getName());
            binding.ageTextView.setText(user.getAgeString());
            binding.firstLanguageTextView.setText(user.getFirstLanguageString());
            ((GlideRequestBuilder) adapter.requestManager.clone().load(user.getFirstPhotoUrl()).centerInside()).into(photoImageView);
            try {
                // 600000 ms is ten minutes: an update stamp five minutes old passes and shows the
                // label, and one eleven minutes old leaves it hidden. A parse failure is printed
                // and the label stays hidden.
                if (DateUtil.parseDate(user.updated).getTime() > System.currentTimeMillis() - 600000) {
                    onLabelView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag background comes from the nationality code, resolved against the fragment's
            // activity.
            binding.flagImageView.setBackgroundResource(DynamicResFinder.getFlagResource(adapter.fragment.getActivity(), user.getNationalityCode()));
            // The photo view carries its user as a tag, and its click listener is built with the
            // holder and kind 2.
            photoImageView.setTag(user);
            photoImageView.setOnClickListener(new VibeMeetClickListener(normalHolder, (byte) 2));
            return;
        }
        if (holder instanceof VipUserViewHolder) {
            VipUserViewHolder vipHolder = (VipUserViewHolder) holder;
            RecyclerUserAdapter adapter = vipHolder.adapter;
            VibeMeetUser user = (VibeMeetUser) adapter.users.get(position);
            UserItemBinding binding = vipHolder.binding;
            View onLabelView = binding.onLabelView;
            ImageView photoImageView = binding.photoImageView;
            onLabelView.setVisibility(View.GONE);
            binding.scoreLayout.setVisibility(user.getRatingScore() > 0 ? View.VISIBLE : View.GONE);
            binding.scoreTextView.setText(String.valueOf(user.getRatingScore()));
            binding.nameTextView.setText(user.getName());
            binding.ageTextView.setText(user.getAgeString());
            binding.firstLanguageTextView.setText(user.getFirstLanguageString());
            ((GlideRequestBuilder) adapter.requestManager.clone().load(user.getFirstPhotoUrl()).centerInside()).into(photoImageView);
            try {
                if (DateUtil.parseDate(user.updated).getTime() > System.currentTimeMillis() - 600000) {
                    onLabelView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.flagImageView.setBackgroundResource(DynamicResFinder.getFlagResource(adapter.fragment.getActivity(), user.getNationalityCode()));
            photoImageView.setTag(user);
            // VIP cards use click-listener kind 3 on the photo; everything else matches the normal
            // branch.
            photoImageView.setOnClickListener(new VibeMeetClickListener(vipHolder, (byte) 3));
            return;
        }
        if (holder instanceof MoreViewHolder2) {
            MoreViewHolder2 viewHolder = (MoreViewHolder2) holder;
            // Only the 'more' row's text gets a listener, kind 1; placeholder rows have nothing to
            // bind.
            viewHolder.binding.textView.setOnClickListener(new VibeMeetClickListener(viewHolder, (byte) 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Fragment fragment = this.fragment;
        // Each required child is looked up in turn and id always holds the last one tried, so the
        // failure message below names the first missing view.
        if (viewType == 0) {
            View itemView = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_normal_user, parent, false);
            int id = R.id.age_textview;
            TextView ageTextView = (TextView) ViewFinder.findChildViewById(id, itemView);
            if (ageTextView != null) {
                id = R.id.debug_textview;
                // The debug text view must exist for the row to be built, though it is not passed
                // into the binding.
                TextView debugTextView = (TextView) ViewFinder.findChildViewById(id, itemView);
                if (debugTextView != null) {
                    id = R.id.first_language_textview;
                    TextView firstLanguageTextView = (TextView) ViewFinder.findChildViewById(id, itemView);
                    if (firstLanguageTextView != null) {
                        id = R.id.flag_imageview;
                        ImageView flagImageView = (ImageView) ViewFinder.findChildViewById(id, itemView);
                        if (flagImageView != null) {
                            id = R.id.name_textview;
                            TextView nameTextView = (TextView) ViewFinder.findChildViewById(id, itemView);
                            if (nameTextView != null) {
                                id = R.id.on_label_view;
                                View onLabelView = ViewFinder.findChildViewById(id, itemView);
                                if (onLabelView != null) {
                                    id = R.id.photo_imageview;
                                    ImageView photoImageView = (ImageView) ViewFinder.findChildViewById(id, itemView);
                                    if (photoImageView != null) {
                                        ConstraintLayout root = (ConstraintLayout) itemView;
                                        id = R.id.user_score_icon_view;
                                        View scoreIconView = ViewFinder.findChildViewById(id, itemView);
                                        if (scoreIconView != null) {
                                            id = R.id.user_score_layout;
                                            LinearLayout scoreLayout = (LinearLayout) ViewFinder.findChildViewById(id, itemView);
                                            if (scoreLayout != null) {
                                                id = R.id.user_score_textview;
                                                TextView scoreTextView = (TextView) ViewFinder.findChildViewById(id, itemView);
                                                if (scoreTextView != null) {
                                                    // Builds the binding from the root and nine children
                                                    // once every lookup succeeds; the holder keeps this
                                                    // adapter for use when binding.
                                                    UserItemBinding binding = new UserItemBinding(root, ageTextView, firstLanguageTextView, flagImageView, nameTextView, onLabelView, photoImageView, scoreIconView, scoreLayout, scoreTextView);
                                                    return new NormalUserViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; the missing view's resource name goes to
            // ErrorReporter3.fail, then null is returned.
            ErrorReporter3.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            return null;
        }
        // The VIP layout is checked against the same ids in the same order as the normal one.
        if (1 == viewType) {
            View vipItem = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_vip_user, parent, false);
            int id = R.id.age_textview;
            TextView ageTextView = (TextView) ViewFinder.findChildViewById(id, vipItem);
            if (ageTextView != null) {
                id = R.id.debug_textview;
                TextView debugTextView = (TextView) ViewFinder.findChildViewById(id, vipItem);
                if (debugTextView != null) {
                    id = R.id.first_language_textview;
                    TextView firstLanguageTextView = (TextView) ViewFinder.findChildViewById(id, vipItem);
                    if (firstLanguageTextView != null) {
                        id = R.id.flag_imageview;
                        ImageView flagImageView = (ImageView) ViewFinder.findChildViewById(id, vipItem);
                        if (flagImageView != null) {
                            id = R.id.name_textview;
                            TextView nameTextView = (TextView) ViewFinder.findChildViewById(id, vipItem);
                            if (nameTextView != null) {
                                id = R.id.on_label_view;
                                View onLabelView = ViewFinder.findChildViewById(id, vipItem);
                                if (onLabelView != null) {
                                    id = R.id.photo_imageview;
                                    ImageView photoImageView = (ImageView) ViewFinder.findChildViewById(id, vipItem);
                                    if (photoImageView != null) {
                                        ConstraintLayout root = (ConstraintLayout) vipItem;
                                        id = R.id.user_score_icon_view;
                                        View scoreIconView = ViewFinder.findChildViewById(id, vipItem);
                                        if (scoreIconView != null) {
                                            id = R.id.user_score_layout;
                                            LinearLayout scoreLayout = (LinearLayout) ViewFinder.findChildViewById(id, vipItem);
                                            if (scoreLayout != null) {
                                                id = R.id.user_score_textview;
                                                TextView scoreTextView = (TextView) ViewFinder.findChildViewById(id, vipItem);
                                                if (scoreTextView != null) {
                                                    UserItemBinding binding = new UserItemBinding(root, ageTextView, firstLanguageTextView, flagImageView, nameTextView, onLabelView, photoImageView, scoreIconView, scoreLayout, scoreTextView);
                                                    return new VipUserViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter3.fail("Missing required view with ID: ".concat(vipItem.getResources().getResourceName(id)));
            return null;
        }
        // The 'more' row needs only its text view, wrapped with the root in a LayoutTextPair.
        if (2 == viewType) {
            View moreItem = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_more, parent, false);
            TextView moreTextView = (TextView) ViewFinder.findChildViewById(R.id.more_textview, moreItem);
            if (moreTextView != null) {
                LinearLayout root = (LinearLayout) moreItem;
                LayoutTextPair binding = new LayoutTextPair(root, moreTextView);
                return new MoreViewHolder2(this, binding);
            }
            ErrorReporter3.fail("Missing required view with ID: ".concat(moreItem.getResources().getResourceName(R.id.more_textview)));
            return null;
        }
        // Any view type other than 0, 1 or 2 gets the no-more layout in a PlaceholderViewHolder,
        // with no children looked up.
        View noMoreItem = fragment.getLayoutInflater().inflate(R.layout.item_vibe_meet_no_more, parent, false);
        if (noMoreItem != null) {
            LinearLayout root = (LinearLayout) noMoreItem;
            return new PlaceholderViewHolder(root);
        }
        ErrorReporter3.fail("rootView");
        return null;
    }
}
