/*
 * Row holder for a banner card. Each bind sets a click listener on the card that asks the
 * navigator's activity to open main tab 1.
 */
package unnamed;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's Find tab banner (MyPageNavigator's type 10): tapping it opens the main screen's Find
 * tab.
 */
public final class MyPageFindTabViewHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    public final MyPageFindTabBinding binding;

    public MyPageFindTabViewHolder(MyPageNavigator navigator, MyPageFindTabBinding binding) {
        super(binding.root);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        // Only the card reacts to taps. Setting the listener on each rebind replaces the old one
        // rather than adding another.
        binding.mainCardView.setOnClickListener(v -> navigator.activity.openMainTab(1, 0, false));
    }
}
