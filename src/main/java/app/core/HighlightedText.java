/*
 * Dialog-content callback that finds the highlighted_text view in a LauncherDialog's custom view
 * and sets the text on it. The text's selectability comes from the constructor's mask.
 */
package app.core;

import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dialog content showing one text highlighted (mask bit 2: not selectable). */
public final class HighlightedText implements Function2 {
    public final String text;
    public final boolean selectable;

    public HighlightedText(String text, int mask) {
        this.text = text;
        // For example, mask 0 or 1 leaves bit 2 clear, so the text is selectable; mask 2 or 3 sets
        // it, so it is not.
        this.selectable = (mask & 2) == 0;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        // The target must be a LauncherDialog, otherwise the cast throws ClassCastException.
        TextView view = ((LauncherDialog) target).customView.findViewById(R.id.highlighted_text);
        view.setText(this.text);
        view.setTextIsSelectable(this.selectable);
        return Unit.INSTANCE;
    }
}
