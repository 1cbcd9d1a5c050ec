/*
 * Holds a single immutable string key for a permission request.
 */
package app.core;

public final class PermissionRequest {
    public final String key;

    public PermissionRequest(String key) {
        this.key = key;
    }
}
