/*
 * Three screen targets, each with a fixed string value that getValue returns.
 */
package app.core;

public enum ScreenTarget implements Labeled {
   HOME_SCREEN("home_screen"),
   LOCK_SCREEN("lock_screen"),
   BOTH("both");

   public final String value;

   private ScreenTarget(String value) {
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }
}
