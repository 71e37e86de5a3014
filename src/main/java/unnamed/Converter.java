/*
 * Interface that turns a FlowOwner into a SuspendService and redeclares hashCode.
 */
package unnamed;

public interface Converter extends BaseConverter {

    SuspendService convert(FlowOwner flowOwner);

    @Override
    int hashCode();
}
