/*
 * Holds the suspended state of PlayBillingManager.queryProductDetailsById between resumptions. The
 * iterator, collection, integer and label fields record progress through that method, and
 * invokeSuspend stores the resumed result and calls the method again with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ResumableContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Collection collection;
    public Object result;
    public int I$0;
    public int I$1;
    public int label;
    public final PlayBillingManager this$0;

    public ResumableContinuation(PlayBillingManager playbillingmanager, Continuation continuationbase) {
        super(continuationbase);
        this.this$0 = playbillingmanager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this continuation as already running when the method
        // is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryProductDetailsById(null, this);
    }
}
