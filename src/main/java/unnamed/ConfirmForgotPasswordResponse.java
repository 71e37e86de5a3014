package unnamed;

import kotlin.jvm.internal.Reflection;

public final class ConfirmForgotPasswordResponse {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ConfirmForgotPasswordResponse.class == obj.getClass();
    }

    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(ConfirmForgotPasswordResponse.class).hashCode();
    }

    public final String toString() {
        return "ConfirmForgotPasswordResponse()";
    }
}
