/*
 * Continuation for a suspending fetch on an ItemSource. It holds the resumed value, a state word
 * and a SourceItem field, and calls fetch again with itself when resumed.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SourceContinuation extends ContinuationImpl {
    public Object value;
    public SourceItem item;
    public int state;
    public final ItemSource source;

    public SourceContinuation(final ItemSource source, final Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        // The sign bit tells fetch that this call resumes this continuation rather than starting a
        // new fetch.
        this.state |= Integer.MIN_VALUE;
        final Object outcome = this.source.fetch(null, this);
        // The suspension marker passes through unchanged; any finished outcome is wrapped in
        // Result2 for the caller.
        return (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : new Result2(outcome);
    }
}
