package app.core;

/** A node that animates scrolling content into view. */
public final class ScrollAnimationNode {
    public final boolean scrollForward;
    public final ScrollHandler scrollHandler;

    public ScrollAnimationNode(boolean scrollForward, ScrollHandler scrollHandler) {
        this.scrollForward = scrollForward;
        this.scrollHandler = scrollHandler;
    }
}
