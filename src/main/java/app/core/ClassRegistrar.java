/*
 * Registers TargetHolder at class-load time as four nested bindings around IntBox(1), wrapped at
 * indices 2, 3 and 4. accept always throws an error built from its target.
 */
package app.core;

import java.util.function.BiConsumer;

public final class ClassRegistrar implements BiConsumer {
   public static final ClassRegistrar INSTANCE = new ClassRegistrar();

   static {
      Class<TargetHolder> innerType = TargetHolder.class;
      Class<TargetHolder> middleType = TargetHolder.class;
      Class<TargetHolder> outerType = TargetHolder.class;
      Registry.register(Registry.bind(TargetHolder.class, Registry.withIndex(Registry.bind(outerType, Registry.withIndex(Registry.bind(middleType, Registry.withIndex(Registry.bind(innerType, new IntBox(1)), 2)), 3)), 4)));
   }

   @Override
   public void accept(Object target, Object holder) {
      throw ErrorFactory.newError(target);
   }
}
