package app.core;

import android.view.View;

import dralalio.launcher.util.exception.PvException;

/** Opens contact with support about a failed purchase (kind 9). */
public final class ContactTask implements DialogCallback {
    public final PurchaseState state;
    public final PvException error;
    public final int kind;
    public boolean opened;

    public ContactTask(PurchaseState state, PvException error, Object continuation, int kind) {
        this.state = state;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void onClick(View button) {
        this.opened = true;
    }
}
