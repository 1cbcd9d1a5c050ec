package app.core;

/** An app's label in its normalized form (as stored in normalized_label), used for matching. */
public final class PackageType {
    public final String value;

    public PackageType(String value) {
        this.value = value;
    }
}
