/*
 * The two tip kinds, which key TipManager's EnumMap in this order.
 */
package app.core;

public enum TipType {
    PRICE_CHANGES,
    SURVEY
}
