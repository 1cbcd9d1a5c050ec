package app.core;

import android.media.session.MediaController;

/** The media session shown, with its notification; sequence grows when the session changes. */
public final class ActiveSession {
    public final MediaController controller;
    public final int sequence;
    public final NotificationRecord notification;

    public ActiveSession(MediaController controller, int sequence, NotificationRecord notification) {
        this.controller = controller;
        this.sequence = sequence;
        this.notification = notification;
    }

    @Override
    public String toString() {
        return "ActiveSession(" + controller.getPackageName() + ", " + sequence + ", " + notification + ")";
    }
}
