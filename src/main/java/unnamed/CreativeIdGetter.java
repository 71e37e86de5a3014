/*
 * Returns the id field of the first list element, cast to VastScenarioCreativeData. The invocation
 * context is ignored, and an empty list makes list.get(0) throw.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

// 创意ID提取器 - 从VAST场景创意数据中取出创意标识符
public final class CreativeIdGetter implements DataFetcher
{
    // 返回列表中第一个元素的创意ID
    @Override
    public final Object fetch(final ArrayList list, final InvocationContext invocationContext) {
        return ((VastScenarioCreativeData)list.get(0)).id;
    }
}
