/*
 * Invokes a callback of unknown shape. A Function3 gets (first, view, DETACHED), a Function2 gets
 * (first, DETACHED), a Function1 gets first, a Function0 gets nothing, and a Runnable is run.
 * DETACHED has an empty context and rethrows a failed result, so an error from a suspended
 * callback surfaces instead of being lost.
 */
package app.core;

import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Calls a dialog or sheet callback in whichever function shape it has. */
public final class DialogCalls {
    /** Completion for callbacks started from a click: a failure is rethrown. */
    public static final Continuation<Object> DETACHED = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // A successful result is simply discarded.
            ResultKt.throwOnFailure(result);
        }
    };

    private DialogCalls() {
    }

    public static Object call(Object callback, Object first, View view) {
        // If an object implements several of these interfaces, the first match in this order wins.
        if (callback instanceof Function3) {
            return ((Function3) callback).invoke(first, view, DETACHED);
        } else if (callback instanceof Function2) {
            return ((Function2) callback).invoke(first, DETACHED);
        } else if (callback instanceof Function1) {
            return ((Function1) callback).invoke(first);
        } else if (callback instanceof Function0) {
            return ((Function0) callback).invoke();
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
        // Runnables and objects of no listed shape both yield null. An unmatched object is not
        // called at all.
        return null;
    }
}
