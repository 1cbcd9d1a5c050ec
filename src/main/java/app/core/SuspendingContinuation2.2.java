package app.core;

public final class SuspendingContinuation2 extends BaseContinuation {
   public Object result;
   public boolean savedFlag;
   public int resultState;
   public final SuspendOwner owner;

   public SuspendingContinuation2(SuspendOwner owner, BaseContinuation completion) {
      this.owner = owner;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags this as a resumed call. The result must be stored before owner.execute
      // is re-entered.
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.execute((Object)null, false, this);
   }
}
