/*
 * Handles a click on one main tab. It logs the tab's analytics event when one is named, clears the
 * today badge when tab 3 is tapped, and calls onTabFourSelected when tab 4 is newly chosen. It
 * then stops and hides the tab's icon animation and finally selects the tab on the fragment.
 * selectTab runs last, so the tab 4 check still sees the previous selection.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class TabClickListener implements View.OnClickListener {
    public final MainTabUi holder;
    public final int tab;
    public final MainTabsFragment viewModel;

    public TabClickListener(MainTabUi mainTabUi, int i, MainTabsFragment mainTabsFragment) {
        this.holder = mainTabUi;
        this.tab = i;
        this.viewModel = mainTabsFragment;
    }

    @Override
    public final void onClick(View view) {
        String str = this.holder.analyticsEventName;
        MainTabsFragment mainTabsFragment = this.viewModel;
        if (str != null) {
            mainTabsFragment.logEvent(new Bundle(), str);
        }
        int i = this.tab;
        if (i == 3) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) mainTabsFragment.viewModel.getValue();
            LiveDataHolder liveDataHolder = settingsViewModel.badgeState;
            if (((BadgeUiState) liveDataHolder.getValue()).showTodayBadge) {
                // Stores the time the badge was checked before the badge state is cleared.
                settingsViewModel.getPreferences().edit().putLong("check_today_badge", System.currentTimeMillis()).apply();
                Object value;
                // Retries until compareAndSet swaps in the copy, so a change made by another
                // writer between the read and the write is not lost.
                do {
                    value = liveDataHolder.getValue();
                } while (!liveDataHolder.compareAndSet(value, BadgeUiState.copy((BadgeUiState) value, false, false, false, 5)));
            }
        }
        if (i == 4 && mainTabsFragment.getSelectedTab() != 4) {
            mainTabsFragment.onTabFourSelected();
        }
        LottieAnimationView iconAnimation = this.holder.iconAnimation;
        if (iconAnimation != null) {
            iconAnimation.d();
            // 8 is View.GONE, which hides the icon and frees its space.
            iconAnimation.setVisibility(8);
        }
        mainTabsFragment.selectTab(i);
    }
}
