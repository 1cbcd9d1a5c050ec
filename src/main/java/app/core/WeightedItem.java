/*
 * Keyed item exposing a fraction, whose key defaults to WeightedItemKey.KEY.
 */
package app.core;

public interface WeightedItem extends KeyedItem {
    float getFraction();

    @Override // app.core.KeyedItem
    default ItemKey getKey() {
        return WeightedItemKey.KEY;
    }
}
