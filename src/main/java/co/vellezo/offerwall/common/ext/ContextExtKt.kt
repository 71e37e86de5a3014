/*
 * Starts activities and reads assets while keeping launch failures from escaping: errors go to an
 * optional callback and the call returns false.
 */
package co.vellezo.offerwall.common.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.BufferedReader
import java.net.URISyntaxException

/**
 * Reads the whole asset as UTF-8 text and closes both streams; a missing asset throws.
 */
fun Context.aoAssetsFileToString(fileName: String): String =
    assets.open(fileName).use { it.bufferedReader().use(BufferedReader::readText) }

fun Context.aoGoMarket(
    packageName: String,
    onError: ((Throwable) -> Unit)? = null
) = try {
    val uri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
    true
} catch (e: Throwable) {
    onError?.invoke(e)
    false
}

fun Context.aoRunIntent(
    intent: Intent,
    fallbackToMarket: Boolean = false,
    onError: ((Throwable) -> Unit)? = null
): Boolean {
    try {
        startActivity(intent)
        return true
    } catch (e: URISyntaxException) {
        onError?.invoke(e)
    } catch (e: ActivityNotFoundException) {
        // When no activity handles an intent that names a package, this opens that package's store
        // page, and the callback then hears only of store-launch failures.
        if (fallbackToMarket) {
            val packageName = intent.`package`
            if (!packageName.isNullOrEmpty()) {
                return aoGoMarket(packageName, onError)
            }
        }
        onError?.invoke(e)
    } catch (e: Exception) {
        onError?.invoke(e)
    }
    return false
}
