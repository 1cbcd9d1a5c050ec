package app.core;

import android.view.View;

import dralalio.launcher.util.exception.PvException;

/** Opens contact with support about a failed purchase (kind 9): an e-mail draft with the failure's code and message. */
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
        new EmailTask(new SupportHolder(SupportHolder.ADDRESS), this.error.errorCode + ": " + this.error.getMessage(), null, 5).onClick(button);
    }
}
