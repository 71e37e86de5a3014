/*
 * Boolean negation over one inner Expression. createResult resolves inner with the same contexts
 * and wraps the negation of its isTruthy result in a ResolvedValue. equals and hashCode compare by
 * class and inner expression, and a null inner is handled on both sides. toString puts a string
 * from StringFog.decrypt in front of the inner expression.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NotCondition extends Expression {
    public final Expression inner;

    public NotCondition(Expression inner) {
        this.inner = inner;
    }

    @Override
    public final ResolvedValue createResult(ParseContext parseContext, ErrorContext errorContext) {
        return new ResolvedValue(Boolean.valueOf(!this.inner.resolve(parseContext, errorContext).isTruthy()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            // This cast relies on super.equals returning true only for a NotCondition.
            NotCondition notCondition = (NotCondition) obj;
            Expression expression = this.inner;
            return expression != null ? expression.equals(notCondition.inner) : notCondition.inner == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = NotCondition.class.hashCode() * 31;
        Expression expression = this.inner;
        return hashCode + (expression != null ? expression.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.inner;
    }
}
