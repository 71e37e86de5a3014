/*
 * Holds three string constants, each produced once at class initialization by StringFog.decrypt.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FilterConstants extends BaseLoader {

    public static final String keyOne = StringFog.decrypt("", "");
    public static final String keyTwo = StringFog.decrypt("", "");
    public static final String keyThree = StringFog.decrypt("", "");
}
