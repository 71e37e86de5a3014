/*
 * Registers this install receiver on a context for package-added broadcasts matched by the
 * "package" data scheme, and later unregisters it from that same context.
 */
package co.vellezo.offerwall.base.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

fun AOInstallReceiver.register(context: Context) {
    IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addDataScheme("package")
        context.registerReceiver(this@register, this)
    }
}

fun AOInstallReceiver.unRegister(context: Context) {
    context.unregisterReceiver(this)
}
