package app.core;

/** What can be scrolled by a range of pixels. */
public interface ScrollTarget {
    void scroll(int start, int end, boolean smooth);
}
