package app.core;

import android.os.Handler;
import android.os.Looper;

public final class EventDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable event) {
        this.handler.post(event);
    }
}
