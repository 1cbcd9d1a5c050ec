package app.core;

/** Storage component of the dependency module. */
public final class StorageComponent {
}
