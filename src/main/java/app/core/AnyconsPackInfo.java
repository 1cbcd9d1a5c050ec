package app.core;

public final class AnyconsPackInfo extends IconPackInfo {
    public AnyconsPackInfo(String name, String packageName) {
        super(name, packageName);
    }
}
