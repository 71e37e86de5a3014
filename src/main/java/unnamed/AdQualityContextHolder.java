package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AdQualityContextHolder {
    public volatile Context context;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
