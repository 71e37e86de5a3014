/*
 * An operation state whose text form is the fixed string SUCCESS; it adds no state.
 */
package unnamed;

public final class SuccessResult extends OperationState
{
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
