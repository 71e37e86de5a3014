/*
 * When invoked, deletes every events row whose _ID is at most maxId and returns the deleted count;
 * any failure closes the helper, deletes the database file and rethrows.
 */
package unnamed

import android.provider.BaseColumns
import kotlin.jvm.internal.Lambda

class DeleteEventsUpToAction(
    val database: EventDatabase,
    val maxId: Int,
) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        val helper = database.helper
        val whereClause = "${BaseColumns._ID} <= $maxId"
        try {
            return helper.writableDatabase.use { db ->
                db.delete("events", whereClause, null)
            }
        } catch (e: Exception) {
            // On failure the database file itself is removed before rethrowing
            helper.close()
            helper.databaseFile().delete()
            throw e
        } finally {
            // Runs after both success and failure, so the helper is always closed on exit.
            helper.close()
        }
    }
}
