/*
 * IntHolder subclass whose shared INSTANCE holds the value 3 and is built once when the class
 * loads.
 */
package app.core;

public final class FixedValue extends IntHolder {

    public static final FixedValue INSTANCE;
    
    static {
        INSTANCE = new FixedValue(3);
    }

    public FixedValue(final int value) {
        super(value);
    }
}
