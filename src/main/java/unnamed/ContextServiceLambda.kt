package unnamed

import android.content.Context
import android.media.AudioManager

// Kind 0 yields the AudioManager, any other kind the install_packages database file.
class ContextServiceLambda(private val context: Context, private val kind: Byte) :
    kotlin.jvm.functions.Function0<Any> {

    /**
     * A null service makes the non-null cast throw, so callers never receive null.
     */
    override fun invoke(): Any = when (kind) {
        0.toByte() -> context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        else -> context.getDatabasePath("install_packages")
    }
}
