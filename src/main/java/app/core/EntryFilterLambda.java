package app.core;

import kotlin.jvm.functions.Function1;

/** Entry filter; kind 13 keeps the entries that have a shortcut id. */
public final class EntryFilterLambda implements Function1 {
  public final int kind;

  public EntryFilterLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object entry) {
    String id = ((NscEntry) entry).shortcutId();
    return id != null && !id.isEmpty();
  }
}
