package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class ExtractorRegistry {
    public final Set extractors;
    public final ExtractorOwner parent;

    public ExtractorRegistry(ExtractorOwner parent, Set extractors) {
        this.extractors = extractors;
        this.parent = parent;
    }

    public final HashMap collectDefaults() {
        HashMap acc = new HashMap();

        for (TrackingHandler extractor : (Set<TrackingHandler>) extractors) {
            extractor.onAdClicked(acc);
        }

        return acc;
    }

    public final HashMap collectForView(Context context, View view) {
        HashMap acc = new HashMap();

        for (TrackingHandler extractor : (Set<TrackingHandler>) extractors) {
            extractor.onAdShown(acc, context, view);
        }

        return acc;
    }

    public final HashMap collectSimple() {
        HashMap acc = new HashMap();

        for (TrackingHandler extractor : (Set<TrackingHandler>) extractors) {
            extractor.onAdClosed(acc);
        }

        return acc;
    }
}
