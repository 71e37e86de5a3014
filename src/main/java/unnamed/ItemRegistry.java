package unnamed;

import java.util.List;

public abstract class ItemRegistry {
    public static final List items = CollectionUtils.listOf(new ItemRegistry[] {
            FirstEntry.INSTANCE, SecondEntry.INSTANCE, ThirdEntry.INSTANCE, FourthEntry.INSTANCE, FifthEntry.INSTANCE
    });
}
