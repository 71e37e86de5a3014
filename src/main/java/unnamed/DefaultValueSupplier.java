/*
 * A Kotlin Function0 that returns one of many fixed values or new objects, chosen by the mode
 * byte. Cases that return new objects (maps, executors, requesters, LongValue) build a fresh one
 * on every invoke, while others return shared defaults or constant strings. Modes 0 to 25 return a
 * value. Mode 26 and every other value, including negative bytes, throw IllegalStateException, so
 * those instances work as "nothing provided" guards.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import com.amplifyframework.statemachine.codegen.data.SignedInData;
import com.unity3d.ads.adplayer.WebViewAdPlayer;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final byte mode;

    public DefaultValueSupplier(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 : {
                Object data = SignedInData.a();
                return data;
            }
            case 1 : {
                // A new LinkedHashMap each call, so callers never share its contents.
                LinkedHashMap map = new LinkedHashMap();
                return map;
            }
            case 2 : {
                String msg = "Attempting to load token from file using legacy format";
                return msg;
            }   case 3 : {
                String msg = "token refresh failed";
                return msg;
            }   case 4 : {
                String msg = "request cancelled";
                return msg;
            }   case 5 : {
                String msg = "retrieving assumed credentials";
                return msg;
            }   case 6 : {
                String msg = "sts refused to grant assumed role credentials";
                return msg;
            }   case 7 : {
                String msg = "retrieving assumed credentials via web identity";
                return msg;
            }   case 8 : {
                String msg = "sts refused to grant assumed role credentials from web identity";
                return msg;
            }   case 9 : {
                DimensionUtils dimensionUtils = new DimensionUtils(0.0F);
                return dimensionUtils;
            }   case 10 : {
                boolean classExists;
                try {
                    // True when the android.os.Build class can be loaded, which tells an Android
                    // runtime apart from a plain JVM.
                    Class.forName("android.os.Build");
                    classExists = true;
                } catch (ClassNotFoundException e) {
                    classExists = false;
                }
                return classExists;
            }   case 11 : {
                String str = File.separator;
                return str;
            }   case 12 : {
                // Builds one log line naming the three credential system-property names, separated
                // by slashes.
                StringBuilder sb = new StringBuilder();
                sb.append("Attempting to load credentials from system properties ");
                sb.append(CredentialPropertyNames.ACCESS_KEY_ID);
                sb.append("/");
                sb.append(CredentialPropertyNames.SECRET_ACCESS_KEY);
                sb.append("/");
                sb.append(CredentialPropertyNames.SESSION_TOKEN);
                return sb.toString();
            }   case 13 : {
                // Each invoke starts a new single-thread executor, and the caller owns its
                // shutdown.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                return executor;
            }   case 14 : {
                HttpRequester httpRequester = new HttpRequester();
                return httpRequester;
            }   case 15 : {
                Object t = Defaults2.DEFAULT;
                return t;
            }   case 16 : {
                Object dividerColor = ColorDefaults.DEFAULT;
                return dividerColor;
            }   case 17 : {
                LongValue extent = new LongValue(0L);
                return extent;
            }   case 18 : {
                LongValue subsegmentStartY = new LongValue(0L);
                return subsegmentStartY;
            }   case 19 : {
                Object decoration = DecorationDefaults.DEFAULT;
                return decoration;
            }   case 20 : {
                String msg = "refreshing IMDS token";
                return msg;
            }   case 21 : {
                ContainerTheme shapes = new ContainerTheme(null, null, 32767);
                return shapes;
            }   case 22 : {
                ColorSchemeConfig colorScheme = new ColorSchemeConfig(null, 16383);
                return colorScheme;
            }   case 23 : {
                Unit u = Unit.INSTANCE;
                return u;
            }   case 24 : {
                Object adPlayer = WebViewAdPlayer.h();
                return adPlayer;
            }   case 25 : {
                // Stays null when the class loader is null, the window layout component is
                // missing, or anything thrown during setup is caught below.
                ExtensionWindowBackend windowBackend = null;
                try {
                    ClassLoader loader = WindowExtensionsLoader.class.getClassLoader();
                    WindowComponentProvider componentProvider = loader == null ? null : new WindowComponentProvider(loader, new PurchaseConfig(loader));
                    if (componentProvider != null) {
                        WindowLayoutComponent component = componentProvider.getWindowLayoutComponent();
                        if (component != null) {
                            PurchaseConfig config = new PurchaseConfig(loader);
                            // Picks the newest backend the reported extensions level supports, so
                            // a level of 7 gets the Api6 backend, 2 to 5 get Api2, exactly 1 gets
                            // Api1, and 0 or less gets the plain base backend.
                            int apiVal = ExtensionsVersion.currentLevel();
                            windowBackend = apiVal >= 9 ? new ExtensionWindowBackendApi9(component, config) : apiVal >= 6 ? new ExtensionWindowBackendApi6(component, config) : apiVal >= 2 ? new ExtensionWindowBackendApi2(component, config) : apiVal == 1 ? new ExtensionWindowBackendApi1(component, config) : new ExtensionWindowBackend();
                        }
                    }
                } catch (Throwable e) {
                    // any failure leaves no backend
                }
                return windowBackend;
            }   case 26 : {
                // Mode 26 reports that no color scheme was supplied.
                String msg = "No ColorScheme provided! Ensure your content is wrapped in OssLicensesTheme.";
                throw new IllegalStateException(msg);
            }   default : {
                // Every mode outside 0 to 26 lands here, so it acts as the missing-typography
                // guard.
                String msg = "No Typography provided!";
                throw new IllegalStateException(msg);
            }
        }
    }
}
