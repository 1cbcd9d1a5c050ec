/*
 * Pairs a long-keyed map of pointer changes with the input batch they belong to.
 */
package app.core;

public final class PointerEventBatch {
    public final LongKeyedMap changes;
    public final PointerInputBatch input;

    public PointerEventBatch(LongKeyedMap changes, PointerInputBatch input) {
        this.changes = changes;
        this.input = input;
    }
}
