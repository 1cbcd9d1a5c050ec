/*
 * Singleton processor whose process ignores its input and returns null.
 */
package app.core;

public final class NullProcessor extends BaseProcessor {
   public static final NullProcessor INSTANCE = new NullProcessor();

   @Override
   public final Object process(Input input) {
      return null;
   }
}
