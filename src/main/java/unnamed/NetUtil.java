package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NetUtil {
    static {
        new AtomicInteger(1);
    }

    public static String sha256Hex(String idString) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(idString.getBytes("iso-8859-1"), 0, idString.length());
        byte[] digest = instance.digest();
        StringBuffer sb = new StringBuffer();
        for (byte b : digest) {
            // High nibble first, then low nibble
            int nibble = (b >>> 4) & 15;
            int half = 0;
            do {
                if (nibble < 0 || nibble > 9) {
                    sb.append((char) (nibble + 87));
                } else {
                    sb.append((char) (nibble + 48));
                }
                nibble = b & 15;
            } while (half++ < 1);
        }
        return sb.toString();
    }

    public static String extractHost(String url) {
        if (url != null) {
            int start = url.indexOf("//") + 2;
            int end = url.indexOf("/", start);
            return url.substring(start, end < 0 ? url.length() : end);
        }
        return "";
    }

    public static void putNumberIfPresent(HashMap hashMap, String key, Number number) {
        if (key.length() > 0 && number != null) {
            hashMap.put(key, number.toString());
        }
    }

    public static void putEncodedParam(HashMap hashMap, String key, String value) {
        if (key.length() > 0 && value != null && value.length() > 0) {
            hashMap.put(Uri.encode(key), Uri.encode(value));
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
