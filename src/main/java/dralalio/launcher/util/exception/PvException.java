package dralalio.launcher.util.exception;

import app.core.PurchaseInfo;

public class PvException extends Exception {
    public final Code errorCode;
    public final int reason;
    public final PurchaseInfo purchase;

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
        this.reason = 0;
        this.purchase = null;
    }

    /** A purchase the store refused; reason 0 for a network error, 6 otherwise. */
    public PvException(int reason, PurchaseInfo purchase, Throwable cause) {
        super(cause);
        this.errorCode = reason == 0 ? Code.NETWORK_ERROR : Code.INVALID_PURCHASE;
        this.reason = reason;
        this.purchase = purchase;
    }
}
