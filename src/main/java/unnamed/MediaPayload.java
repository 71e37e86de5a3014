/*
 * Plain holder of media fields with no checks; unset fields keep Java's default values.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Mutable media payload.
 */
public final class MediaPayload {
    public String mimeType;
    public byte[] data;
    public byte kind;
    public long startTime;
    public long endTime;
    public Uri uri;
    
    public Map headers;
    public byte flags;
}
