package app.core;

import androidx.lifecycle.LifecycleObserver;

/** An observer whose lifecycle callbacks are found on its class (see CallbackInfoCache). */
public interface LifecycleListener extends LifecycleObserver {
}
