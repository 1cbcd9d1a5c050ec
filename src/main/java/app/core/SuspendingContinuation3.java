/*
 * Coroutine continuation that records the resumed result and re-enters the owner's await suspend
 * method with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public final CallOwner owner;

   public SuspendingContinuation3(CallOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this continuation as being resumed, not newly created.
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
