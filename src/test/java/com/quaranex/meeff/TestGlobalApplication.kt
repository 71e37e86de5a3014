package com.quaranex.meeff

import com.quaranex.meeff.localserver.LocalServer

/**
 * Robolectric starts this class (Test + the manifest's application name) where the manifest names
 * GlobalApplication: the local server replacement is up before GlobalApplication.onCreate runs, so
 * whichever test starts the app first, RestClient, TalkPlusHttp and the ADX mediation client read the
 * local servers' addresses.
 */
class TestGlobalApplication : GlobalApplication() {
    init {
        LocalServer.shared()
        com.talralin.ads.sharedServer // ADX mediation: its local server, before RetrofitClient reads the address
    }
}
