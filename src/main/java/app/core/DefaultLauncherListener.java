/*
 * Receives changes in whether this app is the default launcher, along with other state changes.
 */
package app.core;

public interface DefaultLauncherListener {
    void onDefaultChanged(boolean isDefault, boolean promptSuppressed);

    void onStateChanged();
}
