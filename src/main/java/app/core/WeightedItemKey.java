/*
 * A single shared item key, KEY, whose infoId is always null.
 */
package app.core;

public final class WeightedItemKey implements ItemKey {
    public static final WeightedItemKey KEY = new WeightedItemKey();

    private WeightedItemKey() {
    }

    @Override
    public final ItemInfo infoId() {
        return null;
    }
}
