package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

import dralalio.launcher.util.exception.PvException;

/** Messages for failed purchases. */
public final class PurchaseErrors {
    private PurchaseErrors() {
    }

    /** The exception's message, with web addresses in it made into links. */
    public static ErrorMessage describe(Context context, PvException e) {
        SpannableStringBuilder text = new SpannableStringBuilder(e.getMessage() != null ? e.getMessage() : e.errorCode.name());
        boolean linkified = Linkify.addLinks(text, Linkify.WEB_URLS);
        return new ErrorMessage(text, linkified);
    }
}
