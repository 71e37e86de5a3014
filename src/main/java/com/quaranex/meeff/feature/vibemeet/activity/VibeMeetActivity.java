/*
 * Hosts a two-page ViewPager2 with tabs, plus a settings sheet behind the option button.
 * onActionOption runs twice for each opening: with settingInfo null it starts the server read, and
 * once settingInfo is set it builds the sheet and clears the field again. The history page's
 * fragment is remembered when the adapter creates it, and refreshHistory looks it up again when
 * that reference has gone stale. getPreferences and logEvent are public pass-throughs to
 * BaseActivity's getPrefs and logAnalyticsEvent.
 */
package com.quaranex.meeff.feature.vibemeet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import unnamed.ActivityVibeMeetBinding;
import unnamed.VibeMeetSettingConfirmListener;
import unnamed.ExpandedBottomSheetDialog;
import unnamed.MessageBinding;
import unnamed.VibeMeetPageCallback;
import unnamed.VibeMeetSettingReadCallback;
import unnamed.RestClient;
import unnamed.VibeMeetFragment;
import unnamed.VibeMeetMainFragment;
import unnamed.VibeMeetTaskRunner;
import unnamed.VibeMeetViewModel;

/**
 * Vibe Meet: page 0 lists the users taking Vibe Meet calls, page 1 the missed calls (history);
 * the option button shows the Vibe Meet settings (take calls, be notified) read from the server.
 */
public class VibeMeetActivity extends BaseActivity {

    // Read by the merged tasks before they act; they only make sure this class is loaded.
    public static int counter;
    public static int loadMarker;

    public ActivityVibeMeetBinding binding;
    public VibeMeetViewModel viewModel;
    public VibeMeetSettingInfo settingInfo;
    public PopupWindow missedCallPopup;
    /**
     * Set only when the adapter creates page 1. A fragment that the adapter restores after
     * recreation is not assigned here, which is why refreshHistory searches the fragment manager.
     */
    private VibeMeetFragment historyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVibeMeetBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(VibeMeetViewModel.class);

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new VibeMeetMainFragment();
                }
                historyFragment = new VibeMeetFragment();
                return historyFragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Each tab's word is its title_textview, where the missed-calls tooltip hangs (VibeMeetTaskRunner).
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_vibe_meet_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.title_textview))
                    .setText(position == 0 ? R.string.vibe_meet_tab_users : R.string.vibe_meet_tab_history);
        }).attach();
        binding.viewPager.registerOnPageChangeCallback(new VibeMeetPageCallback(this));
        // Opens without animation on the page given in the pageIndex extra, or on page 0 when the
        // extra is absent. ViewPager2 clamps the index to the two pages, so for example 5 lands on
        // page 1.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("pageIndex", 0), false);
        binding.backView.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.optionView.setOnClickListener(this::onActionOption);
        // Posted so the task runs after onCreate returns and the pager is attached, once the tabs'
        // custom views exist.
        binding.viewPager.post(new VibeMeetTaskRunner(this, (byte) 0));
    }

    /**
     * The settings: read from the server first (the answer comes back here with settingInfo set),
     * then shown; confirming saves them.
     */
    public void onActionOption(View view) {
        // A null view falls back to the option button, so there is always an anchor view when the
        // read callback shows the sheet later.
        View anchor = view != null ? view : binding.optionView;
        if (settingInfo == null) {
            refreshSession();
            RestClient.getVibeMeetSetting(new VibeMeetSettingReadCallback(this, anchor));
            return;
        }
        ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(this, 2);
        MessageBinding settingBinding = MessageBinding.inflate(getLayoutInflater());
        settingBinding.primaryToggle.setSelected(settingInfo.isEnable);
        settingBinding.secondaryToggle.setSelected(settingInfo.isSubscribe);
        // The toggles only flip their selected state; nothing is saved until
        // VibeMeetSettingConfirmListener runs with the dialog and this binding.
        settingBinding.primaryToggle.setOnClickListener(toggle -> toggle.setSelected(!toggle.isSelected()));
        settingBinding.secondaryToggle.setOnClickListener(toggle -> toggle.setSelected(!toggle.isSelected()));
        settingBinding.confirmView.setOnClickListener(new VibeMeetSettingConfirmListener(this, dialog, settingBinding));
        dialog.setContentView(settingBinding.root);
        // Cleared before the sheet is shown, so the next tap of the option button reads the
        // settings from the server again instead of showing these values.
        settingInfo = null;
        dialog.show();
    }

    /** Loads the missed calls again from their first page. */
    public void refreshHistory() {
        if (historyFragment == null || !historyFragment.isAdded()) {
            // If several history fragments are found, the last one in the manager's list is kept.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VibeMeetFragment) {
                    historyFragment = (VibeMeetFragment) fragment;
                }
            }
        }
        // Nothing happens when no attached history fragment exists.
        if (historyFragment != null && historyFragment.isAdded()) {
            historyFragment.refreshHistory();
        }
    }

    public ObscuredSharedPreferences getPreferences() {
        return getPrefs();
    }

    public void logEvent(Bundle params, String eventName) {
        logAnalyticsEvent(params, eventName);
    }
}
