package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoImpl implements ClipContent {
    public final ContentInfo contentInfo;

    public ContentInfoImpl(ContentInfo contentInfo) {
        contentInfo.getClass();
        this.contentInfo = contentInfo;
    }

    @Override // unnamed.ClipContent
    public final int getSource() {
        return this.contentInfo.getSource();
    }

    @Override // unnamed.ClipContent
    public final ContentInfo getContent() {
        return this.contentInfo;
    }

    @Override // unnamed.ClipContent
    public final ClipData getClip() {
        return this.contentInfo.getClip();
    }

    @Override // unnamed.ClipContent
    public final int getFlags() {
        return this.contentInfo.getFlags();
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{" + this.contentInfo + "}";
    }
}
