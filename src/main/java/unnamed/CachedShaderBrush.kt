package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class CachedShaderBrush : BrushBase(0) {

    var shaderHolder: MutationFlag? = null
    /**
     * The same value is restored whenever no shader is cached.
     */
    var cachedSize = 9205357640488583168L

    /**
     * Applies the shader created for [size], a fixed base color and the alpha [f] to [drawState].
     * The shader is created again only when the size changes.
     */
    final override fun applyTo(f: Float, size: Long, drawState: DrawState) {
        val shaderHolder = this.shaderHolder
        // The shader is recreated only when none is cached or the size changed, and the existing
        // holder object is reused.
        val shader = if (shaderHolder == null || !SizeMath.equal(cachedSize, size)) {
            // An empty size clears the cache, so no shader is applied.
            if (SizeMath.isEmpty(size)) {
                this.shaderHolder = null
                cachedSize = 9205357640488583168L
                null
            } else {
                val shaderHolderValue = shaderHolder ?: MutationFlag(25.toByte(), false)
                shaderHolderValue.value = createShader(size)
                this.shaderHolder = shaderHolderValue
                cachedSize = size
                shaderHolderValue
            }
        } else {
            shaderHolder
        }
        val targetColor: Long = ColorConstants.shaderColor
        // Color, shader and alpha are applied only when they differ from the current paint state.
        if (drawState.currentColor() != targetColor) {
            drawState.applyColor(targetColor)
        }
        if (drawState.shader != shader?.value) {
            drawState.applyShader(shader?.value as Shader?)
        }
        // Paint alpha is an integer from 0 to 255, so only f = k/255 compares equal. For example,
        // f = 0.5 (127.5/255) never does and is applied on every call.
        if ((drawState.paint as Paint).alpha / 255.0f != f) {
            drawState.applyAlpha(f)
        }
    }

    /**
     * Creates the shader used to fill an area of the given packed [size].
     */
    abstract fun createShader(size: Long): Shader
}
