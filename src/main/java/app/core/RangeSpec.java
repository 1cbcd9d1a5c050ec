package app.core;

public final class RangeSpec {
    public final IndexedBound start;
    public final IndexedBound end;

    public RangeSpec(IndexedBound start, IndexedBound end) {
        this.start = start;
        this.end = end;
    }
}
