/*
 * Holds two float values, first and second, fixed at construction.
 */
package app.core;

public final class Preset {
    public final float first;
    public final float second;

    public Preset(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
