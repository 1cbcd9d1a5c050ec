/*
 * A value pair of family and variant, whose equality and hash cover both fields, with a companion
 * that parses a stored "family:variant" id.
 */
package dralalio.launcher.text;

/** A downloadable font: family and variant name. */
public final class RemoteFont {
    public final String family;
    public final String variant;

    public static final Companion Companion = new Companion();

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
        // Combines both fields in the same way equals compares them, so equal fonts always hash
        // alike.
        return this.family.hashCode() * 31 + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return "RemoteFont(family=" + this.family + ", variant=" + this.variant + ")";
    }

    public static final class Companion {
        /** The font of a stored id "family:variant", as a kotlin.Result (a failure for a malformed id). */
        public final Object fromId(String id) {
            // Splits at the last colon, so a family may contain colons: "A:B:bold" gives family
            // "A:B" and variant "bold".
            int split = id.lastIndexOf(':');
            // Fails when there is no colon or the family is empty (split of -1 or 0, as in
            // ":bold"), and when the variant is empty ("Sans:").
            if (split <= 0 || split == id.length() - 1) {
                return kotlin.ResultKt.createFailure(new IllegalArgumentException("Unknown remote font " + id));
            }
            // A success is returned as the bare RemoteFont, since kotlin.Result carries success
            // values unboxed.
            return new RemoteFont(id.substring(0, split), id.substring(split + 1));
        }
    }
}
