/*
 * Holds one shared Charset, looked up by name once when the class loads.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
  public static final Charset charset = Charset.forName(StringFog.decrypt("", ""));
}
