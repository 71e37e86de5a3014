/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker and keeps
 * nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

final class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
