/*
 * Base for a dialog-like screen layer shown inside the host's content container. The constructor
 * takes the inflater, container, input method manager and two child task scopes from the app
 * context, and takes the coroutine scope and resources from the dependencies. dismissCurrent takes
 * the layer off the screen stack, passes the stack's mode on to the new top layer, cancels the
 * secondary scope and launches a delayed task on the primary scope. Escape and onEvent both close
 * the dialog through DialogScopes.closeDialog.
 */
package app.core;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class DialogViewBase implements ScreenLayer {
   public final AppContextProvider host;
   public final CoroutineScope scope;
   public final AppContextProvider appContext;
   public final DialogParams state;
   public final ResourceProvider resources;
   public final ViewGroup container;
   public final InputMethodManager inputMethodManager;
   public final TaskScope primaryScope;
   public final TaskScope secondaryScope;
   public final LayoutInflater layoutInflater;

   public DialogViewBase(AppContextProvider appContext, DialogParams state, DialogDependencies dependencies) {
      this.state = state;
      this.appContext = appContext;
      this.layoutInflater = appContext.getLayoutInflater();
      this.host = appContext;
      // Keeping two separate child scopes lets dismissCurrent cancel the secondary one while the
      // primary one still runs the delayed task.
      this.primaryScope = Scopes.child(Lifecycles.scopeOf(appContext));
      this.secondaryScope = Scopes.child(Lifecycles.scopeOf(appContext));
      this.container = appContext.contentContainer();
      this.scope = dependencies.scope;
      this.resources = dependencies.resources;
      this.inputMethodManager = (InputMethodManager)appContext.inputMethodService.getValue();
   }

   public void dismissCurrent() {
      ScreenStack stack = this.appContext.screenStack();
      if(stack != null) {
         ScreenLayer previousTop = stack.top();
         stack.layers.remove(this);
         ScreenLayer newTop = stack.top();
         // The mode is handed over only when the removal changed the top layer and the stack mode
         // is not 0: the old top drops back to mode 0 and the new top gets the stack mode.
         if(newTop != previousTop) {
            int mode = stack.mode;
            ScreenMode.Companion.getClass();
            if(mode != 0) {
               previousTop.applyMode(0);
               newTop.applyMode(stack.mode);
            }
         }
      }

      Jobs.cancel(this.secondaryScope, null);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      long delay = Durations.of(60, TimeUnitKind.SECONDS);
      TaskScope launchScope = this.primaryScope;
      // The task receives the sixty-second delay and the same primary scope it is launched in.
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedTask(2, delay, null, launchScope));
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // 111 is KeyEvent.KEYCODE_ESCAPE
      if(keyCode == 111) {
         DialogParams currentState = this.state;
         // Status 3 is recorded before the dialog closes, and returning true consumes the key.
         currentState.updateStatus(3, null);
         DialogScopes.closeDialog(this.scope, currentState, true, null, 4);
         return true;
      } else {
         return false;
      }
   }

   public void onEvent(DialogEvent event) {
      this.hideKeyboard();
   }

   public final void hideKeyboard() {
      // Closes the dialog with false where the Escape path passes true.
      DialogScopes.closeDialog(this.scope, this.state, false, null, 4);
   }

   public final View inflateInto(int layoutId, ViewGroup frame) {
      View view = this.layoutInflater.inflate(layoutId, frame, false);
      frame.addView(view);
      return view;
   }
}
