/*
 * Wraps a WindowInsetsCompat so callers read insets through impl, either regardless of whether
 * bars are shown or only as they are now visible.
 */
package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets as the popup reads them: impl.insetsOf(types), impl.visibleInsetsOf(types). */
public final class WindowInsetsState {
    public static final class Impl {
        public final WindowInsetsCompat compat;

        public Impl(WindowInsetsCompat compat) {
            this.compat = compat;
        }

        public Insets insetsOf(int types) {
            // The IME bit is cleared first because getInsetsIgnoringVisibility throws
            // IllegalArgumentException when asked for Type.ime().
            return compat.getInsetsIgnoringVisibility(types & ~WindowInsetsCompat.Type.ime());
        }

        public Insets visibleInsetsOf(int types) {
            return compat.getInsets(types);
        }
    }

    public final Impl impl;

    public WindowInsetsState(WindowInsetsCompat compat) {
        this.impl = new Impl(compat);
    }
}
