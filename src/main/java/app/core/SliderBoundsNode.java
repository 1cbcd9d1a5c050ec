package app.core;

/** A pointer input node; needsScroll is its size, width and height as two ints (width high). */
public final class SliderBoundsNode implements SliderBounds {
    public long needsScroll;

    public SliderBoundsNode(long size) {
        this.needsScroll = size;
    }
}
