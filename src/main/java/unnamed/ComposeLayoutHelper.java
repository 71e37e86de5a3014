/*
 * Composable functions that install a set of composition locals (container color, content state,
 * shapes, theme and color scheme) and then run a content lambda inside them.
 * ComposeContentWithDefaults fills in shapes and theme from the surrounding composition when the
 * caller omits them, reads the content state from LocalContentState, and delegates to
 * ComposeContent. Both use the Compose calling convention: an int of per-parameter change bits
 * decides whether the body may be skipped, and a restart block is stored so the group can run
 * again with the same arguments.
 */
package unnamed;

import kotlin.LazyKt;

public abstract class ComposeLayoutHelper {
    /**
     * Created once at class load from a factory with code 27; ComposeContent provides this key and
     * ComposeContentWithDefaults reads it.
     */
    public static final CompositionLocalKey LocalContentState;

    static {
        LazyKt.lazy(new DefaultValueFactory((byte) 26));
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory((byte) 27);
        LocalContentState = new CompositionLocalKey(defaultValueFactory, (byte) 1);
    }

    /**
     * Bit 0 of i forces execution. Each following 3-bit group describes one parameter in order:
     * modifier, contentState, shapes, containerTheme, content.
     */
    public static final void ComposeContent(Modifier2 modifier2, ContentState contentState, ShapeSet shapes, ContainerTheme containerTheme, ContentLambda content, Composer composer, int i) {
        int i2;
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(904511636);
        if ((i & 6) == 0) {
            // 4 marks the parameter as changed and 2 as unchanged. The same pair shifts left by 3
            // for each later parameter (32/16, 256/128, 2048/1024, 16384/8192).
            i2 = (h.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= h.changed(contentState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= h.changed(shapes) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= h.changed(containerTheme) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= h.changedObject(content) ? 16384 : 8192;
        }
        // 9362 is the sum of the five 'unchanged' bits, and 9363 adds bit 0. Equality means that
        // every parameter is known unchanged and no run is forced, so the body is skipped.
        if (!h.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            h.skipToGroupEnd();
        } else {
            h.startDefaults();
            // No default parameters exist here, so a forced recomposition with valid defaults
            // simply skips the defaults group.
            if ((i & 1) != 0 && !h.getDefaultsInvalid()) {
                h.skipToGroupEnd();
            }
            h.endDefaults();
            ThemeState current = NavigationState.getCurrent();
            long j = modifier2.color;
            // The ColorState, which pairs the modifier color with a 40%-alpha copy of it, is
            // rebuilt only on first composition or when that color changes; otherwise the
            // remembered one is reused.
            boolean changedLong = h.changedLong(j);
            Object rememberedValue = h.rememberedValue();
            if (changedLong || rememberedValue == ConstantHolder.DEFAULT_SETTING) {
                rememberedValue = new ColorState(j, Color2.copy(j, 0.4f));
                h.updateRememberedValue(rememberedValue);
            }
            // The shape slot gets the current navigation theme state, while the shapes argument
            // goes to CornerShapes.key.
            ProvidedEntry[] providedValueArr = new ProvidedEntry[6];
            ColorState colorState = (ColorState) rememberedValue;
            providedValueArr[0] = ContainerColor.INSTANCE.provides(modifier2);
            providedValueArr[1] = LocalContentState.provides(contentState);
            providedValueArr[2] = ShapeProvider.INSTANCE.provides(current);
            providedValueArr[3] = CornerShapes.key.provides(shapes);
            providedValueArr[4] = ColorScheme2.INSTANCE.provides(colorState);
            providedValueArr[5] = ShapeLocal.INSTANCE.provides(containerTheme);
            PlatformProvider.CompositionLocalProvider(providedValueArr, ComposableLambda2.composableLambda(-1750539308, h, new ContentWrapper(containerTheme, content, (byte) 1)), h, 56);
        }
        ComposerScope endRestartGroup = h.endRestartGroup();
        if (endRestartGroup != null) {
            // The restarter keeps the same arguments and bits that this call received.
            endRestartGroup.block = new ContentRestarter(modifier2, contentState, shapes, containerTheme, content, i);
        }
    }

    /**
     * i1 marks omitted parameters: bit 2 means shapes was omitted and bit 4 means containerTheme
     * was omitted.
     */
    public static final void ComposeContentWithDefaults(Modifier2 modifier2, ShapeSet shapes, ContainerTheme containerTheme, ContentLambda content, Composer composer, int i, int i1) {
        int i2;
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(-449719819);
        if ((i & 6) == 0) {
            i2 = (h.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // An omitted parameter is reported as unchanged (16) without asking the composer,
            // because its value will come from the composition.
            i2 |= (i1 & 2) == 0 && h.changed(shapes) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= (i1 & 4) == 0 && h.changed(containerTheme) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= h.changedObject(content) ? 2048 : 1024;
        }
        ShapeSet resolvedShapes;
        ContainerTheme resolvedTheme;
        // 1170 = 2 + 16 + 128 + 1024: all four parameters unchanged and no forced run, so the body
        // can be skipped.
        if (h.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            h.startDefaults();
            // When the defaults group is skipped, omitted parameters keep their earlier values,
            // and their change bits are cleared instead of recomputed.
            if ((i & 1) != 0 && !h.getDefaultsInvalid()) {
                h.skipToGroupEnd();
                if ((i1 & 2) != 0) {
                    i2 &= ~112;
                }
                if ((i1 & 4) != 0) {
                    i2 &= ~896;
                }
            } else {
                // Omitted values are read from the same locals that ComposeContent provides, so a
                // nested call inherits the outer call's shapes and theme.
                if ((i1 & 2) != 0) {
                    shapes = (ShapeSet) h.consume(CornerShapes.key);
                    i2 &= ~112;
                }
                if ((i1 & 4) != 0) {
                    containerTheme = (ContainerTheme) h.consume(ShapeLocal.INSTANCE);
                    i2 &= ~896;
                }
            }
            resolvedShapes = shapes;
            resolvedTheme = containerTheme;
            h.endDefaults();
            ContentState contentState = (ContentState) h.consume(LocalContentState);
            int i3 = i2 << 3;
            // ComposeContent has contentState as its second parameter, so shifting left by 3 moves
            // the shapes, theme and content slots up one position; the modifier slot (mask 14)
            // stays where it is. The contentState slot stays zero, so ComposeContent asks the
            // composer itself.
            ComposeContent(modifier2, contentState, resolvedShapes, resolvedTheme, content, h, i2 & 14 | i3 & 896 | i3 & 7168 | i3 & 57344);
        } else {
            h.skipToGroupEnd();
            resolvedShapes = shapes;
            resolvedTheme = containerTheme;
        }
        ComposerScope endRestartGroup = h.endRestartGroup();
        if (endRestartGroup != null) {
            // The restarter gets the resolved values together with the original i and i1 masks.
            endRestartGroup.block = new DefaultsRestarter(modifier2, resolvedShapes, resolvedTheme, content, i, i1, (byte) 0);
        }
    }
}
