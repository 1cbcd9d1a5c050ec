/*
 * A field writer that registers a FieldTarget binding when the class is first loaded.
 */
package app.core;

import java.util.function.BiConsumer;

public final class ThrowingFieldWriter implements BiConsumer {
   public static final ThrowingFieldWriter INSTANCE = new ThrowingFieldWriter();

   static {
      Class<FieldTarget> targetClass = FieldTarget.class;
      Registry.register(Registry.bind(FieldTarget.class,
              Registry.withIndex(Registry.bind(targetClass, new IntBox(1)), 2)));
   }

   @Override
   public void accept(Object target, Object value) {
      // Every write fails with an error built from the target.
      throw ErrorFactory.newError(target);
   }
}
