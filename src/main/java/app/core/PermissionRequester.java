/*
 * Single-method interface for anything that can start a permission request.
 */
package app.core;

public interface PermissionRequester {
    void requestPermission();
}
