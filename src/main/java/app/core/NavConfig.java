package app.core;

/** A navigation destination: its title and route; the other arguments are defaults (mask). */
public final class NavConfig {
    public final String title;
    public final String route;

    public NavConfig(int id, String title, String route, long createdAt, int flags, int defaults) {
        this.title = title;
        this.route = route;
    }
}
