package app.core;

/** What a link action was made from. */
public final class LinkSpec {
}
