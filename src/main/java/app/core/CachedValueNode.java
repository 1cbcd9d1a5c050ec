/*
 * Holds the suspended state of WeatherRepository.refreshIfStale as a Kotlin coroutine
 * continuation; on resumption invokeSuspend stores the result and calls refreshIfStale again with
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.lang.ref.WeakReference;

public final class CachedValueNode extends ContinuationImpl {
   public boolean pendingFlag;
   public int computed;
   public WeakReference ownerRef;
   public Object pendingValue;
   public int flags;
   public final WeatherRepository flow;

   public CachedValueNode(WeatherRepository flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingValue = result;
      // Sets the sign bit and keeps every other flag bit as it was.
      this.flags |= Integer.MIN_VALUE;
      return this.flow.refreshIfStale(null, false, this);
   }
}
