package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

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
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), 17);
        return styled;
    }
}
