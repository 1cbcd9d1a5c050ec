package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A lazy sequence over an iterable; kind 1 yields the iterable's elements as they are. */
public final class IterableView implements Sequence<Object> {
    public final int kind;
    public final Iterable<?> source;

    public IterableView(int kind, Iterable<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) this.source.iterator();
    }
}
