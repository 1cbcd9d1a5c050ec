package app.core;

import java.util.Set;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Loads the signed-in account for the scopes; sign-in is refused, so it delivers none. */
public final class SignInAccountLoader extends BaseLoader {
    public final Set scopes;

    public SignInAccountLoader(SignInHubActivity activity, Set scopes) {
        super(activity);
        this.scopes = scopes;
    }

    @Override
    protected final void onStartLoading() {
        deliverResult(null);
    }
}
