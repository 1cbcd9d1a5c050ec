/*
 * Immutable icon model for a single letter drawn with background and foreground colors, with
 * value-based equality. equals and hashCode both cover all three fields, and toString renders the
 * colors through ColorValue.format rather than as raw longs.
 */
package app.core;

public final class Monogram implements IconModel {
    public final Character letter;
    public final long backgroundColor;
    public final long foregroundColor;

    public Monogram(Character letter, long backgroundColor, long foregroundColor) {
        this.letter = letter;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Monogram o)) return false;
        // The letter may be null, as hashCode allows. The colors are compared with
        // LongValues.equal.
        if (!ObjectsUtil.areEqual(letter, o.letter)) return false;
        int stability = ColorValue.stability;
        return LongValues.equal(backgroundColor, o.backgroundColor) && LongValues.equal(foregroundColor, o.foregroundColor);
    }

    @Override
    public int hashCode() {
        // A null letter contributes 0; otherwise its hash is multiplied by 31 before
        // HashHelpers.combineLong mixes in the background color.
        int letterHash = letter == null ? 0 : letter.hashCode() * 31;
        int stability = ColorValue.stability;
        return Long.hashCode(foregroundColor) + HashHelpers.combineLong(letterHash, backgroundColor, 31);
    }

    @Override
    public String toString() {
        String backgroundText = ColorValue.format(backgroundColor);
        String foregroundText = ColorValue.format(foregroundColor);
        StringBuilder builder = new StringBuilder().append("Monogram(letter=").append(letter).append(", backgroundColor=").append(backgroundText).append(", foregroundColor=");
        return StringHelpers.appendAndBuild(builder, foregroundText, ")");
    }
}
