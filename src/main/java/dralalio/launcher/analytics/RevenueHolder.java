package dralalio.launcher.analytics;

import app.core.JsonStore;

/** Owner of the store that keeps the key-event revenue values. */
public final class RevenueHolder {
    public final JsonStore store;

    public RevenueHolder(JsonStore store) {
        this.store = store;
    }
}
