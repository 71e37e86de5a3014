package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants {
    public static final String firstString = StringFog.decrypt("", "");
    public static final String secondString = StringFog.decrypt("", "");

}
