/*
 * Builds a mailto intent addressed to the support holder's address, with the body as the e-mail
 * text, and starts it when a dialog button is clicked.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Drafts an e-mail to support with a body (kind 5). */
public final class EmailTask implements DialogCallback {
    public final SupportHolder support;
    public final String body;
    public final int kind;

    public EmailTask(SupportHolder support, String body, Object continuation, int kind) {
        this.support = support;
        this.body = body;
        this.kind = kind;
    }

    /** The intent that opens the e-mail draft. */
    public final Intent toIntent() {
        // ACTION_SENDTO with a mailto URI limits the choice of apps to e-mail apps.
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.support.address))
                .putExtra(Intent.EXTRA_TEXT, this.body);
    }

    @Override
    public void onClick(View button) {
        // NEW_TASK lets the activity start from a context that is not an Activity.
        button.getContext().startActivity(toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
