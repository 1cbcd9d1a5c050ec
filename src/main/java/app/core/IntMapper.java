package app.core;

import java.util.Comparator;

/** Comparator picked by kind: 8 and 9 order ItemModels by loadPriority, lowest first. */
public final class IntMapper implements Comparator {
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
            default:
                throw new IllegalArgumentException("No comparator of kind " + this.kind);
        }
    }
}
