package unnamed;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;

import java.util.ArrayList;

public final class VideoEventListenerHandler implements DataFetcher {
    @Override
    public final Object execute(ArrayList data, FetchContext context) {
        VideoController videoController = (VideoController) data.get(0);
        VideoEventListener videoEventListener = (VideoEventListener) data.get(1);
        videoController.setVideoEventListener(videoEventListener);
        return null;
    }
}
