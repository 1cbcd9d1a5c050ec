/*
 * Holds a fixed width, height, extras map and fallback callback for a result. On resolve, it reads
 * the current state from its source and passes one result to the onFailure callback. When the
 * checker is enabled and the loaded state carries error info, the error's result is passed.
 * Otherwise the state's normal result is passed.
 */
package app.core;

import java.util.Map;

public final class ResultHandler implements ResultLike {
   public final int width;
   public final int height;
   public final Map extras;
   public final Callback fallback;
   public final FailureChecker checker;
   public final ResultSource source;
   public final Callback onFailure;

   public ResultHandler(int width, int height, Map extras, Callback fallback, FailureChecker checker, ResultSource source, Callback onFailure) {
      this.width = width;
      this.height = height;
      this.extras = extras;
      this.fallback = fallback;
      this.checker = checker;
      this.source = source;
      this.onFailure = onFailure;
   }

   @Override
   public final Map getExtras() {
      return this.extras;
   }

   @Override
   public final void resolve() {
      // Reads source.value at call time, so each resolve sees the latest state rather than one
      // captured at construction.
      ResultState state = this.source.value;
      boolean enabled = this.checker.isEnabled();
      Callback callback = this.onFailure;
      // The error branch runs only when the checker is enabled and errorInfo is present; it
      // returns early so only one result is delivered.
      if (enabled) {
         // The payload is cast to LoadedState, so any other payload type throws ClassCastException
         // here.
         ErrorInfo errorInfo = ((LoadedState)state.state.payload).errorInfo;
         if (errorInfo != null) {
            callback.invoke(errorInfo.result);
            return;
         }
      }

      // With the checker disabled or no error info, the normal result goes to the same onFailure
      // callback, so that callback receives both kinds of result.
      callback.invoke(((LoadedState)state.state.payload).result);
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final Callback getFallback() {
      return this.fallback;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }
}
