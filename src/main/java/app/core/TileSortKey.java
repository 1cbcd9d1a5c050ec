package app.core;

/** Tiles sort by time, then by order among tiles of the same time. */
public final class TileSortKey implements Comparable<TileSortKey> {
    public final long time;
    public final int order;

    public TileSortKey(long time) {
        this(time, 0);
    }

    public TileSortKey(long time, int order) {
        this.time = time;
        this.order = order;
    }

    @Override
    public int compareTo(TileSortKey other) {
        int byTime = Long.compare(this.time, other.time);
        return byTime != 0 ? byTime : Integer.compare(this.order, other.order);
    }
}
