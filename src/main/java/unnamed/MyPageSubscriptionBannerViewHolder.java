/*
 * Row holder that, on each bind, wires the plus and basic pages to MenuClickListener kinds 11 and
 * 12 and starts the flipper's automatic page changes.
 */
package unnamed;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's subscription plans banner (a kind of the R8-merged MultiSectionViewHolder, split out
 * for MyPageNavigator): the pages its flipper holds flip by themselves; the plus page opens the shop with the plus
 * offer (MenuClickListener 11), the basic page with the basic offer (12).
 */
public final class MyPageSubscriptionBannerViewHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    public final MyPageSubscriptionBannerBinding binding;

    public MyPageSubscriptionBannerViewHolder(MyPageNavigator navigator, MyPageSubscriptionBannerBinding binding) {
        super(binding.root);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        // The listeners are replaced on every bind rather than stacked.
        binding.plusLayout.setOnClickListener(new MenuClickListener(navigator.listener, navigator, (byte) 11));
        binding.basicLayout.setOnClickListener(new MenuClickListener(navigator.listener, navigator, (byte) 12));
        // The flipper flips the pages it holds; with none there is nothing to flip.
        if (!binding.viewFlipper.isFlipping() && binding.viewFlipper.getChildCount() > 0) {
            // The isFlipping check means repeated binds of a running flipper never call
            // startFlipping again. A flipper with no children is never started.
            binding.viewFlipper.startFlipping();
        }
    }
}
