package dralalio.launcher.util.exception;

import com.android.billingclient.api.BillingResult;

/** A billing request that failed; result is the store's answer. */
public final class BrException extends Exception {
    public final BillingResult result;

    public BrException(BillingResult result) {
        super("Billing response " + (result != null ? result.getResponseCode() : "none"));
        this.result = result;
    }
}
