package app.core;

/** An extra entry offered for pinning. */
public final class ExtraItem extends LauncherItem {
}
