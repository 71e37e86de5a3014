/*
 * Zero-argument function whose result depends on the kind byte fixed at construction. Kinds 0 to
 * 21 return the results of static ServiceProvider methods. Kinds 22 to 24 build serializer and
 * shape objects, and kind 25 returns null. Kind 26 and above return results from the sign-in and
 * sign-up helpers. Each invoke call runs its branch again, so the object-building kinds give a new
 * instance on every call.
 */
package unnamed;

import com.amplifyframework.statemachine.codegen.data.SignInMethod;
import com.amplifyframework.statemachine.codegen.data.SignUpData;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class KeySource implements Function0 {
    public final byte kind;

    public KeySource(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceProvider.O2();
            case 1:
                return ServiceProvider.q1();
            case 2:
                return ServiceProvider.t2();
            case 3:
                return ServiceProvider.O();
            case 4:
                return ServiceProvider.K1();
            case 5:
                return ServiceProvider.G0();
            case 6:
                return ServiceProvider.a();
            case 7:
                return ServiceProvider.f3();
            case 8:
                return ServiceProvider.I0();
            case 9:
                return ServiceProvider.Y();
            case 10:
                return ServiceProvider.j0();
            case 11:
                return ServiceProvider.c0();
            case 12:
                return ServiceProvider.l3();
            case 13:
                return ServiceProvider.c();
            case 14:
                return ServiceProvider.F0();
            case 15:
                return ServiceProvider.l0();
            case 16:
                return ServiceProvider.E1();
            case 17:
                return ServiceProvider.p2();
            case 18:
                return ServiceProvider.T1();
            case 19:
                return ServiceProvider.O0();
            case 20:
                return ServiceProvider.u1();
            case 21:
                return ServiceProvider.v1();
            case 22:
                // Kind 22 builds a serializer factory from the string serializer and default
                // descriptor singletons.
                return new SerializerFactory(StringSerializer.INSTANCE, DefaultDescriptor.INSTANCE, (byte) 1);
            case 23:
                return new Shapes(null, 31);
            case 24:
                // Kind 24 passes three values converted to dp: 4, 4 and 0.
                return new ShapeValues(DpConverter.toDp(4.0f), DpConverter.toDp(4.0f), DpConverter.toDp(0.0f));
            case 25:
                // Kind 25 yields null, so callers that use this kind must accept a null result.
                return null;
            case 26:
                return SignInMethod.a();
            case 27:
                return SignInMethod.ApiBased.b();
            case 28:
                return SignUpData.b();
            default:
                // Any kind outside 0 to 28, including negative byte values, lands here.
                return SignUpData.a();
        }
    }
}
