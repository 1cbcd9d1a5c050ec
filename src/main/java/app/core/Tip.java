/*
 * Immutable value with one int id, set once by the constructor.
 */
package app.core;

public final class Tip {
    public final int id;

    public Tip(int id) {
        this.id = id;
    }
}
