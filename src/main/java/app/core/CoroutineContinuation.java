/*
 * Continuation that holds the suspended state of IteratingTask.run: an iterator, a resume label,
 * the last result and a saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class CoroutineContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int label;
    public Object result;
    public final IteratingTask owner;
    public Serializable savedState;

    public CoroutineContinuation(IteratingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label and keeps its lower bits before run gets this continuation
        // back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
