package app.core;

import kotlin.jvm.functions.Function1;

public interface ItemCallback extends Function1 {}
