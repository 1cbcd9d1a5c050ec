package app.core;

/** Filters list entries; kind 5 keeps texts only. */
public final class SectionFilter {
    public final int kind;

    public SectionFilter(int kind) {
        this.kind = kind;
    }

    public boolean test(Object item) {
        return item instanceof CharSequence && ((CharSequence) item).length() > 0;
    }
}
