package app.core;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

/** Translation callback for views that show no translated text of their own. */
public final class AppTranslationCallback implements ViewTranslationCallback {
    public static final AppTranslationCallback INSTANCE = new AppTranslationCallback();

    @Override
    public final boolean onShowTranslation(View view) {
        return false;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        return false;
    }

    @Override
    public final boolean onClearTranslation(View view) {
        return false;
    }
}
