package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Guards one render at a time. */
public final class RenderMutex {
    public final Mutex mutex = MutexKt.Mutex(false);

    public final void unlock(Object owner) {
        this.mutex.unlock(owner);
    }
}
