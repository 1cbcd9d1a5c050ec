package app.core;

import android.text.SpannableString;

/** A format argument with the style it is shown in. */
public final class StyledArg {
    public final CharSequence text;
    public final EmphasisStyle style;

    public StyledArg(CharSequence text, EmphasisStyle style) {
        this.text = text;
        this.style = style;
    }

    public final CharSequence apply() {
        SpannableString styled = new SpannableString(this.text);
        styled.setSpan(this.style.span(), 0, styled.length(), 17);
        return styled;
    }
}
