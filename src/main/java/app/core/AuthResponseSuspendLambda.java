/*
 * Runs one authentication request as a coroutine body. invoke takes the scope and a continuation,
 * builds a fresh copy bound to that continuation, and resumes it. invokeSuspend then passes the
 * stored request to the repository's RequestHandler, together with a serializer for
 * AuthenticationResponse, and returns whatever execute returns.
 */
package app.core;

import dralalio.launcher.backend.account.model.AuthenticationResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AuthResponseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AuthRequest request;
   public final AccountRepository accountRepository;

   public AuthResponseSuspendLambda(AccountRepository accountRepository, AuthRequest request, Continuation completion) {
      // Arity 2 matches the two arguments that invoke receives: the scope and the continuation.
      super(2, completion);
      this.accountRepository = accountRepository;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets its own instance sharing the repository and request; the value argument is
      // not used.
      return new AuthResponseSuspendLambda(this.accountRepository, this.request, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      return ((AuthResponseSuspendLambda) this.create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resumed result is a failure, this throws before any request is sent.
      ResultKt.throwOnFailure(result);
      RequestHandler handler = this.accountRepository.handler;
      TaggedHolder serializer = new TaggedHolder(18, AuthenticationResponse.Companion.serializer());
      return RequestHandler.execute(handler, this.request, serializer);
   }
}
