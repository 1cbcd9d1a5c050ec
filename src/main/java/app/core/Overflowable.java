package app.core;

/** A segment index: which segments are available and where they start. */
public interface Overflowable {
    long getAvailableCount(long defaultValue, long value);

    long getIndex(long defaultValue, long value);

    long getFirstAvailableIndex(long defaultValue, long value);

    long getCount(long value);

    boolean isExplicit();
}
