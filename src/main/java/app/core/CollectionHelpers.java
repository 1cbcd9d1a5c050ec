/*
 * Small collection utilities. One takes a size only from real Collections, and another gives
 * read-only list views. Sets are built in two steps: createSetBuilder's ordered set is filled,
 * then buildSet wraps it read-only.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Collection helpers: sizes, fixed lists and set building. */
public final class CollectionHelpers {
  private CollectionHelpers() {
  }

  /**
   * Other Iterables would need a full pass to count, so they get the caller's fallback.
   */
  public static int collectionSizeOrDefault(Iterable items, int fallback) {
    return items instanceof Collection ? ((Collection) items).size() : fallback;
  }

  /**
   * The list is backed by the array, so later writes to items show through it.
   */
  public static List listOf(Object[] items) {
    return Collections.unmodifiableList(Arrays.asList(items));
  }

  public static CollectingSet createSetBuilder() {
    return new CollectingSet();
  }

  /**
   * Wraps the set rather than copying it, so later adds to the builder still appear.
   */
  public static Set buildSet(CollectingSet builder) {
    return Collections.unmodifiableSet(builder);
  }

  public static void throwCountOverflow() {
    throw new ArithmeticException("Count overflow has happened.");
  }
}
