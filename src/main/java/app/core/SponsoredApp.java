/*
 * An immutable pair of an app's display name and its package name.
 */
package app.core;

public final class SponsoredApp {
    public final String name;
    public final String packageName;

    public SponsoredApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
