package app.core;

/** A favorite entry not yet pinned. */
public final class FavoriteItem extends LauncherItem {
}
