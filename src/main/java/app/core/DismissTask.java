package app.core;

import android.view.View;

/** What runs when a dialog is dismissed; kind 9 marks its owner's tip as seen. */
public final class DismissTask implements DialogCallback {
    public final Object owner;
    public final int kind;
    public boolean dismissed;

    public DismissTask(Object owner, Object continuation, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View button) {
        this.dismissed = true;
    }
}
