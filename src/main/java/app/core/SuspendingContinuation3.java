package app.core;

public final class SuspendingContinuation3 extends BaseContinuation {
   public int label;
   public Object result;
   public final CallOwner owner;

   public SuspendingContinuation3(CallOwner owner, BaseContinuation completion) {
      this.owner = owner;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags a resumption. The result is stored before owner.await runs.
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
