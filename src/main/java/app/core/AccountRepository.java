package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The account: signs in through the account server, off the main thread. */
public final class AccountRepository {
    public final RequestHandler handler;

    public AccountRepository(RequestHandler handler) {
        this.handler = handler;
    }

    /** Suspends until the server answers; gives the AuthenticationResponse or throws. */
    public Object authenticate(AuthRequest request, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new AuthResponseSuspendLambda(this, request, null), continuation);
    }
}
