package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Set;

public final class DisjunctionNode extends KindedBase {

    public final Expression label;
    public final Statement left;
    public final Statement right;


    @Override
    public int size() {

        Statement left = this.left;

        int leftValue;
        leftValue = left.size();
        int result = leftValue;

        Statement right = this.right;

        if (right != null) {
            int size = right.size();

            result = leftValue + size;
            if (left instanceof StatementList) {
                result--;
            }

            return result;
        } else {
            return result;
        }
    }

    @Override
    public int countRefs(ParseContext context) {
        int count;
        Set refs;
        DisjunctionNode node;

        refs = context.refs;
        node = this;

        boolean contains = refs.contains(node);
        if (!contains) {
            count = 0;
        } else if (left instanceof StatementList) {
            count = left.size() - 1;
        } else {
            count = left.size();
        }

        return count;
    }

    @Override
    public ResolvedValue evaluate(ParseContext context, ErrorContext errorContext) {
        Expression condition = label;

        ResolvedValue conditionResult = condition.resolve(context, errorContext);

        boolean isTrue;
        isTrue = conditionResult.isTrue();
        if (isTrue) {
            Statement left = this.left;
            return left.execute(context, errorContext);
        }

        Statement right = this.right;
        if (right != null) {
            context.refs.add(this);
            return right.execute(context, errorContext);
        }

        return new ResolvedValue(Boolean.FALSE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        DisjunctionNode that = (DisjunctionNode) o;

        if (this.label != null ? !this.label.equals(that.label) : that.label != null) return false;
        if (this.left != null ? !this.left.equals(that.left) : that.left != null) return false;
        if (this.right != null ? !this.right.equals(that.right) : that.right != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (label != null ? label.hashCode() : 0);
        result = 31 * result + (left != null ? left.hashCode() : 0);
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    @Override
    public String toString () {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));

        builder.append(label);
        builder.append(StringFog.decrypt("", ""));

        builder.append(left);

        Statement right = this.right;
        if (right != null) {

            if (this.left instanceof StatementList) {
                builder.append(" ");
            } else {
                builder.append("\n");

                int i = 0;
                int depth = this.kind;

                for (; i < depth; ++i) {
                    builder.append("  ");
                }
            }

            builder.append(StringFog.decrypt("", ""));
            builder.append(right);
        }

        return builder.toString();
    }

    public DisjunctionNode(Expression expression, Statement left, Statement right, byte kind) {
        super(kind);

        this.label = expression;
        this.left = left;
        this.right = right;
    }

}
