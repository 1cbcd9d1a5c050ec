package app.core;

/** Filters list entries; kind 5 keeps texts only. */
public final class PackageFilter {
    public final int kind;

    public PackageFilter(int kind) {
        this.kind = kind;
    }

    public boolean test(Object item) {
        return item instanceof CharSequence && ((CharSequence) item).length() > 0;
    }
}
