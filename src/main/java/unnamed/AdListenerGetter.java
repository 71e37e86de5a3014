package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdListenerGetter implements yfh {
    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return ((PublisherAdView) ListUtils.getElementOfType(args, 0, PublisherAdView.class)).getAdListener();
    }
}
