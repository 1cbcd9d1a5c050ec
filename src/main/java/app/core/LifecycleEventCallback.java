package app.core;

/** Told when one of the launcher's activities has started. */
public interface LifecycleEventCallback {
    void onLifecycleEvent(AppContextProvider activity);
}
