package app.core;

import java.util.Comparator;

/**
 * Comparators chosen by kind: 8 and 9 order ItemModels by loadPriority, lowest first; 25 orders
 * weighted keys by weight, highest first.
 */
public final class IntMapper implements Comparator<Object> {
    public final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 8:
            case 9:
                return Integer.compare(((ItemModel) a).loadPriority, ((ItemModel) b).loadPriority);
            case 25:
                return Double.compare(((KeyedValue) b).weight, ((KeyedValue) a).weight);
            default:
                throw new IllegalArgumentException("No comparator of kind " + this.kind);
        }
    }
}
