/*
 * Shared InstanceProvider whose get returns the ValueHolder's value cast to ProvidedValue; the
 * holder is built around a new ProvidedValue.
 */
package app.core;

public final class SingletonSupplier implements InstanceProvider {

    public final ValueHolder supplier = new ValueHolder(new ProvidedValue());

    public SingletonSupplier() {
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.supplier.value;
    }

    public static final SingletonSupplier instance = new SingletonSupplier();
}
