/*
 * Packs several three-argument function bodies into one class. kind picks the body in invoke, and
 * payload is the object that body acts on, cast to the type that body expects. Several kinds are
 * Compose content bodies that take a scope, a Composer and change flags, and either run their
 * content or call skipToGroupEnd. Others dismiss purchase dialogs, measure a layout, or act as
 * coroutine cancellation handlers that release a mutex or a runner. Kind 8 creates kind-5
 * instances and caches them per target, so those two work as a pair.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TaggedLambda implements Function3 {
    /**
     * Values 0 to 8 select a specific body; any other value runs the default body, which expects a
     * SupervisedScopeRunner payload.
     */
    public final byte kind;
    public final Object payload;

    /**
     * Fixes kind 6, so invoke clears the mutex's recorded owner and unlocks it.
     */
    public TaggedLambda(MutexImpl instance, OwnedContinuation key) {
        this.kind = 6;
        this.payload = instance;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Each kind selects one of the lambda bodies that share this class
        switch (this.kind) {
            case 0: {
                MutableStateRef alertItems = (MutableStateRef) payload;
                ContentScope scope = (ContentScope) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // When (flags & 6) is 0, meaning neither 2 nor 4 is set, the composer reports
                // whether scope changed, and the flags gain 4 if it changed or 2 if it is the
                // same.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                // The second argument to shouldExecute is false only when flags & 19 equals 18,
                // for example 16 | 2.
                if (impl.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    List items = (List) alertItems.getValue();
                    // True only when flags & 14 is exactly 4, the value recorded when scope
                    // changed.
                    boolean invalid = (flags & 14) == 4;
                    Object rememberedValue = impl.rememberedValue();
                    // The predicate is remembered across compositions and rebuilt only when scope
                    // changed or nothing is stored yet.
                    if (invalid || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new TaggedFunction(scope, (byte) 16);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function1 predicate = (Function1) rememberedValue;
                    boolean hasAlert = false;
                    // RandomAccess lists are scanned by index; both loops stop at the first item
                    // the predicate accepts.
                    if (items instanceof RandomAccess) {
                        int n = items.size();
                        for (int index = 0; index < n; index++) {
                            if ((Boolean) predicate.invoke(items.get(index))) {
                                hasAlert = true;
                                break;
                            }
                        }
                    } else {
                        if (items == null || !items.isEmpty()) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                if ((Boolean) predicate.invoke(it.next())) {
                                    hasAlert = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Any matching item asks for RESUMED for the provided state owner; otherwise
                    // CREATED is used.
                    LifecycleState requiredState = hasAlert ? LifecycleState.RESUMED : LifecycleState.CREATED;
                    StateOwner owner = LifecycleComposables.rememberStateOwner(requiredState, impl);
                    // Content runs with the remembered owner provided through StateOwnerLocal,
                    // wrapping scope in kind-0 TaggedContent.
                    LocalProvider.provide(StateOwnerLocal.LOCAL.provides(owner), ComposableLambda2.rememberLambda(-1713684244, impl, new TaggedContent(scope, (byte) 0)), impl, 56);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 dismisses the purchase dialog, then shows an HourPassDialog for the
                // activity and product. Its boolean is true only for pos 1, and its callbacks are
                // set before show.
                BlindMatchDevActivity activity = (BlindMatchDevActivity) payload;
                ExpandedBottomSheetDialog purchaseDialog = (PurchaseDialog) p0;
                int pos = (Integer) p1;
                ProductDetails details = (ProductDetails) p2;
                int defaultIndex = BlindMatchDevActivity.DEFAULT_INDEX;
                purchaseDialog.getClass();
                details.getClass();
                purchaseDialog.dismiss();
                HourPassDialog passDialog = new HourPassDialog(activity, pos == 1, details);
                passDialog.onPurchase = new TaggedAction((byte) 8);
                passDialog.onDismiss = new ProfileConfig((byte) 8);
                passDialog.show();
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 hands only the cause to the task.
                SwitchTask task = (SwitchTask) payload;
                Throwable cause = (Throwable) p0;
                CoroutineContext coroutineContext = (CoroutineContext) p2;
                task.invoke(cause);
                return Unit.INSTANCE;
            }
            case 3: {
                SizeLimitHolder maxValue = (SizeLimitHolder) payload;
                LayoutKt measureScope = (LayoutKt) p0;
                Measurable measurable = (Measurable) p1;
                ScrollState constraintsValue = (ScrollState) p2;
                measureScope.getClass();
                measurable.getClass();
                long packed = constraintsValue.value;
                // Takes the maximum width and height when bounded, else Integer.MIN_VALUE.
                // SizeBounds is stored in maxValue's state only when BrushBase.isSpecified accepts
                // both values.
                int minWidth = ScrollState.hasBoundedWidth(packed) ? ScrollState.maxWidth(packed) : Integer.MIN_VALUE;
                int minHeight = ScrollState.hasBoundedHeight(packed) ? ScrollState.maxHeight(packed) : Integer.MIN_VALUE;
                SizeBounds constraints = null;
                if (BrushBase.isSpecified(minWidth) && BrushBase.isSpecified(minHeight)) {
                    constraints = new SizeBounds(minWidth, minHeight);
                }
                if (constraints != null) {
                    maxValue.state.update(constraints);
                }
                // The child is measured with the incoming constraints unchanged, then laid out at
                // its own size and placed by a PlacementAction.
                Placeable childConstraints = measurable.measure(constraintsValue.value);
                return LayoutKt.layout(measureScope, childConstraints.width, childConstraints.height, new PlacementAction(childConstraints, (byte) 2));
            }
            case 4: {
                MainActivity activity = (MainActivity) payload;
                ExpandedBottomSheetDialog purchaseDialog = (PurchaseDialog) p0;
                int pos = (Integer) p1;
                ProductDetails details = (ProductDetails) p2;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                purchaseDialog.getClass();
                details.getClass();
                purchaseDialog.dismiss();
                // Kind 4 dismisses the dialog and hands the purchase prompt to the activity, with
                // a fixed tag and pos == 1.
                activity.showHourPassPurchaseDialog("pass_prompt_purchase", pos == 1);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableBox popupModalLayout = (MutableBox) payload;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                if ((flags & 6) == 0) {
                    // Flag bit 8 chooses changedInstance over changed; the result adds 2 when p0
                    // is unchanged and 4 when it changed.
                    flags |= ((flags & 8) == 0 ? !((ComposerImpl) composer).changed(p0) : !((ComposerImpl) composer).changedInstance(p0)) ? 2 : 4;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Plays the movable content held in the MutableBox with p0 as its argument;
                    // kind 8 is what creates these boxes.
                    impl.invokeMovableContent(popupModalLayout, impl.currentLocalScope(), p0, false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MutexImpl mutex = (MutexImpl) payload;
                Throwable cause = (Throwable) p0;
                Unit unit = (Unit) p1;
                CoroutineContext coroutineContext = (CoroutineContext) p2;
                // Kind 6 clears the recorded owner first, then unlocks with a null owner.
                MutexImpl.OWNER.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 7: {
                ContentRenderer contentFunction = (ContentRenderer) payload;
                ContentScope scope = (ContentScope) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Kind 7 renders scope.target through the ContentRenderer, with kind-1
                    // TaggedContent as the inner content.
                    contentFunction.render(scope.target, ComposableLambda2.rememberLambda(121262920, impl, new TaggedContent(scope, (byte) 1)), impl, 48);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ContentCache strategy = (ContentCache) payload;
                ContentScope scope = (ContentScope) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Object t = scope.target;
                    // Targets in the set provided for DefaultOptions2.DEFAULT_OPTIONS get an empty
                    // replace group and no content.
                    if (((Set) impl.consume(DefaultOptions2.DEFAULT_OPTIONS)).contains(t)) {
                        impl.startReplaceGroup(1576267665);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(1574916499);
                        // Keying the movable group by the target gives each target its own
                        // remembered slot.
                        impl.startMovableGroup(1159182959, t);
                        Object content = impl.rememberedValue();
                        // On first composition for a target, the strategy cache is checked. A miss
                        // builds a kind-5 TaggedLambda over a new MutableBox, wraps it in a
                        // ContentFunction and stores it under the target.
                        if (content == ComposerDefaults.EMPTY) {
                            Object cached = strategy.get(t);
                            if (cached == null) {
                                MutableBox transition = new MutableBox();
                                TaggedLambda lambda = new TaggedLambda(transition, (byte) 5);
                                cached = new ContentFunction(1032736913, lambda, true);
                                strategy.put(t, cached);
                            }
                            content = (Function3) cached;
                            impl.updateRememberedValue(content);
                        }
                        ((Function3) content).invoke(ComposableLambda2.rememberLambda(-804085656, impl, new TaggedContent(scope, (byte) 2)), impl, 54);
                        // The two end calls close the movable group and then the replace group, in
                        // the reverse order of opening.
                        impl.end(false);
                        impl.end(false);
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default body releases the runner, whatever cause is passed in.
                SupervisedScopeRunner runner = (SupervisedScopeRunner) payload;
                Throwable cause = (Throwable) p0;
                Unit unit = (Unit) p1;
                CoroutineContext coroutineContext = (CoroutineContext) p2;
                runner.release();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor; payload must have the type that the chosen kind casts it to, or invoke
     * throws ClassCastException.
     */
    public TaggedLambda(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
