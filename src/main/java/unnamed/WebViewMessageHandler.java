/*
 * Handles a map of string parameters in one of three ways chosen by type. Type 0 attaches a
 * context when a flag allows it, and 1 sets render-in-browser from a parameter. Any other type,
 * which the Context constructor sets, edits cookies on the configured URL through the target cast
 * to CookieManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.List;

public final class WebViewMessageHandler implements AdsEventListener {
    public final byte type;
    public final Object target;

    public WebViewMessageHandler(Context context) {
        this.type = 2;
        this.target = zzt.zzf().zza(context);
    }

    public WebViewMessageHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void handle(HashMap map) {
        byte kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Flag flag = Flags.ATTACH_ENABLED;
                // The flag value is cast to Boolean, so a null value throws instead of counting as
                // false.
                if ((Boolean) zzba.zzc().a(flag)) {
                    ContextAttacher contextAttacher = (ContextAttacher) obj;
                    PendingFuture future;
                    try {
                        // The future is failed whatever run does, holding either the caught
                        // exception or a new IllegalStateException; catching passes any Throwable
                        // to ErrorLogger.
                        CoroutineRunner.run(contextAttacher.context);
                        future = ErrorFactory.immediateFailed(new IllegalStateException());
                    } catch (Exception e) {
                        future = ErrorFactory.immediateFailed(e);
                    }
                    ErrorFactory.catching(FluentFutures.from(future), Throwable.class, ErrorLogger.INSTANCE, SharedHandles.DIRECT);
                }
                return;
            case 1:
                String str = (String) map.get("render_in_browser");
                // A missing or empty value leaves the setting unchanged; parseBoolean yields true
                // only for "true" in any letter case, so "yes" sets false.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                try {
                    ((ManagerHandle) obj).setRenderInBrowser(Boolean.parseBoolean(str));
                    return;
                } catch (Exception e2) {
                    AdLogger.error("Invalid render_in_browser state", e2);
                    return;
                }
            default:
                CookieManager cookieManager = (CookieManager) obj;
                if (cookieManager != null) {
                    // Any non-null "clear" value wins, and the cookie parameter is ignored in that
                    // call.
                    if (((String) map.get("clear")) != null) {
                        String strA = (String) zzba.zzc().a(Flags.COOKIE_URL);
                        String cookie = cookieManager.getCookie(strA);
                        if (cookie != null) {
                            // The first element of each ';' part's '=' split is the cookie name:
                            // "a=1;b=2" rewrites a and b, each set to the name plus the configured
                            // suffix.
                            List list = TextSplitter.on(new CharMatch(';')).splitToList(cookie);
                            for (int i = 0; i < list.size(); i++) {
                                String part = (String) list.get(i);
                                TextSplitter splitter = TextSplitter.on(new CharMatch('='));
                                SplitIterator it = (SplitIterator) splitter.strategy.iterator(splitter, part);
                                // A part whose '=' split yields no element throws
                                // IndexOutOfBoundsException.
                                if (!it.hasNext()) {
                                    int capacity = String.valueOf(0).length() + 70;
                                    String message = new StringBuilder(capacity)
                                            .append("position (0) must be less than the number of elements that remained (0)")
                                            .toString();
                                    throw new IndexOutOfBoundsException(message);
                                }
                                String name = (String) it.next();
                                String suffix = (String) zzba.zzc().a(Flags.COOKIE_CLEAR_SUFFIX);
                                cookieManager.setCookie(strA, String.valueOf(name).concat(String.valueOf(suffix)));
                            }
                        }
                        return;
                    }
                    String str2 = (String) map.get("cookie");
                    if (TextUtils.isEmpty(str2)) {
                        return;
                    }
                    // Otherwise a non-empty cookie string is set as given for the configured URL.
                    String strA2 = (String) zzba.zzc().a(Flags.COOKIE_URL);
                    cookieManager.setCookie(strA2, str2);
                    return;
                }
                return;
        }
    }
}
