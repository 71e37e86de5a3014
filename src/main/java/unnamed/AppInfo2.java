/*
 * Collects facts about the running app once, in the static initializer, into public static fields.
 * These are the package name, a hash of the first signing certificate, version name and code,
 * installer package, target and minimum SDK, two theme flags and a category title. It first
 * migrates an older preferences file into a PrefsStore, then queries PackageManager step by step,
 * using whichever API fits the device's SDK level. Each lookup except the category one catches its
 * own failure and leaves its field unset, null or 0. Anything still thrown reaches sneakyThrow,
 * which rethrows it unchanged so class initialization fails; with no Context every field stays
 * null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import com.quaranex.meeff.kr.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class AppInfo2 {

    /**
     * Created over a named preferences file and filled by the migration step before any
     * PackageManager query runs.
     */
    public static PrefsStore prefStore;

    public static String packageName;

    /**
     * Base64 text, without line breaks, of the SHA-1 digest of the first signer's certificate
     * bytes; null when no signers are found.
     */
    public static String signatureHash;

    public static String versionName;

    /**
     * Low 32 bits of the long version code on API 28 and up, the int field below that; 0 when the
     * lookup throws.
     */
    public static Integer versionCode;

    /**
     * Assigned only when the installer name is non-empty, so otherwise it keeps its prior value.
     */
    public static String installerPackage;

    public static String appVersion;

    public static Integer targetSdk;

    public static Integer minSdk;

    /**
     * True only when the activity lookup succeeds and its theme is not R.style.TranslucentTheme.
     */
    public static Boolean hasNonTranslucentTheme;

    public static Boolean isNotTranslucent;

    /**
     * Lower-cased category title; null below API 26 or when the platform returns no title.
     */
    public static String appCategory;

    public static String extraValue;

    public static String extraLabel;

    static {
        try {
            // If this context is null the whole block is skipped and every field keeps its
            // default.
            Context context = ContextProvider.getInstance().getContext();
            // Labeled so the SHA-1 failure path can leave with break init, abandoning every field
            // not yet set.
            init:
            {
                if (context != null) {
                    prefStore = new PrefsStore(context, "tjcPrefrences");
                    // Mode 0 is MODE_PRIVATE; this older file is the source for the migration that
                    // follows.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("fiverocks", 0);
                    Map map = MapsKt.mapOf(TuplesKt.to("", "pref_installed"));
                    // The migration runs before any package query, and an exception from it is not
                    // caught here but reaches sneakyThrow.
                    new PointerDispatcher(prefStore, sharedPreferences, map, EmptyList.INSTANCE).migratePreferences();
                    PackageManager packageManager = context.getPackageManager();
                    packageName = context.getPackageName();
                    String category = null;
                    Signature[] signers;
                    try {
                        // From API 28 the signers come from SigningInfo; earlier levels read
                        // PackageInfo.signatures.
                        if (Build.VERSION.SDK_INT >= 28) {
                            // PackageManager.GET_SIGNING_CERTIFICATES
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 134217728);
                            if (packageInfo != null) {
                                // A null PackageInfo or SigningInfo gives null signers, which
                                // later gives a null hash.
                                SigningInfo signingInfo = PackageInfoApi28.getSigningInfo(packageInfo);
                                if (signingInfo != null) {
                                    signers = signingInfo.getApkContentsSigners();
                                } else {
                                    signers = null;
                                }
                            } else {
                                signers = null;
                            }
                        } else {
                            // PackageManager.GET_SIGNATURES
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                            if (packageInfo != null) {
                                signers = packageInfo.signatures;
                            } else {
                                signers = null;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e1) {
                        signers = null;
                    }
                    String hash;
                    // Only the first signer is hashed even when there are several; an empty array
                    // counts as no signers.
                    if (signers != null && signers.length != 0) {
                        byte[] byteArray = signers[0].toByteArray();
                        MessageDigest messageDigest;
                        try {
                            messageDigest = MessageDigest.getInstance("SHA-1");
                        } catch (NoSuchAlgorithmException e2) {
                            CallbackAdapter.handleException(e2);
                            // Reports the missing algorithm and leaves the labeled block, so
                            // signatureHash, the version fields and all later fields stay unset.
                            break init;
                        }
                        // Flag 2 is Base64.NO_WRAP, so the 20-byte SHA-1 digest becomes one
                        // 28-character string.
                        hash = Base64.encodeToString(messageDigest.digest(byteArray), 2);
                    } else {
                        hash = null;
                    }
                    signatureHash = hash;
                    String name;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            name = packageInfo.versionName;
                        } else {
                            name = null;
                        }
                    } catch (PackageManager.NameNotFoundException e1) {
                        name = null;
                    }
                    versionName = name;
                    // Starts at 0 so any failure, including a null PackageInfo, leaves versionCode
                    // at 0.
                    int code = 0;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        // getLongVersionCode carries the major version in its high 32 bits; the
                        // int cast keeps only the low 32 bits.
                        code = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode()
                                : packageInfo.versionCode;
                    } catch (Exception e1) {
                    }
                    versionCode = code;
                    String installingPackageName;
                    try {
                        // API 30 added getInstallSourceInfo; older levels use
                        // getInstallerPackageName.
                        if (Build.VERSION.SDK_INT >= 30) {
                            PackageManager manager = context.getPackageManager();
                            if (manager != null) {
                                InstallSourceInfo installSourceInfo = manager.getInstallSourceInfo(packageName);
                                if (installSourceInfo != null) {
                                    installingPackageName = installSourceInfo.getInstallingPackageName();
                                } else {
                                    installingPackageName = null;
                                }
                            } else {
                                installingPackageName = null;
                            }
                        } else {
                            PackageManager manager = context.getPackageManager();
                            if (manager != null) {
                                installingPackageName = manager.getInstallerPackageName(packageName);
                            } else {
                                installingPackageName = null;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        installingPackageName = null;
                    }
                    // An empty name is treated like null and leaves installerPackage untouched.
                    if (installingPackageName != null && installingPackageName.length() > 0) {
                        installerPackage = installingPackageName;
                    }
                    try {
                        // Reads versionName a second time into appVersion; on lookup failure
                        // appVersion keeps its prior value instead of becoming null.
                        appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException unused2) {
                    }
                    targetSdk = context.getApplicationInfo().targetSdkVersion;
                    minSdk = context.getApplicationInfo().minSdkVersion;
                    // Starts true and is cleared either when the theme matches or when the lookup
                    // throws.
                    boolean notTranslucent = true;
                    boolean themeDiffers;
                    try {
                        ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(packageName,
                                ""), 0);
                        // Any exception from the activity lookup counts as the theme not
                        // differing.
                        themeDiffers = activityInfo.getThemeResource() != R.style.TranslucentTheme;
                    } catch (Exception e1) {
                        themeDiffers = false;
                    }
                    hasNonTranslucentTheme = themeDiffers;
                    try {
                        ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(packageName,
                                ""), 0);
                        if (activityInfo.getThemeResource() == R.style.TranslucentTheme) {
                            notTranslucent = false;
                        }
                    } catch (Exception e1) {
                        notTranslucent = false;
                    }
                    // In every case this ends equal to hasNonTranslucentTheme: both are true only
                    // when the lookup succeeds and the theme differs.
                    isNotTranslucent = notTranslucent;
                    // Category titles need API 26; below it appCategory stays null.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Unlike the other lookups, a NameNotFoundException here is not caught
                        // locally and reaches the outer catch.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        CharSequence categoryTitle = ApplicationInfo.getCategoryTitle(context, applicationInfo.category);
                        if (categoryTitle != null) {
                            String title = categoryTitle.toString();
                            if (title != null) {
                                // Locale.ROOT keeps the result independent of the device language,
                                // so a title such as Games always becomes games.
                                category = title.toLowerCase(Locale.ROOT);
                            }
                        }
                    }
                    appCategory = category;
                }
            }
        } catch (Throwable error) {
            // Checked and unchecked throwables alike leave unchanged, so class initialization
            // fails with the original error.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so it never throws ClassCastException and lets a
        // checked exception escape undeclared.
        throw (T) thrown;
    }
}
