/*
 * Base type for content formats. Subclasses are named "json" unless they override getName, and
 * formats lists five singleton instances in fixed order.
 */
package unnamed;

import java.util.List;

public abstract class ContentFormat {
    public static final List formats = CollectionUtils.listOf(new ContentFormat[]{FirstContentFormat.INSTANCE, SecondContentFormat.INSTANCE, ThirdContentFormat.INSTANCE, FourthContentFormat.INSTANCE, FifthContentFormat.INSTANCE});

    public String getName() {
        return "json";
    }
}
