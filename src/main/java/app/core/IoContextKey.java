package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Context for blocking I/O. */
public final class IoContextKey {
    public static final CoroutineContext key = Dispatchers.getIO();

    private IoContextKey() {
    }
}
