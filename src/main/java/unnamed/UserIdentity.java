/*
 * Keeps the user's id, level, maximum level, payer segment and tags in static fields and mirrors
 * them in the "tjcPrefrences" preference store. When the SDK has a context, loading the class
 * moves legacy values into that store, fills the fields from it and writes them back in normalized
 * form. With no context the store stays null and every later write is skipped. setUserId trims and
 * saves or clears the id. sendUserId validates an id, registers it with the remote service over
 * HTTP, reads the XML reply and reports the outcome once on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tapjoy.TJSetUserIDListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class UserIdentity {

    public static final Lazy lazyHttpClient$delegate;
    public static PrefsStore prefStore;
    /**
     * -1 marks an unset level, and userMaxLevel uses the same convention.
     */
    public static int userLevel = -1;
    public static String userId;
    public static int userMaxLevel = -1;
    public static PayerType userSegment;
    public static int sentinelValue = -1;

    public static final HashSet userTags;
    static {
        HashSet hashSet = new HashSet();
        userTags = hashSet;
        // The HTTP client is created on the first getValue call in sendUserId, not here.
        lazyHttpClient$delegate = LazyKt.lazy(new SharedSupplier((byte) 14));
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            prefStore = new PrefsStore(context, "tjcPrefrences");
            SharedPreferences sharedPreferences = context.getSharedPreferences("fiverocks", 0);
            sharedPreferences.getClass();
            Map migrationKeys = kotlin.collections.e.d(TuplesKt.to("", "pref_user_id"), TuplesKt.to("", "pref_user_level"), TuplesKt.to("utags", "pref_user_tags"));
            EmptyList emptyList = EmptyList.INSTANCE;
            // Moves values from the legacy preference file into the current store
            new PointerDispatcher(prefStore, sharedPreferences, migrationKeys, emptyList).migrate();
            // Each field is read from the store only while it still holds its default, so a value
            // already present wins. userLevel is the exception and is overwritten whenever its key
            // exists.
            if (userMaxLevel < 0 && prefStore.containsKey("pref_max_level")) {
                userMaxLevel = prefStore.getInt("pref_max_level", -1);
            }
            if (userSegment == null && prefStore.containsKey("pref_user_segment")) {
                // The segment is stored as its int value and mapped back with PayerType.valueOf,
                // with UNKNOWN's value as the fallback if nothing is found.
                userSegment = PayerType.valueOf(prefStore.getInt("pref_user_segment", PayerType.UNKNOWN.getValue()));
            }
            if ((userId == null || userId.length() == 0) && prefStore.containsKey("pref_user_id")) {
                userId = prefStore.getString("pref_user_id", null);
            }
            if (prefStore.containsKey("pref_user_level")) {
                userLevel = prefStore.getInt("pref_user_level", -1);
            }
            if (hashSet.isEmpty() && prefStore.containsKey("pref_user_tags")) {
                String string = prefStore.getString("pref_user_tags", null);
                if (string != null && string.length() != 0) {
                    try {
                        // Tags are stored as a JSON array of strings, UTF-8 encoded and then
                        // Base64-encoded with NO_WRAP (flag 2), which is the same format written
                        // back below.
                        byte[] decode = Base64.decode(string, 2);
                        Charset charset = Charsets.UTF_8;
                        JSONArray jSONArray = new JSONArray(new String(decode, charset));
                        ArrayList arrayList = new ArrayList();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            arrayList.add(jSONArray.getString(i));
                        }
                        // Replacing the set's contents collapses duplicate tags in the stored
                        // array into one entry.
                        hashSet.clear();
                        hashSet.addAll(CollectionsKt.toList(arrayList));
                    } catch (IllegalArgumentException e) {
                        // A value that is not valid Base64 is dropped from the store.
                        prefStore.remove("pref_user_tags");
                    } catch (JSONException e) {
                        // Unparsable tags are left in the store
                    }
                }
            }
            int maxLevel = userMaxLevel;
            // Any level of -1 or above is written, so an unset -1 is stored too: a stored 5 is
            // rewritten as 5, while -2 would not be written.
            if (maxLevel >= -1) {
                if (prefStore != null) {
                    prefStore.putValue("pref_max_level", maxLevel);
                }
            }
            PayerType segment = userSegment;
            if (segment != null) {
                PayerType unknownSegment = PayerType.UNKNOWN;
                // UNKNOWN is represented by the key being absent rather than by a stored value.
                if (segment == unknownSegment) {
                    if (prefStore != null) {
                        prefStore.remove("pref_user_segment");
                    }
                } else {
                    if (prefStore != null) {
                        prefStore.putValue("pref_user_segment", segment.getValue());
                    }
                }
            }
            int level = userLevel;
            if (level >= -1) {
                if (prefStore != null) {
                    prefStore.putValue("pref_user_level", level);
                }
            }
            // An empty id is not written, but an id stored earlier is not removed either.
            if (userId != null && userId.length() != 0) {
                if (prefStore != null) {
                    prefStore.putValue("pref_user_id", userId);
                }
            }
            // An empty set removes the stored key, and that includes a set left empty by a JSON
            // parse failure above.
            if (!hashSet.isEmpty()) {
                JSONArray tagArray = new JSONArray();
                // Tags are written in the set's iteration order, so the stored array order can
                // differ from the order that was read.
                Iterator it = CollectionsKt.toList(hashSet).iterator();
                while (it.hasNext()) {
                    tagArray.put((String) it.next());
                }
                String tagJson = tagArray.toString();
                byte[] bytes = tagJson.getBytes(Charsets.UTF_8);
                String encodeToString = Base64.encodeToString(bytes, 2);
                if (prefStore != null) {
                    prefStore.putValue("pref_user_tags", encodeToString);
                }
            } else {
                if (prefStore != null) {
                    prefStore.remove("pref_user_tags");
                }
                hashSet.clear();
            }
        }
    }

    public static void setUserId(String str) {
        PrefsStore store = prefStore;
        // null clears both the field and the stored value.
        if (str == null) {
            userId = null;
            if (store != null) {
                store.remove("pref_user_id");
            }
        } else {
            // Surrounding whitespace is removed, so "  abc " becomes "abc". An id that trims to
            // empty sets the field to "" and leaves the store untouched.
            String trimmed = StringsKt.trim((CharSequence) str).toString();
            userId = trimmed;
            if (trimmed.length() != 0 && store != null) {
                store.putValue("pref_user_id", userId);
            }
        }
    }

    /**
     * Each outcome reaches the listener through UserIdCallback with its own code: 0 for too long,
     * 1 for unchanged, 4 for null or empty, 2 for confirmed and 3 for failed.
     */
    public static void sendUserId(String str, TJSetUserIDListener tJSetUserIDListener) {
        String successNodeText;
        if (str != null) {
            // The 200-character limit is checked on the untrimmed input, and exceeding it also
            // clears the current id.
            if (str.length() > 200) {
                setUserId(null);
                TapjoyLog.error("userID cannot exceed 200 characters");
                NetUtil.runOnMainThread(new UserIdCallback(tJSetUserIDListener, (byte) 0));
                return;
            }
            // The untrimmed input is compared with the trimmed stored id, so " abc" does not match
            // a stored "abc" and is sent again.
            if (str.length() != 0 && str.equals(userId)) {
                NetUtil.runOnMainThread(new UserIdCallback(tJSetUserIDListener, (byte) 1));
                return;
            }
        }
        if (str == null || str.length() == 0) {
            setUserId(null);
            TapjoyLog.error("Failed to set userID");
            NetUtil.runOnMainThread(new UserIdCallback(tJSetUserIDListener, (byte) 4));
            return;
        }
        // The id is stored locally before the request, and only a failed request clears it again.
        setUserId(str);
        SdkConfig.getInstance().getClass();
        TapjoyLog.debug("URL parameters: " + SdkConfig.getUrlParams());
        TapjoyLog.info("Setting userID to " + str);
        // The URL is captured now so the check after the request can tell whether it changed in
        // the meantime.
        String serviceUrl = SdkConfig.getInstance().getConfigValue("TJC_OPTION_SERVICE_URL");
        HttpRequester httpRequester = (HttpRequester) lazyHttpClient$delegate.getValue();
        String requestUrl = StringUtil.concat(serviceUrl, "set_publisher_user_id?");
        SdkConfig.getInstance().getClass();
        HashMap urlParams = SdkConfig.getUrlParams();
        httpRequester.getClass();
        // A null body skips parsing and goes straight to the retry-or-fail step.
        String response = HttpRequester.sendRequest(requestUrl, HttpRequester.buildQuery(urlParams), null, null, null).body;
        if (response != null) {
            Document documentBuildDocument;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Rejecting DOCTYPE declarations here, together with the disabled entity
                    // expansion below, keeps the reply from pulling in external entities.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException e) {
                    // Not every parser supports this feature
                }
                factory.setExpandEntityReferences(false);
                ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("UTF-8"));
                documentBuildDocument = factory.newDocumentBuilder().parse(stream);
            } catch (Exception e) {
                TapjoyLog.debug("buildDocument exception: " + e);
                documentBuildDocument = null;
            }
            if (documentBuildDocument != null) {
                // Only the first Success element counts. The values of all its child nodes are
                // joined and trimmed, so <Success> true </Success> yields "true", and the match is
                // case-sensitive.
                Element element = (Element) documentBuildDocument.getElementsByTagName("Success").item(0);
                if (element != null) {
                    NodeList childNodes = element.getChildNodes();
                    int length = childNodes.getLength();
                    String nodeText = "";
                    for (int i = 0; i < length; i++) {
                        Node nodeItem = childNodes.item(i);
                        if (nodeItem != null) {
                            nodeText = new StringBuilder(nodeText).append(nodeItem.getNodeValue()).toString();
                        }
                    }
                    successNodeText = !nodeText.equals("") ? nodeText.trim() : null;
                } else {
                    successNodeText = null;
                }
                if (successNodeText != null && successNodeText.equals("true")) {
                    TapjoyLog.info("Set userID is successful");
                    NetUtil.runOnMainThread(new UserIdCallback(tJSetUserIDListener, (byte) 2));
                    return;
                }
            }
        }
        // Retries when the service URL changed while the request was running
        if (!kotlin.text.d.n(serviceUrl, SdkConfig.getInstance().getConfigValue("TJC_OPTION_SERVICE_URL"), true)) {
            // The recursive call repeats the whole flow, including validation and setUserId, and
            // the return keeps this call from reporting a second outcome.
            sendUserId(str, tJSetUserIDListener);
            return;
        }
        // Clearing the id undoes the local store made before the request.
        setUserId(null);
        TapjoyLog.error("Failed to set userID");
        NetUtil.runOnMainThread(new UserIdCallback(tJSetUserIDListener, (byte) 3));
    }
}
