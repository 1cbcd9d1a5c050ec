/*
 * Orders app items by usage count, highest first, then by name ascending; for example, usage 5
 * sorts before 3.
 */
package app.core;

import java.util.Comparator;

/** Item order; kind 15: most used first, then by name. */
public final class ComparatorLambda implements Comparator<Object> {
  public final int kind;

  public ComparatorLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object a, Object b) {
    AppItem x = (AppItem) a;
    AppItem y = (AppItem) b;
    int byUsage = Integer.compare(y.usageCount, x.usageCount);
    // String.valueOf turns a null name into the text "null", which then sorts like any other name.
    return byUsage != 0 ? byUsage : String.valueOf(x.name).compareTo(String.valueOf(y.name));
  }
}
