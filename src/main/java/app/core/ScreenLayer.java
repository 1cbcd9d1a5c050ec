package app.core;

import android.view.KeyEvent;

/** A layer on the launcher's screen (a dialog, a sheet); mode is the screen mode it is drawn for. */
public interface ScreenLayer {
    void applyMode(int mode);

    boolean onKeyDown(int keyCode, KeyEvent event);
}
