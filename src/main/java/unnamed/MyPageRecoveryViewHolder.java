/*
 * Row holder that, on each bind, makes only the recovery layout tappable. Taps go to
 * MenuClickListener with kind 1 and the navigator's fragment.
 */
package unnamed;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's account recovery row (a kind of the R8-merged MultiSectionViewHolder, split out for
 * MyPageNavigator): tapping it reads the profile and offers the recovery (MenuClickListener's kind
 * 1).
 */
public final class MyPageRecoveryViewHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    public final MyPageRecoveryBinding binding;

    public MyPageRecoveryViewHolder(MyPageNavigator navigator, MyPageRecoveryBinding binding) {
        super(binding.root);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        // Only recoveryLayout gets the listener, so taps on the root outside that layout do
        // nothing.
        binding.recoveryLayout.setOnClickListener(new MenuClickListener(navigator.listener, navigator, (byte) 1));
    }
}
