package app.core;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/** Writes a message payload; kind 1 puts an At-a-Glance configuration's style UUID. */
public final class PayloadLambda implements Function1 {
  public final int kind;
  public final Object value;

  public PayloadLambda(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Object invoke(Object message) {
    ((Bundle) message).putString("style_uuid", ((AtAGlanceConfiguration) this.value).styleUuid);
    return kotlin.Unit.INSTANCE;
  }
}
