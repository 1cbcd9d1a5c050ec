package app.core;

import kotlin.jvm.functions.Function0;

/** A no-argument value factory (Kotlin's Function0). */
public interface ValueSupplier extends Function0<Object> {
}
