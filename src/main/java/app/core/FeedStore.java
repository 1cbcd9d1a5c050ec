package app.core;

/** The home feeds' contents. */
public interface FeedStore {
}
