package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {
    public final Pattern majorVersionPattern = Pattern.compile("\\A\\d+");

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        PackageInfo webViewPackage = null;
        if (Build.VERSION.SDK_INT >= 26) {
            webViewPackage = Registrar.getWebViewPackageInfo();
        } else {
            try {
                webViewPackage = WebViewHelper.loadWebViewPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // reflective lookup failed; the WebView version stays unknown
            }
        }
        if (webViewPackage != null) {
            Matcher m = this.majorVersionPattern.matcher(webViewPackage.versionName);
            return m.find() && Integer.parseInt(webViewPackage.versionName.substring(m.start(), m.end())) >= 105;
        }
        return false;
    }

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }
}
