/*
 * A Kotlin one-argument function that always throws IndexOutOfBoundsException, with the argument
 * given to invoke in its message.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Throws for an index the collection doesn't hold. */
public final class IndexErrorLambda implements Function1 {
  public final int index;
  public final int kind;

  public IndexErrorLambda(int index, int kind) {
    this.index = index;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object index) {
    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
  }
}
