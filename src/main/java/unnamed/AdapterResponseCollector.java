/*
 * Keeps one entry per adapter response in a synchronized map for lookup and a synchronized list
 * whose order comes from the index the caller passes. The map key is picked on each call by a
 * config flag. add builds an entry from the response's extras and metadata, once per key. update
 * later writes the long value and error object into that entry and may record it as lastEntry.
 * reposition takes the response's entry, or else lastEntry, as the anchor and clears those two
 * fields on every entry after it in the list.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzv;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseCollector {
    public final String name;
    public AdRequestInfo requestInfo = null;
    public AdResponse2 firstResponse = null;
    public zzv lastEntry = null;
    public final Map entries = ReportHelper.newSynchronizedMap();
    public final List orderedEntries = Collections.synchronizedList(new ArrayList());

    public AdapterResponseCollector(String name) {
        this.name = name;
    }

    /**
     * The flag is read on every call, so if it changes between add and update, the same response
     * maps to a different key and update finds no entry.
     */
    public static String getKey(AdResponse2 response) {
        ConfigFlag flag = Flags.KEY_BY_PRIMARY_ID;
        return (Boolean) zzba.zzc().a(flag) ? response.primaryId : response.fallbackId;
    }

    public final void reposition(AdResponse2 response) {
        String key = getKey(response);
        Object entry = this.entries.get(key);
        List list = this.orderedEntries;
        int index = list.indexOf(entry);
        // A response with no entry gives indexOf(null), which is normally -1, so the position of
        // lastEntry is used instead; if that is invalid too, nothing is changed.
        if (index < 0 || index >= this.entries.size()) {
            index = list.indexOf(this.lastEntry);
        }
        if (index >= 0 && index < this.entries.size()) {
            this.lastEntry = (zzv) list.get(index);
            // Example: with three entries and the anchor at list index 1, lastEntry becomes that
            // entry and only the entry at index 2 gets zzb 0 and zzc null.
            int i = index + 1;
            while (i < list.size()) {
                zzv zzv1 = (zzv) list.get(i);
                zzv1.zzb = 0L;
                zzv1.zzc = null;
                i++;
            }
        }
    }

    /**
     * Synchronized on this. A key already present is skipped, so the first response for a key
     * keeps its entry and position. Extras whose getString throws JSONException are left out of
     * the bundle.
     */
    public final synchronized void add(AdResponse2 response, int i) {
        Map map = this.entries;
        String key = getKey(response);
        if (map.containsKey(key)) {
            return;
        }
        Bundle bundle = new Bundle();
        JSONObject extras = response.extras;
        Iterator<String> iter = extras.keys();
        while (iter.hasNext()) {
            String key2 = iter.next();
            try {
                bundle.putString(key2, extras.getString(key2));
            } catch (JSONException ignored) {
            }
        }
        String info = response.adUnitName;
        String contentUrl = response.contentUrl;
        String requestId = response.requestId;
        String adFormat = response.placement;
        zzv entry = new zzv(response.timestamp, 0L, null, bundle, info, contentUrl, requestId, adFormat);
        try {
            // An index outside 0..size is logged instead of thrown, and the entry is still put in
            // the map, so update can find it but it has no place in the ordered list.
            this.orderedEntries.add(i, entry);
        } catch (IndexOutOfBoundsException e) {
            zzt.zzh().d("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
        }
        this.entries.put(key, entry);
    }

    /**
     * Does nothing for a key never added. firstResponse is set only on the first update that finds
     * an entry; lastEntry moves only when both the UPDATE_LAST_ENTRY flag and z are true.
     */
    public final void update(AdResponse2 response, long l, com.google.android.gms.ads.internal.client.zze zze, boolean z) {
        String key = getKey(response);
        Map map = this.entries;
        if (map.containsKey(key)) {
            if (this.firstResponse == null) {
                this.firstResponse = response;
            }
            zzv entry = (zzv) map.get(key);
            entry.zzb = l;
            entry.zzc = zze;
            ConfigFlag flag = Flags.UPDATE_LAST_ENTRY;
            if ((Boolean) zzba.zzc().a(flag) && z) {
                this.lastEntry = entry;
            }
        }
    }
}
