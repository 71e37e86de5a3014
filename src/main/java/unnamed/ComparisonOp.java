/*
 * A binary operator over two expressions. Its op code picks which sign of an int comparison result
 * counts as a match. matches tests that int against the condition chosen by op.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ComparisonOp extends OperatorBase {
    public final byte op;

    public ComparisonOp(Expression expression, Expression expression2, byte op) {
        super(expression, expression2, (byte) 1);
        this.op = op;
    }

    @Override // unnamed.OperatorBase
    public final String operatorName() {
        int i = this.op;
        // Picks one of four names: one each for op 0, 1 and 2, and one for any other value.
        return i != 0 ? i != 1 ? i != 2 ? StringFog.decrypt("", "") : StringFog.decrypt("", "") : StringFog.decrypt("", "") : StringFog.decrypt("", "");
    }

    @Override // unnamed.OperatorBase
    public final boolean matches(int i) {
        byte b = this.op;
        if (b == 0) {
            return i >= 0;
        } else if (b != 1) {
            return b != 2 ? i < 0 : i <= 0;
        } else {
            return i > 0;
        }
    }
}
