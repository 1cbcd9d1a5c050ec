/*
 * Holds one shared DefaultRandom under two names that point to the same object.
 */
package app.core;

public final class RandomSource {
  public static final DefaultRandom DEFAULT = new DefaultRandom();
  public static final DefaultRandom defaultRandom = DEFAULT;

  private RandomSource() {
  }
}
