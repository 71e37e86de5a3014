/*
 * Supplier that returns one object held in an AnimationViews, picked by type, and passes each
 * value through MessageBuilder4.checkNotNull before returning it.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

public final class ServiceProvider5 implements Supplier2 {
    public final AnimationViews host;
    public final byte type;

    public ServiceProvider5(AnimationViews animationViews, byte b) {
        this.type = b;
        this.host = animationViews;
    }

    @Override
    public final Object get() {
        byte kind = this.type;
        AnimationViews animationViews = this.host;
        // Type 0 returns second as Metadata, 1 returns first as TimerManager, and any other value
        // asks the Application in third for its layout inflater service.
        switch (kind) {
            case 0:
                Metadata metadata = (Metadata) animationViews.second;
                MessageBuilder4.checkNotNull(metadata);
                return metadata;
            case 1:
                TimerManager timerManager = (TimerManager) animationViews.first;
                MessageBuilder4.checkNotNull(timerManager);
                return timerManager;
            default:
                LayoutInflater layoutInflater = (LayoutInflater) ((Application) animationViews.third).getSystemService("layout_inflater");
                MessageBuilder4.checkNotNull(layoutInflater);
                return layoutInflater;
        }
    }
}
