/*
 * On API 34 and above the class-taking overloads check the stored type; below that the deprecated
 * untyped getters run, clazz is not consulted and the result is merely cast to T.
 */
package co.vellezo.offerwall.common.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.content.Intent

fun <T : Parcelable> Bundle.aoGetParcelableAsClass(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}

fun <T : Parcelable> Intent.aoGetParcelableExtraAsClass(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(key)
    }
}
