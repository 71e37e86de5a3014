/*
 * Returns the rendering SDK version of the first ImpressionData in the list and ignores the
 * context; an empty list throws.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionRenderingVersion implements AdFieldExtractor {

    @Override
    public final Object extract(ArrayList adDataList, InvocationContext context) {
        return ((ImpressionData) adDataList.get(0)).getRenderingSdkVersion();
    }
}
