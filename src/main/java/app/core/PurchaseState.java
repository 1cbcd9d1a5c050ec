package app.core;

/** The state of a purchase in progress: how many times it was started, and what starts it again. */
public final class PurchaseState {
    public int attempts;
    public Runnable retry;
}
