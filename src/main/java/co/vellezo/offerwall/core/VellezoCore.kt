/*
 * Holds the SDK's global state: the module list, the selected backend server and the listeners the
 * host app sets. The initialize method must run before the stores are used; it sets up each store
 * with the application context. The setServer method and the server property convert between the
 * public VellezoServer values and the internal AoServer values.
 */
package co.vellezo.offerwall.core

import android.content.Context

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer

import unnamed.AOCoreQueryParams
import unnamed.AOEncryptedPastValueKeyValueStoreDefaultImpl
import unnamed.AOPreferences
import unnamed.VellezoDefaultDataStoreImpl
import unnamed.AoServer
import unnamed.KeyValueStoreDefaultImpl
import unnamed.debugModule
import unnamed.localeModule
import unnamed.networkModule
import unnamed.reportModule
import unnamed.utilsModule
import unnamed.widgetModule

object VellezoCore {
    internal val coreModules: List<AOModule> = listOf(
        utilsModule,
        networkModule,
        localeModule,
        debugModule,
        widgetModule,
        reportModule,
    )

    /**
     * Defaults to production until setServer is called; server maps this back to the public
     * VellezoServer value.
     */
    internal var aoServer: AoServer = AoServer.PRODUCTION

    /**
     * The three listeners start as null and are public vars for the host app to set. Nothing in
     * this object calls them.
     */
    var errorListener: VellezoErrorListener? = null

    var participateSuccessListener: VellezoParticipateSuccessListener? = null

    var participateFailureListener: VellezoParticipateFailureListener? = null

    /**
     * Resets only the core query parameters. The listeners and the chosen server stay as they are.
     */
    fun clear() {
        AOCoreQueryParams.clear()
    }

    /**
     * Sets up the four stores in this order, each with the same context.
     */
    private fun preferencesInit(context: Context) {
        KeyValueStoreDefaultImpl.init(context)
        AOPreferences.init(context)
        VellezoDefaultDataStoreImpl.init(context)
        AOEncryptedPastValueKeyValueStoreDefaultImpl.init(context)
    }

    val server: VellezoServer
        get() = when (aoServer) {
            AoServer.PRODUCTION -> VellezoServer.Production
            AoServer.STAGING -> VellezoServer.Staging
            AoServer.DEVELOPMENT -> VellezoServer.Development
        }

    /**
     * Each public value maps to exactly one internal value, for example Staging to STAGING. The
     * server property applies the reverse mapping.
     */
    fun setServer(value: VellezoServer) {
        aoServer = when (value) {
            VellezoServer.Production -> AoServer.PRODUCTION
            VellezoServer.Staging -> AoServer.STAGING
            VellezoServer.Development -> AoServer.DEVELOPMENT
        }
    }

    fun initialize(context: Context) {
        // Passes the application context instead of the caller's context, so an Activity passed in
        // is never what the stores receive.
        preferencesInit(context.applicationContext)
    }
}
