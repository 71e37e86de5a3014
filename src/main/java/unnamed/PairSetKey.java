/*
 * Builds a space-separated string of name/version pairs. The set given at construction is joined
 * once into prefix, and each toCacheKey call appends the entries the ActivityRef holds at that
 * moment, taking its view of them while holding the entries set's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PairSetKey
{
    public final String prefix;
    public final ActivityRef dataStore;

    public PairSetKey(Set set, ActivityRef activityRef) {
        this.prefix = joinPairs(set);
        this.dataStore = activityRef;
    }

    /**
     * Joins each NamedPair as name/version with single spaces between them: a set holding a/1 and
     * b/2 gives "a/1 b/2". The order follows the set's iterator, and an empty set gives an empty
     * string.
     */
    public static String joinPairs(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            NamedPair namedPair = (NamedPair)iterator.next();
            builder.append(namedPair.name).append('/').append(namedPair.version);
            if(iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String toCacheKey() {
        ActivityRef activityRef = this.dataStore;
        Set set = null;
        synchronized((HashSet)activityRef.entries) {
            set = Collections.unmodifiableSet(((HashSet)activityRef.entries));
        }
        // With no entries the key is just prefix, without a trailing space.
        if(set.isEmpty()) {
            return this.prefix;
        }
        StringBuilder builder = new StringBuilder(this.prefix).append(' ');
        synchronized((HashSet)activityRef.entries) {
            // unmodifiableSet wraps the live set rather than copying it, so the joined entries are
            // whatever the set holds while joinPairs iterates.
            set = Collections.unmodifiableSet(((HashSet)activityRef.entries));
        }
        return builder.append(joinPairs(set)).toString();
    }
}
