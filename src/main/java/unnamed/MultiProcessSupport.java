/*
 * Feature check for multi-process mode that answers true only after three gates pass in order: the
 * base support check, the MULTI_PROCESS feature being enabled in FeatureRegistry, and the startup
 * feature being supported. It then asks the WebView glue statics whether multi-process is on.
 */
package unnamed;

public final class MultiProcessSupport extends FeatureCheck {
    public MultiProcessSupport(String str, String str2, byte myType) {
        super(str, str2, myType);
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (!FeatureRegistry.isFeatureEnabled("MULTI_PROCESS")) {
            return false;
        }
        int level = FeatureLevels.current;
        // When the startup feature is unsupported this throws rather than returning false, so
        // callers see an exception and not a plain "unsupported".
        if (!FeatureRegistry.startupFeature.isSupported()) {
            throw FeatureRegistry.unsupportedOperation();
        }
        return WebViewGlue.INSTANCE.getStatics().isMultiProcessEnabled();
    }
}
