package app.core;

/** A provider found by service loading (ServiceFactory kind 5 has none). */
public interface ExtensionProvider {
}
