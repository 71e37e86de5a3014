/*
 * Compose content lambda that emits a layout node with styled, clipped, pointer-aware content. It
 * resolves a color from the border width, converts the corner radius to pixels, and builds a
 * styled modifier. That modifier is wrapped with a remembered click listener and a no-op pointer
 * handler. It then creates or reuses the node and sets its measure policy, locals, key hash and
 * modifier before running the child content inside it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ContentLambda(val modifier: Modifier2, val shape: OutlineShape, val color: Long, val borderWidth: Float, val brush: FillBrush, val cornerRadius: Float, val content: ContentFunction) : Function2<ComposerApi, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ComposerApi, p2: Int) {
        // Only the low two bits of p2 are checked: for example, p2 = 2 gives false, which lets
        // shouldRun skip unchanged content, while 0, 1 or 3 gives true.
        val changed: Boolean = (p2 and 3) != 2
        val i0: Int = p2 and 1
        val composer = p1 as ComposerCore
        if (composer.shouldRun(i0, changed)) {
            val resolvedColor: Long = ComposeHelpers.resolveColor(color, borderWidth, composer)
            val density = composer.consume(ComposeConstants.density) as PixelDensity
            val px: Float = density.toPx(cornerRadius)
            val modifier2: Modifier2 = ComposeHelpers.styledModifier(modifier, shape, resolvedColor, brush, px)
            // Remembered slots are positional, so these rememberedValue calls must stay in the
            // same order on every run; the listener is created only on first composition and
            // reused afterwards.
            var rememberedValue: Any? = composer.rememberedValue()
            val empty = ComposerEmpty.instance
            if (rememberedValue === empty) {
                rememberedValue = ClickListener3(11.toByte())
                composer.updateRememberedValue(rememberedValue)
            }
            val kFunction1 = rememberedValue as Function1<Any?, Unit>

            val wrapped: Modifier2 = ClipOutlineProvider.wrap(modifier2, false, kFunction1)
            var rememberedValue3: Any? = composer.rememberedValue()
            if (rememberedValue3 === empty) {
                rememberedValue3 = NoOpPointerInputHandler.instance
                composer.updateRememberedValue(rememberedValue3)
            }
            val kFunction2: PointerInputEventHandler = rememberedValue3 as PointerInputEventHandler

            ViewCallbackHolder.current
            val pointerModifier: Modifier2 = wrapped.then(PointerInputModifierElement(Unit, null, kFunction2, 6))
            val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
            val compositeKeyHash: Int = composer.compoundKeyHash.hashCode()
            val combine = composer.currentLocals()
            val d0 = ComposeNodeFactory.materialize(composer, pointerModifier)

            // The node must be created when inserting and reused otherwise, and the setters below
            // must run between startNode and endNode so they target this node.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeNodeSetters.measurePolicy)
            NodeUpdater.set(composer, combine, ComposeNodeSetters.localMap)
            val d = ComposeNodeSetters.keyHash
            // The key hash is written only for a new node or when the stored value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                AnalyticsLogger.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, d)
            }
            NodeUpdater.set(composer, d0, ComposeNodeSetters.modifier)
            content.invoke(composer, 0)
            composer.endNode(true)
        } else {
            // When shouldRun returns false, nothing is emitted and the group's existing content is
            // kept.
            composer.skipToGroupEnd()
        }
    }
}
