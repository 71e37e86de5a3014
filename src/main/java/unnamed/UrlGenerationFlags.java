/*
 * Declares two config flags: a boolean that defaults to true and a long that defaults to 200.
 * ofBoolean takes the name first and the default second, while ofLong takes the default first and
 * the name second.
 */
package unnamed;

public abstract class UrlGenerationFlags
{
    public static final ConfigFlag SEPARATE_URL_GENERATION_ENABLED;
    public static final ConfigFlag URL_CACHE_MAX_SIZE;
    
    static {
        SEPARATE_URL_GENERATION_ENABLED = ConfigFlag.ofBoolean("gads:separate_url_generation:enabled", true);
        URL_CACHE_MAX_SIZE = ConfigFlag.ofLong(200L, "gads:url_cache:max_size");
    }
}
