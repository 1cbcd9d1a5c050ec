package app.core;

public final class OwnerContinuation extends ContinuationBase {
   public int state;
   public Object result;
   public final ResultProducer owner;

   public OwnerContinuation(ResultProducer owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.owner.produce(null, null, this);
      // The suspension marker passes through unchanged; any other outcome is wrapped in Result2.
      return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
   }
}
