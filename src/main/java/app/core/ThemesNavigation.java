/*
 * Starts the themes activity from the source view's context and passes the page to open as an
 * intent extra.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/** Opens the themes screen. */
public final class ThemesNavigation {
    private ThemesNavigation() {
    }

    /** Mask bit 2 leaves page at its default (0). */
    public static void open(ThemesActivity.Companion companion, View source, int page, int mask) {
        // A set mask bit 2 overrides whatever page was passed: page 3 with mask 2 still opens page
        // 0.
        if ((mask & 2) != 0) {
            page = 0;
        }
        Intent intent = new Intent(source.getContext(), ThemesActivity.class);
        intent.putExtra(ThemesActivity.EXTRA_PAGE, page);
        ActivityAndErrorUtils.startActivitySafely(intent, source.getContext(), source);
    }
}
