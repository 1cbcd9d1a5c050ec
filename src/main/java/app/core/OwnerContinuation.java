/*
 * Continuation for a suspending produce call on a ResultProducer. It stores the resumed value and
 * a state word, then calls produce again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final ResultProducer owner;

   public OwnerContinuation(ResultProducer owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells produce that it is being resumed with this continuation rather
      // than called fresh.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.owner.produce(null, null, this);
      // A suspension marker is returned unchanged so the caller keeps waiting; any other outcome
      // is wrapped in Result2.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
   }
}
