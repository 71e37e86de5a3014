/*
 * Helpers for typed configuration and key matching. readProperty resolves a value from a system
 * property, then a fallback source, then a default. exactMatchRegex builds a regex that is
 * anchored at both ends and matches two literal strings joined together. findMatchingValue scans a
 * map for the first key accepted by a regex. Four shared BranchedLambda instances are created when
 * the class initializes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public abstract class SystemPropertyUtils {

    public static final BranchedLambda resolverA;
    public static final BranchedLambda resolverB;
    public static final BranchedLambda resolverC;
    public static final BranchedLambda resolverD;

    
    public static final Regex exactMatchRegex(String left, String right) {
        Regex.Companion.getClass();
        left.getClass();
        // Pattern.quote makes both parts literal, so left "a.b" and right "*" match only the exact
        // string "a.b*".
        String left2 = Pattern.quote(left);
        left2.getClass();
        String right2 = Pattern.quote(right);
        right2.getClass();
        return new Regex(("^" + left2 + "" + right2 + "$"));
    }

    
    // reads the system property first, then the fallback source, else the spec's default
    public static final Object readProperty(PropertySpec spec, ConfigSource source) {
        spec.getClass();
        source.getClass();
        String name = spec.systemPropertyName;
        // The source must be an EnvironmentSource, otherwise this cast throws ClassCastException.
        EnvironmentSource cfg = (EnvironmentSource)source;
        name.getClass();
        String raw = System.getProperty(name);
        if(raw == null) {
            raw = cfg.getValue(spec.fallbackKey);
        }
        // A parser result of null also falls back to defaultValue, as does a missing property in
        // both places.
        Object v = raw == null ? null : spec.parser.invoke(raw);
        return v == null ? spec.defaultValue : v;
    }

    public static final String findMatchingValue(Map map, Regex regex) {
        // Entries are checked in the map's iteration order, and an entry whose key passes but
        // whose value is null is skipped.
        for(Object object : map.entrySet()) {
            Map.Entry entry = (Map.Entry)object;
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if(regex.j(key) && value != null) {
                return value;
            }
        }

        // Returns null when no entry qualifies, including for an empty map.
        return null;
    }

    static {
        resolverA = new BranchedLambda(PropertyConverter.INSTANCE, (byte) 9);
        resolverB = new BranchedLambda(PropertyMapper.INSTANCE, (byte) 9);
        resolverC = new BranchedLambda(PropertyTransformer.INSTANCE, (byte) 9);
        resolverD = new BranchedLambda(new LambdaDispatcher((byte) 19), (byte) 9);
    }
}
