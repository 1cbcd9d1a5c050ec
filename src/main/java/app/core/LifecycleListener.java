package app.core;

import androidx.lifecycle.LifecycleObserver;

/**
 * An observer whose lifecycle callbacks are found on its class (see CallbackInfoCache), or that a
 * host's registry (DismissHost) tells of each start and stop.
 */
public interface LifecycleListener extends LifecycleObserver {
    void onStart();

    void onStop();
}
