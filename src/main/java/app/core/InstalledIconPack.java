package app.core;

public final class InstalledIconPack extends IconPackInfo {
    public InstalledIconPack(String name, String packageName) {
        super(name, packageName);
    }
}
