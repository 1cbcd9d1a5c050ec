/*
 * Opens a new mail to the fixed address with the given subject and body, and optionally a file
 * attachment; the launch goes through ActivityAndErrorUtils.startActivitySafely.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the mail app on a new mail to the support address. */
public final class MailComposer {
    public final String address;

    public MailComposer(String address) {
        this.address = address;
    }

    public final void compose(Context context, String subject, String body, Uri attachment) {
        // Without an attachment, ACTION_SENDTO with a mailto URI offers only apps that handle
        // mailto.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {this.address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // With an attachment the action becomes SEND with type message/rfc822, and the mailto
        // selector still limits the choice to mail apps. The read-grant flag lets the chosen app
        // open the attachment URI.
        if (attachment != null) {
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        ActivityAndErrorUtils.startActivitySafely(intent, context, null);
    }
}
