package app.core;

public final class ClassRegistrar implements FieldSetter {
   public static final ClassRegistrar INSTANCE = new ClassRegistrar();

   static {
      Class<TargetHolder> innerType = TargetHolder.class;
      Class<TargetHolder> middleType = TargetHolder.class;
      Class<TargetHolder> outerType = TargetHolder.class;
      ReflectionUtils.register(ReflectionUtils.bind(TargetHolder.class, ReflectionUtils.withIndex(ReflectionUtils.bind(outerType, ReflectionUtils.withIndex(ReflectionUtils.bind(middleType, ReflectionUtils.withIndex(ReflectionUtils.bind(innerType, new IntBox(1)), 2)), 3)), 4)));
   }

   /**
    * Always throws; this setter never assigns a value.
    */
   @Override
   public void put(Object target, Object holder) {
      throw ExceptionFactory.create(target);
   }
}
