/*
 * Forwards clicks on the access-denied activity's buttons to its presenter. Every kind other than
 * 0 goes to refreshAccess, not only 1. The presenter field is read at click time.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.AccessDeniedActivity;

/** kind 0 signs in, kind 1 refreshes access. */
public final class ActionClickListener implements View.OnClickListener {
    public final AccessDeniedActivity activity;
    public final int kind;

    public ActionClickListener(AccessDeniedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.presenter.signIn();
        } else {
            this.activity.presenter.refreshAccess();
        }
    }
}
