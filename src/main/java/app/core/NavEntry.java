/*
 * Wraps one NavConfig, which gives a navigation destination's title and route.
 */
package app.core;

public final class NavEntry {
    public final NavConfig config;

    public NavEntry(NavConfig config) {
        this.config = config;
    }
}
