package app.core;

import java.lang.ref.WeakReference;

public final class CachedValueNode extends ContinuationBase {
   public boolean pendingFlag;
   public int computed;
   public WeakReference ownerRef;
   public Object pendingValue;
   public int flags;
   public final WeatherRepository flow;

   public CachedValueNode(WeatherRepository flow, ContinuationBase completion) {
      super(completion);
      this.flow = flow;
   }

   /**
    * Stores the result and sets the top bit of flags, then re-enters refreshIfStale with this
    * node.
    */
   @Override
   public final Object unSafeInvoke(Object result) {
      this.pendingValue = result;
      this.flags |= Integer.MIN_VALUE;
      return this.flow.refreshIfStale(null, false, this);
   }
}
