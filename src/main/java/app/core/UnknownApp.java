package app.core;

/** An app entry for a package that is no longer installed. */
public interface UnknownApp {
}
