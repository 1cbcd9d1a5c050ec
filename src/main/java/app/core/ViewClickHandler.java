package app.core;

import android.view.View;

/** Handles a click on a prompt's or card's button view. */
public interface ViewClickHandler {
    void onClick(View view);
}
