package unnamed;

import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class SharedPrefsUtil {
    @JvmStatic
    public static final boolean deleteSharedPrefs(@NotNull Context context, @NotNull String name) {
        // These calls reject null arguments early with a NullPointerException.
        context.getClass();
        name.getClass();
        return context.deleteSharedPreferences(name);
    }
}
