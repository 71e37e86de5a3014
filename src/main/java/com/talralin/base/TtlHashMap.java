/*
 * Each value and its put time sit in two maps under the same key, and every public method is
 * synchronized so the two maps stay in step. Expiry is checked only when get or values reaches a
 * key, so stale entries stay in memory until then.
 */
package com.talralin.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A map whose entries expire a fixed time after they were put. Expired entries read as absent
 * and are dropped when seen.
 */
public class TtlHashMap<K, V> {
    private final HashMap<K, V> mValues = new HashMap<>();
    private final HashMap<K, Long> mPutTimes = new HashMap<>();
    private final long mTtlMillis;

    public TtlHashMap(TimeUnit unit, long ttl) {
        mTtlMillis = unit.toMillis(ttl);
    }

    private boolean expired(K key) {
        Long time = mPutTimes.get(key);
        // The comparison is strictly greater: with a 1000 ms ttl, an entry put at t=0 still reads
        // at t=1000 and expires at t=1001.
        if (time != null && System.currentTimeMillis() - time > mTtlMillis) {
            mValues.remove(key);
            mPutTimes.remove(key);
            return true;
        }
        return time == null;
    }

    public synchronized V get(K key) {
        return expired(key) ? null : mValues.get(key);
    }

    public synchronized V put(K key, V value) {
        mPutTimes.put(key, System.currentTimeMillis());
        return mValues.put(key, value);
    }

    public synchronized V remove(K key) {
        mPutTimes.remove(key);
        return mValues.remove(key);
    }

    public synchronized Collection<V> values() {
        List<V> list = new ArrayList<>();
        // The loop walks a copy of the keys because expired() removes entries from mValues during
        // it.
        for (K key : new ArrayList<>(mValues.keySet())) {
            if (!expired(key)) {
                list.add(mValues.get(key));
            }
        }
        return list;
    }

    public synchronized void clear() {
        mValues.clear();
        mPutTimes.clear();
    }
}
