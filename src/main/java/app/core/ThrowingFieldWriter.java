package app.core;

public final class ThrowingFieldWriter implements FieldSetter {
   public static final ThrowingFieldWriter INSTANCE = new ThrowingFieldWriter();

   static {
      Class<FieldTarget> targetClass = FieldTarget.class;
      Registry.register(Registry.bind(FieldTarget.class,
              Registry.withIndex(Registry.bind(targetClass, new ValueTag(1)), 2)));
   }

   @Override
   public void set(Object target, Object value) {
      // Every write fails: set always throws the error built from target, and value is ignored.
      throw ErrorFactory.newError(target);
   }
}
