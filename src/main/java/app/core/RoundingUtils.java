/*
 * Rounds a float to an int with Math.round, which sends 2.5 to 3 and -2.5 to -2.
 */
package app.core;

public final class RoundingUtils {
    public static int roundFloat(float value) {
        return Math.round(value);
    }
}
