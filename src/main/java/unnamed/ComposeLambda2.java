/*
 * A three-argument Kotlin function that runs one of four Compose or text behaviours, chosen by
 * kind, using the two captured objects. Two branches gate content on the composer's change flags
 * and skip the group when nothing changed. One branch remembers a listener for a model created
 * through a factory. One branch resolves a typeface and applies it as a span over a range.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ComposeLambda2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // p1 is a composer in the Compose branches, and p2 carries the changed bitmask as an
        // Integer.
        switch (this.kind) {
            case 0:
            {
                ScopedContent content = (ScopedContent) first;
                ContentScope scope = (ContentScope) second;
                int changedFlags = (Integer) p2;
                // For example, flags 16 give 16 & 17 = 16, so shouldRun is false and the composer
                // may skip. Flags 17 or 0 give true.
                boolean shouldRun = (changedFlags & 17) != 16;
                ComposeContextImpl composer = (ComposeContextImpl) p1;
                if (composer.shouldUpdate(changedFlags & 1, shouldRun)) {
                    content.content.invoke(scope, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }

                return Unit.INSTANCE;
            }
            case 1:
            {
                ModelFactory evmf = (ModelFactory) first;
                ModelOwner owner = (ModelOwner) second;
                ComposeContext composer = (ComposeContext) p1;
                p2.getClass();
                ComposeContextImpl cm = (ComposeContextImpl) composer;
                // The fixed key marks a replaceable group, so the remembered slot below always
                // sits at the same position. Each path must end the group before it returns.
                cm.startReplaceableGroup(-353972293);
                ScreenModel vm = evmf.create(owner, cm);
                boolean changed = cm.changed(vm);
                Object rem = cm.rememberedValue();
                // The cached listener is reused only when the model is unchanged and a value was
                // already stored. Otherwise a new ForwardingListener wraps the new model and
                // replaces the slot.
                if (!changed && rem != ConstantHolder.DEFAULT_SETTING) {
                    ForwardingListener listener = (ForwardingListener) rem;
                    cm.endReplaceableGroup(false);
                    return listener;
                }
                rem = new ForwardingListener(vm);
                cm.updateRememberedValue(rem);
                ForwardingListener listener = (ForwardingListener) rem;
                cm.endReplaceableGroup(false);
                return listener;
            }
            case 2:
            {
                Spannable spannable = (Spannable) first;
                IntrinsicsOwner owner = (IntrinsicsOwner) second;
                TextSpanStyle styleShit = (TextSpanStyle) p0;
                Integer start = (Integer) p1;
                Integer end = (Integer) p2;

                // Missing style fields fall back to defaults: weight NORMAL, style 0 and synthesis
                // 65535.
                FontFamilySpec ff = styleShit.fontFamily;
                FontWeightSpec weight = styleShit.fontWeight;
                if (weight == null) weight = FontWeightSpec.NORMAL;
                FontStyleSpec fss = styleShit.fontStyle;
                int i = 0;
                if (fss != null) {
                    i = fss.value;
                }
                FontSynthesisSpec fsp = styleShit.fontSynthesis;
                int i2 = 65535;
                if (fsp != null) {
                    i2 = fsp.value;
                }
                TextIntrinsics intrinsics = (TextIntrinsics) owner.intrinsics;
                ResolvedTypeface resolved = ((FontResolver) intrinsics.fontResolver).resolve(ff, weight, i, i2);

                Typeface tf;
                // If the resolved value is not a ResolvedTypeface, a new tracker is chained onto
                // the intrinsics' previous one and supplies the typeface.
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceTracker previous = intrinsics.typefaceTracker;
                    TypefaceTracker tracker = new TypefaceTracker(resolved, previous);
                    intrinsics.typefaceTracker = tracker;
                    tf = (Typeface) tracker.value;
                } else {
                    tf = (Typeface) resolved.value;
                }

                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not get the typeface.
                spannable.setSpan(new CustomTypefaceSpan(tf, (byte) 1), start, end, 33);
                return Unit.INSTANCE;
            }
            default:
            {
                ItemModel item = (ItemModel) first;
                SnapshotStateList l = (SnapshotStateList) second;

                ItemScope scope = (ItemScope) p0;
                scope.getClass();
                Integer psR = (Integer) p2;
                int v = psR.intValue();
                ComposeContextImpl cm = (ComposeContextImpl) p1;
                // When neither bit 2 nor bit 4 is set, one is added: 4 if the scope changed, 2 if
                // it did not.
                if ((v & 6) == 0) {
                    v |= cm.changed(scope) ? 4 : 2;
                }

                // For example, v = 0 with an unchanged scope becomes 2, and 2 & 0x13 = 2 ≠ 18, so
                // the row is composed.
                if (cm.shouldUpdate(v & 0x01, (v & 0x13) != 18)) {
                    int p = scope.index;
                    Object r = cm.rememberedValue();
                    // The ListAction over the list is built on first composition and then reused
                    // on recompositions.
                    if (r == ConstantHolder.DEFAULT_SETTING) {
                        r = new ListAction(l, (byte) 1);
                        cm.updateRememberedValue(r);
                    }
                    ItemComposables.itemRow(p, item, (Function0) r, cm, 384);
                } else {
                    cm.skipCurrentGroup();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
