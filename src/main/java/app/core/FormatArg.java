package app.core;

/** A format argument and the style it is shown in. */
public final class FormatArg {
    public final CharSequence text;
    public final EmphasisStyle style;

    public FormatArg(CharSequence text, EmphasisStyle style) {
        this.text = text;
        this.style = style;
    }
}
