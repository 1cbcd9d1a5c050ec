package app.core;

import kotlin.jvm.functions.Function1;

/** Picks the text shown for an element (kind 25: the app label of an (app entry, record) pair). */
public final class LabelSelector implements Function1 {
    public final int kind;

    public LabelSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        return ((AppEntry) ((ValuePair) element).first).label;
    }
}
