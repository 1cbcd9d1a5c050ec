package app.core;

/** Folder component of the dependency module. */
public final class FolderComponent {
}
