package app.core;

/** What the hover listener offers to others. */
public interface HoverListenerApi {
}
