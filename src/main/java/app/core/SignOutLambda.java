/*
 * Three-argument callback whose invoke ignores its dialog, button and continuation arguments and
 * calls signOut on the account service.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 1: signs the account out. */
public final class SignOutLambda implements Function3 {
    public final AccountService service;
    public final int kind;

    /**
     * The continuation argument is not stored.
     */
    public SignOutLambda(AccountService service, Object continuation, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        this.service.signOut();
        return Unit.INSTANCE;
    }
}
