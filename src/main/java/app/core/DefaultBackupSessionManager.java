/*
 * Hands out the workspace field, which stays null until something assigns it.
 */
package app.core;

public final class DefaultBackupSessionManager implements BackupSessionManager {
    public Workspace workspace;

    public final Workspace currentWorkspace() {
        return workspace;
    }
}
