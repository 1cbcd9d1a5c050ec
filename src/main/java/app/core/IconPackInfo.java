package app.core;

public final class IconPackInfo {
    public final String packageName;
    public final String name;

    public IconPackInfo(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
