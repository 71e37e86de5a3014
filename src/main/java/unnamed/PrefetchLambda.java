/*
 * Compose content lambda that, on each call, remembers a slot-scoped state object and an action
 * reference, and optionally sets up a prefetch scheduler with a disposable effect. It then builds
 * the modifier chain and renders the content. The composer matches remembered values by position,
 * so the sequence of getCachedValue calls and the pairing of startGroup with endGroup must stay
 * identical across recompositions. When prefetchConfig is null, an empty group stands in for the
 * prefetch branch and the modifier is used as given.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PrefetchLambda implements Function3 {
    public final StateHolder prefetchConfig;
    public final ContentScope modifierChain;
    public final ItemContent itemContent;
    public final MutableStateRef stateHolder;

    public PrefetchLambda(StateHolder prefetchState, ContentScope prefetchModifier, ItemContent itemContent, MutableStateRef stateHolder) {
        this.prefetchConfig = prefetchState;
        this.modifierChain = prefetchModifier;
        this.itemContent = itemContent;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are cast to their composition types; the third is only cast and
        // null-checked, and its value is never read.
        LayoutScope layoutScope = (LayoutScope) obj;
        ComposeContext composeContext = (ComposeContext) obj2;
        ((Integer) obj3).getClass();
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        Object cachedState = composer.getCachedValue();
        EmptyMarker emptyMarker = ConstantHolder.DEFAULT_SETTING;
        // EmptyMarker means the slot has nothing stored yet, which happens on the first
        // composition. The new object is stored so that later passes reuse the same instance.
        if (cachedState == emptyMarker) {
            cachedState = new ComposeLambdaCache(layoutScope, new StateLambda(this.stateHolder, (byte) 3));
            composer.setCachedValue(cachedState);
        }
        ComposeLambdaCache state = (ComposeLambdaCache) cachedState;
        Object objM = composer.getCachedValue();
        if (objM == emptyMarker) {
            objM = new ActionRef(new DocumentBuilder(state));
            composer.setCachedValue(objM);
        }
        ActionRef actionRef = (ActionRef) objM;
        StateHolder lazyListPrefetchState = this.prefetchConfig;
        if (lazyListPrefetchState != null) {
            // Each branch opens its own group, so the slots of one branch never line up with those
            // of the other when prefetchConfig switches between null and non-null.
            composer.startGroup(1743490539);
            composer.startGroup(887527095);
            String fingerprint = Build.FINGERPRINT;
            PrefetchScheduler scheduler;
            // When the build fingerprint equals "robolectric", a remembered test scheduler
            // replaces the one tied to the View.
            if (fingerprint != null && fingerprint.equals("robolectric")) {
                composer.startGroup(1345548711);
                Object cachedScheduler = composer.getCachedValue();
                if (cachedScheduler == emptyMarker) {
                    cachedScheduler = new TestPrefetchScheduler();
                    composer.setCachedValue(cachedScheduler);
                }
                scheduler = (TestPrefetchScheduler) cachedScheduler;
                composer.endGroup(false);
            } else {
                composer.startGroup(1345729441);
                View view = (View) composer.currentValue(AndroidLocals.LOCAL_VIEW);
                boolean viewChanged = composer.changed(view);
                Object cachedScheduler = composer.getCachedValue();
                // The scheduler is looked up again whenever the current View differs from the one
                // seen in the previous pass.
                if (viewChanged || cachedScheduler == emptyMarker) {
                    // Reuse the scheduler already attached to this view, if any.
                    Object tag = view.getTag(com.quaranex.meeff.kr.R.id.compose_prefetch_scheduler);
                    if (tag instanceof PrefetchScheduler) {
                        cachedScheduler = (PrefetchScheduler) tag;
                    } else {
                        cachedScheduler = null;
                    }
                    if (cachedScheduler == null) {
                        cachedScheduler = new ViewPrefetchScheduler(view);
                        // Storing the scheduler as a view tag lets every composition hosted in the
                        // same View share one instance.
                        view.setTag(com.quaranex.meeff.kr.R.id.compose_prefetch_scheduler, cachedScheduler);
                    }
                    composer.setCachedValue(cachedScheduler);
                }
                scheduler = (PrefetchScheduler) cachedScheduler;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            Object[] keys = {lazyListPrefetchState, state, actionRef, scheduler};
            // The non-short-circuit | makes every changed call run, so each key is compared and
            // recorded on every pass.
            boolean keysChanged = composer.changed(lazyListPrefetchState) | composer.changedInstance(state) | composer.changedInstance(actionRef) | composer.changedInstance(scheduler);
            Object ruleFactory = composer.getCachedValue();
            if (keysChanged || ruleFactory == emptyMarker) {
                PrefetchEffect prefetchEffect = new PrefetchEffect(lazyListPrefetchState, state, actionRef, scheduler, (byte) 3);
                composer.setCachedValue(prefetchEffect);
                ruleFactory = prefetchEffect;
            }
            // The effect is disposed and started again whenever any of the four keys differs from
            // the previous pass.
            Effects.disposableEffect(keys, (Function1) ruleFactory, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(1744076749);
            composer.endGroup(false);
        }
        int proposed = DurationDefaults.NONE;
        ContentScope scope = this.modifierChain;
        if (lazyListPrefetchState != null) {
            // Appends the prefetch state element to the given modifier; a null result keeps the
            // original chain.
            ContentScope combined = scope.then(new StateElement(lazyListPrefetchState));
            if (combined != null) {
                scope = combined;
            }
        }
        boolean stateChanged = composer.changed(state);
        ItemContent content = this.itemContent;
        boolean contentChanged = stateChanged | composer.changed(content);
        Object ruleFactory2 = composer.getCachedValue();
        // The content lambda is rebuilt only when the state or the item content changes; otherwise
        // the stored one is passed on.
        if (contentChanged || ruleFactory2 == emptyMarker) {
            ruleFactory2 = new ContentLambda(state, content, (byte) 8);
            composer.setCachedValue(ruleFactory2);
        }
        StringMatcher.render(actionRef, scope, (Function2) ruleFactory2, composer, 8);
        return Unit.INSTANCE;
    }
}
