/*
 * Describes a named operation whose input and output lists are converted through qc5.o; the first
 * constructor argument is ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class OperationDescriptor {
    public final String name;
    public final qc5 inputs;
    public final qc5 outputs;

    public OperationDescriptor(int unused, String name, ArrayList inputs, ArrayList outputs) {
        this.name = name;
        this.inputs = qc5.o(inputs);
        this.outputs = qc5.o(outputs);
    }

    @Override
    public final String toString() {
        // Prints the runtime class name with the operation name in parentheses, for example
        // unnamed.OperationDescriptor(load).
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append('(');
        sb.append(this.name);
        sb.append(')');
        return sb.toString();
    }
}
