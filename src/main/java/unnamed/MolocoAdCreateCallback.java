/*
 * A two-argument function whose kind byte picks one of three bodies, using a receiver and three
 * arguments captured at construction. Kind 0 binds a property, content scope, state holder and
 * scope holder through ComposeHelper.bind, using the first call argument as the composer. Kinds 1
 * and 2 pass the mediation adapter, its captured arguments and the two call arguments, a created
 * ad and an ad-creation error, to static methods of the adapter and return their result.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty0;

public final class MolocoAdCreateCallback implements Function2 {
    public final byte kind;
    public final Object ref;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Always kind 0; the trailing int is not stored.
     */
    public MolocoAdCreateCallback(KProperty0 property, ContentScope contentScope, StateHolder stateHolder, ScopeHolder scopeHolder, int i) {
        this.kind = 0;
        this.ref = property;
        this.arg1 = contentScope;
        this.arg2 = stateHolder;
        this.arg3 = scopeHolder;
    }

    /**
     * The kind must match the captured types: kind 1 expects an ad format, view listener and
     * response parameters, while any other value expects a native listener, response parameters
     * and an activity.
     */
    public MolocoAdCreateCallback(MolocoMediationAdapter molocoMediationAdapter, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.ref = molocoMediationAdapter;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        Object receiver = this.ref;
        switch (kind) {
            case 0:
                KProperty0 kProperty0 = (KProperty0) receiver;
                ContentScope contentScope = (ContentScope) first;
                StateHolder stateHolder = (StateHolder) second;
                ScopeHolder scopeHolder = (ScopeHolder) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ComposeHelper.bind(kProperty0, contentScope, stateHolder, scopeHolder, composer, MiscHelpers.spreadBits(1));
                return Unit.INSTANCE;
            case 1:
                return MolocoMediationAdapter.j((MolocoMediationAdapter) this.ref, (MaxAdFormat) this.arg1, (MaxAdViewAdapterListener) this.arg2, (MaxAdapterResponseParameters) this.arg3, (Banner) p1, (MolocoAdError.AdCreateError) p2);
            default:
                return MolocoMediationAdapter.b((MolocoMediationAdapter) this.ref, (MaxNativeAdAdapterListener) this.arg1, (MaxAdapterResponseParameters) this.arg2, (Activity) this.arg3, (NativeAd) p1, (MolocoAdError.AdCreateError) p2);
        }
    }
}
