/*
 * Where the clock sits horizontally: start, center or end.
 */
package dralalio.launcher.ataglance.clock;

public enum HorizontalClockAlignment {
    START,
    CENTER,
    END
}
