/*
 * Maps group names to bridge groups in a concurrent map; registering a name again replaces the
 * earlier group.
 */
package co.vellezo.offerwall.web

import java.util.concurrent.ConcurrentHashMap

class AOBridgeRegistry {

    private val groups: ConcurrentHashMap<String, AOBridgeGroup> =
        ConcurrentHashMap()

    fun findGroup(name: String): AOBridgeGroup? = groups[name]

    fun registerGroups(group: AOBridgeGroup) {
        groups[group.name] = group
    }
}
