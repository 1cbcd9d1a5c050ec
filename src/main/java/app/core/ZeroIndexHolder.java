/*
 * Holds one mutable int index, set by the constructor.
 */
package app.core;

public final class ZeroIndexHolder {
    public int index;

    public ZeroIndexHolder(int index) {
        this.index = index;
    }
}
