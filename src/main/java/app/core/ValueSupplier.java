package app.core;

public interface ValueSupplier {
    Object get();
}
