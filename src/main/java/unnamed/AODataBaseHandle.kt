package unnamed

import android.content.Context

/**
 * The SDK's local store on the device, for the repositories that keep records between screens.
 */
class AODataBaseHandle(val context: Context)
