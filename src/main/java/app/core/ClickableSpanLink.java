package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link span whose click runs its action with the clicked view. */
public final class ClickableSpanLink extends ClickableSpan {
    public final int kind;
    public final Object action;

    public ClickableSpanLink(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        DialogCalls.call(this.action, widget, widget);
    }
}
