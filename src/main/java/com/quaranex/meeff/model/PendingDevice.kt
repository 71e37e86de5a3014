/*
 * A plain holder for a device that is waiting for sign-in approval; every field stays null until
 * it is filled in.
 */
package com.quaranex.meeff.model

import java.util.Date

/**
 * A device waiting for the user's approval to sign in to the account, read from the server's
 * pending device list by field name.
 */
class PendingDevice {
    var id: String? = null
    var deviceName: String? = null
    var created: Date? = null
}
