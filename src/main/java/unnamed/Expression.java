package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Expression {
    public static String joinArguments(Object[] arguments) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object argument : arguments) {
            if (first) {
                first = false;
            } else {
                sb.append(StringFog.decrypt("", ""));
            }
            if (argument instanceof String) {
                sb.append(StringFog.decrypt("", ""));
                sb.append(argument);
                sb.append(StringFog.decrypt("", ""));
            } else {
                sb.append(argument);
            }
        }
        return sb.toString();
    }

    public final ResolvedValue resolve(ParseContext context, ErrorContext environment) {
        ResolvedValue resolvedValue = createResult(context, environment);
        if (resolvedValue != null && (resolvedValue.value instanceof Expression)) {
            return ((Expression) resolvedValue.value).resolve(context, environment);
        }
        return resolvedValue;
    }

    public ResolvedValue createResult(ParseContext context, ErrorContext environment) {
        return new ResolvedValue(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
