/*
 * Kotlin function-reference singleton for a select clause's register step. With a positive
 * timeout, it schedules a Resumer on the select's handle after that delay. Otherwise it completes
 * the select at once by storing Unit in its result slot. Either way it returns Unit.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegisterFunction extends FunctionReferenceImpl implements SuspendTriFunction {
   public static final RegisterFunction INSTANCE;

   public RegisterFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object entryArg, Object selectArg, Object param) {
      SelectEntry entry = (SelectEntry)entryArg;
      SelectState select = (SelectState)selectArg;
      long timeout = entry.timeout;
      UnitValue unit = UnitValue.INSTANCE;
      // A zero or negative timeout stores Unit as the select's result immediately and schedules
      // nothing.
      if (timeout <= 0L) {
         select.resultSlot = unit;
         return unit;
      } else {
         Resumer resumer = new Resumer(15, select, entry);
         Handle handle = select.handle;
         // The value returned by scheduling is kept in select.disposable. For example, a timeout
         // of 500 schedules the resumer 500 delay units later, through the delay support found for
         // the select's handle.
         select.disposable = DelayUtils.forHandle(handle).scheduleOn(timeout, resumer, handle);
         return unit;
      }
   }

   static {
      // Arity 3 matches the three parameters of invoke; the name and signature describe the
      // referenced register function.
      INSTANCE = new RegisterFunction(3, SelectEntry.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
   }
}
