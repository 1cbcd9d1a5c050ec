package app.core;

import java.util.Comparator;

/** Comparators chosen by kind: 25 orders weighted keys by weight, highest first. */
public final class IntMapper implements Comparator<Object> {
    public final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(((ColorStop2) b).weight, ((ColorStop2) a).weight);
    }
}
