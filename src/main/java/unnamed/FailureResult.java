package unnamed;

public final class FailureResult extends DefaultFactory {
    public final OutputData outputData;

    public FailureResult() {
        OutputData outputData = OutputData.EMPTY;
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                Class thisClass = FailureResult.class;
                if (thisClass == otherClass) {
                    FailureResult result = (FailureResult)other;
                    return outputData.equals(result.outputData);
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Class<FailureResult> clazz = FailureResult.class;
        String name = clazz.getName();
        int nameHash = name.hashCode() * 31;
        return outputData.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
