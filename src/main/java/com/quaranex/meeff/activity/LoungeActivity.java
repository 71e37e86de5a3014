/*
 * Shows the lounge list of waiting rooms in a two-column grid: either the mutual ("both") list or
 * the one-sided list, as chosen by the intent's "mode" extra. Data comes from the shared
 * LoungeHandler: onResume and each onLoungeChanged callback rebuild the adapter's models from it.
 * A one-second timer refreshes the times shown by attached view holders between onResume and
 * onPause. The more/cancel button's tag holds the edit-mode state; in edit mode items can be
 * checked, the checked user ids are mirrored in checkedMap_ so rebuilds keep them, and a delete
 * bar sends them to the server.
 */
package com.quaranex.meeff.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.badoo.mobile.util.WeakHandler;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.LoungeHandler;
import com.quaranex.meeff.viewholder.lounge.LoungeFactory;
import com.quaranex.meeff.viewholder.lounge.LoungeViewHolder;
import com.quaranex.meeff.viewholder.lounge.LoungeViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LoungeActivity extends BaseActivity implements LoungeHandler.OnLoungeChangedListener {

    private static final String		TAG = "LoungeActivity";

	/**
	 * Tag values stored on btnCancelOrMore_; the tag is the only record of whether the screen is
	 * in selection (edit) mode.
	 */
	private static final String		TAG_MODE_CANCEL = "cancel";
	private static final String		TAG_MODE_MORE = "more";

	/**
	 * Upper bound on checked items; the 20 here only holds until onCreate replaces it with the
	 * remote config value.
	 */
	private int 					MAX_SELECTED_COUNT = 20;

	/**
	 * True for the mutual list, false for the one-sided list; picks which LoungeHandler rooms,
	 * counts, query and clean-up argument are used.
	 */
	private boolean 				isBoth_;

	private TextView				tvTitle_;
	private ImageButton 			btnCancelOrMore_;
	private TextView 				deleteTextView_;

	private static final int		INVALIDATE_CYCLE_IN_MILLISECONDS = 1 * 1000;

	/**
	 * Shared by reference with adapter_, which clears and refills it in LoungeAdapter.applyData.
	 */
	private final ArrayList<LoungeViewModel> models_ = new ArrayList<>();
	/**
	 * User ids of checked rooms; only the keys are read, so the values are just markers, and
	 * selections survive each rebuild of models_.
	 */
	private final HashMap<String, String> checkedMap_ = new HashMap<>();

	private RecyclerView rv_;
	private LoungeAdapter adapter_;
	private RelativeLayout			layoutRecommend_;

	private WeakHandler timerHandler_;
	private Runnable		timerRunnable_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lounge);

		timerHandler_ = new WeakHandler();
		// Reposts itself after each run, so once started it ticks every second until its callbacks
		// are removed in onPause or onDestroy.
		timerRunnable_ = new Runnable() {
			@Override
			public void run() {
				if(adapter_ != null) {
					adapter_.updateTime();
				}
				timerHandler_.postDelayed(this, INVALIDATE_CYCLE_IN_MILLISECONDS);
			}
		};

		// Actionbar
		ImageButton btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnCancelOrMore_ = findViewById(R.id.btn_cancel_or_more);
		// Start in normal mode with the more icon; the click handler dispatches on the tag, not on
		// the icon.
		btnCancelOrMore_.setTag(TAG_MODE_MORE);
		btnCancelOrMore_.setImageResource(R.drawable.v1_ic_more_vert_white_24dp);
		btnCancelOrMore_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TAG_MODE_MORE.equals(v.getTag())) {
					onClickBtnMore();
				} else if (TAG_MODE_CANCEL.equals(v.getTag())){
					onClickBtnCancel();
				}
			}
		});

		tvTitle_ = (TextView) findViewById(R.id.actionbar_title);

		// The extra must be present, since equals is called on it; "both" selects the mutual list
		// and any other value the one-sided list.
		String mode = getIntent().getStringExtra("mode");
		isBoth_ = mode.equals("both");

		rv_ = findViewById(R.id.rv);
		rv_.setHasFixedSize(true);

		adapter_ = new LoungeAdapter(models_);

		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		// Every position, including the load-more item, takes exactly one of the two columns.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return 1;
			}
		});

		rv_.setLayoutManager(layoutManager);
		rv_.setAdapter(adapter_);
		
		layoutRecommend_ = (RelativeLayout)findViewById(R.id.layout_recommend);
		layoutRecommend_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openShopActivity();
			}
		});

		deleteTextView_ = findViewById(R.id.delete_textview);
		deleteTextView_.setVisibility(View.GONE);
		deleteTextView_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the bar before the request so it cannot be tapped again while the deletion
				// runs.
				v.setVisibility(View.GONE);
				ArrayList<String> ids = new ArrayList<>();
				for (int i = 0; i < models_.size(); i++) {
					LoungeViewModel model = models_.get(i);
					if (model.getIsChecked()) {
						ids.add(model.getWaitingRoom().getUser().getId());
					}
				}

				requestDeleteUser(ids);
			}
		});

		MAX_SELECTED_COUNT = (int) getRemoteConfig()
				.getLong("max_selected_count_lounge_detail");

		// Registered last, after all views exist, because onLoungeChanged goes through applyData,
		// which touches tvTitle_, adapter_ and layoutRecommend_.
		GlobalApplication.getInstance().getLoungeHandler().registerLoungeChangedListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before teardown so the handler stops calling back into this activity;
		// passing null then removes every pending timer post.
		GlobalApplication.getInstance().getLoungeHandler().unregisterLoungeChangedListener(this);
		if(timerHandler_ != null) {
			timerHandler_.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		applyData();

		if(timerHandler_ == null) {
			timerHandler_ = new WeakHandler();
		}
		// applyData runs first so the list is current before the timer starts ticking.
		timerHandler_.postDelayed(timerRunnable_, INVALIDATE_CYCLE_IN_MILLISECONDS);
	}

	@Override
	protected void onPause() {
		if(timerHandler_ != null) {
			// Stops the self-reposting timer while the screen is paused; onResume restarts it.
			timerHandler_.removeCallbacks(timerRunnable_);
		}
		super.onPause();
	}

	@Override
	public void onLoungeChanged() {
		Logg.d(TAG, "onLoungeChanged()");
		applyData();
	}

	private boolean isEditMode() {
		return TAG_MODE_CANCEL.equals(btnCancelOrMore_.getTag());
	}

	private void onClickBtnMore() {
		ArrayList<String> items = new ArrayList<>();
		items.add(getString(R.string.delete_all_blocked_and_deregistered));
		items.add(getString(R.string.select_to_delete));
		items.add(getString(android.R.string.cancel));

		new MaterialDialog.Builder(LoungeActivity.this)
				.title(R.string.option)
				.items(items)
				.contentColorRes(R.color.meeffholo_color)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						// Position 0 runs the server clean-up for the current list, 1 enters
						// selection mode, and 2 (cancel) just lets the dialog close.
						if (position == 0) {
							requestCleanUp();

						} else if (position == 1) {
							btnCancelOrMore_.setTag(TAG_MODE_CANCEL);
							btnCancelOrMore_.setImageResource(R.drawable.v1_ic_close_white_24dp);
							// Rebinding every item makes each holder receive isEditMode() as true.
							adapter_.notifyDataSetChanged();
						}
					}
				}).show();
	}

	/**
	 * Leaves selection mode: drops the remembered ids, unchecks every model and rebinds so the
	 * holders leave edit mode.
	 */
	private void onClickBtnCancel() {
		checkedMap_.clear();
		deleteTextView_.setVisibility(View.GONE);
		btnCancelOrMore_.setTag(TAG_MODE_MORE);
		btnCancelOrMore_.setImageResource(R.drawable.v1_ic_more_vert_white_24dp);

		for (int i = 0; i < models_.size(); i++) {
			LoungeViewModel model = models_.get(i);
			model.setCheck(false);
		}
		adapter_.notifyDataSetChanged();
	}

	/**
	 * Posts its work to the UI thread, so onLoungeChanged may call it from any thread; the title
	 * shows the handler's count, e.g. 12 rooms gives "<header> (12)".
	 */
	protected synchronized void applyData() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if ( isBoth_ ) {
					tvTitle_.setText(String.format("%s (%d)", getString(R.string.lounge_header_chat_ready), GlobalApplication.getInstance().getLoungeHandler().getBothCount()));
				} else {
					tvTitle_.setText(String.format("%s (%d)", getString(R.string.lounge_header_ok), GlobalApplication.getInstance().getLoungeHandler().getOneCount()));
				}

				adapter_.applyData();

				checkToShowRecommendView();
			}
		});
	}

	/**
	 * Called after a checkbox change at position. Rebuilds checkedMap_ from the models' flags and
	 * counts them; if the count goes over MAX_SELECTED_COUNT, the item just toggled is unchecked
	 * again. Example with a limit of 20: checking a 21st item at position 5 gives a count of 21,
	 * so position 5 is unchecked and the bar reads 20.
	 */
	private void updateDeleteButton(int position) {
		checkedMap_.clear();

		int count = 0;
		for (int i = 0; i < models_.size(); i++) {
			LoungeViewModel model = models_.get(i);
			if (model.getIsChecked()) {
				checkedMap_.put(model.getWaitingRoom().getUser().getId(), "checked");
				count += 1;
			}
		}

		if (count > 0) {
			if (count > MAX_SELECTED_COUNT) {
				checkedMap_.remove(models_.get(position).getWaitingRoom().getUser().getId());
				models_.get(position).setCheck(false);
				count = MAX_SELECTED_COUNT;
			}

			String textToShow = String.format(getString(R.string.delete_num_users), count);
			deleteTextView_.setText(textToShow);
			deleteTextView_.setVisibility(View.VISIBLE);
		} else {
			deleteTextView_.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows a modal progress dialog, then asks the server to delete the given user ids. On success
	 * the handler is reset and the current list is queried again; on error the dialog is only
	 * dismissed.
	 */
	private void requestDeleteUser(ArrayList<String> ids) {
		final MaterialDialog dialog = new MaterialDialog.Builder(LoungeActivity.this)
				.content(R.string.dialog_in_progress).progress(true, 0).progressIndeterminateStyle(false).cancelable(false).show();

		RestClient.loungeDeleteUser(ids, new ResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				try {
					dialog.dismiss();
					GlobalApplication.getInstance().getLoungeHandler().resetAll();
					if (isBoth_) {
						GlobalApplication.getInstance().getLoungeHandler().queryBothMore();
					} else {
						GlobalApplication.getInstance().getLoungeHandler().queryOneMore();
					}

					Toast.makeText(LoungeActivity.this, R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorCode, JSONObject response) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Same flow as requestDeleteUser, but asks the server to clean up the whole current list,
	 * named "both" or "single".
	 */
	private void requestCleanUp() {
		final MaterialDialog dialog = new MaterialDialog.Builder(LoungeActivity.this)
				.content(R.string.dialog_in_progress).progress(true, 0).progressIndeterminateStyle(false).cancelable(false).show();

		RestClient.loungeCleanUp(isBoth_ ? "both" : "single", new ResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				try {
					dialog.dismiss();
					GlobalApplication.getInstance().getLoungeHandler().resetAll();
					if (isBoth_) {
						GlobalApplication.getInstance().getLoungeHandler().queryBothMore();
					} else {
						GlobalApplication.getInstance().getLoungeHandler().queryOneMore();
					}

					Toast.makeText(LoungeActivity.this, R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorCode, JSONObject response) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Binds models_ to view holders made by LoungeFactory and keeps the currently attached
	 * holders, so the timer updates only those.
	 */
	protected class LoungeAdapter extends RecyclerView.Adapter<LoungeViewHolder> {

		private final ArrayList<LoungeViewModel> models_;
		/**
		 * Guarded by its own monitor because attach, detach and updateTime each touch it.
		 */
		private final ArrayList<LoungeViewHolder> viewHolders_ = new ArrayList<>();

		public LoungeAdapter(ArrayList<LoungeViewModel> models) {
			models_ = models;
		}

		@Override
		public int getItemCount() {
			return models_.size();
		}

		@Override
		public int getItemViewType(int position) {

			LoungeViewModel model = models_.get(position);
			return model.getViewType();
		}

		@Override
		public LoungeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return LoungeFactory.generateViewHolder(LoungeActivity.this, viewType, parent);
		}

		@Override
		public void onBindViewHolder(LoungeViewHolder holder, final int position) {
			// The listener captures the bound position; since updateDeleteButton may undo the
			// check, the full rebind that follows redraws every checkbox.
			holder.applyViewModel(models_.get(position), isEditMode(), (v, isChecked) -> {
				updateDeleteButton(position);
				notifyDataSetChanged();
			}, LoungeActivity.this);
		}

		@Override
		public void onViewAttachedToWindow(LoungeViewHolder holder) {
			synchronized (viewHolders_) {
				viewHolders_.add(holder);
			}
		}

		@Override
		public void onViewDetachedFromWindow(LoungeViewHolder holder) {
			synchronized (viewHolders_) {
				viewHolders_.remove(holder);
			}
		}

		void updateTime() {
			synchronized (viewHolders_) {
				for (LoungeViewHolder viewHolder : viewHolders_) {
					viewHolder.updateTime();
				}
			}
		}

		/**
		 * Rebuilds models_ while holding the LoungeHandler lock, so rooms and hasMore are read
		 * together. Rooms become type 3 (both) or type 4 (one-sided) items, with their checked
		 * state restored from checkedMap_. A trailing type 0 load-more item is added when another
		 * page exists. An empty result closes the activity instead of showing an empty grid.
		 */
		void applyData() {
			synchronized (GlobalApplication.getInstance().getLoungeHandler().getLock()) {
				models_.clear();
				LoungeHandler loungeHandler = GlobalApplication.getInstance().getLoungeHandler();
				ArrayList<WaitingRoom> rooms = isBoth_ ? loungeHandler.getBothRooms() : loungeHandler.getOneRooms();
				boolean hasMore = isBoth_ ? loungeHandler.hasBothNext() : loungeHandler.hasOneNext();

				// view type 3: both, 4: one-sided
				for (WaitingRoom room : rooms) {
					models_.add(new LoungeViewModel(isBoth_ ? 3 : 4, checkedMap_.containsKey(room.getUser().getId()), room));
				}

				// view type 0: load more
				if (hasMore) {
					models_.add(new LoungeViewModel(0, isBoth_));
				}

				if (models_.size() > 0) {
					notifyDataSetChanged();
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * The recommend banner shows only when the user record is loaded, neither the explore-block
	 * item nor the cross-filter item is valid, and the current list count is at least 10; e.g. 9
	 * hides it and 10 shows it.
	 */
	void checkToShowRecommendView(){

		User meUser = GlobalApplication.getInstance().getDataHandler().getMe();
		boolean canShow = false;
		if ( meUser != null && !meUser.isItemExploreBlockValid() && !meUser.isItemCrossFilterValid()){
			LoungeHandler loungeHandler = GlobalApplication.getInstance().getLoungeHandler();
			synchronized (loungeHandler.getLock()) {
				if ( isBoth_ ){
					if (loungeHandler.getBothCount() >= 10) {
						canShow = true;
					}
				} else {
					if (loungeHandler.getOneCount() >= 10) {
						canShow = true;
					}
				}
			}
		}

		layoutRecommend_.setVisibility(canShow ? View.VISIBLE : View.GONE);
	}
}
