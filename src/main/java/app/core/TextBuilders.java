package app.core;

public final class TextBuilders {
  private TextBuilders() {
  }

  /** a, first count, b, second count, c. */
  public static StringBuilder twoCounts(int first, int second, String a, String b, String c) {
    return new StringBuilder(a).append(first).append(b).append(second).append(c);
  }
}
