/*
 * Shows the FaceTalk call history in a RecyclerView whose adapter owns the rows and does the
 * paging, while this activity builds the view, wires the back path and starts the first load. The
 * binding exists only from onCreate on, and requireBinding guards every later reader. Back
 * presses, from the system or from the close button, all go through the dispatcher to
 * FaceTalkHistoryBackPressedCallback.
 */
package com.quaranex.meeff.feature.facetalk.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaranex.meeff.activity.BaseActivity;

import unnamed.ActivityFaceTalkHistoryBinding;
import unnamed.FaceTalkHistoryBindingSupplier;
import unnamed.FaceTalkHistoryBackPressedCallback;
import unnamed.FaceTalkHistoryAdapter;

/**
 * The list of past FaceTalk calls, a page of 20 at a time from the server. Leaving it starts a new
 * random FaceTalk session.
 */
public class FaceTalkHistoryActivity extends BaseActivity {

    // Read by the merged tasks before they act; it only makes sure this class is loaded.
    public static int loadState;

    public boolean isLoading = false;
    public FaceTalkHistoryAdapter adapter;
    private ActivityFaceTalkHistoryBinding binding;

    public ActivityFaceTalkHistoryBinding requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The view of FaceTalkHistoryActivity is not created.");
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityFaceTalkHistoryBinding) new FaceTalkHistoryBindingSupplier(this).invoke();
        setContentView(binding.root);
        setStatusBarStyle(false);

        getOnBackPressedDispatcher().addCallback(this, new FaceTalkHistoryBackPressedCallback(this));
        // The close button goes through the dispatcher rather than calling finish(), so the
        // registered callback handles it the same way as a system back press.
        binding.closeImageview.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        adapter = new FaceTalkHistoryAdapter(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        adapter.loadHistory();
    }

    /** Loads the list again from its first page. */
    public void refreshHistory() {
        adapter.histories.clear();
        adapter.bannerHistories.clear();
        adapter.showFooter = false;
        // The adapter is told before loadHistory runs, so the old rows disappear at once instead
        // of staying until the first page arrives.
        adapter.notifyDataSetChanged();
        isLoading = false;
        adapter.loadHistory();
    }
}
