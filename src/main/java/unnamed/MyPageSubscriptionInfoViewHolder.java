/*
 * Row holder that, on each bind, attaches two click listeners. The main layout goes to
 * BannerClickListener2 with kind 1 and the navigator, and the shop link to MenuClickListener with
 * kind 13 and the navigator's fragment. It writes no text into the row.
 */
package unnamed;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's subscription row (a kind of the R8-merged MultiSectionViewHolder, split out for
 * MyPageNavigator): the row opens the plus subscription's purchase (BannerClickListener2's
 * purchase kind), its more link the shop.
 */
public final class MyPageSubscriptionInfoViewHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    public final MyPageSubscriptionInfoBinding binding;

    public MyPageSubscriptionInfoViewHolder(MyPageNavigator navigator, MyPageSubscriptionInfoBinding binding) {
        super(binding.root);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        // BannerClickListener2 takes the navigator itself, not its fragment.
        binding.mainLayout.setOnClickListener(new BannerClickListener2(navigator, (byte) 1));
        binding.moreShopView.setOnClickListener(new MenuClickListener(navigator.listener, navigator, (byte) 13));
    }
}
