/*
 * Wraps one int colour. toString prints it in lowercase hex without leading zeros, so 0x00FF0000
 * shows as #ff0000.
 */
package app.core;

/** A theme's accent colour. */
public final class ThemeColor {
    public final int color;

    public ThemeColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "ThemeColor(color=#" + Integer.toHexString(this.color) + ")";
    }
}
