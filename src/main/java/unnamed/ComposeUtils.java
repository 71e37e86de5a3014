package unnamed;

public abstract class ComposeUtils {
    public static final ColorMap darkColorMap = createColorMap(true);
    public static final ColorMap lightColorMap = createColorMap(false);
    public static final ColorEntry defaultColor = new ColorEntry(ClockSource.token1, false);
    public static final TintSpec defaultTint = TintSpec.DEFAULT;

    public static final void renderContent(ContentScope content, ComposerHandle composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(-211209833);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (state.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (state.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int hashCode = Long.hashCode(state.compoundKeyHash);
            ContentScope materialized = ModifierMaterializer.materialize(state, content);
            LocalMap locals = state.currentLocals();
            UiNodeFactory.companion.getClass();
            state.startReusableNode();
            if (state.inserting) {
                state.createNode(NodeConstructors.layoutNode);
            } else {
                state.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(state, defaultTint, setMeasurePolicy);
            NodeUpdater.set(state, locals, NodeSetters.setLocals);
            NodeUpdater.markReused(state);
            NodeUpdater.set(state, materialized, NodeSetters.setModifier);
            NodeUpdater.set(state, hashCode, NodeSetters.setCompositeKeyHash);
            state.end(true);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope restartScope = state.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BoxRestartBlock(content, changed);
        }
    }

    public static final ColorMap createColorMap(boolean isDark) {
        ColorMap colorMap = new ColorMap(9);
        ColorKey colorKey = ClockSource.token1;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token2;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token3;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token4;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token5;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token6;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token7;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token8;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        colorKey = ClockSource.token9;
        colorMap.put(colorKey, new ColorEntry(colorKey, isDark));
        return colorMap;
    }

    public static final LayoutPolicy resolveColor(ColorKey colorKey, boolean isDark) {
        LayoutPolicy colorEntry = (LayoutPolicy) (isDark ? darkColorMap : lightColorMap).get(colorKey);
        return colorEntry == null ? new ColorEntry(colorKey, isDark) : colorEntry;
    }

    public static final void placeWithKey(PlacementContext scope, PlaceableItem placeable, MeasurableItem measurable, WritingDirection layoutDirection, int width, int height, ColorKey defaultKey) {
        Object parentData = measurable.parentData();
        SelfReturningAdapter selfReturningAdapter;
        if (parentData instanceof SelfReturningAdapter) {
            selfReturningAdapter = (SelfReturningAdapter) parentData;
        } else {
            selfReturningAdapter = null;
        }
        ColorKey colorKey;
        if (selfReturningAdapter == null || (colorKey = selfReturningAdapter.target) == null) {
            colorKey = defaultKey;
        }
        // Sizes are packed as two ints in one long.
        PlacementContext.place(scope, placeable, colorKey.resolve((long) placeable.width << 32 | placeable.height & 0xffffffffL, (long) width << 32 | height & 0xffffffffL, layoutDirection));
    }

    public static final ColorEntry rememberColorState(ColorKey colorKey, ComposerHandle composer, int changed) {
        if (colorKey.equals(ClockSource.token1)) {
            ComposerState state = (ComposerState) composer;
            state.startReplaceGroup(244332343);
            state.end(false);
            return defaultColor;
        }
        ComposerState state = (ComposerState) composer;
        state.startReplaceGroup(244380021);
        boolean isDarkTheme = ((changed & 0xe ^ 6) > 4 && state.changed(colorKey) || (changed & 6) == 4) | state.changedFlag(false);
        Object rememberedValue = state.rememberedValue();
        if (isDarkTheme || rememberedValue == ComposerConstants.EMPTY) {
            rememberedValue = new ColorEntry(colorKey, false);
            state.updateRememberedValue(rememberedValue);
        }
        ColorEntry colorEntry = (ColorEntry) rememberedValue;
        state.end(false);
        return colorEntry;
    }
}
