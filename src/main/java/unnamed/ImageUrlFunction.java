/*
 * Returns the image URL of the first list element, cast as an ad campaign; the context is not
 * read.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class ImageUrlFunction implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList list, InvocationContext invocationContext) {
        return ((CampaignEx) list.get(0)).getImageUrl();
    }
}
