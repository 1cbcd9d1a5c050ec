package app.core;

/** The page an options menu was opened from. */
public interface PageSource {
}
