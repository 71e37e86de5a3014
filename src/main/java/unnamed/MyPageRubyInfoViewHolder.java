/*
 * Row holder that fills the ruby row from shared app state on each bind. Rubies and summed item
 * counts come from the current user, visitors from the visitor handler, and the popular nation
 * from the navigator's label. It then attaches four MenuClickListener kinds to the four tappable
 * layouts. It also asks the fragment to check its ruby expiry tooltip and stores the reported
 * result back on the fragment.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.model.ShopItem;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.DynamicResFinder;
import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's ruby row (a kind of the R8-merged MultiSectionViewHolder, split out for
 * MyPageNavigator): the user's rubies, the items held, the visitor count, the most popular
 * nation's flag; its parts open the ruby recharge (7), my items (8), visitors (9) and the popular
 * users (10) through MenuClickListener, and the ruby tooltips are checked against its anchor.
 */
public final class MyPageRubyInfoViewHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    public final MyPageRubyInfoBinding binding;

    public MyPageRubyInfoViewHolder(MyPageNavigator navigator, MyPageRubyInfoBinding binding) {
        super(binding.root);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        MyInfoFragment fragment = navigator.listener;
        User me = GlobalApplication.instance.dataHandler.getMe();
        // Without a current user, the ruby and item counts keep whatever text the recycled row
        // last had. Item counts of 2 and 3 show 5.
        if (me != null) {
            binding.rubyCountTextView.setText(String.valueOf(me.getRuby()));
            // The items held, each counted as many times as My items shows it.
            binding.itemCountTextView.setText(String.valueOf(me.getItems().stream().mapToInt(ShopItem::getCount).sum()));
        }
        // The visitor count is written even when there is no current user.
        binding.visitorCountTextView.setText(String.valueOf(GlobalApplication.instance.visitorHandler.getTotalRowCount()));
        // The popular nation is the label MyInfoObserver hands the adapter (a country code).
        String label = navigator.label;
        // Visibility is set on every bind, so a label that becomes null hides a row that was shown
        // before.
        binding.popularLayout.setVisibility(label == null ? View.GONE : View.VISIBLE);
        if (label != null) {
            // DynamicResFinder turns the label into a drawable id using the activity.
            binding.popularFlagImageView.setBackgroundResource(DynamicResFinder.getFlagResource(navigator.activity, label));
        }
        // Each bind makes fresh listeners, which replace the old ones on the same layouts.
        binding.rubyLayout.setOnClickListener(new MenuClickListener(fragment, navigator, (byte) 7));
        binding.itemLayout.setOnClickListener(new MenuClickListener(fragment, navigator, (byte) 8));
        binding.visitorLayout.setOnClickListener(new MenuClickListener(fragment, navigator, (byte) 9));
        binding.popularLayout.setOnClickListener(new MenuClickListener(fragment, navigator, (byte) 10));
        // The callback hears whether the expiry tooltip took the place of the common one.
        fragment.checkRubyExpiryTooltip(binding.rubyTooltipView, binding.rubyTooltipView, shown -> {
            // The callback's argument arrives untyped from Kotlin, so it is cast to Boolean before
            // being stored.
            fragment.setTooltipShown((Boolean) shown);
            // Returning null satisfies the Kotlin function type's Unit result when called from
            // Java.
            return null;
        });
    }
}
