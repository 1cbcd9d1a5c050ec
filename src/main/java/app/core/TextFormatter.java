/*
 * Each argument's text is wrapped in the span its style gives. The resource's positional
 * placeholders are then turned into TextUtils template markers and expanded with the styled texts,
 * which keeps the spans.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

/** Settings-screen dependency the screens keep but do not read; formats a string resource with styled arguments. */
public final class TextFormatter {
    public static CharSequence format(Context context, int res, FormatArg[] args) {
        CharSequence[] styled = new CharSequence[args.length];
        for (int i = 0; i < args.length; i++) {
            SpannableString text = new SpannableString(args[i].text);
            text.setSpan(args[i].style.span(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styled[i] = text;
        }
        // Only %1$s to %3$s are mapped, so a %4$s stays literal text; a marker with no matching
        // argument makes expandTemplate throw.
        String template = context.getString(res).replace("%1$s", "^1").replace("%2$s", "^2").replace("%3$s", "^3");
        return new SpannableStringBuilder(TextUtils.expandTemplate(template, styled));
    }
}
