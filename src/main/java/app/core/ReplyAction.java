/*
 * Bundles a notification action that takes typed input with its record, item, pending intent,
 * remote input and choices. send puts the text into a fresh intent as the remote input's result
 * and fires the pending intent with it.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/** A notification action that takes a typed reply. */
public final class ReplyAction {
    public final NotificationRecord record;
    public final ActionItem item;
    public final Notification.Action action;
    public final PendingIntent pendingIntent;
    public final RemoteInput remoteInput;
    public final List choices;

    public ReplyAction(NotificationRecord record, ActionItem item, Notification.Action action, PendingIntent pendingIntent,
            RemoteInput remoteInput, List choices) {
        this.record = record;
        this.item = item;
        this.action = action;
        this.pendingIntent = pendingIntent;
        this.remoteInput = remoteInput;
        this.choices = choices;
    }

    /** Sends the text as the reply; false when the app no longer takes it. */
    public final boolean send(Context context, CharSequence text) {
        Intent intent = new Intent();
        Bundle results = new Bundle();
        // The text is stored under the remote input's own result key, the key the receiving app
        // reads back.
        results.putCharSequence(remoteInput.getResultKey(), text);
        // Attaches the results bundle to the intent in the form that
        // RemoteInput.getResultsFromIntent reads.
        RemoteInput.addResultsToIntent(new RemoteInput[]{remoteInput}, intent, results);
        try {
            // Sends with request code 0, and the filled intent is merged into the pending intent's
            // own intent when it is sent.
            pendingIntent.send(context, 0, intent);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
