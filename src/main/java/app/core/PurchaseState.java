package app.core;

/** The state of a purchase in progress: how many times it was started. */
public final class PurchaseState {
    public int attempts;
}
