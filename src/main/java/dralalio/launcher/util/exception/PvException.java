package dralalio.launcher.util.exception;

import app.core.PurchaseInfo;

public class PvException extends Exception {
    public final int reason;
    public final PurchaseInfo purchase;

    public PvException() {
        this(0, null, null);
    }

    /** A purchase that could not be completed; reason 0 for a network error, 6 otherwise. */
    public PvException(int reason, PurchaseInfo purchase, Throwable cause) {
        super(cause);
        this.reason = reason;
        this.purchase = purchase;
    }
}
