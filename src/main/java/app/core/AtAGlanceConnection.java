package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** The connection to the At-a-Glance provider: each message is written by a payload function. */
public final class AtAGlanceConnection implements AtAGlanceChannel {
  public final ArrayList<Object> sent = new ArrayList<>();

  public void send(Function1 payload) {
    android.os.Bundle message = new android.os.Bundle();
    payload.invoke(message);
    this.sent.add(message);
  }
}
