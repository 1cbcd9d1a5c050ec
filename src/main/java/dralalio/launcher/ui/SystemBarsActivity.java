/*
 * A base activity that keeps a flag set for the system bars in step with displayMode. onCreate
 * creates the controller, installs it as the flag set's listener, configures the window and
 * registers an insets listener on the decor view. After that, window focus changes either
 * recompute the flags through updateSystemBars or clear the controller's target.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;

import app.core.AppContextProvider;
import app.core.FlagSet;
import app.core.FlagsProvider;
import app.core.FullscreenHelper;
import app.core.InsetsListener;
import app.core.SystemBarsCompanion;
import app.core.SystemBarsController;
import app.core.SystemBarsDefaults;
import app.core.ViewInsetsHelper;
import app.core.ViewTagStore;
import app.core.ViewTargetHolder;

import java.util.WeakHashMap;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class SystemBarsActivity extends AppContextProvider {
   public static final SystemBarsCompanion Companion = new SystemBarsCompanion();
   public static final long hideDelay;
   public boolean isFullscreen;
   public boolean isInputLocked;
   public boolean isBarsVisible;
   public SystemBarsController systemBarsController;
   public int displayMode;
   public View anchorView;

   // Works out which bar flags to add and which to remove for the current display mode.
   public final void updateSystemBars() {
      // Mode 1 asks for bit 1, and mode 3 drops bit 2. isInputLocked and isBarsVisible are read as
      // the current state of bits 1 and 2, and this method does not change them. Example: mode 1
      // with both false adds 1 | 2 = 3 and removes nothing. Mode 3 with both true adds nothing and
      // removes 3.
      int mode = this.displayMode;
      boolean shouldHide = mode == 1;
      boolean shouldShow = mode != 3;
      int flagsToAdd;
      if (shouldHide && !this.isInputLocked) {
         flagsToAdd = 1;
      } else {
         flagsToAdd = 0;
      }

      if (shouldShow && !this.isBarsVisible) {
         flagsToAdd |= 2;
      }

      int flagsToRemove;
      if (!shouldHide && this.isInputLocked) {
         flagsToRemove = 1;
      } else {
         flagsToRemove = 0;
      }

      if (!shouldShow && this.isBarsVisible) {
         flagsToRemove |= 2;
      }

      if (flagsToAdd != 0) {
         ((FlagSet)this.flagFactory.flags).add(flagsToAdd);
      }

      if (flagsToRemove != 0) {
         ((FlagSet)this.flagFactory.flags).remove(flagsToRemove);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.systemBarsController = new SystemBarsController(this);
      ((FlagSet)this.flagFactory.flags).listener = this.systemBarsController;
      FullscreenHelper.configureWindow(this.getWindow());
      View rootView = this.getWindow().getDecorView();
      InsetsListener insetsListener = new InsetsListener(8, this);
      WeakHashMap tags = ViewTagStore.tags;
      ViewInsetsHelper.setInsetsListener(rootView, insetsListener);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // In mode 1, focus changes are ignored. In any other mode, gaining focus reapplies the flags
      // and losing focus clears the controller's target.
      if (this.displayMode != 1) {
         if (hasFocus) {
            this.updateSystemBars();
         } else {
            ViewTargetHolder controller = this.systemBarsController;
            if (controller != null) {
               controller.setTarget(null);
            }
         }
      }

   }

   static {
      FlagsProvider flags = SystemBarsDefaults.INSTANCE;
      // Four seconds, held as a kotlin Duration value.
      hideDelay = DurationKt.toDuration(4, DurationUnit.SECONDS);
   }
}
