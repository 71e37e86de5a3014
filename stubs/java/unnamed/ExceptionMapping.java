// Stands in for a kotlinx.serialization format's error helper (a minified copy not in the tree):
// the message says what was expected and what was found.
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

public final class ExceptionMapping {
    public static void throwWithFound(StringBuilder expected, KClass found) {
        expected.append(", but had ").append(found);
        throw new SerializationException(expected.toString());
    }
}
