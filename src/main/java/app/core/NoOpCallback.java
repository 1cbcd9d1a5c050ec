/*
 * Shared Runnable whose run does nothing, reached through INSTANCE.
 */
package app.core;

public final class NoOpCallback implements Runnable {
   public static final NoOpCallback INSTANCE = new NoOpCallback();

   @Override
   public final void run() {}
}
