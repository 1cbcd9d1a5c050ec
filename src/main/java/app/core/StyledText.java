/*
 * Fills string resources that use TextUtils.expandTemplate placeholders (^1, ^2, …) with arguments
 * turned into CharSequence, so spans on arguments survive in the result. format takes plain
 * values, and formatStyled first wraps each StyledArg in its own span.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

/** Formats string resources whose arguments keep their styling. */
public final class StyledText {
    private StyledText() {
    }

    public static CharSequence format(Context context, int res, Object... args) {
        // The resource is read with getText, not getString, so styling in the template itself is
        // kept too.
        return TextUtils.expandTemplate(context.getText(res), toTexts(args));
    }

    public static CharSequence formatStyled(Context context, int res, StyledArg[] args) {
        CharSequence[] texts = new CharSequence[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument gets a span over its whole length before expansion, so the style marks
            // exactly the inserted text.
            texts[i] = args[i].apply();
        }
        return TextUtils.expandTemplate(context.getText(res), texts);
    }

    private static CharSequence[] toTexts(Object[] args) {
        CharSequence[] texts = new CharSequence[args.length];
        for (int i = 0; i < args.length; i++) {
            // A CharSequence passes as is and keeps its spans; anything else goes through
            // String.valueOf, so 42 becomes "42" and null becomes "null".
            texts[i] = args[i] instanceof CharSequence ? (CharSequence) args[i] : String.valueOf(args[i]);
        }
        return texts;
    }
}
