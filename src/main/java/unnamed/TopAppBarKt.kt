/*
 * Provides a composable top bar in two layers, plus a layout for its three parts. CustomTopAppBar
 * fills in default actions, height, window insets and colors. It then calls CustomTopAppBarImpl,
 * which works out which arguments changed, bundles them in BarContent and hands that to the
 * renderer held in LocalIconTint. TopAppBarLayout builds a layout node, measured by a remembered
 * BarMeasurePolicy, with navigation, title and action boxes, each given its own content color.
 * Each function opens a restart group and skips its body when the composer reports nothing to
 * redo. When a scope comes back, each stores a restart block holding its arguments.
 */
package unnamed

// Static composition local whose current renderer draws the bar content
@JvmField
val LocalIconTint: ProvidableLocal = ProvidableLocal(LocalDefaultLambda(8.toByte()), 0.toByte())

private val secondaryLocal = DynamicLocal(LocalDefaultLambda(9.toByte()))

private val barEasing = CubicEasing(0.8f, 0.0f, 0.8f, 0.15f)

// Padding around the icon boxes and on both sides of the title box
@JvmField
val iconPadding = 4.0f

@JvmField
val titlePadding = 12.0f

/**
 * Draws the bar through the renderer currently held by [LocalIconTint].
 */
fun CustomTopAppBarImpl(
    modifier: UiModifier,
    title: ComposableSlot,
    titleStyle: TextAppearance,
    secondaryStyle: TextAppearance,
    navigationIcon: ComposableSlot,
    actions: ComposableSlot,
    height: Float,
    windowInsets: SidedInsets,
    colors: BarColors,
    parent: ComposeContext,
    changed: Int,
    changed1: Int
) {
    // The alignment takes part in change tracking only; BarContent never receives it.
    val verticalAlignment = Alignments.centerVertically
    val composer = parent as ComposeContextImpl
    // Paired with endRestart below, so every path, skipped or not, must reach that call.
    composer.beginRestart(-2033800111)
    // Each parameter has its own slot of bits. When the caller's flags leave a slot empty, the
    // composer compares the value and sets the higher marker if it changed, else the lower.
    // Example: with changed 0 and a changed modifier, dirty becomes 4; with the same modifier, it
    // becomes 2.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(titleStyle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(secondaryStyle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(verticalAlignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigationIcon)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(actions)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedFloat(height)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(windowInsets)) 536870912 else 268435456)
    }
    // Colors use the same rule in a second word: unchanged gives 2 and changed gives 4, even
    // though the test is written negated.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changed(colors)) 2 else 4) else changed1
    dirty1 = if ((changed1 and 0x30) == 0) dirty1 or (if (composer.changed(null)) 32 else 16) else dirty1
    // shouldRun gets the low bit of dirty and a flag that is false only when the masked bits of
    // dirty and dirty1 equal fixed patterns. When it returns false, skipGroup keeps the earlier
    // output.
    if (composer.shouldRun(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
        val content = BarContent(
            modifier, title, titleStyle, secondaryStyle, navigationIcon, actions, height, windowInsets, colors
        )
        (composer.current(LocalIconTint) as BarRenderer).render(content, composer, 0)
    } else {
        composer.skipGroup()
    }
    val scope = composer.endRestart()
    // A null scope means no restart block is stored. Otherwise BarRestart keeps the arguments and
    // the caller's original flags, not the computed dirty bits.
    if (scope != null) {
        scope.updateBlock = BarRestart(
            modifier, title, titleStyle, secondaryStyle, navigationIcon, actions, height, windowInsets, colors,
            changed, changed1
        )
    }
}

/**
 * Resolves the default actions, height, insets and colors and forwards to [CustomTopAppBarImpl].
 */
fun CustomTopAppBar(
    title: ComposableSlot,
    modifier: UiModifier,
    navigationIcon: ComposableSlot,
    actions: ComposableSlot,
    height: Float,
    windowInsets: SidedInsets,
    colors: BarColors,
    parent: ComposeContext,
    changed: Int
) {
    // Kept mutable because the defaults branch replaces the caller's height.
    var barHeight = height
    val composer = parent as ComposeContextImpl
    composer.beginRestart(1784421840)
    // No parameter is compared here: dirty is the caller's flags with a fixed set of bits added.
    val dirty = changed or 0xc96c30
    val resolvedModifier: UiModifier
    val resolvedActions: ComposableSlot
    val resolvedInsets: SidedInsets
    val resolvedColors: BarColors
    if (composer.shouldRun(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.beginDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the caller's values are
        // kept and the defaults group is skipped.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipGroup()
            resolvedModifier = modifier
            resolvedActions = actions
            resolvedInsets = windowInsets
            resolvedColors = colors
        } else {
            // In this branch the passed modifier, actions, height, insets and colors are all
            // replaced by defaults.
            resolvedActions = EmptySlots.content
            barHeight = BarDefaults.height
            val holders = InsetsRegistry.holders
            val primary = SystemInsets.current(composer).primary
            val secondary = SystemInsets.current(composer).secondary
            // The insets are the union of the primary and secondary system insets, limited to
            // InsetSides.baseSides plus one extra bit.
            val union = UnionInsets(primary, secondary)
            val sides = InsetSides.baseSides or 0x10
            resolvedInsets = SidedInsets(union, sides)
            val palette = composer.current(PaletteLookup.localPalette) as ColorPalette
            // The first call for a palette builds the colors from six tokens and stores them on
            // the palette. Every later call with the same palette object reuses that stored
            // instance.
            var cached = palette.barColorsCache
            if (cached == null) {
                cached = BarColors(
                    PaletteLookup.resolve(palette, BarColorTokens.containerColor),
                    PaletteLookup.resolve(palette, BarColorTokens.scrolledContainerColor),
                    PaletteLookup.resolve(palette, BarColorTokens.navigationIconColor),
                    PaletteLookup.resolve(palette, BarColorTokens.titleColor),
                    PaletteLookup.resolve(palette, BarColorTokens.actionIconColor),
                    PaletteLookup.resolve(palette, BarColorTokens.subtitleColor)
                )
                palette.barColorsCache = cached
            }
            resolvedColors = cached
            resolvedModifier = EmptyModifier.INSTANCE
        }
        composer.endDefaults()
        // The title style comes from the title typography, the secondary style is always
        // TextAppearance.DEFAULT, and the flags passed on are fixed.
        CustomTopAppBarImpl(
            resolvedModifier,
            title,
            TypographyLookup.resolve(TitleTypography.style, composer),
            TextAppearance.DEFAULT,
            navigationIcon,
            resolvedActions,
            if (!Dimensions.equal(barHeight, Float.NaN) && !Dimensions.equal(barHeight, Float.POSITIVE_INFINITY)) barHeight else BarDefaults.height,
            resolvedInsets,
            resolvedColors,
            composer,
            14380086,
            48
        )
    } else {
        composer.skipGroup()
        resolvedModifier = modifier
        resolvedActions = actions
        resolvedInsets = windowInsets
        resolvedColors = colors
    }
    val scope = composer.endRestart()
    if (scope != null) {
        // The restart block gets the resolved values and barHeight, so a restart reuses whatever
        // the defaults step chose.
        scope.updateBlock = DefaultBarRestart(
            title, resolvedModifier, navigationIcon, resolvedActions, barHeight, resolvedInsets, resolvedColors, changed
        )
    }
}

/**
 * Lays out the navigation icon, the title and the action icons as boxes tagged
 * "navigationIcon", "title" and "actionIcons", measured by [BarMeasurePolicy].
 */
fun TopAppBarLayout(
    modifier: UiModifier,
    heightSource: HeightSource,
    navigationIconColor: Long,
    titleColor: Long,
    secondaryColor: Long,
    actionIconColor: Long,
    title: ComposableSlot,
    titleStyle: TextAppearance,
    secondaryStyle: TextAppearance,
    layerProvider: () -> Any?,
    navigationIcon: ComposableSlot,
    actions: ComposableSlot,
    height: Float,
    parent: ComposeContext,
    changed: Int
) {
    val verticalAlignment = Alignments.centerVertically
    val composer = parent as ComposeContextImpl
    composer.beginRestart(126395868)
    // Unlike CustomTopAppBarImpl, every parameter listed here is compared unconditionally, and the
    // caller's flags are ORed on top.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changed(heightSource)) 32 else 16) or
        (if (composer.changedLong(navigationIconColor)) 256 else 128) or
        (if (composer.changedLong(titleColor)) 2048 else 1024) or
        (if (composer.changedLong(secondaryColor)) 16384 else 8192) or
        (if (composer.changedLong(actionIconColor)) 131072 else 65536) or
        (if (composer.changedInstance(title)) 1048576 else 524288) or
        (if (composer.changed(titleStyle)) 8388608 else 4194304) or
        (if (composer.changedInstance(null)) 67108864 else 33554432) or
        (if (composer.changed(secondaryStyle)) 536870912 else 268435456)
    val dirty1 = 0x186c36 or (if (composer.changed(verticalAlignment)) 256 else 128) or
        (if (composer.changedInstance(navigationIcon)) 131072 else 65536) or
        (if (composer.changedFloat(height)) 8388608 else 4194304)
    if (composer.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x492493 and dirty1) != 4793490)) {
        // invalid is 1 when the heightSource, verticalAlignment or height slot holds exactly its
        // changed marker. For example, a changed heightSource puts 32 in mask 0x70.
        val invalid = (if ((dirty and 0x70) != 32) 0 else 1) or
            (if ((dirty1 and 0x380) == 256) 1 else 0) or
            (if ((0x1c00000 and dirty1) == 8388608) 1 else 0)
        var policyValue = composer.remembered()
        val empty = CompositionMarkers.empty
        // The remembered policy is reused across recompositions and rebuilt only when one of those
        // inputs changed or no value is stored yet.
        if (invalid != 0 || policyValue === empty) {
            policyValue = BarMeasurePolicy(heightSource, height)
            composer.updateRemembered(policyValue)
        }
        val measurePolicy = policyValue as BarMeasurePolicy
        // The key hash, locals and materialized modifier are read before beginNode. The same order
        // repeats for each child box below.
        val keyHash = composer.keyHash.hashCode()
        val localValues = composer.localValues()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        composer.beginNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        // A node is created while inserting, and otherwise the existing node is reused. The
        // setters below then push the policy, locals, key hash and modifier into it.
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        val measurePolicySetter = NodeSetters.measurePolicy
        NodeUpdates.update(composer, measurePolicy, measurePolicySetter)
        val localValuesSetter = NodeSetters.localValues
        NodeUpdates.update(composer, localValues, localValuesSetter)
        val keyHashSetter = NodeSetters.keyHash
        // The key hash is written only on insertion or when the remembered value differs from it.
        if (composer.inserting || composer.remembered() != keyHash) {
            KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
        }
        val modifierSetter = NodeSetters.modifier
        NodeUpdates.update(composer, materialized, modifierSetter)

        // Leading icon box
        val navigationTag = LayoutTags.tag("navigationIcon")
        val padding = iconPadding
        // Only the first of the four padding values is non-zero, so this box gets iconPadding,
        // 4.0f, on one side only.
        val navigationModifier = Paddings.padding(navigationTag, padding, 0.0f, 0.0f, 0.0f, 14)
        val boxAlignment = Alignments.topStart
        val navigationPolicy = BoxPolicies.policyFor(boxAlignment, false)
        val navigationKeyHash = composer.keyHash.hashCode()
        val navigationLocals = composer.localValues()
        val navigationMaterialized = ModifierMaterializer.materialize(composer, navigationModifier)
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.update(composer, navigationPolicy, measurePolicySetter)
        NodeUpdates.update(composer, navigationLocals, localValuesSetter)
        if (composer.inserting || composer.remembered() != navigationKeyHash) {
            KeyHashUpdater.apply(navigationKeyHash, composer, navigationKeyHash, keyHashSetter)
        }
        NodeUpdates.update(composer, navigationMaterialized, modifierSetter)
        val contentColor = ContentColors.local
        // The navigation icon's slot in dirty1 is shifted into the call's flags. A changed icon,
        // 131072, becomes 32 after shifting right by 12 and masking with 0x70.
        LocalProviders.provide(
            contentColor.provide(ColorValue(navigationIconColor)),
            navigationIcon,
            composer,
            8 or ((dirty1 shr 12) and 0x70)
        )
        // Closes the navigation box node.
        composer.endGroup(true)

        // Title box
        composer.beginReplace(-1359701523)
        val titleModifier = Paddings.symmetric(LayoutTags.tag("title"), padding, 2)
        composer.beginReplace(510340109)
        composer.endGroup(false)
        val titleChain = titleModifier.then(EmptyModifier.INSTANCE)
        var layerBlock = composer.remembered()
        // The layer block is built from layerProvider only when the slot is empty, so later
        // layerProvider arguments do not replace it.
        if (layerBlock === empty) {
            layerBlock = TitleLayerBlock(layerProvider, 0.toByte())
            composer.updateRemembered(layerBlock)
        }
        val titleLayered = LayerModifiers.layer(titleChain, layerBlock as (Any?) -> Unit)
        val titlePolicy = BoxPolicies.policyFor(boxAlignment, false)
        val titleKeyHash = composer.keyHash.hashCode()
        val titleLocals = composer.localValues()
        val titleMaterialized = ModifierMaterializer.materialize(composer, titleLayered)
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.update(composer, titlePolicy, measurePolicySetter)
        NodeUpdates.update(composer, titleLocals, localValuesSetter)
        if (composer.inserting || composer.remembered() != titleKeyHash) {
            KeyHashUpdater.apply(titleKeyHash, composer, titleKeyHash, keyHashSetter)
        }
        NodeUpdates.update(composer, titleMaterialized, modifierSetter)
        // The flags repack three slots in argument order. titleColor moves to bits 1–3 and
        // titleStyle to bits 4–6. A changed title, 1048576, becomes 256 after shifting by 12.
        NavigationHelper.provideTitleContent(
            titleColor,
            titleStyle,
            title,
            composer,
            ((dirty shr 9) and 0xe) or ((dirty shr 18) and 0x70) or ((dirty shr 12) and 0x380)
        )
        composer.endGroup(true)
        // Closes the title node and then the replace group opened before it.
        composer.endGroup(false)

        // Trailing actions box
        val actionsModifier = Paddings.padding(LayoutTags.tag("actionIcons"), 0.0f, 0.0f, padding, 0.0f, 11)
        val actionsPolicy = BoxPolicies.policyFor(boxAlignment, false)
        val actionsKeyHash = composer.keyHash.hashCode()
        val actionsLocals = composer.localValues()
        val actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier)
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.update(composer, actionsPolicy, measurePolicySetter)
        NodeUpdates.update(composer, actionsLocals, localValuesSetter)
        if (composer.inserting || composer.remembered() != actionsKeyHash) {
            KeyHashUpdater.apply(actionsKeyHash, composer, actionsKeyHash, keyHashSetter)
        }
        NodeUpdates.update(composer, actionsMaterialized, modifierSetter)
        LocalProviders.provide(contentColor.provide(ColorValue(actionIconColor)), actions, composer, 56)
        composer.endGroup(true)
        // The last endGroup closes the outer layout node opened at the first beginNode.
        composer.endGroup(true)
    } else {
        composer.skipGroup()
    }
    val scope = composer.endRestart()
    if (scope != null) {
        // The restart block carries the caller's original changed flags, so a restart compares
        // every argument again.
        scope.updateBlock = LayoutRestart(
            modifier, heightSource, navigationIconColor, titleColor, secondaryColor, actionIconColor, title,
            titleStyle, secondaryStyle, layerProvider, navigationIcon, actions, height, changed
        )
    }
}
