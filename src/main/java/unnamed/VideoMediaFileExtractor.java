package unnamed;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

public final class VideoMediaFileExtractor implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return ((VideoAd) arrayList.get(0)).getMediaFile();
    }
}
