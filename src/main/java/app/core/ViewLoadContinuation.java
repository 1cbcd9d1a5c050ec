/*
 * Continuation for a suspending loadView on a ViewLoader. It holds the resumed result, a state
 * word and fields for a PvException, Context, tag, ViewCallback and View.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import android.view.View;

import dralalio.launcher.util.exception.PvException;

public final class ViewLoadContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public PvException error;
   public Context context;
   public String tag;
   public ViewCallback callback;
   public View view;
   public final ViewLoader loader;

   public ViewLoadContinuation(ViewLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      this.state |= Integer.MIN_VALUE;
      // loadView is called again with null arguments and this continuation. Its return value,
      // including a suspension marker, goes back unchanged rather than wrapped.
      return this.loader.loadView(null, null, null, null, this);
   }
}
