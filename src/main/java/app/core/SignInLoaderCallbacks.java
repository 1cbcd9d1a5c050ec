/*
 * Loader callbacks for the sign-in hub activity. The loader is built from the activity and the
 * shared sign-in scope set. When loading finishes, the activity returns its stored result and
 * closes.
 */
package app.core;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;

public final class SignInLoaderCallbacks implements LoaderManager.LoaderCallbacks {
   public final SignInHubActivity activity;

   public SignInLoaderCallbacks(SignInHubActivity activity) {
      this.activity = activity;
   }

   @Override
   public final BaseLoader onCreateLoader(int id, Bundle args) {
      SignInHubActivity activity = this.activity;
      Set scopes = SignInScopes.scopes;
      // Empty block: only synchronizes on the shared set before it is handed over.
      synchronized(scopes) {}
      return new SignInAccountLoader(activity, scopes);
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      SignInHubActivity activity = this.activity;
      activity.setResult(activity.resultCode, activity.resultData);
      activity.finish();
   }

   @Override
   public final void onLoaderReset(Loader loader) {}
}
