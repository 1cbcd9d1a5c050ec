package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendingTask {
    Object invoke(Object arg, Continuation continuation);
}
