package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Suspending run; ScopedContinuation2 resumes it. WallpaperApplyContinuation kind 1 runs it on its dispatcher. */
public interface ScopedTask {
    Object run(Object arg, Continuation continuation);

    /** Where the task's state comes from. */
    Object getSource();

    /** The context the task runs in. */
    CoroutineContext getDispatcher();
}
