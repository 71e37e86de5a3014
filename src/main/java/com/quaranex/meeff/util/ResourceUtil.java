/*
 * Returns Resources resolved for the given locale by copying the context's configuration, setting
 * the locale on the copy and building a configuration context from it.
 */
package com.quaranex.meeff.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class ResourceUtil {
    public static Resources getLocalizedResources(Context context, Locale locale) {
        final Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied so that setting the locale does not change the one the given
        // context still uses.
        Configuration toBeConfig = new Configuration(configuration);
        toBeConfig.setLocale(locale);
        return context.createConfigurationContext(toBeConfig).getResources();
    }
}
