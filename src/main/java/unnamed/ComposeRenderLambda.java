package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda implements Function2 {
    public final ContentScope $modifier;
    public final ActionCallback2 $onClick;
    public final Function0 $onValueChange;
    public final ActionCallback2 $onHover;
    public final ActionCallback2 $onFocus;
    public final long $startColor;
    public final long $endColor;
    public final MediaFormat2 $labelStyle;
    public final MediaFormat2 $valueStyle;
    public final long $borderWidth;
    public final long $highlightColor;
    public final DataStoreHolder $shape;
    public final float $scale;

    public ComposeRenderLambda(ContentScope contentScope, DataStoreHolder dataStoreHolder, long j, long j2, long j3, long j4, ActionCallback2 actionCallback2, MediaFormat2 mediaFormat2, MediaFormat2 mediaFormat22, Function0 function0, ActionCallback2 actionCallback22, ActionCallback2 actionCallback23, float f, int i) {
        this.$modifier = contentScope;
        this.$shape = dataStoreHolder;
        this.$startColor = j;
        this.$endColor = j2;
        this.$borderWidth = j3;
        this.$highlightColor = j4;
        this.$onClick = actionCallback2;
        this.$labelStyle = mediaFormat2;
        this.$valueStyle = mediaFormat22;
        this.$onValueChange = function0;
        this.$onHover = actionCallback22;
        this.$onFocus = actionCallback23;
        this.$scale = f;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changedArg).getClass();
        int flags = MiscHelpers.spreadBits(1);
        ComposeRenderer.render(this.$modifier, this.$shape, this.$startColor, this.$endColor, this.$borderWidth, this.$highlightColor, this.$onClick, this.$labelStyle, this.$valueStyle, this.$onValueChange, this.$onHover, this.$onFocus, this.$scale, composer, flags);
        return Unit.INSTANCE;
    }
}
