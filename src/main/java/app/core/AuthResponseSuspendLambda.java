package app.core;

import dralalio.launcher.backend.account.model.AuthenticationResponse;

public final class AuthResponseSuspendLambda extends SuspendLambdaBase implements Function2 {
   public final AuthRequest request;
   public final AccountRepository accountRepository;

   public AuthResponseSuspendLambda(AccountRepository accountRepository, AuthRequest request, Continuation completion) {
      super(2, completion);
      this.accountRepository = accountRepository;
      this.request = request;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new AuthResponseSuspendLambda(this.accountRepository, this.request, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope2 scope = (CoroutineScope2) p1;
      // The scope is cast but not used further. A new instance is created and run, rather than
      // this one.
      return ((AuthResponseSuspendLambda) this.create((Continuation) p2, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The incoming result is checked before the request is sent.
      ResultChecker.checkResult(result);
      RequestHandler handler = this.accountRepository.handler;
      // The responses are decoded with the AuthenticationResponse serializer, wrapped together
      // with tag 18.
      TaggedHolder serializer = new TaggedHolder(18, AuthenticationResponse.Companion.serializer());
      return RequestHandler.execute(handler, this.request, serializer);
   }
}
