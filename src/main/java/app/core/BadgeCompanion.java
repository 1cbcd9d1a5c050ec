package app.core;

/** Companion of RoundedBadgeDrawable. */
public final class BadgeCompanion {
}
