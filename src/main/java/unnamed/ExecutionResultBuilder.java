/*
 * Collects the fields of an ExecutionResult and builds it once the required values are set.
 * initBits records which primitive fields were assigned, and bit 1 marks uiOrientation.
 */
package unnamed;

import java.util.List;

public final class ExecutionResultBuilder {

    public ExecutionData execution;
    public List frames;
    public List attributes;
    public Boolean fatal;
    public ProcessState state;
    public List threads;
    public int uiOrientation;
    public byte initBits;

    public final ExecutionResult build() {
        byte requiredFlags = 1;
        // Both execution and the uiOrientation bit are required. The message names each one that
        // is missing, so with neither set it lists " execution uiOrientation" after the prefix.
        if (initBits != requiredFlags || execution == null) {
            StringBuilder missing = new StringBuilder();
            if (execution == null) {
                missing.append(" execution");
            }
            if ((initBits & requiredFlags) == 0) {
                missing.append(" uiOrientation");
            }
            CompatHelper.throwIllegalStateMessage(StringBuilderHelpers.concatBuilder(missing, "Missing required properties:"));
            return null;
        }
        return new ExecutionResult(execution, frames, attributes, fatal, state, threads, uiOrientation);
    }
}
