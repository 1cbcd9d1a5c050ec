package app.core;

/** An icon pack the user can pick: its name and the package that holds it. */
public class IconPackInfo {
    public final String name;
    public final String packageName;

    public IconPackInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
