/*
 * A Handler.Callback holding a type and an owner. handleMessage returns false for each message, so
 * the Handler's own handleMessage still runs.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int type;
    public final Object owner;

    public MessageCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
