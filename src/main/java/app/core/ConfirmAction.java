/*
 * Runs a dialog button's effect for the kind fixed at construction. The dialog, view and
 * continuation arguments are not read. Each call returns Unit.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * A dialog or sheet button body: 13 applies the wallpaper without saving it, 14 asks for a new
 * wallpaper, 16 turns web suggestions on.
 */
public final class ConfirmAction implements Function3 {
    public final Object target;
    public final int kind;

    public ConfirmAction(Object target, Object completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        switch (this.kind) {
            case 13:
            case 14: {
                Object action = this.target;
                // Kinds 13 and 14 share this path. A target that is not a WallpaperDialogAction is
                // cast to WallpaperUnavailableAction, so any other type throws ClassCastException.
                Runnable run = action instanceof WallpaperDialogAction ? ((WallpaperDialogAction) action).onConfirm : ((WallpaperUnavailableAction) action).onConfirm;
                // The flag is set before onConfirm runs, so the callback already sees it set.
                if (action instanceof WallpaperDialogAction) {
                    ((WallpaperDialogAction) action).confirmed = true;
                } else {
                    ((WallpaperUnavailableAction) action).confirmed = true;
                }
                // A missing onConfirm only skips the callback; the flag is still set.
                if (run != null) {
                    run.run();
                }
                break;
            }
            // Every kind other than 13 and 14 sets the target's enabled value to true.
            default:
                ((WebSuggestionsAction) this.target).enabled.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
