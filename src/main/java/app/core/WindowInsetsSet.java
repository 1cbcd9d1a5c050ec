/*
 * Holds two InsetsSource objects, one named for navigation bars and one for the display cutout.
 */
package app.core;

public final class WindowInsetsSet {
    public final InsetsSource navigationBars = new InsetsSource("navigationBars");
    public final InsetsSource displayCutout = new InsetsSource("displayCutout");
}
