package com.quaranex.meeff.util;

import android.content.Context;

import unnamed.AssetDatabaseHelper;

public class LocaleDatabaseHelper extends AssetDatabaseHelper {
    private static final String DATABASE_NAME = "locale.db";
    private static final int DATABASE_VERSION = 2;

    public LocaleDatabaseHelper(Context context) {
        super(context);

        // Set so the bundled asset database replaces the installed copy when the version changes.
        setForcedUpgrade();
    }
}
