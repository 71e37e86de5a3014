package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ArithmeticOperator extends OperatorBase {
    public final byte operation;

    public ArithmeticOperator(Expression left, Expression right, byte opType) {
        super(left, right, (byte) 0);
        this.operation = opType;
    }

    @Override
    public final String symbol() {
        switch (operation) {
            case 0: return StringFog.decrypt("", "");
            case 1: return StringFog.decrypt("", "");
            case 2: return StringFog.decrypt("", "");
            default: return StringFog.decrypt("", "");
        }
    }

    @Override
    public final Number compute(Number left, Number right) {
        switch (operation) {
            case 0:
                if (left instanceof Double || right instanceof Double) {
                    return left.doubleValue() / right.doubleValue();
                }
                if (left instanceof Long || right instanceof Long) {
                    return left.longValue() / right.longValue();
                }
                return left.intValue() / right.intValue();
            case 1:
                if (left instanceof Double || right instanceof Double) {
                    return left.doubleValue() % right.doubleValue();
                }
                if (left instanceof Long || right instanceof Long) {
                    return left.longValue() % right.longValue();
                }
                return left.intValue() % right.intValue();
            case 2:
                if (left instanceof Double || right instanceof Double) {
                    return left.doubleValue() - right.doubleValue();
                }
                if (left instanceof Long || right instanceof Long) {
                    return left.longValue() - right.longValue();
                }
                return left.intValue() - right.intValue();
            default:
                if (left instanceof Double || right instanceof Double) {
                    return left.doubleValue() * right.doubleValue();
                }
                if (left instanceof Long || right instanceof Long) {
                    return left.longValue() * right.longValue();
                }
                return left.intValue() * right.intValue();
        }
    }
}
