package app.core;

public final class FormatArg {
    public final CharSequence text;
    public final ArgKind kind;

    public FormatArg(CharSequence text, ArgKind kind) {
        this.text = text;
        this.kind = kind;
    }
}
