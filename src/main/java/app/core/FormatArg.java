package app.core;

/** A format argument with its kind, or the style it is shown in. */
public final class FormatArg {
    public final CharSequence text;
    public final ArgKind kind;
    public final EmphasisStyle style;

    public FormatArg(CharSequence text, ArgKind kind) {
        this.text = text;
        this.kind = kind;
        this.style = null;
    }

    public FormatArg(CharSequence text, EmphasisStyle style) {
        this.text = text;
        this.kind = null;
        this.style = style;
    }
}
