/*
 * A callback interface for the moment a lifecycle starts.
 */
package app.core;

public interface StartListener {
    void onLifecycleStarted();
}
