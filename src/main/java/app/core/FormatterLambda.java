/*
 * Formats an AppItem as its name, a colon and its usage count: Mail with 3 gives "Mail: 3".
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Item text; kind 17: "name: usage". */
public final class FormatterLambda implements Function1 {
  public final int kind;

  public FormatterLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object item) {
    AppItem app = (AppItem) item;
    return app.name + ": " + app.usageCount;
  }
}
