/*
 * Base for an upload cache table. Subclasses supply the table name, row access, timestamps and
 * counters, and createTableSql builds the schema for that name.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UploadCacheTable {
    public abstract boolean isEmpty();
    public abstract int countRows();
    public abstract TimedEntry insert(String dataId, byte[] data, int priority, int retryCount);
    public abstract void insertAll(ArrayList entries, BatchCallback callback);
    public abstract String getTableName();
    public abstract int getRetryCount();
    public abstract int getMaxPriority();
    public abstract long lastInsertId();
    public abstract UploadCounter getCounter();
    public abstract long getNewestTime();
    public abstract long getOldestTime();

    public final String createTableSql() {
        // Because data_id is UNIQUE, a second row with the same id fails under the default
        // conflict handling; priority and retry count both default to 0.
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data_id TEXT UNIQUE, data BLOB, priority INTEGER DEFAULT 0, upload_retry_count INTEGER DEFAULT 0, create_time INTEGER);";
    }
}
