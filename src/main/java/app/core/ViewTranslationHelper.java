/*
 * Singleton that puts the shared AppTranslationCallback on a view, or clears a view's translation
 * callback, through Android's view translation API.
 */
package app.core;

import android.view.View;

public final class ViewTranslationHelper {

   public static final ViewTranslationHelper INSTANCE;

   static {
      ViewTranslationHelper instance = new ViewTranslationHelper();
      INSTANCE = instance;
   }

   public final void setTranslationCallback(View view) {
      view.setViewTranslationCallback(AppTranslationCallback.INSTANCE);
   }

   public final void clearTranslationCallback(View view) {
      view.clearViewTranslationCallback();
   }
}
