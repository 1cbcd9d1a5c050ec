package app.core;

/** Has a title to show. */
public interface TitleProvider {
    CharSequence getTitle();
}
