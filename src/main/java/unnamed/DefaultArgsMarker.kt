package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only a marker-taking constructor; the marker itself is ignored.
class DefaultArgsMarker(marker: DefaultConstructorMarker?)
