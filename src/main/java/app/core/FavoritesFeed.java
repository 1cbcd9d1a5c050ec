package app.core;

/** The home screen's favorites feed. */
public final class FavoritesFeed {
}
