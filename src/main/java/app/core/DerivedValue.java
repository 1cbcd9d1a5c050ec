package app.core;

/** A state computed from other states each time it is read. */
public final class DerivedValue extends ObservableValue<Object> {
    public final Provider calculation;

    public DerivedValue(Provider calculation) {
        super(null);
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return this.calculation.get();
    }
}
