/*
 * Cache key built from either a URL or a non-empty string, together with a signature. Equality and
 * hash use the string form of whichever was given, plus the signature. The disk cache key feeds
 * that string's bytes into a digest. The encoded URL, hash and key bytes are each computed on
 * first use and then kept.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements CacheKey2 {
    /**
     * Byte form of the URL string, filled on first use and fed to the digest each time.
     */
    public volatile byte[] keyBytes;

    public final URL url;
    /**
     * Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
     */
    public int cachedHash;
    public final CacheSignature signature;
    public final String stringUrl;

    public String encodedUrl;

    public URL resolvedUrl;

    public UrlCacheKey(URL url) {
        // The URL constructor always uses the shared signature instance.
        CacheSignature cacheSignature = SharedInstanceProvider.shared;
        PaintStyle.requireArgument(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        PaintStyle.requireArgument(cacheSignature, "Argument must not be null");
        this.signature = cacheSignature;
    }

    public final String getUrlString() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url2 = this.url;
        PaintStyle.requireArgument(url2, "Argument must not be null");
        return url2.toString();
    }

    public final String getEncodedUrl() {
        if (TextUtils.isEmpty(this.encodedUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url = this.url;
                PaintStyle.requireArgument(url, "Argument must not be null");
                str = url.toString();
            }
            // With an empty allow list, Uri.encode leaves only its default unreserved characters
            // unencoded.
            this.encodedUrl = Uri.encode(str, "");
        }
        return this.encodedUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        // A URL key and a string key with the same text and signature compare equal.
        return getUrlString().equals(urlCacheKey.getUrlString()) && this.signature.equals(urlCacheKey.signature);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            int iHashCode = getUrlString().hashCode();
            this.cachedHash = iHashCode;
            // Example: a URL-string hash h and a signature value hash s give s + 31 * h.
            this.cachedHash = this.signature.value.hashCode() + (iHashCode * 31);
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return getUrlString();
    }

    @Override // unnamed.CacheKey2
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.keyBytes == null) {
            // The bytes use the charset defined in CacheKey2.
            this.keyBytes = getUrlString().getBytes(CacheKey2.CHARSET);
        }
        messageDigest.update(this.keyBytes);
    }

    public UrlCacheKey(String str, CacheSignature cacheSignature) {
        this.url = null;
        // A null or empty string is rejected before any field is set.
        if (TextUtils.isEmpty(str)) {
            ExceptionHelper.throwIllegalArgument("Must not be null or empty");
            throw null;
        }
        this.stringUrl = str;
        PaintStyle.requireArgument(cacheSignature, "Argument must not be null");
        this.signature = cacheSignature;
    }
}
