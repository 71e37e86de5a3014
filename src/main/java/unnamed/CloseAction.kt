/*
 * Type 0 invokes the main navigator; any other value invokes the tab navigator.
 */
package unnamed

fun NavigationBridgeGroup.CloseAction(type: Byte) {
    if (type.toInt() == 0) {
        mainNavigator.invoke()
    } else {
        tabNavigator.invoke()
    }
}
