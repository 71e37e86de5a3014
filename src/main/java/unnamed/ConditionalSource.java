/*
 * Evaluates a ternary expression: it resolves the condition first, then resolves only the branch
 * that the condition's truthiness selects. The branch that is not chosen is never resolved.
 * Equality and hashing combine all three subexpressions null-safely, and toString joins them with
 * two separators.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * An expression for `a ? b : c`
 */
public final class ConditionalSource extends Expression {

    public final Expression condition;
    public final Expression ifTrue;
    public final Expression ifFalse;

    public ConditionalSource(Expression condition, Expression ifTrue, Expression ifFalse) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final ResolvedValue createResult(ParseContext parseContext, ErrorContext errorContext) {
        // Only one of ifTrue and ifFalse is resolved; a truthy condition returns ifTrue's value
        // and never touches ifFalse.
        return condition.resolve(parseContext, errorContext).isTruthy() ?
                ifTrue.resolve(parseContext, errorContext) :
                ifFalse.resolve(parseContext, errorContext);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The superclass check must pass before the fields are compared; after it, each part is
        // compared with null equal only to null.
        if (super.equals(obj)) {
            ConditionalSource that = (ConditionalSource) obj;
            if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
                return false;
            }
            if (ifTrue != null ? !ifTrue.equals(that.ifTrue) : that.ifTrue != null) {
                return false;
            }
            return (ifFalse == null) ? (that.ifFalse == null) : ifFalse.equals(that.ifFalse);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (ifTrue != null ? ifTrue.hashCode() : 0);
        return 31 * result + (ifFalse != null ? ifFalse.hashCode() : 0);
    }

    public String toString() {
        return condition + StringFog.decrypt("", "") + ifTrue + StringFog.decrypt("", "") + ifFalse;
    }
}
