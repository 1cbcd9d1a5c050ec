package app.core;

/** Reads a stored normalized label. */
public final class PackageTypeParser {
    private PackageTypeParser() {
    }

    public static PackageType parse(String value) {
        return value != null ? new PackageType(value) : null;
    }
}
