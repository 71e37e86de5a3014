/*
 * Shared shapes and composable entry points written directly against a composer's group,
 * change-mask and restart calls. DefaultSurface wraps title, text, colors and content in a
 * remembered DialogBody and passes it with onDismiss, modifier and options to DefaultBoxContent.
 * DefaultBoxContent hands them to the ContentHost read from the DefaultShape local. SurfaceContent
 * draws a SurfaceBody through Surfaces.surface, and DefaultBox emits one layout node that runs its
 * content. Each entry point opens a group, runs or skips its body, closes the group and, if a
 * scope comes back, registers a restart block holding its arguments.
 */
package unnamed

object ComposeHelpers {

    /**
     * Built from four equal values of 24, while MediumPadding and LargePadding below come from the
     * factory with a single value each, 16 and 24.
     */
    @JvmField
    val DefaultPadding = RoundedShape(24.0f, 24.0f, 24.0f, 24.0f)

    @JvmField
    val MediumPadding: RoundedShape

    @JvmField
    val LargePadding: RoundedShape

    /**
     * Composition local read by DefaultBoxContent, which casts its current value to ContentHost,
     * so whatever provides it must supply a ContentHost.
     */
    @JvmField
    val DefaultShape: LocalValue

    init {
        RoundedShapeFactory.roundedCornerShape(16.0f)
        MediumPadding = RoundedShapeFactory.roundedCornerShape(16.0f)
        LargePadding = RoundedShapeFactory.roundedCornerShape(24.0f)
        val defaultFactory = LocalDefaultFactory(2.toByte())
        DefaultShape = LocalValue(defaultFactory, 0.toByte())
    }

    /**
     * Builds a change mask first, with the caller's changed value ORed in. Each input adds one of
     * two bits, the higher one when the composer reports it changed. The mask then decides whether
     * the body runs or the group is skipped.
     */
    @JvmStatic
    fun SurfaceContent(
        content: ComposableBlock,
        modifier: UiModifier,
        title: Function2<*, *, *>,
        text: Function2<*, *, *>,
        shape: SurfaceShape,
        containerColor: Long,
        contentColor: Long,
        titleColor: Long,
        textColor: Long,
        accentColor: Long,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(1378716401)
        val dirty = changed or 0x30 or (if (composerImpl.changedInstance(null)) 256 else 128) or
            (if (composerImpl.changedInstance(title)) 2048 else 1024) or
            (if (composerImpl.changedInstance(text)) 16384 else 8192) or
            (if (composerImpl.changedValue(shape)) 131072 else 65536) or
            (if (composerImpl.changedLong(containerColor)) 1048576 else 524288) or
            (if (composerImpl.changedFloat(0.0f)) 8388608 else 4194304) or
            (if (composerImpl.changedLong(contentColor)) 67108864 else 33554432) or
            (if (composerImpl.changedLong(titleColor)) 536870912 else 268435456)
        // Inputs that do not fit in the first mask go here: textColor in the low slot (2 or 4) and
        // accentColor above it (16 or 32).
        val dirtyHigh = (if (composerImpl.changedLong(textColor)) 4 else 2) or
            (if (composerImpl.changedLong(accentColor)) 32 else 16)
        val usedModifier: UiModifier
        // The body runs only when an input changed or the group can't be skipped.
        if (composerImpl.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyHigh and 0x13) != 18)) {
            // The body captures title, text, titleColor, textColor, accentColor, contentColor and
            // content. The surface itself gets only shape and containerColor as direct arguments.
            val body = ComposableBlocks.remember(
                -652798794,
                composerImpl,
                SurfaceBody(title, text, titleColor, textColor, accentColor, contentColor, content)
            )
            // Moves slots to where Surfaces.surface reads them. Shape, at 65536 or 131072, lands
            // at 16 or 32 inside 0x70. ContainerColor, at 524288 or 1048576, lands at 128 or 256
            // inside 0x380. Example: a changed shape sets 131072, and 131072 shr 12 is 32.
            val shifted = dirty shr 12
            val emptyModifier = EmptyModifier.instance
            Surfaces.surface(
                emptyModifier, shape, containerColor, 0L, 0.0f, body, composerImpl,
                0xc00006 or (shifted and 0x70) or (shifted and 0x380) or ((dirty shr 9) and 0xe000), 104
            )
            // Records the modifier this pass used, since the restart block at the end is built
            // from it.
            usedModifier = emptyModifier
        } else {
            composerImpl.skipGroup()
            usedModifier = modifier
        }
        val scope = composerImpl.endGroup()
        // EndGroup can return null, and then no restart block is registered. Otherwise the block
        // keeps every argument plus the caller's original changed value, so the call can be
        // repeated as made.
        if (scope != null) {
            scope.updateBlock = SurfaceRestart(
                content, usedModifier, title, text, shape, containerColor,
                contentColor, titleColor, textColor, accentColor, changed
            )
        }
    }

    /**
     * Emits a single layout node whose policy is a BoxLayoutPolicy, created on the first run and
     * kept in the composer's slot, then invokes content before closing the node.
     */
    @JvmStatic
    fun DefaultBox(
        content: ComposableBlock,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(-917637668)
        if (composerImpl.shouldRun(changed and 1, (changed and 0x93) != 146)) {
            var remembered = composerImpl.storedValue()
            // SlotMarkers.EMPTY marks a slot never written, so the policy is built once for this
            // position and the same instance is reused on later passes.
            if (remembered === SlotMarkers.EMPTY) {
                remembered = BoxLayoutPolicy()
                composerImpl.storeValue(remembered)
            }
            val policy = remembered as LayoutPolicy
            val keyHash = composerImpl.compoundKey.hashCode()
            val locals = composerImpl.localsMap()
            val modifier = ModifierMaterializer.materialize(composerImpl, EmptyModifier.instance)
            // When inserting, a new node is created; otherwise the existing one is reused and only
            // its setters run.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.layoutNode)
            } else {
                composerImpl.reuseNode()
            }
            NodeUpdater.set(composerImpl, policy, NodeSetters.setPolicy)
            NodeUpdater.set(composerImpl, locals, NodeSetters.setLocals)
            val keySetter: NodeSetter = NodeSetters.setKeyHash
            // The key hash is pushed only on insertion or when the stored value differs, so an
            // unchanged key triggers no update.
            if (composerImpl.inserting || composerImpl.storedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composerImpl, keyHash, keySetter)
            }
            NodeUpdater.set(composerImpl, modifier, NodeSetters.setModifier)
            // Invoked before endNode, so anything content emits is placed under this node.
            content.invoke(composerImpl, 6)
            composerImpl.endNode(true)
        } else {
            composerImpl.skipGroup()
        }
        val scope = composerImpl.endGroup()
        if (scope != null) {
            scope.updateBlock = BoxRestart(content, changed, 0.toByte())
        }
    }

    /**
     * Unlike SurfaceContent, it compares an input only when the caller left that slot's bits at
     * zero, and a nonzero slot in changed or changedHigh is taken as already known. Example: if
     * changed holds 4 in its lowest slot, onDismiss is never passed to changedInstance and dirty
     * starts as changed.
     */
    @JvmStatic
    fun DefaultSurface(
        onDismiss: Function0<*>,
        content: ComposableBlock,
        modifier: UiModifier,
        title: Function2<*, *, *>,
        text: Function2<*, *, *>,
        shape: SurfaceShape,
        containerColor: Long,
        contentColor: Long,
        titleColor: Long,
        textColor: Long,
        options: WindowOptions,
        composer: UiComposer,
        changed: Int,
        changedHigh: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(-867616355)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedValue(modifier)) 256 else 128)
        }
        // Changed bit for the options slot of the second mask; the unchanged bit there is 1024.
        val optionsChangedBit = 2048
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(title)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(text)) 1048576 else 524288)
        }
        var dirtyShape = if ((changed and 0xc00000) == 0) dirty or (if (composerImpl.changedValue(shape)) 8388608 else 4194304) else dirty
        if ((changed and 0x6000000) == 0) {
            dirtyShape = dirtyShape or (if (composerImpl.changedLong(containerColor)) 67108864 else 33554432)
        }
        val dirtyColors = if ((changed and 0x30000000) == 0) dirtyShape or (if (composerImpl.changedLong(contentColor)) 536870912 else 268435456) else dirtyShape
        var extraDirty: Int
        if ((changedHigh and 6) == 0) {
            extraDirty = changedHigh or (if (composerImpl.changedLong(titleColor)) 4 else 2)
        } else {
            extraDirty = changedHigh
        }
        if ((changedHigh and 0x30) == 0) {
            extraDirty = extraDirty or (if (composerImpl.changedLong(textColor)) 32 else 16)
        }
        if ((changedHigh and 0x180) == 0) {
            extraDirty = extraDirty or (if (composerImpl.changedFloat(0.0f)) 256 else 128)
        }
        val extraDirtyOptions = if ((changedHigh and 0xc00) == 0) extraDirty or (if (!composerImpl.changedValue(options)) 1024 else optionsChangedBit) else extraDirty
        if (composerImpl.shouldRun(dirtyColors and 1, (dirtyColors and 0x12492493) != 306783378 || (extraDirtyOptions and 0x493) != 1170)) {
            // Passes a remembered DialogBody as the content, not the content argument itself. The
            // flags keep the onDismiss slot, set 0xc00 so DefaultBoxContent never compares
            // content, and shift modifier and options into its slots. A changed modifier's 256 shr
            // 3 gives 32, and a changed options' 2048 shr 3 gives 256, the same changed bits
            // DefaultBoxContent would set itself.
            DefaultBoxContent(
                onDismiss, modifier, options,
                ComposableBlocks.remember(
                    527420759,
                    composerImpl,
                    DialogBody(title, text, shape, containerColor, contentColor, titleColor, textColor, content)
                ),
                composerImpl,
                (dirtyColors and 0xe) or 0xc00 or ((dirtyColors shr 3) and 0x70) or ((extraDirtyOptions shr 3) and 0x380)
            )
        } else {
            composerImpl.skipGroup()
        }
        val scope = composerImpl.endGroup()
        if (scope != null) {
            scope.updateBlock = DialogRestart(
                onDismiss, content, modifier, title, text, shape, containerColor,
                contentColor, titleColor, textColor, options, changed, changedHigh
            )
        }
    }

    /**
     * Compares only inputs whose slots in changed are zero, as DefaultSurface does. It then casts
     * the DefaultShape local to ContentHost and hands it a HostedContent holding onDismiss,
     * modifier, options and content.
     */
    @JvmStatic
    fun DefaultBoxContent(
        onDismiss: Function0<*>,
        modifier: UiModifier,
        options: WindowOptions,
        content: ComposableBlock,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(24925658)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedValue(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedValue(options)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
        }
        if (composerImpl.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
            (composerImpl.consume(DefaultShape) as ContentHost).host(
                HostedContent(onDismiss, modifier, options, content, 3.toByte()),
                composerImpl,
                0
            )
        } else {
            composerImpl.skipGroup()
        }
        val scope = composerImpl.endGroup()
        if (scope != null) {
            scope.updateBlock = HostRestart(onDismiss, modifier, options, content, changed, 0.toByte())
        }
    }
}
