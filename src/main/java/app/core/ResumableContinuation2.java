/*
 * Continuation that, on resumption, stores the result, sets the sign bit of label and calls the
 * owner's invoke again with a null first argument and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
   public int label;
   public Object result;
   public SpilledLocal spilled;
   public final CoroutineOwner outer;

   public ResumableContinuation2(CoroutineOwner $outer, Continuation $completion) {
      super($completion);
      this.outer = $outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.invoke((Object)null, this);
   }
}
