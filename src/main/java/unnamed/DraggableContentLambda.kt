/*
 * Shows content in a Box on a shaped surface. Its color comes from ViewFinder.surfaceColor, which
 * takes offset, the current density local and elevation. Semantics and a pointer-input element are
 * chained after the surface.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun DraggableContentLambda(
    modifier: Modifier,
    shape: Shape,
    offset: Long,
    elevation: Float,
    content: @Composable () -> Unit
) {
    val density = SurfaceLocals.surfaceLocal.current
    val clip = ViewFinder.surfaceColor(offset, density, elevation)
    val pointerInputModifier = ViewFinder.surface(modifier, shape, clip, null, 0f)
    val semanticsModifier = SemanticsModifiers.semantics(
        pointerInputModifier, false, remember { SemanticsBlock(10) }
    )
    val fillModifier = semanticsModifier.then(
        PointerInputElement(Unit, null, remember { PointerHandlers.defaultHandler }, 6)
    )
    // propagateMinConstraints gives content at least the Box's minimum constraints.
    Box(
        modifier = fillModifier,
        contentAlignment = Alignments.boxDefault,
        propagateMinConstraints = true
    ) {
        content()
    }
}
