/*
 * Orders two dp values with Float.compare, so -0 sorts before 0 and NaN sorts highest.
 */
package app.core;

public final class DpValues {
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
