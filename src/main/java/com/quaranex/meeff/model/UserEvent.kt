/*
 * Gson model holding the available event codes and the codes the user already took part in.
 */
package com.quaranex.meeff.model

import com.google.gson.annotations.SerializedName as AlternateName

class UserEvent {
    @AlternateName("eventCodes")
    lateinit var eventCodes: ArrayList<String>

    @AlternateName("participatedEventCodes")
    lateinit var participatedEventCodes: ArrayList<String>
}
