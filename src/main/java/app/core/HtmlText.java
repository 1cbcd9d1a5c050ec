package app.core;

import android.text.Html;
import android.text.Spanned;

/** Text from resources made ready to show: markup in a plain string is rendered. */
public final class HtmlText {
    private HtmlText() {
    }

    public static CharSequence format(CharSequence text) {
        if (text instanceof Spanned) {
            return text;
        }
        return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
    }
}
