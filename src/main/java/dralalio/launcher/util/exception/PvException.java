package dralalio.launcher.util.exception;

public class PvException extends Exception {
    public final Code errorCode;

    /** Results of a verification; only some are failures, others mean it did not complete. */
    public enum Code {
        CANCELLED(false),
        PENDING(false),
        NETWORK_ERROR(true),
        INVALID_PURCHASE(true);

        private final boolean failure;

        Code(boolean failure) {
            this.failure = failure;
        }

        public final boolean isFailure() {
            return this.failure;
        }
    }

    public PvException(Code errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
