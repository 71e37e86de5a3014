/*
 * A fixed list of two providers: handwriting mode first, then typing mode.
 */
package unnamed;

import java.util.List;

public abstract class Providers2 {

    public static final List PROVIDERS = CollectionUtils.listOf(new Providers2[]{HandwritingMode.INSTANCE, TypingMode.INSTANCE});
}
