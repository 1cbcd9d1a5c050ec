package app.core;

/** What an app icon shows (for example a Monogram). */
public interface IconModel {
}
