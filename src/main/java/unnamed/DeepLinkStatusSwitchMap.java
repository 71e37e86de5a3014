/*
 * Maps each DeepLinkResult.Status ordinal to a small case number (FOUND 1, NOT_FOUND 2, ERROR 3),
 * so a switch can branch on status without depending on the library's ordinal order.
 */
package unnamed;

import com.appsflyer.share.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusSwitchMap {

    public static final int[] $SwitchMap$com$appsflyer$share$deeplink$DeepLinkResult$Status = new int[DeepLinkResult.Status.values().length];

    static {
        // Each entry is guarded on its own: if a constant is missing at runtime, NoSuchFieldError
        // is swallowed and that slot keeps the array default of 0.
        try {
            $SwitchMap$com$appsflyer$share$deeplink$DeepLinkResult$Status[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$appsflyer$share$deeplink$DeepLinkResult$Status[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$appsflyer$share$deeplink$DeepLinkResult$Status[DeepLinkResult.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

}
