/*
 * Recovers a catching task asynchronously: recover passes the caught throwable to the fallback
 * held as input and returns the PendingResult it yields, and setResult completes this task by
 * handing that pending result to setFuture.
 */
package app.core;

public final class AsyncCatchingTask extends AbstractCatchingTask {
  @Override
  public final Object recover(Object input, Throwable throwable) {
    AsyncFallback function = (AsyncFallback) input;
    PendingResult result = function.apply(throwable);
    RewardTextFactory.checkNotNull(result,
        "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
        function);
    return result;
  }

  @Override
  public final void setResult(Object result) {
    setFuture((PendingResult) result);
  }

  public AsyncCatchingTask(PendingResult root, Class type, Object function) {
    super(root, type, function);
  }
}
