/*
 * Key-down callback that takes the key code and event and returns a boolean.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
