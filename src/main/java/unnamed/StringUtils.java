/*
 * Static helpers that read positional arguments from an ArrayList, typed through
 * ListUtils.getElementOfType, and forward them to StringMatcher or to an event bus search. The
 * matching helpers accept either one pattern string or a list of patterns as argument 1. fetchAll
 * runs a collecting search from a target object. decompressBase64 turns base64-encoded gzip text
 * back into a string, but only off the main thread. A decompression failure yields null rather
 * than an exception.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class StringUtils extends ListUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static int compareStrings(ArrayList args) {
        return StringMatcher.compare((String) ListUtils.getElementOfType(args, 0, String.class), (String) ListUtils.getElementOfType(args, 1, String.class));
    }

    public static boolean isNonEmpty(ArrayList args) {
        return StringMatcher.isValid((String) ListUtils.getElementOfType(args, 0, String.class));
    }

    public static String matchFirst(ArrayList args) {
        String input = (String) ListUtils.getElementOfType(args, 0, String.class);
        boolean flag;
        // The optional third argument defaults to true when only the input and pattern are given,
        // as in a two-element list.
        if (args.size() > 2) {
            flag = (Boolean) ListUtils.getElementOfType(args, 2, Boolean.class);
        } else {
            flag = true;
        }
        if (args.get(1) instanceof String) {
            return StringMatcher.findFirst(input, (String) ListUtils.getElementOfType(args, 1, String.class), flag);
        } else {
            // A list of patterns is tried in order and the first non-null match wins. With
            // patterns [a, b] where only b matches, b's result is returned; an empty list returns
            // null.
            JSONArray patterns = new JSONArray((Collection) ListUtils.getElementOfType(args, 1, List.class));
            int index = 0;

            while (index < patterns.length()) {
                int next = index + 1;
                String match = StringMatcher.findFirst(input, patterns.optString(index), flag);
                if (match != null) {
                    return match;
                }
                index = next;
            }
            return null;
        }
    }

    public static ArrayList fetchAll(ArrayList args) {
        Object target = ListUtils.getElementOfType(args, 0, Object.class);
        List targets = (List) ListUtils.getElementOfType(args, 1, List.class);
        int depth = (Integer) ListUtils.getElementOfType(args, 2, Integer.class);
        EventBus eventBus = (EventBus) LanguageBinding.getInstance().eventBus;
        NoopLogger logger = new NoopLogger((byte) 0);
        VariantHolder holder = new VariantHolder();
        SearchOptions options = (SearchOptions) holder.options;
        options.minIndex = -1;
        options.maxIndex = -1;
        options.offset = -1;
        options.limit = -1;
        holder.logger = logger;
        holder.listener = null;
        options.targets = targets;
        options.depth = depth;
        options.type = NoopLogger.class;
        options.instance = null;
        SearchSession session = new SearchSession(holder);
        // Result collection is turned on before dispatch. The collected set is then copied into a
        // new list, so each hit appears once and the order is undefined.
        session.collectResults = true;
        eventBus.dispatch(target, session, 0, null);
        return new ArrayList<>((HashSet) session.results);
    }

    public static ArrayList matchAll(ArrayList args) {
        String input = (String) ListUtils.getElementOfType(args, 0, String.class);
        if (args.get(1) instanceof String) {
            // Unlike matchFirst, every call here passes false as the flag. The list form
            // concatenates each pattern's matches in pattern order and keeps duplicates across
            // patterns.
            return StringMatcher.findAll(input, (String) ListUtils.getElementOfType(args, 1, String.class), false);
        } else {
            JSONArray patterns = new JSONArray((Collection) ListUtils.getElementOfType(args, 1, List.class));
            ArrayList matches = new ArrayList();

            for (int index = 0; index < patterns.length(); ++index) {
                matches.addAll(StringMatcher.findAll(input, patterns.optString(index), false));
            }

            return matches;
        }
    }

    public static String decompressBase64(ArrayList args) {
        String input = (String) ListUtils.getElementOfType(args, 0, String.class);
        if (input != null) {
            Handler handler = MainHandler.handler;
            // Decompression only runs off the main thread
            if (Looper.myLooper() != Looper.getMainLooper() && StringMatcher.isValid(input)) {
                try {
                    // Base64 flag 0 means default decoding; bad base64 or a non-gzip payload
                    // throws, and the catch turns that into null.
                    byte[] compressed = Base64.decode(input, 0);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
                    GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The inflated stream is read in 8192-byte chunks until read returns -1, so
                    // output of any length is copied in full; a 20000-byte result needs at least
                    // three reads.
                    byte[] byteArray = new byte[8192];

                    int bytesRead;
                    while ((bytesRead = gzipInputStream.read(byteArray)) != -1) {
                        byteArrayOutputStream.write(byteArray, 0, bytesRead);
                    }
                    gzipInputStream.close();
                    byteArrayInputStream.close();
                    // The bytes become a string using a charset name obtained at runtime.
                    return new String(byteArrayOutputStream.toByteArray(), StringFog.decrypt("", ""));
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        return null;
    }
}
