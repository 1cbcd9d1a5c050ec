package app.core;

/** How a link action opens its link. */
public final class LinkOptions {
}
