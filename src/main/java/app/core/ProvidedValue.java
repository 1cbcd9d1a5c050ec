package app.core;

/** The value a SingletonSupplier hands out. */
public final class ProvidedValue implements Payload {
}
