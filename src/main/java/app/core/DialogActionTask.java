/*
 * Button action chosen by kind. Kind 16 copies first as plain text to the clipboard, and kind 14
 * opens the themes screen from the pressed button. After any click, whatever the kind, done is
 * set.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** A dialog button's action; kind 14 opens the predefined themes, kind 16 copies text. */
public final class DialogActionTask implements DialogCallback {
    public final Object first;
    public final Object second;
    public final int kind;
    public boolean done;

    /**
     * The continuation is not kept.
     */
    public DialogActionTask(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * This form leaves second null.
     */
    public DialogActionTask(Object first, Object continuation, int kind) {
        this(first, null, continuation, kind);
    }

    @Override
    public void onClick(View button) {
        if (this.kind == 16) {
            ClipboardManager clipboard = (ClipboardManager) button.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // For kind 16, first must be a CharSequence. The clip is given no label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, (CharSequence) this.first));
        } else if (this.kind == 14) {
            ThemesNavigation.open(dralalio.launcher.themes.ThemesActivity.Companion, button, 0, 6);
        }
        this.done = true;
    }
}
