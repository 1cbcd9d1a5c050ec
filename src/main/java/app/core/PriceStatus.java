package app.core;

/** The current price-change notice as the remote flag "price_changes_tip_id" gives it. */
public final class PriceStatus {
    public Tip getCurrentTip() {
        Object id = FeatureFlags.get("price_changes_tip_id");
        return id instanceof Integer ? new Tip((Integer) id) : null;
    }
}
