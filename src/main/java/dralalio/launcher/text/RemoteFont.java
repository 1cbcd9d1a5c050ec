package dralalio.launcher.text;

/** A downloadable font: family and variant name. */
public final class RemoteFont {
    public final String family;
    public final String variant;

    public RemoteFont(String family, String variant) {
        this.family = family;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteFont && this.family.equals(((RemoteFont) other).family) && this.variant.equals(((RemoteFont) other).variant);
    }

    @Override
    public int hashCode() {
        return this.family.hashCode() * 31 + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return "RemoteFont(family=" + this.family + ", variant=" + this.variant + ")";
    }
}
