/*
 * Static helpers that copy an iterable or list into a new collection and then trim, extend, sort
 * or join it; none of them writes to the collection it is given. toList and sortedWith both build
 * their copies through toMutableList, and every list result is a fresh ArrayList.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Plain list and set helpers over iterables. */
public final class IterableHelpers {
  private IterableHelpers() {
  }

  /**
   * Insertion order is kept and repeats after the first are dropped, so [b, a, b] gives {b, a}.
   */
  public static Set toSet(Iterable items) {
    LinkedHashSet set = new LinkedHashSet();
    for (Object item : items) {
      set.add(item);
    }
    return set;
  }

  public static ArrayList toList(Iterable items) {
    return toMutableList(items);
  }

  public static ArrayList toMutableList(Iterable items) {
    ArrayList list = new ArrayList();
    for (Object item : items) {
      list.add(item);
    }
    return list;
  }

  /**
   * A count above the size is clamped, so take([x, y], 5) gives [x, y]; a negative count makes
   * subList throw. The copy means the result shares no storage with items.
   */
  public static List take(List items, int count) {
    return new ArrayList(items.subList(0, Math.min(count, items.size())));
  }

  /**
   * An empty list throws NoSuchElementException instead of returning null.
   */
  public static Object first(List items) {
    if (items.isEmpty()) {
      throw new java.util.NoSuchElementException("List is empty.");
    }
    return items.get(0);
  }

  public static ArrayList plus(Collection items, Object element) {
    ArrayList list = new ArrayList(items);
    list.add(element);
    return list;
  }

  public static List sortedWith(Iterable items, Comparator comparator) {
    ArrayList list = toMutableList(items);
    list.sort(comparator);
    return list;
  }

  /** Joins the items, each turned to text by transform, after prefix; postfix null adds nothing. */
  public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int defaults) {
    // The prefix is always written, so empty items give just prefix plus postfix. Items [1, 2]
    // with separator ", ", prefix "[", postfix "]" and a null transform give "[1, 2]".
    StringBuilder out = new StringBuilder(prefix);
    boolean first = true;
    for (Object item : items) {
      // The separator goes before every item except the first, so it never trails.
      if (!first) {
        out.append(separator);
      }
      first = false;
      out.append(transform != null ? transform.invoke(item) : String.valueOf(item));
    }
    if (postfix != null) {
      out.append(postfix);
    }
    return out.toString();
  }
}
