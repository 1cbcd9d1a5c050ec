package app.core;

import android.view.View;

/** A registered listener, held so that it can be dropped later; attach names the view it reports for. */
public interface ListenerHandle {
    void attach(View view);
}
