package app.core;

/** A reference to a class, compared by the class it names. */
public final class ClassRef {
    public final Class<?> type;

    private ClassRef(Class<?> type) {
        this.type = type;
    }

    public static ClassRef of(Class<?> type) {
        return new ClassRef(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}
