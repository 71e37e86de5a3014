/*
 * Declares the shared attribute key under which an InstanceRegistry is stored.
 */
package unnamed

public val applicationPluginRegistry: AttributeKey<InstanceRegistry> =
    AttributeKey("ApplicationPluginRegistry")
