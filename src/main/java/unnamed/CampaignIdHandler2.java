/*
 * Returns the id of the first campaign in the list.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIdHandler2 implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList campaigns, InvocationContext ctx) {
        // An empty list throws IndexOutOfBoundsException, and any later campaigns are ignored.
        CampaignEx campaign = (CampaignEx) campaigns.get(0);
        return campaign.getId();
    }
}
