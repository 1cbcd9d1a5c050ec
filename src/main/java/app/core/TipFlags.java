package app.core;

/** Remote flags of the tips, and the listeners of purchase events. */
public final class TipFlags {
    public final BillingListeners purchaseListeners;

    public TipFlags(BillingListeners purchaseListeners) {
        this.purchaseListeners = purchaseListeners;
    }

    public Object get(String key) {
        return FeatureFlags.get(key);
    }
}
