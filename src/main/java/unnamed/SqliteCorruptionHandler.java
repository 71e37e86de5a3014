/*
 * Responds to a SQLite corruption report by closing the database and deleting its files. If the
 * database is already closed, only the main path is deleted. Otherwise the list of attached
 * databases is read first and the wrapper is closed. A finally block then deletes each attached
 * file, or only the main path when the list could not be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

/**
 * Simple corruption handler that deletes the corrupt files.
 */
public final class SqliteCorruptionHandler implements DatabaseErrorHandler {
    public final OpenHelperCallback openHelper;
    public final TaggedHolder2 configuration;

    public SqliteCorruptionHandler(OpenHelperCallback openHelper, TaggedHolder2 configuration) {
        this.openHelper = openHelper;
        this.configuration = configuration;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        this.openHelper.getClass();
        int defaultFlags = OpenHelperDefaults.FLAGS;
        // The wrapped form is used both for the log line and for closing, and its delegate is the
        // raw SQLiteDatabase.
        WrappedDatabase wrapper = DatabaseWrappers.getWrappedDatabase(this.configuration, dbObj);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + wrapper + ".path");
        SQLiteDatabase obj = (SQLiteDatabase) wrapper.delegate;
        // A closed database cannot report attached databases, so only its own path is removed. No
        // file is deleted if getPath() returns null.
        if (!obj.isOpen()) {
            String path = obj.getPath();
            if (path != null) {
                OpenHelperCallback.deleteDatabaseFile(path);
            }
            return;
        }
        // Null means the list is unavailable, and it sends the finally block to the main-path
        // branch.
        Iterable<Pair<String, String>> attachedDbs = null;
        try {
            try {
                // The list must be read while the database is still open, so this has to come
                // before the close.
                attachedDbs = obj.getAttachedDbs();
            } catch (SQLiteException unused) {
                // without the attached list only the main database path is deleted
            }
            try {
                if (false) {
                    throw new IOException();
                }
                // Closing through the wrapper happens before any file is deleted.
                wrapper.close();
            } catch (IOException unused2) {
                // failures during close are ignored
            }
        } finally {
            // Close may fail, so always delete the corrupt files
            if (attachedDbs != null) {
                // Android's attached list includes the main database, so this loop also deletes
                // the main file.
                for (Pair<String, String> p : attachedDbs) {
                    Object second = p.second;
                    OpenHelperCallback.deleteDatabaseFile((String) second);
                }
            } else {
                String path = obj.getPath();
                if (path != null) OpenHelperCallback.deleteDatabaseFile(path);
            }
        }
    }
}
