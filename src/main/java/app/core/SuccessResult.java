/*
 * Wraps the output data of a successful work run with value semantics: two instances are equal
 * exactly when their output data is equal.
 */
package app.core;

public final class SuccessResult extends WorkResult {
    public final WorkData outputData;

    public SuccessResult(WorkData mOutputData) {
        this.outputData = mOutputData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SuccessResult.class != other.getClass()) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        if (this.outputData.equals(successResult.outputData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class name hash times 31 plus the output hash stays consistent with equals;
        // outputData must be non-null for both methods.
        return this.outputData.hashCode() + SuccessResult.class.getName().hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
