/*
 * Wraps the scroll handler that a scrolling operation works through.
 */
package app.core;

public final class ScrollContext {
    public final ScrollHandler handler;

    public ScrollContext(ScrollHandler handler) {
        this.handler = handler;
    }
}
